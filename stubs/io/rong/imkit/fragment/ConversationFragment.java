// Stand-in for the RongCloud IM kit's chat fragment, written for this project.
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import io.rong.imkit.ConversationStore;

/** Opening it records the URI's conversation in the store; it shows nothing. */
public class ConversationFragment extends Fragment {
    private Uri uri;

    public void setUri(Uri uri) { this.uri = uri; }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (uri != null) {
            ConversationStore.open(uri);
        }
    }
}

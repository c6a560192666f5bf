// Stand-in for the RongCloud IM kit's chat fragment, written for this project.
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import io.rong.imkit.ConversationStore;

/** Opening it records the URI's conversation in the store; it shows the target id. */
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(inflater.getContext());
        view.setText(uri == null ? null : uri.getQueryParameter("targetId"));
        return view;
    }
}

// Stand-in for the RongCloud IM kit's chat screen fragment, written for this project.
// Opening it with a rong://<pkg>/conversation/<type>?targetId=<id> URI records that conversation.
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.List;

import io.rong.imkit.ConversationStore;
import io.rong.imlib.model.Conversation;

public class ConversationFragment extends Fragment {

    private Uri uri;

    public void setUri(Uri uri) {
        this.uri = uri;
        if (isAdded()) {
            openConversation();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        openConversation();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(inflater.getContext());
        String targetId = uri == null ? null : uri.getQueryParameter("targetId");
        title.setText(targetId == null ? "" : targetId);
        layout.addView(title);
        return layout;
    }

    private void openConversation() {
        if (uri == null) {
            return;
        }
        List<String> segments = uri.getPathSegments();
        if (segments.size() < 2 || !"conversation".equals(segments.get(0))) {
            return;
        }
        Conversation.ConversationType type = Conversation.ConversationType.fromName(segments.get(1));
        String targetId = uri.getQueryParameter("targetId");
        if (type != null && targetId != null && !targetId.isEmpty()) {
            ConversationStore.open(type, targetId);
        }
    }
}

// Stand-in for the RongCloud IM kit's conversation list fragment, written for this project.
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import io.rong.imkit.ConversationStore;
import io.rong.imlib.model.Conversation;

/** One row with the target id per stored conversation whose type names a query parameter of the URI. */
public class ConversationListFragment extends Fragment {
    private Uri uri;
    private ArrayAdapter<String> adapter;

    public void setUri(Uri uri) { this.uri = uri; }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(inflater.getContext());
        adapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        return list;
    }

    @Override
    public void onResume() {
        super.onResume();
        adapter.clear();
        if (uri != null) {
            for (Conversation c : ConversationStore.list(uri.getQueryParameterNames())) {
                adapter.add(c.getTargetId());
            }
        }
    }
}

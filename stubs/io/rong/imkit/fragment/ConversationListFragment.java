// Stand-in for the RongCloud IM kit's conversation list fragment, written for this project.
// Shows one row (a TextView with the target id) per stored conversation of the URI's types.
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.ConversationStore;
import io.rong.imlib.model.Conversation;

public class ConversationListFragment extends Fragment {

    private Uri uri;
    private final List<Conversation> rows = new ArrayList<>();
    private RowAdapter adapter;

    public void setUri(Uri uri) {
        this.uri = uri;
        if (adapter != null) {
            refresh();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(inflater.getContext());
        adapter = new RowAdapter();
        listView.setAdapter(adapter);
        refresh();
        return listView;
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    /** The types named by the URI's query parameter names (e.g. "private"); none named means all. */
    private Conversation.ConversationType[] types() {
        List<Conversation.ConversationType> types = new ArrayList<>();
        if (uri != null && uri.isHierarchical()) {
            for (String name : uri.getQueryParameterNames()) {
                Conversation.ConversationType t = Conversation.ConversationType.fromName(name);
                if (t != null) {
                    types.add(t);
                }
            }
        }
        return types.toArray(new Conversation.ConversationType[0]);
    }

    private void refresh() {
        rows.clear();
        rows.addAll(ConversationStore.list(types()));
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private class RowAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return rows.size();
        }

        @Override
        public Object getItem(int position) {
            return rows.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView row = convertView instanceof TextView
                    ? (TextView) convertView : new TextView(parent.getContext());
            int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
            row.setPadding(pad, pad, pad, pad);
            row.setText(rows.get(position).getTargetId());
            return row;
        }
    }
}

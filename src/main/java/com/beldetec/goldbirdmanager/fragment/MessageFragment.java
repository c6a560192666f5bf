/*
 * Message tab that embeds the instant-messaging library's conversation list as a child fragment
 * inside the rong_content container.
 */
package com.beldetec.goldbirdmanager.fragment;

import android.net.Uri;

import com.beldetec.goldbirdmanager.BaseFragment;
import com.beldetec.goldbirdmanager.R;

import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.model.Conversation;

/**
 * 消息：融云会话列表（单聊）
 */
public class MessageFragment extends BaseFragment {

    @Override
    public int getContentId() {
        return R.layout.fragment_message;
    }

    @Override
    public void initView() {
        setTitle("消息");
    }

    @Override
    public void initData() {
        // If the container already holds a fragment, nothing is added, so a second conversation
        // list is never stacked over the first.
        if (getChildFragmentManager().findFragmentById(R.id.rong_content) != null) {
            return;
        }
        ConversationListFragment conversationListFragment = new ConversationListFragment();

        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false")
                .build();

        conversationListFragment.setUri(uri);

        getChildFragmentManager().beginTransaction()
                .add(R.id.rong_content, conversationListFragment)
                .commit();
    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }
}

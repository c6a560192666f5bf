// Stand-in for the RongCloud IM kit's RongIM entry point, written for this project (no network, in-memory).
package io.rong.imkit;

import java.util.List;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

public class RongIM {

    private static final RongIM INSTANCE = new RongIM();

    private RongIM() {
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    /** A non-empty token connects (the token stands for the user id); an empty or null one is rejected. */
    public static void connect(String token, RongIMClient.ConnectCallback cb) {
        if (cb == null) {
            return;
        }
        if (token == null || token.isEmpty()) {
            cb.onTokenIncorrect();
        } else {
            cb.onSuccess(token);
        }
    }

    public void getConversationList(RongIMClient.ResultCallback<List<Conversation>> callback,
                                    Conversation.ConversationType... types) {
        if (callback != null) {
            callback.onSuccess(ConversationStore.list(types));
        }
    }
}

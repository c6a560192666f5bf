// Stand-in for the RongCloud IM kit's RongIM entry point, written for this project (no network).
package io.rong.imkit;

import java.util.ArrayList;
import java.util.List;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

public class RongIM {
    private static final RongIM instance = new RongIM();

    public static RongIM getInstance() { return instance; }

    /** A non-empty token signs in (it stands for the user id); an empty one is rejected. */
    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        if (token == null || token.isEmpty()) {
            callback.onTokenIncorrect();
        } else {
            callback.onSuccess(token);
        }
    }

    public void getConversationList(RongIMClient.ResultCallback<List<Conversation>> callback,
                                    Conversation.ConversationType... types) {
        List<String> names = new ArrayList<>();
        for (Conversation.ConversationType type : types) {
            names.add(type.getName());
        }
        callback.onSuccess(ConversationStore.list(names));
    }
}

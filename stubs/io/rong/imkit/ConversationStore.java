// Part of the stand-in for the RongCloud IM kit, written for this project: the in-memory conversation store.
package io.rong.imkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import io.rong.imlib.model.Conversation;

/** One static store of conversations, most recently opened first. */
public final class ConversationStore {

    private static final LinkedList<Conversation> CONVERSATIONS = new LinkedList<>();

    private ConversationStore() {
    }

    /** Adds the conversation (or moves an existing one with the same type and target) to the front. */
    public static synchronized void open(Conversation.ConversationType type, String targetId) {
        if (type == null || targetId == null) {
            return;
        }
        Iterator<Conversation> it = CONVERSATIONS.iterator();
        while (it.hasNext()) {
            Conversation c = it.next();
            if (c.getConversationType() == type && c.getTargetId().equals(targetId)) {
                it.remove();
            }
        }
        CONVERSATIONS.addFirst(Conversation.obtain(type, targetId));
    }

    /** A new list of the stored conversations of the given types (all when none given), most recent first. */
    public static synchronized List<Conversation> list(Conversation.ConversationType... types) {
        List<Conversation.ConversationType> wanted =
                types == null ? new ArrayList<Conversation.ConversationType>() : Arrays.asList(types);
        List<Conversation> result = new ArrayList<>();
        for (Conversation c : CONVERSATIONS) {
            if (wanted.isEmpty() || wanted.contains(c.getConversationType())) {
                result.add(c);
            }
        }
        return result;
    }

    /** Empties the store (for tests). */
    public static synchronized void clear() {
        CONVERSATIONS.clear();
    }
}

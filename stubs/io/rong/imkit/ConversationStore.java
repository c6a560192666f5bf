// Part of the stand-in for the RongCloud IM kit, written for this project: the in-memory conversations.
package io.rong.imkit;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Conversation.ConversationType;

/** The conversations opened so far, most recent first. */
public final class ConversationStore {
    private static final List<Conversation> conversations = new ArrayList<>();

    private ConversationStore() { }

    /** Records the conversation of a rong://host/conversation/{type}?targetId={id} URI, moving it to the front. */
    public static synchronized void open(Uri uri) {
        List<String> path = uri.getPathSegments();
        String targetId = uri.getQueryParameter("targetId");
        if (path.size() < 2 || !path.get(0).equals("conversation") || targetId == null) {
            return;
        }
        for (ConversationType type : ConversationType.values()) {
            if (type.getName().equals(path.get(1))) {
                conversations.removeIf(c -> c.getConversationType() == type && c.getTargetId().equals(targetId));
                conversations.add(0, Conversation.obtain(type, targetId));
            }
        }
    }

    /** The stored conversations whose type name is in typeNames, most recent first. */
    public static synchronized List<Conversation> list(Collection<String> typeNames) {
        List<Conversation> result = new ArrayList<>();
        for (Conversation c : conversations) {
            if (typeNames.contains(c.getConversationType().getName())) {
                result.add(c);
            }
        }
        return result;
    }

    /** Empties the store (for tests). */
    public static synchronized void clear() { conversations.clear(); }
}

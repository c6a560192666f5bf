// Part of the stand-in for the RongCloud IM kit, written for this project: the in-memory conversations.
package io.rong.imkit;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import io.rong.imlib.model.Conversation;

public final class ConversationStore {
    /** By "type:targetId", in the order last opened. */
    private static final Map<String, Conversation> conversations = new LinkedHashMap<>();

    private ConversationStore() { }

    /** Records the conversation of a rong://host/conversation/{type}?targetId={id} URI. */
    public static void open(Uri uri) {
        List<String> path = uri.getPathSegments();
        String targetId = uri.getQueryParameter("targetId");
        if (path.size() == 2 && path.get(0).equals("conversation") && targetId != null) {
            String key = path.get(1) + ":" + targetId;
            conversations.remove(key);
            conversations.put(key, Conversation.obtain(
                    Conversation.ConversationType.valueOf(path.get(1).toUpperCase(Locale.ROOT)), targetId));
        }
    }

    /** The stored conversations whose type name is in typeNames, most recent first. */
    public static List<Conversation> list(Collection<String> typeNames) {
        List<Conversation> result = new ArrayList<>();
        for (Conversation c : conversations.values()) {
            if (typeNames.contains(c.getConversationType().getName())) {
                result.add(0, c);
            }
        }
        return result;
    }

    /** Empties the store (for tests). */
    public static void clear() { conversations.clear(); }
}

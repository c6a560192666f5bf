// Stand-in for the RongCloud IM SDK's Conversation model, written for this project.
package io.rong.imlib.model;

import java.util.Locale;

public class Conversation {
    public enum ConversationType {
        PRIVATE, GROUP, SYSTEM;

        /** The lower-case name used in URIs, e.g. "private". */
        public String getName() { return name().toLowerCase(Locale.ROOT); }
    }

    private final ConversationType conversationType;
    private final String targetId;

    private Conversation(ConversationType conversationType, String targetId) {
        this.conversationType = conversationType;
        this.targetId = targetId;
    }

    public static Conversation obtain(ConversationType type, String targetId) {
        return new Conversation(type, targetId);
    }

    public ConversationType getConversationType() { return conversationType; }
    public String getTargetId() { return targetId; }
}

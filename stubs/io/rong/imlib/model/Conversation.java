// Stand-in for the RongCloud IM SDK's Conversation model, written for this project.
package io.rong.imlib.model;

public class Conversation {

    public enum ConversationType {
        NONE("none"),
        PRIVATE("private"),
        DISCUSSION("discussion"),
        GROUP("group"),
        CHATROOM("chatroom"),
        CUSTOMER_SERVICE("customer_service"),
        SYSTEM("system");

        private final String name;

        ConversationType(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        /** The type whose getName() equals the given text (ignoring case), or null. */
        public static ConversationType fromName(String name) {
            for (ConversationType t : values()) {
                if (t.name.equalsIgnoreCase(name)) {
                    return t;
                }
            }
            return null;
        }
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

    public String getTargetId() {
        return targetId;
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    @Override
    public String toString() {
        return conversationType.getName() + ":" + targetId;
    }
}

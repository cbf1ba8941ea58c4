// Stand-in for the RongCloud IM client (io.rong.imlib / io.rong.message), a host service (IM cloud),
// written from the project's calls: one conversation as the conversation list shows it.
package io.rong.imlib.model;

public class Conversation {
    public enum ConversationType {
        /**
         * Only these seven types exist in this stub; RongCloud's enum also has public-service,
         * push-service and other types.
         */
        NONE(0), PRIVATE(1), DISCUSSION(2), GROUP(3), CHATROOM(4), CUSTOMER_SERVICE(5), SYSTEM(6);

        private final int value;

        ConversationType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private ConversationType conversationType;
    private String targetId;
    private int unreadMessageCount;
    private MessageContent latestMessage;
    private long sentTime;

    public static Conversation obtain(ConversationType type, String targetId, int unreadMessageCount,
                                      MessageContent latestMessage, long sentTime) {
        Conversation conversation = new Conversation();
        conversation.conversationType = type;
        conversation.targetId = targetId;
        conversation.unreadMessageCount = unreadMessageCount;
        conversation.latestMessage = latestMessage;
        conversation.sentTime = sentTime;
        return conversation;
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public MessageContent getLatestMessage() {
        return latestMessage;
    }

    public long getSentTime() {
        return sentTime;
    }
}

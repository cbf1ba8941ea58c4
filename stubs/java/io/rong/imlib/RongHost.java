// Part of the stand-in for the RongCloud IM client (io.rong.imlib), a host service: plays the other
// side of a chat. receive() delivers a message from a customer to the signed-in user (stored, then
// handed to the receive listener on the main thread); messages() reads a conversation as the local
// store holds it.
package io.rong.imlib;

import java.util.List;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

public final class RongHost {
    private RongHost() {
    }

    public static void receive(String senderId, MessageContent content) {
        RongIMClient.getInstance().receive(Conversation.ConversationType.PRIVATE, senderId, content);
    }

    public static List<Message> messages(String targetId) {
        return RongIMClient.getInstance().messages(Conversation.ConversationType.PRIVATE, targetId);
    }
}

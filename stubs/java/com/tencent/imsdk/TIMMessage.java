// Stand-in for the Tencent IM SDK v4 API (com.tencent.imsdk), a host service (IM cloud), written from
// the project's calls: a message, its parts and, once sent
// or received, its id, sender, time (seconds) and status.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMMessage {
    private final List<TIMElem> elems = new ArrayList<>();
    private String msgId = "";
    private String sender;
    private long timestamp;
    private boolean self = true;
    private boolean read;
    private TIMMessageStatus status = TIMMessageStatus.Sending;
    TIMConversation conversation;

    public int addElement(TIMElem elem) {
        if (elem == null) {
            return 1;
        }
        elems.add(elem);
        return 0;
    }

    public TIMElem getElement(int i) {
        return i >= 0 && i < elems.size() ? elems.get(i) : null;
    }

    public int getElementCount() {
        return elems.size();
    }

    public String getMsgId() {
        return msgId;
    }

    public String getSender() {
        return sender;
    }

    public long timestamp() {
        return timestamp;
    }

    public boolean isSelf() {
        return self;
    }

    public boolean isRead() {
        return read;
    }

    public TIMMessageStatus status() {
        return status;
    }

    public TIMConversation getConversation() {
        return conversation;
    }

    /** Deletes the message from the local store. */
    public boolean remove() {
        if (conversation == null) {
            return false;
        }
        conversation.removeLocal(this);
        status = TIMMessageStatus.HasDeleted;
        return true;
    }

    void stamp(String msgId, String sender, boolean self, TIMMessageStatus status) {
        this.msgId = msgId;
        this.sender = sender;
        this.self = self;
        this.status = status;
        this.read = self;
        this.timestamp = System.currentTimeMillis() / 1000;
    }

    void setStatus(TIMMessageStatus status) {
        this.status = status;
    }

    void setRead(boolean read) {
        this.read = read;
    }
}

// Stand-in for the Tencent IM SDK v4 API (com.tencent.imsdk), a host service (IM cloud), written from
// the project's calls: one part of a message.
package com.tencent.imsdk;

public class TIMElem {
    protected TIMElemType type = TIMElemType.Invalid;

    public TIMElemType getType() {
        return type;
    }
}

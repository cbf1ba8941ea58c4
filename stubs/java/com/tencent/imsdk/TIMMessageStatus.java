// Stand-in for the Tencent IM SDK v4 API (com.tencent.imsdk), a host service (IM cloud), written from
// the project's calls.
package com.tencent.imsdk;

public enum TIMMessageStatus {
    Invalid, Sending, SendSucc, SendFail, HasDeleted, HasRevoked
}

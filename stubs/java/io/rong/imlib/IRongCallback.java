// Stand-in for the RongCloud IM client (io.rong.imlib / io.rong.message), a host service (IM cloud),
// written from the project's calls.
package io.rong.imlib;

import io.rong.imlib.model.Message;

public interface IRongCallback {
    interface ISendMessageCallback {
        void onAttached(Message message);

        void onSuccess(Message message);

        void onError(Message message, RongIMClient.ErrorCode errorCode);
    }
}

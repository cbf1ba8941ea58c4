// Stand-in for JsBridge 1.x (com.github.lzyzsd.jsbridge), written from the project's calls: answers a
// call made through the bridge.
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}

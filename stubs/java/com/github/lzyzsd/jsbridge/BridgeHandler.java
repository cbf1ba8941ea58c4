// Stand-in for JsBridge 1.x (com.github.lzyzsd.jsbridge), written from the project's calls: a Java
// handler the page calls by name.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}

// Stand-in for Tiny 1.x (com.zxy.tiny), written from the project's calls.
package com.zxy.tiny.callback;

public interface FileBatchCallback {
    void callback(boolean isSuccess, String[] outfile, Throwable t);
}

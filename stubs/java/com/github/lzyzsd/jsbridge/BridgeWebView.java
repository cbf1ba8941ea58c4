// Stand-in for JsBridge 1.x (com.github.lzyzsd.jsbridge), written from the project's calls: a WebView
// with a two-way bridge. The page's window.WebViewJavascriptBridge.callHandler(name, data, callback)
// reaches the Java handler registered under that name (through addJavascriptInterface), and what the
// handler passes to its CallBackFunction comes back to the page's callback. Java's callHandler(name,
// data, callback) reaches the page's WebViewJavascriptBridge.registerHandler(name, fn) the same way.
package com.github.lzyzsd.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BridgeWebView extends WebView {
    /** The name the page's bridge script reaches Java under. */
    public static final String NATIVE_NAME = "WebViewJavascriptBridgeNative";

    private static final String BRIDGE_JS = "javascript:(function(){"
            + "if(window.WebViewJavascriptBridge){return;}"
            + "var handlers={},callbacks={},uid=0,n=window." + NATIVE_NAME + ";"
            + "function str(d){return d==null?null:(typeof d==='string'?d:JSON.stringify(d));}"
            + "window.WebViewJavascriptBridge={"
            + "init:function(fn){this._defaultHandler=fn;},"
            + "registerHandler:function(name,fn){handlers[name]=fn;},"
            + "callHandler:function(name,data,cb){var id=null;if(cb){id='cb_'+(++uid);callbacks[id]=cb;}"
            + "n.callHandler(name,str(data),id);},"
            + "send:function(data,cb){this.callHandler(null,data,cb);},"
            + "_handleResponse:function(id,data){var cb=callbacks[id];if(cb){delete callbacks[id];cb(data);}},"
            + "_handleMessageFromNative:function(name,data,id){"
            + "var fn=name?handlers[name]:this._defaultHandler;"
            + "var reply=function(r){if(id){n.response(id,str(r));}};"
            + "if(fn){fn(data,reply);}else{reply(null);}}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');"
            + "e.bridge=window.WebViewJavascriptBridge;document.dispatchEvent(e);"
            + "})();";

    private final Map<String, BridgeHandler> messageHandlers = new HashMap<>();
    private final Map<String, CallBackFunction> responseCallbacks = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private List<String> startupMessages = new ArrayList<>();
    private long uniqueId;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new NativeSide(), NATIVE_NAME);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    /** Puts the bridge's script into the loaded page, then sends what Java called before it was there. */
    void injectBridge() {
        loadUrl(BRIDGE_JS);
        List<String> queued = startupMessages;
        startupMessages = null;
        if (queued != null) {
            for (String js : queued) {
                loadUrl(js);
            }
        }
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            messageHandlers.put(handlerName, handler);
        }
    }

    /** Calls the page's handler of that name; its reply comes to responseCallback. */
    public void callHandler(String handlerName, String data, CallBackFunction responseCallback) {
        String id = null;
        if (responseCallback != null) {
            id = "java_cb_" + (++uniqueId);
            responseCallbacks.put(id, responseCallback);
        }
        String js = "javascript:WebViewJavascriptBridge._handleMessageFromNative("
                + JSONObject.quote(handlerName) + "," + JSONObject.quote(data) + "," + JSONObject.quote(id) + ");";
        if (startupMessages != null) {
            startupMessages.add(js);
        } else {
            loadUrl(js);
        }
    }

    /** The object the page's script calls; its calls arrive off the main thread and are handed to it. */
    public class NativeSide {
        @JavascriptInterface
        public void callHandler(final String handlerName, final String data, final String callbackId) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    BridgeHandler handler = messageHandlers.get(handlerName);
                    CallBackFunction reply = new CallBackFunction() {
                        @Override
                        public void onCallBack(String response) {
                            if (callbackId != null) {
                                loadUrl("javascript:WebViewJavascriptBridge._handleResponse("
                                        + JSONObject.quote(callbackId) + "," + JSONObject.quote(response) + ");");
                            }
                        }
                    };
                    if (handler != null) {
                        handler.handler(data, reply);
                    }
                }
            });
        }

        @JavascriptInterface
        public void response(final String callbackId, final String data) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    CallBackFunction callback = responseCallbacks.remove(callbackId);
                    if (callback != null) {
                        callback.onCallBack(data);
                    }
                }
            });
        }
    }
}

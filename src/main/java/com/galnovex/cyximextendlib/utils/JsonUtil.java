/*
 * Collects key/value pairs in one JSONObject and renders them as a string; putJson returns this so
 * calls can be chained.
 */
package com.galnovex.cyximextendlib.utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 逐个放入键值，拼成 JSON 字符串（交给 H5 页面）
 */
public class JsonUtil {

    private final JSONObject mJsonObject = new JSONObject();

    public JsonUtil putJson(String key, Object value) {
        try {
            // A rejected pair, such as a NaN or infinite number, is printed and skipped, and the
            // chain goes on.
            mJsonObject.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    public String getJsonStr() {
        return mJsonObject.toString();
    }
}

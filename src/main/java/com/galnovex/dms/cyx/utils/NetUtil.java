/*
 * Serializes maps or other objects with a new Gson into a request body labeled as UTF-8 JSON.
 */
package com.galnovex.dms.cyx.utils;

import com.google.gson.Gson;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 请求体：参数转为 JSON
 */
public class NetUtil {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public static RequestBody mapToJsonBody(Map<String, ?> map) {
        // Maps become JSON objects whose field names are the map keys.
        return objToJsonBody(map);
    }

    public static RequestBody objToJsonBody(Object object) {
        return RequestBody.create(JSON, new Gson().toJson(object));
    }
}

/*
 * Static Gson helpers that share one Gson instance. jsonToList parses a JSON array string and
 * converts each element separately into the given class.
 */
package com.galnovex.baselibrary.utils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Gson 的静态入口
 */
public class GsonUtils {

    /**
     * Reused by every method here instead of building a Gson per call.
     */
    private static final Gson GSON = new Gson();

    public static String toJson(Object obj) {
        return GSON.toJson(obj);
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }

    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }

    /**
     * JSON 数组字符串转成 cls 的列表；空串得到空列表
     */
    public static <T> List<T> jsonToList(String json, Class<T> cls) {
        List<T> list = new ArrayList<>();
        // Judge.isEmpty also treats null as empty, so both null and "" give an empty list.
        if (Judge.isEmpty(json)) {
            return list;
        }
        // getAsJsonArray throws when the top-level value is not an array, for example "{}".
        JsonArray array = JsonParser.parseString(json).getAsJsonArray();
        for (JsonElement element : array) {
            // Converting per element with cls avoids needing a generic Type token: "[{...},{...}]"
            // yields two objects.
            list.add(GSON.fromJson(element, cls));
        }
        return list;
    }
}

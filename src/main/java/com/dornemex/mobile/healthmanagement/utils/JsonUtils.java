/*
 * Wraps one shared Gson instance for turning objects into JSON and JSON text into objects, lists
 * or maps. parseJson picks array or object parsing by the first non-blank character; array parsing
 * splits the text with org.json and hands each element to Gson separately.
 */
package com.dornemex.mobile.healthmanagement.utils;

import android.text.TextUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

import com.google.gson.Gson;

public class JsonUtils {
    private static Gson gson = null;

    static {
        if (gson == null) {
            gson = new Gson();
        }
    }

    /**
     * 返回实体类的json字符串.
     */
    public static String toJson(Object src) {
        if (gson != null) {
            return gson.toJson(src);
        }
        return null;
    }

    /**
     * json字符串转数组.
     */
    public static <T> T parseJsonArray(String jsonString, Class<?> cls) {
        List<T> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(jsonString);
            for (int i = 0; i < array.length(); i++) {
                // getString gives each element's JSON text; an empty element makes fromJson return
                // null, and that null is still added.
                T jsonObject = fromJson(array.getString(i), cls);
                list.add(jsonObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The list itself is cast to T, so callers must expect a List; on malformed JSON the
        // elements parsed so far, possibly none, are returned.
        return (T) list;
    }

    /**
     * json字符串转换成实体对象.
     */
    public static <T> T fromJson(String json, Class<?> cls) {
        if (gson != null && !TextUtils.isEmpty(json)) {
            return (T) gson.fromJson(json, cls);
        }
        return null;
    }

    /**
     * 自动识别json是数组还是对象，返回一个实体类数组，不建议使用.
     */
    public static <T> T parseJson(String json, Class clz) {
        // A null json throws here.
        if (json.trim().startsWith("[")) {
            return parseJsonArray(json, clz);
        } else {
            return fromJson(json, clz);
        }
    }

    /**
     * json字符串转成Map<?, ?>对象.
     */
    public static Map<?, ?> parseMap(String json) {
        Map<?, ?> map = null;
        if (gson != null) {
            Type type = new MapTypeToken().getType();
            map = (Map<?, ?>) gson.fromJson(json, type);
        }
        return map;
    }

}

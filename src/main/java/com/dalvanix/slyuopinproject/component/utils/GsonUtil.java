/*
 * Static JSON helpers over one shared Gson: parse into a class, serialize any object, or read a
 * flat JSON object into an ordered string map.
 */
package com.dalvanix.slyuopinproject.component.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * JSON 与对象互转。
 */
public class GsonUtil {
    /**
     * Gson instances are thread-safe, so this one is reused by every call.
     */
    private static final Gson GSON = new Gson();

    /**
     * 空串或 null 得到 null。
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    /**
     * 把一个 JSON 对象转为按原顺序排列的键值表（数字、布尔值转为字符串）。
     */
    public static Map<String, String> toMap(String json) {
        // The anonymous TypeToken subclass carries the generic LinkedHashMap type, whose keys keep
        // document order.
        return GSON.fromJson(json, new TypeToken<LinkedHashMap<String, String>>() {
        }.getType());
    }
}

/*
 * Converts between JSON text and Java objects through fastjson's static JSON methods; the methods
 * keep no state and can be called in any order.
 */
package com.jalrator.android.framework.data;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON to objects and back (fastjson).
 */
public class ZJson {

    public static <T> T fromJson(String json, Class<T> clazz) {
        return JSON.parseObject(json, clazz);
    }

    public static String toJson(Object object) {
        return JSON.toJSONString(object);
    }

    public static <T> ArrayList<T> parseList(String json, Class<T> clazz) {
        List<T> list = JSON.parseArray(json, clazz);
        // A null list stays null; otherwise the items are copied into a new ArrayList, so callers
        // get that concrete, mutable type.
        return list == null ? null : new ArrayList<>(list);
    }
}

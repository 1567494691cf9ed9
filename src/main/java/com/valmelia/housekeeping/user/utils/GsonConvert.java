/*
 * Thin static wrapper over one shared Gson instance; fromJson takes a reflective Type, so generic
 * targets built with a TypeToken keep their element types.
 */
package com.valmelia.housekeeping.user.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class GsonConvert {

    private static final Gson gson = new Gson();

    public static <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public static String toJson(Object src) {
        return gson.toJson(src);
    }
}

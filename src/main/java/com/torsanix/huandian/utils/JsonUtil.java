package com.torsanix.huandian.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class JsonUtil {
    private static final Gson GSON = new Gson();

    /** org.json values are written as their own JSON text; anything else through Gson. */
    public static String toJson(Object object) {
        if (object instanceof JSONObject || object instanceof JSONArray) {
            return object.toString();
        }
        return GSON.toJson(object);
    }

    /** A null class means the caller reads no reply data: null is returned. */
    public static <T> T parseJsonToBean(String json, Class<T> cls) {
        if (cls == null) {
            return null;
        }
        return GSON.fromJson(json, cls);
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        return parseJsonToBean(json, cls);
    }

    public static HashMap<String, Object> parseJsonToMap(String json) {
        return GSON.fromJson(json, new TypeToken<HashMap<String, Object>>() {
        }.getType());
    }

    public static String parseMapToJson(Map<String, String> map) {
        return GSON.toJson(map);
    }
}

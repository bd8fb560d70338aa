/*
 * Reads fields by reflection, class by class up the hierarchy, and collects name/value pairs into
 * a new HashMap. A null bean gives null rather than an empty map.
 */
package com.dornemex.mobile.healthmanagement.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * Turns a request bean into form fields: every instance field of the class and its superclasses,
 * by field name, null values left out.
 */
public final class MapUtils {

    private MapUtils() {
    }

    public static Map<String, Object> objectToMap(Object obj) throws Exception {
        if (obj == null) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        // Walks from the runtime class up to, but not including, Object, so subclass fields are
        // visited before superclass fields.
        for (Class<?> clazz = obj.getClass(); clazz != null && clazz != Object.class; clazz = clazz.getSuperclass()) {
            for (Field field : clazz.getDeclaredFields()) {
                // Static and synthetic fields are not per-object bean state, so they are skipped.
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                    continue;
                }
                // Needed to read private fields. Any reflection failure from field.get propagates
                // out of objectToMap.
                field.setAccessible(true);
                Object value = field.get(obj);
                // The first non-null value for a name wins, so a subclass field hides a superclass
                // field with the same name. If the subclass field is null, the superclass value
                // fills that key instead.
                if (value != null && !map.containsKey(field.getName())) {
                    map.put(field.getName(), value);
                }
            }
        }
        return map;
    }
}

package com.dornemex.mobile.healthmanagement.utils;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * Json转Map对象的TypeToken实现.
 */
final class MapTypeToken extends TypeToken<Map<?, ?>> {
}

package com.dornemex.mobile.healthmanagement.utils;

import java.util.Map;

/**
 * Json转Map对象的TypeToken实现.
 */
final class MapTypeToken extends com.b.a.c.a_2<Map<?, ?>> {
}

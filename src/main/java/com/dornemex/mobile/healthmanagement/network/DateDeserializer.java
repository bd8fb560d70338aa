package com.dornemex.mobile.healthmanagement.network;

import com.b.a.ac;
import com.b.a.w;
import com.b.a.x;
import com.b.a.y;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Parses "yyyy-MM-dd HH:mm:ss" strings such as "2000-01-02 03:04:05" into Date objects.
 */
final class DateDeserializer implements x {

    @Override
    public Object b(y json, Type typeOfT, w context)
            throws ac {
        return parseDate(json, typeOfT, context);
    }

    public Date parseDate(y json, Type typeOfT, w context)
            throws ac {
        // A new formatter is made per call because SimpleDateFormat is not thread-safe.
        SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            // Text that does not match the pattern is logged, and the field is left null instead
            // of failing deserialization.
            date = formater.parse(json.m().b());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }
}

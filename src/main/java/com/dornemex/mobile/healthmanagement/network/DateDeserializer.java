/*
 * Gson deserializer that reads a JSON primitive string in the yyyy-MM-dd HH:mm:ss pattern into a
 * java.util.Date. When the text does not parse, it prints the stack trace and returns null instead
 * of failing the whole parse.
 */
package com.dornemex.mobile.healthmanagement.network;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

final class DateDeserializer implements JsonDeserializer {

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        return parseDate(json, typeOfT, context);
    }

    public Date parseDate(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        // A new SimpleDateFormat per call, since that class is not thread-safe. The device's
        // default time zone and locale apply to the parsed value.
        SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            // parse reads from the start and may stop early, so trailing text after the pattern is
            // ignored. A non-primitive JSON value makes getAsJsonPrimitive throw rather than
            // return null.
            date = formater.parse(json.getAsJsonPrimitive().getAsString());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }
}

/*
 * Gson deserializer, registered for Date in UpdateRetrofitFactory, that reads a JSON string in
 * year-month-day, 24-hour time format and turns it into a Date.
 */
package com.dornemex.mobile.healthmanagement.network.update.api;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

final class UpdateDateDeserializer implements JsonDeserializer {

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Raw JsonDeserializer, so the result is returned as Object, and Gson uses it for Date
        // fields.
        return parseDate(json, typeOfT, context);
    }

    public Date parseDate(JsonElement json, Type typeOfT, JsonDeserializationContext context)  throws JsonParseException {
        // A new formatter is made on every call, so no SimpleDateFormat is shared between threads.
        // Parsing uses the device's default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = sdf.parse(json.getAsJsonPrimitive().getAsString());
            return date;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

}

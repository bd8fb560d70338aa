package com.dornemex.mobile.healthmanagement.network.update.api;

import com.b.a.ac;
import com.b.a.w;
import com.b.a.x;
import com.b.a.y;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

final class UpdateDateDeserializer implements x {

    @Override
    public Object b(y json, Type typeOfT, w context) throws ac {
        return parseDate(json, typeOfT, context);
    }

    /**
     * Expects text like 2020-01-02 13:45:00; an unparseable value yields null instead of failing
     * the whole response.
     */
    public Date parseDate(y json, Type typeOfT, w context)  throws ac {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = sdf.parse(json.m().b());
            return date;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

}

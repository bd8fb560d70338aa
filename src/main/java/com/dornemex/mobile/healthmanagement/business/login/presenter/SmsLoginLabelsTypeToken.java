/*
 * Subclassing TypeToken keeps the generic Map<String, CommonAction> type at runtime so Gson can
 * parse SmsLoginCallback's user labels.
 */
package com.dornemex.mobile.healthmanagement.business.login.presenter;

import com.google.gson.reflect.TypeToken;
import com.dornemex.mobile.healthmanagement.model.response.find.CommonAction;

import java.util.Map;

class SmsLoginLabelsTypeToken extends TypeToken<Map<String,CommonAction>> {
    final SmsLoginCallback callback;

    SmsLoginLabelsTypeToken(SmsLoginCallback callback){
        this.callback=callback;
    }
}

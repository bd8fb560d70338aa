/*
 * Subclassing TypeToken keeps the generic Map<String, CommonAction> type at runtime so Gson can
 * parse ThirdPartyLoginCallback's user labels.
 */
package com.dornemex.mobile.healthmanagement.business.login.presenter;

import com.google.gson.reflect.TypeToken;
import com.dornemex.mobile.healthmanagement.model.response.find.CommonAction;

import java.util.Map;

class ThirdPartyLabelsTypeToken extends TypeToken<Map<String,CommonAction>>{
    final ThirdPartyLoginCallback callback;

    ThirdPartyLabelsTypeToken(ThirdPartyLoginCallback callback){
        this.callback=callback;
    }
}

/*
 * Subclassing Gson's TypeToken keeps the type argument at runtime despite erasure, so a Gson parse
 * can build a map from string keys to CommonAction values.
 */
package com.dornemex.mobile.healthmanagement.business.main.fragments;

import com.dornemex.mobile.healthmanagement.model.response.find.CommonAction;

import java.util.Map;

// captures the generic type Map<String, CommonAction>
class FindFragmentCommonActionTypeToken extends com.google.gson.reflect.TypeToken<Map<String, CommonAction>> {
        /**
         * Holds the fragment passed to the constructor.
         */
        final FindFragment fragment;

        FindFragmentCommonActionTypeToken(FindFragment fragment) {
            this.fragment = fragment;
        }
    }

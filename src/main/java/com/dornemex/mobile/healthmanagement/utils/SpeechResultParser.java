/*
 * Builds the recognised text from a speech result JSON by taking, for each entry of the "ws"
 * array, the first candidate in its "cw" array and appending that candidate's "w" string.
 */
package com.dornemex.mobile.healthmanagement.utils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class SpeechResultParser {

    public static String parseSpeechResult(String jsonData){

        StringBuffer ret = new StringBuffer();
        try {
            JSONTokener tokener = new JSONTokener(jsonData);
            JSONObject joResult = new JSONObject(tokener);

            JSONArray words = joResult.getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                JSONArray items = words.getJSONObject(i).getJSONArray(
                        "cw");
                // Only the top candidate of each word is used; alternatives are ignored.
                JSONObject obj = items.getJSONObject(0);
                ret.append(obj.getString("w"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret.toString();
    }
}

/*
 * Removes a fixed marker string from text, returning the input unchanged when it is null, empty or
 * lacks the marker.
 */
package com.dornemex.mobile.healthmanagement.utils;

public class HitMarkerUtils {

    public static String stripHitMarker(String targetContent) {
        String content = targetContent;
        if(StringUtils.isNotEmpty(targetContent)) {
            int index = targetContent.indexOf("#kingdee_hit");
            // Only a marker found after position 0 triggers removal, so text that begins with the
            // marker is returned as is; when it runs, every occurrence is removed.
            if (index > 0) {
                content = targetContent.replaceAll("#kingdee_hit", "");
            }
        }

        return content;
    }

}

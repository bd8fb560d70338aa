/*
 * Maps a level label, compared case-insensitively, to a drawable or colour resource id: UNKNOW and
 * ONE share green, TWO gives orange and THREE gives red. Any other label, including null, yields
 * -1, which callers must treat as no style.
 */
package com.dornemex.mobile.healthmanagement.utils;

import com.dornemex.mobile.healthmanagement.R;

public class LabelStyleUtils {

    /**
     * Returns the background drawable for the label, or -1 when it matches none of the four names.
     */
    public static int getLabelDrawable(String label) {
        int drawableId = -1;
        if ("UNKNOW".equalsIgnoreCase(label) || "ONE".equalsIgnoreCase(label)) {
            drawableId = R.drawable.bg_label_green;
        } else if ("TWO".equalsIgnoreCase(label)) {
            drawableId = R.drawable.bg_label_orange;
        } else if ("THREE".equalsIgnoreCase(label)) {
            drawableId = R.drawable.bg_label_red;
        }
        return drawableId;
    }

    /**
     * Same label rules as getLabelDrawable but returns a colour resource, so the two stay
     * consistent only if both branches are edited together.
     */
    public static int getLabelColor(String label) {
        int colorId = -1;
        if ("UNKNOW".equalsIgnoreCase(label) || "ONE".equalsIgnoreCase(label)) {
            colorId = R.color.cl_58b946;
        } else if ("TWO".equalsIgnoreCase(label)) {
            colorId = R.color.cl_f47d12;
        } else if ("THREE".equalsIgnoreCase(label)) {
            colorId = R.color.red;
        }
        return colorId;
    }

}

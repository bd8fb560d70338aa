/*
 * Converts dp values to pixels using the system display density, read once when the class loads.
 */
package com.dornemex.mobile.healthmanagement.utils;

import android.content.res.Resources;

public final class DensityUtils {
    public static final float density = Resources.getSystem().getDisplayMetrics().density;

    public static int dpToPx(int dp) {
        // Adding 0.5 before truncating rounds positive results to nearest, e.g. 3 dp at density
        // 1.5 gives 4.5 + 0.5 = 5 px.
        return (int) (((float) dp * density) + 0.5f);
    }
}

/*
 * Decides whether a colour is light from its weighted luminance, taking either an RGB triple or a
 * packed int colour.
 */
package com.dornemex.mobile.healthmanagement.utils;

public class ColorUtils {

    private static ColorUtils instance = null;

    public static ColorUtils getInstance() {
        if (instance == null) {
            synchronized (ColorUtils.class) {
                instance = new ColorUtils();
            }
        }
        return instance;
    }

    /**
     * 判断是否为浅色
     */
    public boolean isLightColor(int[] RGB){
        // The weights sum to 1, so the truncated value lies in 0 to 255 and only values above 240
        // count as light; for example 250,250,250 gives 250 and returns true, while 200,200,200
        // gives 200 and returns false.
        return (int) (RGB[0]*0.299 + RGB[1]*0.587+ RGB[2]*0.114) > 240;
    }

    /***
     * 判断是否为浅色
     */
    public boolean isLightColor(int color){
        // Masks out the red, green and blue bytes and ignores alpha; a colour of exactly 0 returns
        // false without computing. For example 0xFFFFFF yields 255,255,255 and is light.
        return color != 0 && isLightColor(new int[]{(color & 0xff0000) >> 16, (color & 0xff00) >> 8, color & 0xff});
    }
}

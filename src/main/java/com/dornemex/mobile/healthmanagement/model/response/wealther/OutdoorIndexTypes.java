/*
 * Fixed set of outdoor index kinds, each labelled with its Chinese name.
 */
package com.dornemex.mobile.healthmanagement.model.response.wealther;

public enum OutdoorIndexTypes {
    /**
     * valueOf and name() match case exactly, so this constant is "Dress" while all the others are
     * upper case.
     */
    Dress, //穿衣
    WASHCAR, //洗车
    TRIP, //出行
    COLD, //感冒
    SPORT, //运动
    INTENSITY //运动强度
}

/*
 * Mutable holder for one weather report: paired day values for wind, condition, power and
 * temperature, followed by groups of index fields and the dates each table takes effect. Every
 * member is a plain field with a getter and setter that store and return values unchanged. Apart
 * from the two temperatures, every value is kept as a raw String and nothing is parsed, checked or
 * derived. Because a no-argument constructor is provided, an instance can be created empty and
 * then filled one property at a time.
 */
package com.dornemex.mobile.healthmanagement.model.response.wealther;

/**
 * Accessors are not declared in field order, so look one up by its name rather than by its
 * position.
 */
public class WeatherDetail {

    private String udatetime;// 更新时间
    private String city;//当前城市
    private String direction1;//风向1
    private String direction2;//风向2
    private String status1;//天气状况1
    private String status2;//天气状况2
    private String power1;//风级1
    private String power2;//风级2
    /**
     * Declared as Integer rather than int, so a missing value stays null instead of becoming 0.
     * Callers must check for null before unboxing or doing arithmetic.
     */
    private Integer temperature1;//温度1
    private Integer temperature2;//温度2
    /**
     * Stored as a String, unlike the temperature pair above, so no numeric check is made.
     */
    private String tgd1;
    private String tgd2;

    private String ssd;
    /**
     * Several indices share one naming pattern: a plain field plus _l and _s variants (ssd has
     * only _l and _s beside its plain field). Each is a separate String with no link enforced
     * between them.
     */
    private String ssd_l, ssd_s;
    private String yd, yd_l, yd_s;
    private String gm, gm_l, gm_s;//感冒
    private String zwx, zwx_l, zwx_s;//紫外线
    /**
     * ktk and xcz have only the _l and _s variants and no plain field, unlike yd, gm and zwx.
     */
    private String ktk_l, ktk_s;//空调开启
    private String xcz_l, xcz_s;//洗车
    /**
     * These groups pair an _l field with a _shuoming field and have neither a plain nor an _s
     * variant. zho, fas and diy below follow the same pattern.
     */
    private String chy_l, chy_shuoming;//穿衣
    private String zho_l, zho_shuoming;
    private String fas_l, fas_shuoming;
    private String diy_l, diy_shuoming;
    /**
     * The effective dates are kept as text, not parsed, so their format is whatever the source
     * supplies.
     */
    private String savedate_weather;//天气状态表生效日期
    private String savedate_zhishu;//天气指数表生效日期
    private String savedate_life;//生活指数生效日期
    /**
     * pollution follows the _l/_s pairing, with no plain field.
     */
    private String pollution_l, pollution_s;

    /**
     * Accessor names keep the underscores, so getYd_s and setYd_s form the bean property yd_s.
     * Renaming a field without its getter and setter breaks that pairing.
     */
    public String getYd_s() {
        return yd_s;
    }

    public void setYd_s(String yd_s) {
        this.yd_s = yd_s;
    }

    public String getXcz_s() {
        return xcz_s;
    }

    public void setXcz_s(String xcz_s) {
        this.xcz_s = xcz_s;
    }

    public String getSsd() {
        return ssd;
    }

    public void setSsd(String ssd) {
        this.ssd = ssd;
    }

    public String getStatus1() {
        return status1;
    }

    public void setStatus1(String status1) {
        this.status1 = status1;
    }

    public String getYd_l() {
        return yd_l;
    }

    public void setYd_l(String yd_l) {
        this.yd_l = yd_l;
    }

    public String getChy_l() {
        return chy_l;
    }

    public void setChy_l(String chy_l) {
        this.chy_l = chy_l;
    }

    /**
     * Leaves every field null; values arrive only through the setters.
     */
    public WeatherDetail() {
    }

    public String getUdatetime() {
        return udatetime;
    }

    public void setUdatetime(String udatetime) {
        this.udatetime = udatetime;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDirection1() {
        return direction1;
    }

    public void setDirection1(String direction1) {
        this.direction1 = direction1;
    }

    public String getSavedate_life() {
        return savedate_life;
    }

    public void setSavedate_life(String savedate_life) {
        this.savedate_life = savedate_life;
    }

    public String getDirection2() {
        return direction2;
    }

    public void setDirection2(String direction2) {
        this.direction2 = direction2;
    }

    public String getSavedate_zhishu() {
        return savedate_zhishu;
    }

    public void setSavedate_zhishu(String savedate_zhishu) {
        this.savedate_zhishu = savedate_zhishu;
    }

    public String getSsd_s() {
        return ssd_s;
    }

    public void setSsd_s(String ssd_s) {
        this.ssd_s = ssd_s;
    }

    public String getPollution_s() {
        return pollution_s;
    }

    public void setPollution_s(String pollution_s) {
        this.pollution_s = pollution_s;
    }

    public String getZho_l() {
        return zho_l;
    }

    public void setZho_l(String zho_l) {
        this.zho_l = zho_l;
    }

    /**
     * Returns the boxed value as stored, which may be null.
     */
    public Integer getTemperature2() {
        return temperature2;
    }

    public void setTemperature2(Integer temperature2) {
        this.temperature2 = temperature2;
    }

    public Integer getTemperature1() {
        return temperature1;
    }

    public void setTemperature1(Integer temperature1) {
        this.temperature1 = temperature1;
    }

    public String getPollution_l() {
        return pollution_l;
    }

    public void setPollution_l(String pollution_l) {
        this.pollution_l = pollution_l;
    }

    public String getSsd_l() {
        return ssd_l;
    }

    public void setSsd_l(String ssd_l) {
        this.ssd_l = ssd_l;
    }

    public String getPower1() {
        return power1;
    }

    public void setPower1(String power1) {
        this.power1 = power1;
    }

    public String getPower2() {
        return power2;
    }

    public void setPower2(String power2) {
        this.power2 = power2;
    }

    public String getTgd2() {
        return tgd2;
    }

    public void setTgd2(String tgd2) {
        this.tgd2 = tgd2;
    }

    public String getFas_shuoming() {
        return fas_shuoming;
    }

    public void setFas_shuoming(String fas_shuoming) {
        this.fas_shuoming = fas_shuoming;
    }

    public String getTgd1() {
        return tgd1;
    }

    public void setTgd1(String tgd1) {
        this.tgd1 = tgd1;
    }

    public String getKtk_s() {
        return ktk_s;
    }

    public void setKtk_s(String ktk_s) {
        this.ktk_s = ktk_s;
    }

    public String getYd() {
        return yd;
    }

    public void setYd(String yd) {
        this.yd = yd;
    }

    public String getSavedate_weather() {
        return savedate_weather;
    }

    public void setSavedate_weather(String savedate_weather) {
        this.savedate_weather = savedate_weather;
    }

    public String getChy_shuoming() {
        return chy_shuoming;
    }

    public void setChy_shuoming(String chy_shuoming) {
        this.chy_shuoming = chy_shuoming;
    }

    public String getZho_shuoming() {
        return zho_shuoming;
    }

    public void setZho_shuoming(String zho_shuoming) {
        this.zho_shuoming = zho_shuoming;
    }

    public String getFas_l() {
        return fas_l;
    }

    public void setFas_l(String fas_l) {
        this.fas_l = fas_l;
    }

    public String getZwx_s() {
        return zwx_s;
    }

    public void setZwx_s(String zwx_s) {
        this.zwx_s = zwx_s;
    }

    public String getDiy_shuoming() {
        return diy_shuoming;
    }

    public void setDiy_shuoming(String diy_shuoming) {
        this.diy_shuoming = diy_shuoming;
    }

    public String getGm() {
        return gm;
    }

    public void setGm(String gm) {
        this.gm = gm;
    }

    public String getGm_s() {
        return gm_s;
    }

    public void setGm_s(String gm_s) {
        this.gm_s = gm_s;
    }

    public String getStatus2() {
        return status2;
    }

    public void setStatus2(String status2) {
        this.status2 = status2;
    }

    public String getZwx_l() {
        return zwx_l;
    }

    public void setZwx_l(String zwx_l) {
        this.zwx_l = zwx_l;
    }

    public String getGm_l() {
        return gm_l;
    }

    public void setGm_l(String gm_l) {
        this.gm_l = gm_l;
    }

    public String getZwx() {
        return zwx;
    }

    public void setZwx(String zwx) {
        this.zwx = zwx;
    }

    public String getXcz_l() {
        return xcz_l;
    }

    public void setXcz_l(String xcz_l) {
        this.xcz_l = xcz_l;
    }

    public String getKtk_l() {
        return ktk_l;
    }

    public void setKtk_l(String ktk_l) {
        this.ktk_l = ktk_l;
    }

    public String getDiy_l() {
        return diy_l;
    }

    public void setDiy_l(String diy_l) {
        this.diy_l = diy_l;
    }

}

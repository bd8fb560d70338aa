/*
 * Holds one hospital entry for a list, with fields for header rows, and offers three static
 * lookups that turn a hospital level code into text. The two name lookups compare the code,
 * ignoring case, against thirteen fixed codes and fall back to an unknown label. The parent lookup
 * reduces a code to ONE, TWO or THREE by substring search. The lookups share no state and need no
 * instance.
 */
package com.dornemex.mobile.healthmanagement.model.response.hospital;

public class TenantRelativeInfo{

    /*
    HP_LEVEL_ONE_FIRST=一级甲等
    HP_LEVEL_ONE_SECOND=一级乙等
    HP_LEVEL_ONE_THIRD=一级丙等
    HP_LEVEL_TWO_FIRST=二级甲等
    HP_LEVEL_TWO_SECOND=二级乙等
    HP_LEVEL_TWO_THIRD=二级丙等
    HP_LEVEL_THREE_SPE=三级特等
    HP_LEVEL_THREE_FIRST=三级甲等
    HP_LEVEL_THREE_SECOND=三级乙等
    HP_LEVEL_THREE_THIRD=三级丙等
    HP_LEVEL_ONE=一级医院
    HP_LEVEL_TWO=二级医院
    HP_LEVEL_THREE=三级医院
    UNKNOW=未知评级
     */

    public static final int ITEM_TYPE_HEADER = 0;
    /**
     * Item type values 0 and 1 for header and list rows. Nothing in this class reads them, so
     * pairing them with isHeader is left to callers.
     */
    public static final int ITEM_TYPE_LIST = 1;

    private String tenantId;
    private String hospitalName;
    private String branchAddress;

    /**
     * True marks the object as a header carrying headerTitle rather than a hospital row; defaults
     * to false.
     */
    private boolean isHeader;
    private String headerTitle;


    // 级别
    private String level;
    // 距离
    private String distance;

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public String getBranchAddress() {
        return branchAddress;
    }

    public void setBranchAddress(String branchAddress) {
        this.branchAddress = branchAddress;
    }

    public boolean isHeader() {
        return isHeader;
    }

    public void setHeader(boolean header) {
        // The field and parameter names differ, so no this qualifier is needed.
        isHeader = header;
    }

    public String getHeaderTitle() {
        return headerTitle;
    }

    public void setHeaderTitle(String headerTitle) {
        this.headerTitle = headerTitle;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    /** 根据级别的code来查询文字名称
     */
    public static String getLevelNameByLevelCode(String levelCode) {
        // Returned when levelCode is null or matches none of the codes. A null argument causes no
        // error because each test calls equalsIgnoreCase on the literal, which returns false for
        // null.
        String levelName = "未知评级";
        // Each code must match whole, with case ignored. So hp_level_two_first yields 二级甲等, but
        // HP_LEVEL_TWO_FIRST_X falls through to the default. Branch order does not matter since no
        // two literals are equal.
        if ("HP_LEVEL_ONE".equalsIgnoreCase(levelCode)) {
            levelName = "一级医院";
        } else if ("HP_LEVEL_ONE_FIRST".equalsIgnoreCase(levelCode)) {
            levelName = "一级甲等";
        } else if ("HP_LEVEL_ONE_SECOND".equalsIgnoreCase(levelCode)) {
            levelName = "一级乙等";
        } else if ("HP_LEVEL_ONE_THIRD".equalsIgnoreCase(levelCode)) {
            levelName = "一级丙等";
        } else if ("HP_LEVEL_TWO".equalsIgnoreCase(levelCode)) {
            levelName = "二级医院";
        } else if ("HP_LEVEL_TWO_FIRST".equalsIgnoreCase(levelCode)) {
            levelName = "二级甲等";
        } else if ("HP_LEVEL_TWO_SECOND".equalsIgnoreCase(levelCode)) {
            levelName = "二级乙等";
        } else if ("HP_LEVEL_TWO_THIRD".equalsIgnoreCase(levelCode)) {
            levelName = "二级丙等";
        } else if ("HP_LEVEL_THREE".equalsIgnoreCase(levelCode)) {
            levelName = "三级医院";
        } else if ("HP_LEVEL_THREE_SPE".equalsIgnoreCase(levelCode)) {
            levelName = "三级特等";
        } else if ("HP_LEVEL_THREE_FIRST".equalsIgnoreCase(levelCode)) {
            levelName = "三级甲等";
        } else if ("HP_LEVEL_THREE_SECOND".equalsIgnoreCase(levelCode)) {
            levelName = "三级乙等";
        } else if ("HP_LEVEL_THREE_THIRD".equalsIgnoreCase(levelCode)) {
            levelName = "三级丙等";
        }

        return levelName;
    }

    /** 查询简单的级别的简称
     */
    public static String getShortLevelNameByLevelCode(String levelCode) {
        // Uses the same thirteen codes as the full-name lookup, mapped to two-character short
        // forms. For example, HP_LEVEL_THREE_FIRST gives 三甲, and an unmatched or null code gives
        // 未知.
        String levelName = "未知";
        if ("HP_LEVEL_ONE".equalsIgnoreCase(levelCode)) {
            levelName = "一级";
        } else if ("HP_LEVEL_ONE_FIRST".equalsIgnoreCase(levelCode)) {
            levelName = "一甲";
        } else if ("HP_LEVEL_ONE_SECOND".equalsIgnoreCase(levelCode)) {
            levelName = "一乙";
        } else if ("HP_LEVEL_ONE_THIRD".equalsIgnoreCase(levelCode)) {
            levelName = "一丙";
        } else if ("HP_LEVEL_TWO".equalsIgnoreCase(levelCode)) {
            levelName = "二级";
        } else if ("HP_LEVEL_TWO_FIRST".equalsIgnoreCase(levelCode)) {
            levelName = "二甲";
        } else if ("HP_LEVEL_TWO_SECOND".equalsIgnoreCase(levelCode)) {
            levelName = "二乙";
        } else if ("HP_LEVEL_TWO_THIRD".equalsIgnoreCase(levelCode)) {
            levelName = "二丙";
        } else if ("HP_LEVEL_THREE".equalsIgnoreCase(levelCode)) {
            levelName = "三级";
        } else if ("HP_LEVEL_THREE_SPE".equalsIgnoreCase(levelCode)) {
            levelName = "三特";
        } else if ("HP_LEVEL_THREE_FIRST".equalsIgnoreCase(levelCode)) {
            levelName = "三甲";
        } else if ("HP_LEVEL_THREE_SECOND".equalsIgnoreCase(levelCode)) {
            levelName = "三乙";
        } else if ("HP_LEVEL_THREE_THIRD".equalsIgnoreCase(levelCode)) {
            levelName = "三丙";
        }

        return levelName;
    }

    /** 通过医院级别的code查询得到对应的大级别：一、二、三
     */
    public static String getParentLevelNameByLevelCode(String levelCode) {
        // Returns the literal UNKNOW, not a localized label, when the code is null or contains
        // none of the three words.
        String levelName = "UNKNOW";
        if (levelCode != null) {
            // Plain substring search that, unlike the two lookups above, is case-sensitive.
            // HP_LEVEL_THREE_SPE contains neither ONE nor TWO and reaches THREE, while a
            // lower-case code returns UNKNOW. The ONE test runs first, so a code containing both
            // ONE and TWO maps to ONE.
            if (levelCode.indexOf("ONE") != -1) {
                levelName = "ONE";
            } else if (levelCode.indexOf("TWO") != -1) {
                levelName = "TWO";
            } else if (levelCode.indexOf("THREE") != -1) {
                levelName = "THREE";
            }
        }
        return levelName;
    }

}

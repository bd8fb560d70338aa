/*
 * Each check is a null test followed by a full match against a precompiled, anchored pattern, so
 * partial matches inside longer text never count.
 */
package com.dornemex.mobile.healthmanagement.utils;

import java.util.regex.Pattern;

/**
 * 输入校验: phone numbers (mainland mobile, 11 digits starting with 1), passwords, ID card numbers
 * and e-mail addresses. A null value is never valid.
 */
public final class ValidationUtils {

    /**
     * The second digit must be 3 to 9: 13812345678 passes, 12812345678 fails.
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    // 6-20位，不含空白
    private static final Pattern PASSWORD = Pattern.compile("^\\S{6,20}$");

    // 15位旧身份证或18位身份证（末位可为X）
    private static final Pattern ID_CARD = Pattern.compile("^(\\d{15}|\\d{17}[\\dXx])$");

    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    private ValidationUtils() {
    }

    public static boolean isValidPhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    public static boolean isValidPassword(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }

    public static boolean isValidIdCard(String idCard) {
        // Only the shape is checked. For example, 17 digits followed by x passes; no checksum or
        // date is validated.
        return idCard != null && ID_CARD.matcher(idCard).matches();
    }

    public static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }
}

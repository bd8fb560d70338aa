/*
 * Null-tolerant string checks, plus file size formatting and URL host extraction.
 */
package com.dornemex.mobile.healthmanagement.utils;

import java.text.DecimalFormat;

public class StringUtils {

    /**
     * Only null and the empty string count as empty; whitespace does not.
     */
    public static boolean isEmpty(String str) {
        return str == null || "".equals(str);
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    /**
     * Null or empty input returns -1, as indexOf does for a missing char, instead of throwing.
     */
    public static int safeIndexOf(String str, char ch, int fromIndex) {
        if (isEmpty(str)) {
            return -1;
        }
        return str.indexOf(ch, fromIndex);
    }

    /**
     * Thresholds are powers of 1024 and the pattern gives two decimals: 512 gives "512bytes", 1536
     * gives 1.5 and "1.50KB", and 1024 GB or more gives "error".
     */
    public static String formatFileSize(long fileS) {// 转换文件大小
        DecimalFormat df = new DecimalFormat("###.00");
        String fileSizeString = "";
        if (fileS < 1024) {
            fileSizeString = fileS + "bytes";
        } else if (fileS < 1048576) {
            fileSizeString = df.format((float) fileS / 1024) + "KB";
        } else if (fileS < 1073741824) {
            fileSizeString = df.format((float) fileS / 1024 / 1024) + "MB";
        } else if (fileS < 1099511627776L) {
            fileSizeString = df.format((float) fileS / 1024 / 1024 / 1024) + "GB";
        } else {
            fileSizeString = "error";
        }
        return fileSizeString;
    }

    public static String getUrlHost(String url) {
        String prefix = "";
        int pos = url.indexOf("://");
        if (pos != -1) {
            prefix = url.substring(0, pos + 3);
            url = url.substring(pos + 3);
        }
        pos = url.indexOf("/");
        if (pos != -1) {
            url = url.substring(0, pos + 1);
        }
        return prefix + url;
    }

}

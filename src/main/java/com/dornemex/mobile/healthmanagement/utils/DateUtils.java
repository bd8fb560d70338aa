/*
 * Parses and formats dates with SimpleDateFormat and derives day boundaries, ages, weekday names
 * and Chinese relative-time labels. Parsing goes either through a per-thread parser (parseDate) or
 * through the ordered pattern set tried one pattern at a time (parseDateAuto, then
 * parseWithPatterns, then parseWithPatternsLenient). In that path, offsets written as ±hh:mm are
 * rewritten for patterns ending in ZZ. Most formatting helpers delegate to formatDate, which
 * builds a new formatter per call. Several checks (isToday, truncateToDay, getDayPeriod) format to
 * yyyy-MM-dd and then compare or reparse. The Calendar and SimpleDateFormat objects created here
 * use the default time zone.
 */
package com.dornemex.mobile.healthmanagement.utils;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Set;

public class DateUtils {
    /**
     * LinkedHashSet keeps insertion order, so parseDateAuto tries these patterns in the order they
     * are added and the first full match wins. Mutating this public set from another thread while
     * parsing is running is not guarded.
     */
    public static final Set<String> patterns = new LinkedHashSet<>();

    /**
     * SimpleDateFormat holds mutable parse state, so parseDate takes a per-thread instance from
     * this ThreadLocal instead of sharing one; its pattern is set inside DateParserThreadLocal.
     */
    private static final ThreadLocal<SimpleDateFormat> parserHolder = new DateParserThreadLocal();

    private static final ThreadLocal<SimpleDateFormat> formatHolder = new DateFormatterThreadLocal();

    static {
        // Adding a pattern that is already present leaves it at its first position; new patterns
        // go to the end and are tried last.
        patterns.add("yyyy-MM");
        patterns.add("yyyyMMddHHmmss");
        patterns.add("yyyyMMdd");
        patterns.add("yyyy.MM.dd");
        patterns.add("yyyy-MM-dd");
        patterns.add("yyyy-MM-dd HH:mm:ss.SSS");
        patterns.add("yyyy-MM-dd HH:mm:ss");
        patterns.add("yyyy-MM-dd HH:mm");
        patterns.add("yyyy/MM/dd HH:mm:ss");
    }

    /**
     * 使用线程内缓存的解析器解析日期，失败返回null
     * hh 12小时制(0-11) HH 24小时制(0-23)
     * mm 分钟(0-59) ss 秒(0-59) SS 毫秒 （0-999）
     * @param date
     * @return
     */
    public static Date parseDate(String date) {
        Date parsed = null;
        try {
            // A ParseException is swallowed and the method returns null.
            parsed = parserHolder.get().parse(date);
        } catch (ParseException e) {
        }
        return parsed;
    }

    /**
     * 依次尝试patterns中的格式解析日期
     * yyyy表示年 MM表示月 dd表示日
     * hh 12小时制(0-11) HH 24小时制(0-23)
     * mm 分钟(0-59) ss 秒(0-59) SS 毫秒 （0-999）
     *
     * @param date 需要转化的日期字符串
     * @return 解析好的日期，失败返回null
     */
    public static Date parseDateAuto(String date) {
        Date parsed = null;
        try {
            // toArray takes a fixed snapshot of the order. A null date makes the callee throw
            // IllegalArgumentException, which passes through because only ParseException is
            // caught.
            parsed = parseWithPatterns(date, patterns.toArray(new String[patterns.size()]));
        } catch (ParseException e) {
            // A failed parse is only printed; the caller receives null.
            e.printStackTrace();
        }
        return parsed;
    }

    /**
     * 使用指定patterns 循环匹配 lenient
     * @param str
     * @param parsePatterns
     * @return
     * @throws ParseException
     */
    public static Date parseWithPatterns(String str, String[] parsePatterns) throws ParseException {
        // Lenient mode lets out-of-range fields roll over instead of failing, e.g. month 13
        // becomes January of the following year.
        return parseWithPatternsLenient(str, parsePatterns, true);
    }

    /**
     * 使用指定patterns 循环匹配，传入 lenient参数
     *
     * @param str           日期字符串
     * @param parsePatterns 日期格式
     * @param lenient
     * @return
     * @throws ParseException
     * @see SimpleDateFormat#setLenient(boolean)
     */
    private static Date parseWithPatternsLenient(String str, String[] parsePatterns, boolean lenient) throws ParseException {
        if ((str == null) || (parsePatterns == null)) {
            throw new IllegalArgumentException("Date and Patterns must not be null");
        }

        // One parser and one ParsePosition are reused for every pattern; applyPattern swaps the
        // pattern for each attempt.
        SimpleDateFormat parser = new SimpleDateFormat();
        parser.setLenient(lenient);
        ParsePosition pos = new ParsePosition(0);

        for (int i = 0; i < parsePatterns.length; i++) {
            // 拿出format
            String pattern = parsePatterns[i];

            // 如果patterns字符串是以ZZ结尾
            if (parsePatterns[i].endsWith("ZZ")) {
                // 去掉最后z
                pattern = pattern.substring(0, pattern.length() - 1);
            }

            // For a ZZ pattern one Z was dropped above, leaving a single Z, which reads offsets
            // written as +hhmm; hence the colon removal below.
            parser.applyPattern(pattern);
            // A partial match advances the index, so it is put back to 0 before each new pattern.
            pos.setIndex(0);

            // str2 carries the rewritten input while str stays untouched for the next pattern.
            String str2 = str;
            if (parsePatterns[i].endsWith("ZZ")) {
                // Each + is visited in turn, or each - when the string has no +. Only a sign
                // followed by dd:dd loses its colon, so '10:00+08:00' becomes '10:00+0800', while
                // a date hyphen such as '-01-' is left alone.
                int signIdx = indexOfTimeZoneSign(str, 0);
                while (signIdx >= 0) {
                    str2 = stripTimeZoneColon(str2, signIdx);
                    signIdx = indexOfTimeZoneSign(str2, signIdx + 1);
                }
            }

            // 尝试解析，通过结果判断是否成功
            Date date = parser.parse(str2, pos);
            // The whole input must be consumed. A ten-character yyyy-MM-dd value tried against
            // yyyy-MM stops at index 7, and since 7 != 10 the loop moves on.
            if ((date != null) && (pos.getIndex() == str2.length())) {
                return date;
            }
        }
        // Reached only after every pattern failed; the error offset is -1.
        throw new ParseException("Unable to parse the date: " + str, -1);
    }

    // 去掉时区偏移 +hh:mm 中的冒号
    private static String stripTimeZoneColon(String dateTime, int signIdx) {
        // signIdx + 5 < length keeps charAt(signIdx + 5) in range before the checks run. The colon
        // at signIdx + 3 is removed by joining the text on both sides of it.
        if (signIdx >= 0 && signIdx + 5 < dateTime.length() &&
                Character.isDigit(dateTime.charAt(signIdx + 1)) &&
                Character.isDigit(dateTime.charAt(signIdx + 2)) &&
                dateTime.charAt(signIdx + 3) == ':' &&
                Character.isDigit(dateTime.charAt(signIdx + 4)) &&
                Character.isDigit(dateTime.charAt(signIdx + 5))) {
            return dateTime.substring(0, signIdx + 3) + dateTime.substring(signIdx + 4);
        }
        return dateTime;
    }

    /**
     * 从 fromIdx 起查找 '+'，找不到再查找 '-'，都没有时返回负数
     * @param dateStr 日期字符串
     * @param fromIdx 起始位置 从dateStr第几个字符开始
     * @return
     */
    private static int indexOfTimeZoneSign(String dateStr, int fromIdx) {
        int signIdx = StringUtils.safeIndexOf(dateStr, '+', fromIdx);
        if (signIdx < 0) {
            signIdx = StringUtils.safeIndexOf(dateStr, '-', fromIdx);
        }
        return signIdx;
    }

    public static Timestamp toTimestamp(long l) {
        return new Timestamp(l);
    }

    public static Timestamp currentTimestamp() {
        return toTimestamp(System.currentTimeMillis());
    }

    /**
     * 当前日期
     *
     * @return
     */
    public static Date currentDate() {
        return new Date();
    }

    /**
     * 今天 x 天
     *
     * @param day
     * @return
     */
    public static Date daysFromToday(int day) {
        return addDays(new Date(), day);
    }

    // 偏移
    public static Date addDays(Date date, int offset) {
        // A null date means now. Hour, minute and second are set to 0 before adding, so addDays(x,
        // 1) gives 00:00:00 of the next day whatever time x had. Calendar.add rolls across month
        // and year ends.
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
        }
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        calendar.add(Calendar.DATE, offset);
        return new Date(calendar.getTimeInMillis());
    }

    public static Date truncateToDay(Date date) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        Date parsed = date;
        try {
            // Formatting to yyyy-MM-dd and parsing back drops the time of day, giving local
            // midnight; if the parse fails the input is returned.
            parsed = f.parse(f.format(date));
        } catch (ParseException e) {
        }
        return parsed;
    }

    public static Date endOfDay(Date date) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date parsed = date;
        try {
            // Builds '<same day> 23:59:59'. A null date formats to '' and the parse fails, so null
            // comes back.
            parsed = f.parse(formatDate(date, "yyyy-MM-dd") + " 23:59:59");
        } catch (ParseException e) {
        }
        return parsed;
    }

    public static String currentDateTimeString() {
        return formatTimestamp(currentTimestamp(), "yyyy-MM-dd HH:mm:ss");
    }

    public static String formatTimestamp(Timestamp timestamp, String str) {
        return new SimpleDateFormat(str).format(timestamp);
    }

    public static String formatDate(Date date, String str) {
        if (date == null) {
            // Null maps to an empty string, and every format helper that delegates here inherits
            // this.
            return "";
        }
        return new SimpleDateFormat(str).format(date);
    }

    public static String formatYmd(Date date) {
        return formatDate(date, "yyyy-MM-dd");
    }

    public static String formatMonthDay(Date date) {
        return formatDate(date, "MM月dd日");
    }

    public static String formatChineseDate(Date date) {
        return formatDate(date, "yyyy年MM月dd日");
    }

    public static String formatDateTime(Date date) {
        return formatDate(date, "yyyy-MM-dd HH:mm:ss");
    }

    public static String formatDateMinute(Date date) {
        return formatDate(date, "yyyy-MM-dd HH:mm");
    }

    public static String formatShortDateTime(Date date) {
        return formatDate(date, "MM-dd HH:mm:ss");
    }

    public static String formatTimeOfDay(Date date) {
        return formatDate(date, "HH:mm");
    }

    /**
     * 是否是今天
     *
     * @param date
     * @return
     */
    public static boolean isToday(Date date) {
        if (date == null) {
            return false;
        }
        // Compares yyyy-MM-dd strings, so any time on the current local calendar day counts.
        return formatYmd(date).equals(formatYmd(new Date()));
    }

    /**
     * 是否是同一天
     *
     * @param date1
     * @param date2
     * @return
     */
    public static boolean isSameDay(Date date1, Date date2) {
        if (date1 == null || date2 == null) {
            return false;
        }
        return formatYmd(date1).equals(formatYmd(date2));
    }

    public static double hoursSince(Date date) {
        // Positive when date lies in the past.
        return hoursBetween(new Date(), date);
    }

    /**
     * date1 减去 date2 的整小时数，出错返回-1
     *
     * @param date1
     * @param date2
     * @return
     */
    public static double hoursBetween(Date date1, Date date2) {
        long EVERY_HOUR = 1000 * 60 * 60L;
        double hour = -1;
        try {
            // The long division runs before widening to double, so partial hours are cut toward
            // zero: 90 minutes gives 1.0 and -90 minutes gives -1.0. A null argument throws inside
            // the try and yields -1.
            hour = (date1.getTime() - date2.getTime()) / EVERY_HOUR;
        } catch (Exception e) {

        }
        return hour;
    }

    public static String yearsSince(Date date) {
        String age = "未知";
        Calendar cal = Calendar.getInstance();
        // A date after now yields 未知 instead of a negative age.
        if (cal.getTime().before(date)) {
            return age;
        }

        // 当前年月日
        int yearNow = cal.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, hence +1.
        int monthNow = cal.get(Calendar.MONTH) + 1;
        int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH);

        cal.setTime(date);
        int yearBirthday = cal.get(Calendar.YEAR);
        int monthBirthday = cal.get(Calendar.MONTH) + 1;
        int dayOfMonthBirthday = cal.get(Calendar.DAY_OF_MONTH);

        // One year is taken off when this year's anniversary is still ahead. Today 10 March and
        // born 15 March: same month and 10 < 15, so subtract. Born 20 April: 3 < 4, so subtract as
        // well.
        int years = yearNow - yearBirthday;
        //计算整岁数
        if (monthNow <= monthBirthday) {
            if (monthNow == monthBirthday) {
                if (dayOfMonthNow < dayOfMonthBirthday) years--;
            } else {
                years--;
            }
        }
        age = String.valueOf(years);

        return age;
    }

    public static String formatRelativeTime(Date date) {
        Calendar then = Calendar.getInstance();
        then.setTime(date);

        String results; //返回的结果

        // All distances are in seconds. thenDate is midnight of the given day, so distanceDate
        // counts from the start of that day.
        long thenTime = date.getTime() / 1000;//以前的时间
        long nowTime = new Date().getTime() / 1000;//现在的时间
        long thenDate = truncateToDay(date).getTime() / 1000;

        long distanceTime = (nowTime - thenTime);//秒
        long distanceDate = (nowTime - thenDate);
        results = formatTimeOfDay(date);//显示的小时数

        // Up to 5 whole minutes (under 360 s after integer division) shows 刚刚, otherwise 'N分钟前'. A
        // date in the future gives a negative distance and also ends here as 刚刚.
        if (distanceTime <= 60 * 60) { // 一小时内「2分钟前」
            if (distanceTime / 60 <= 5) {// 不超过5分钟
                results = "刚刚";
            } else {
                results = distanceTime / 60 + "分钟前";
            }
        } else if (distanceTime > 24 * 60 * 60 || distanceDate > (1 * 24 * 60 * 60)) { // 24小时以上或不在今天
            if (distanceTime <= 2 * 24 * 60 * 60 && distanceDate <= (2 * 24 * 60 * 60)) { // 昨天
                results = "昨天 " + results;
            } else if (distanceTime <= 3 * 24 * 60 * 60 && distanceDate <= (3 * 24 * 60 * 60)) { // 前天
                results = "前天 " + results;
            } else if (distanceTime <= 30 * 24 * 60 * 60) { // 一个月内
                results = (distanceTime / (24 * 60 * 60)) + "天前" + results;
            } else if (distanceTime <= 12 * 30 * 24 * 60 * 60) { // 几个月前
                // Months count as 30 days: 40 days is 3,456,000 s, giving '1个月10天前' followed by
                // the time.
                results = (distanceTime / (30 * 24 * 60 * 60)) + "个月" + (((distanceTime % (30 * 24 * 60 * 60)) / (24 * 60 * 60))) + "天前 " + results;
            } else { // 一年前
                // Years are 360-day units and are followed by the original month and day instead
                // of the time.
                results = distanceTime / (12 * 30 * 24 * 60 * 60) + "年前" + (then.get(Calendar.MONTH) + 1) + "月" + then.get(Calendar.DAY_OF_MONTH) + "日";
            }
        }

        return results;
    }

    public static Date addMillis(Date date, long millis) {
        return new Date(date.getTime() + millis);
    }

    public static String getWeekdayName(Date date) {
        String[] weekday = new String[]{
                "周日", "周一", "周二", "周三", "周四", "周五", "周六"
        };

        Calendar cal = Calendar.getInstance();
        if (date != null) {
            cal.setTime(date);
        }
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so minus 1 indexes the array directly; a null
        // date uses today.
        int dayIdx = cal.get(Calendar.DAY_OF_WEEK) - 1;
        return weekday[dayIdx >= 0 ? dayIdx : 0];
    }

    public static String getWeekdayShort(Date date) {
        String[] weekday = new String[]{
                "日", "一", "二", "三", "四", "五", "六"
        };

        Calendar cal = Calendar.getInstance();
        if (date != null) {
            cal.setTime(date);
        }
        int dayIdx = cal.get(Calendar.DAY_OF_WEEK) - 1;
        return weekday[dayIdx >= 0 ? dayIdx : 0];
    }

    public static String getDayPeriod(Date date) {
        String[] period = new String[]{
                "凌晨",             // 00 - 6
                "早上",             // 6 - 9
                "上午",             // 9 - 12
                "中午",             // 12 - 15
                "下午",             // 15 - 18
                "晚上",             // 18 - 21
                "深夜",             // 21 - 24
        };
        Date current = truncateToDay(date);
        String str = formatYmd(date);
        // Boundaries for the same day are built as yyyy-MM-dd plus a clock time and parsed with
        // the per-thread parser, so the result depends on that parser accepting this shape.
        Date date6 = parseDate(str + " 6:00:00");
        Date date9 = parseDate(str + " 9:00:00");
        Date date12 = parseDate(str + " 12:00:00");
        Date date15 = parseDate(str + " 15:00:00");
        Date date18 = parseDate(str + " 18:00:00");
        Date date21 = parseDate(str + " 21:00:00");
        Date date24 = parseDate(str + " 23:59:59");

        String str1 = "";
        // Boundaries are checked from the latest down, and the first one reached picks the label.
        // 14:30 fails 21, 18 and 15 but passes 12, giving 中午; anything before 6:00 falls through
        // to 凌晨.
        if (date.getTime() >= date21.getTime()) {
            str1 = period[6];
        } else if (date.getTime() >= date18.getTime()) {
            str1 = period[5];
        } else if (date.getTime() >= date15.getTime()) {
            str1 = period[4];
        } else if (date.getTime() >= date12.getTime()) {
            str1 = period[3];
        } else if (date.getTime() >= date9.getTime()) {
            str1 = period[2];
        } else if (date.getTime() >= date6.getTime()) {
            str1 = period[1];
        } else {
            str1 = period[0];
        }

        return str1;
    }
}

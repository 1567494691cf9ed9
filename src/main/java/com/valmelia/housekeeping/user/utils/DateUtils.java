/*
 * Date helpers that turn "yyyy-MM-dd HH:mm:ss" strings and epoch milliseconds into display text,
 * using shared static SimpleDateFormat instances. Relative labels (today, tomorrow, the day after,
 * yesterday) come from daysFromToday, which compares calendar days at midnight in the default time
 * zone. Methods that parse return 0 or the input itself when parsing fails.
 */
package com.valmelia.housekeeping.user.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {

    public static final SimpleDateFormat dateSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static final SimpleDateFormat yyyymmddSdf = new SimpleDateFormat("yyyy-MM-dd");
    public static final SimpleDateFormat mmddhhmmSdf = new SimpleDateFormat("MM-dd HH:mm");
    public static final SimpleDateFormat yyyyMMddSlashDf = new SimpleDateFormat("yyyy/MM/dd");
    private static final SimpleDateFormat hhmmSdf = new SimpleDateFormat("HH:mm");
    private static final SimpleDateFormat mmddChineseSdf = new SimpleDateFormat("MM月dd日");
    private static final SimpleDateFormat yyyymmddhhmmSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    /**
     * "yyyy-MM-dd HH:mm:ss"转毫秒，解析失败返回0
     */
    public static long getTimeMillis(String date) {
        try {
            // A null or malformed string ends up in the catch and returns 0.
            return dateSdf.parse(date).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 秒数转倒计时文字，hideZeroHour为true时不足一小时显示 mm:ss
     */
    public static String timestampFormat4(long seconds, boolean hideZeroHour) {
        if (seconds < 0) {
            seconds = 0;
        }
        // 3725 seconds gives 1 h, 2 min and 5 s, shown as "01:02:05". With hideZeroHour, 125
        // seconds gives "02:05".
        long hour = seconds / 3600;
        long minute = seconds % 3600 / 60;
        long second = seconds % 60;
        if (hour == 0 && hideZeroHour) {
            return String.format("%02d:%02d", minute, second);
        }
        return String.format("%02d:%02d:%02d", hour, minute, second);
    }

    /**
     * 相对今天的天数差
     */
    private static int daysFromToday(Date date) {
        Calendar today = Calendar.getInstance();
        Calendar day = Calendar.getInstance();
        day.setTime(date);
        // Both calendars are cut to local midnight so the time of day does not matter.
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        // Rounded rather than truncated because days around a daylight-saving change last 23 or 25
        // hours.
        return (int) Math.round((day.getTimeInMillis() - today.getTimeInMillis()) / 86400000d);
    }

    /**
     * 今天、明天、后天，其余显示周几
     */
    public static String getDateDetail(Date date) {
        // Only 0, 1 and 2 get names. Past days and later days fall through to the weekday.
        switch (daysFromToday(date)) {
            case 0:
                return "今天";
            case 1:
                return "明天";
            case 2:
                return "后天";
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        String[] weeks = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        // DAY_OF_WEEK counts Sunday as 1, so index 0 is Sunday.
        return weeks[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * 服务时间显示：今天 10:00、明天 10:00、05月20日 10:00
     */
    public static String getRecentTime(String time) {
        Date date;
        try {
            date = dateSdf.parse(time);
        } catch (Exception e) {
            // Unparseable input, including null, is returned unchanged.
            return time;
        }
        int days = daysFromToday(date);
        // A time three or more days away, or in the past, shows as MM月dd日 followed by HH:mm.
        String day = days == 0 ? "今天" : days == 1 ? "明天" : days == 2 ? "后天" : mmddChineseSdf.format(date);
        return day + " " + hhmmSdf.format(date);
    }

    /**
     * 取时间里的 HH:mm，如 "08:00:00" 或 "2021-01-01 08:00:00"
     */
    public static String getHm(String time) {
        // time must not be null. Takes the text after the first space, then its first five
        // characters, so "08:00:00" gives "08:00".
        String t = time.contains(" ") ? time.substring(time.indexOf(' ') + 1) : time;
        return t.length() >= 5 ? t.substring(0, 5) : t;
    }

    /**
     * 由生日 yyyy-MM-dd 计算周岁
     */
    public static int getAgeByBirth(String birthday) {
        Calendar birth = Calendar.getInstance();
        try {
            birth.setTime(yyyymmddSdf.parse(birthday));
        } catch (Exception e) {
            return 0;
        }
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        // One year is taken off when this year's birthday has not yet come.
        if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH) || (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH) && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        // A birthday in the future gives 0 and not a negative age.
        return Math.max(age, 0);
    }

    /**
     * 两个 yyyy-MM-dd... 时间是否同一天
     */
    public static boolean isSameDay(String date1, String date2) {
        // Compares the first ten characters as text without parsing them, so strings that differ
        // only in their separators count as different days.
        return date1 != null && date2 != null && date1.length() >= 10 && date2.length() >= 10
                && date1.substring(0, 10).equals(date2.substring(0, 10));
    }

    /**
     * 聊天时间：今天 HH:mm，昨天 HH:mm，今年 MM-dd HH:mm，更早 yyyy-MM-dd HH:mm
     */
    public static String emchatTimeFormat(long millis) {
        Date date = new Date(millis);
        int days = daysFromToday(date);
        // Today shows only HH:mm and yesterday shows 昨天 HH:mm. Every other day falls through to
        // the check on the year.
        if (days == 0) {
            return hhmmSdf.format(date);
        } else if (days == -1) {
            return "昨天 " + hhmmSdf.format(date);
        }
        Calendar calendar = Calendar.getInstance();
        // The current year is read before setTime changes the calendar.
        int year = calendar.get(Calendar.YEAR);
        calendar.setTime(date);
        return calendar.get(Calendar.YEAR) == year ? mmddhhmmSdf.format(date) : yyyymmddhhmmSdf.format(date);
    }

    public static String emchatTimeFormat(String date) {
        try {
            return emchatTimeFormat(dateSdf.parse(date).getTime());
        } catch (ParseException | NullPointerException e) {
            return date;
        }
    }
}

/*
 * Turns a "yyyy-MM-dd HH:mm:ss" target time into the days, hours and minutes left until it, as
 * text. Parsing goes through parseTime, which yields 0 for a string it cannot parse.
 */
package com.ixlelia.nb.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 日期格式转换
 */
public class DateUtil {

    /**
     * 距离xxxx-xx-xx到达还有*天*时*分
     * @param time
     * @return
     */
    public static String formatCountdown(String time) {
        long curTime = System.currentTimeMillis();
        long countTime = parseDefaultTime(time);
        // A target now or in the past gives an empty string. So does an unparsable string, since
        // it parses as 0.
        if(curTime>=countTime){
            return "";
        }
        long timeDiff = countTime - curTime;//时间差
        int day  = (int) (timeDiff/(24*3600*1000L));//剩余的天数
        int hour = (int) ((timeDiff-day*24L*3600*1000)/(3600*1000L));//剩余的小时
        // 3600*1000/60 is 60000 ms, one minute. For example, a difference of 90,061,000 ms gives 1
        // day, 1 hour and 1 minute; the leftover second is dropped.
        int minute=(int) ((timeDiff - day * 24L * 3600 * 1000-hour*3600L*1000)/(3600*1000/60));//剩余的分钟
        StringBuilder countdown = new StringBuilder();
        countdown.append(day).append("天").append(hour).append("时").append(minute).append("分");
        return countdown.toString();
    }

    public static long parseDefaultTime(String timeStr) {
        return parseTime(timeStr, "yyyy-MM-dd HH:mm:ss");
    }

    public static long parseTime(String timeStr, String parser) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(parser, Locale.getDefault());
        // Parsing uses the device's default locale. On a ParseException the trace is printed and
        // this 0 is returned.
        long time = 0;
        try {
            time = simpleDateFormat.parse(timeStr).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }
}

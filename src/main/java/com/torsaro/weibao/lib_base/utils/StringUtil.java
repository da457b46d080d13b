/*
 * Parses and checks text used by forms: minute-second durations such as 20'10", percentage rates,
 * date-time differences, ID number shape and password rules, plus null and empty fallbacks. The
 * range checks expect "lower~upper" and return false when a range is empty or has fewer than two
 * parts.
 */
package com.torsaro.weibao.lib_base.utils;

import android.text.TextUtils;

import com.torsaro.common.util.WXBLog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

public class StringUtil {

    private final static String TAG = "StringUtil";

    public static boolean isTimeQualified(String testTime, String qualifiedTime) {
        // Multiplies by 1000 because the long overload takes milliseconds and divides by 1000
        // again.
        return isTimeQualified(getTimeSecond(testTime) * 1000L, qualifiedTime);
    }

    public static boolean isTimeQualified(long testTime, String qualifiedTime) {
        if (!TextUtils.isEmpty(qualifiedTime)) {
            String[] times = qualifiedTime.split("~");
            // Parts after the second are ignored. Example: "1'00\"~2'30\"" gives 60..150 seconds,
            // and a testTime of 90000 ms is 90 s, so the result is true.
            if (times.length >= 2) {
                long s = testTime / 1000;
                String lower = times[0];
                String upper = times[1];

                long lowerSecond = getTimeSecond(lower);
                long upperSecond = getTimeSecond(upper);
                // Both bounds are inclusive. An unparsable bound becomes 0 through getTimeSecond
                // rather than failing.
                return lowerSecond <= s && s <= upperSecond;
            }
        }

        return false;
    }

    public static boolean isProbeRateQualified(String testProbeRate, String qualifiedProbeRate) {
        if (!TextUtils.isEmpty(qualifiedProbeRate)) {
            String[] rates = qualifiedProbeRate.split("~");
            if (rates.length >= 2) {
                String lower = rates[0];
                String upper = rates[1];

                // All % signs are stripped before integer parsing. Example: "85%" against
                // "80%~90%" gives 80 <= 85 <= 90, which is true. A decimal such as "85.5" throws
                // NumberFormatException and returns false.
                String testRate = testProbeRate.replaceAll("%", "");
                String lowerRate = lower.replaceAll("%", "");
                String upperRate = upper.replaceAll("%", "");

                try {
                    int testRateInt = Integer.parseInt(testRate);
                    int lowerRateInt = Integer.parseInt(lowerRate);
                    int upperRateInt = Integer.parseInt(upperRate);
                    return lowerRateInt <= testRateInt && testRateInt <= upperRateInt;
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    return false;
                }
            }
        }

        return false;
    }

    /**
     * 解析分秒格式的时间
     * @param time 如20'10"
     * @return 总秒数
     */
    public static long getTimeSecond(String time) {
        long totalTime = 0;

        // A null or empty string yields 0.
        if(!TextUtils.isEmpty(time)) {
            int upper = 0;
            int lower = 0;

            int indexUpper = time.indexOf("'");
            int indexLower = time.indexOf("\"");
            if(indexUpper >= 0) {
                try {
                    // Unparsable minutes are logged and stay 0, so the seconds part still counts.
                    upper = Integer.parseInt(time.substring(0, indexUpper));
                } catch(NumberFormatException e) {
                    WXBLog.INSTANCE.e(TAG, "getTimeSecond: ", e);
                }
            }

            if(indexLower >= 0) {
                try {
                    // Example 20'10": ' is at index 2 and " at index 5, so the minutes are "20"
                    // and the seconds are "10", giving 1210. "45\"" alone gives 45, and "3'" alone
                    // gives 180.
                    if(indexUpper >= 0) {
                        // 跳过分钟后的 ' 符号
                        lower = Integer.parseInt(time.substring(indexUpper + 1, indexLower));
                    } else {
                        lower = Integer.parseInt(time.substring(0, indexLower));
                    }
                } catch(NumberFormatException e) {
                    WXBLog.INSTANCE.e(TAG, "getTimeSecond: ", e);
                }
            }

            // upper * 60 is computed in int before widening to long.
            totalTime = upper * 60 + lower;
        }

        return totalTime;
    }

    public static long getTimeDiff(String time1, String time2) {
        long timeDiff = 0;

        // A new formatter is built on each call. The result is time2 minus time1 in milliseconds,
        // positive when time2 is later.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        try {
            Date date1 = simpleDateFormat.parse(time1);
            Date date2 = simpleDateFormat.parse(time2);
            timeDiff = date2.getTime() - date1.getTime();}
        catch(ParseException e) {
            e.printStackTrace();
            // On a parse failure the result is 0, the same value as two equal times.
            return 0;
        }
        return timeDiff;
    }

    /**
     * An empty string returns true because the loop never runs. Character.isDigit also accepts
     * non-ASCII Unicode digits.
     */
    public static boolean isNumeric(String str) {
        if (str == null) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean isCertNo(String str) {
        if (str == null) {
            return false;
        }
        // Only the two ID lengths, 15 or 18, are accepted.
        if (str.length() != 15 && str.length() != 18) {
            return false;
        }
        // 判断除最后一位是否为数字
        if (!isNumeric(str.substring(0, str.length() - 1))) {
            return false;
        }
        // 判断最后一位是否为数字或 x
        char lastChar = str.charAt(str.length() - 1);
        return lastChar >= '0' && lastChar <= '9' || lastChar == 'x' || lastChar == 'X';
    }

    public static String defaultOrValue(String str, String defaultValue) {
        return TextUtils.isEmpty(str) ? defaultValue : str;
    }

    public static boolean isPassword(String password) {
        // The string must be 8–16 ASCII letters or digits. The lookaheads reject strings made only
        // of digits, only of letters, only of digits and lowercase, or only of digits and
        // uppercase, so a digit, a lowercase and an uppercase letter are all required. "Abcdefg1"
        // passes and "abcdefg1" fails.
        String regex_pwd = "^(?![0-9]+$)(?![a-zA-Z]+$)(?![0-9a-z]+$)(?![0-9A-Z]+$)[0-9A-Za-z]{8,16}$";
        Pattern p_pwd = Pattern.compile(regex_pwd);
        return p_pwd.matcher(password).matches();
    }
    /**
     * The message for a new password typed twice, or null when it may be sent: both filled in,
     * equal, and within the isPassword rule.
     */
    public static String newPasswordError(String password, String passwordAgain) {
        // Checks run in order: empty, then mismatch, then the pattern. The first failure's message
        // is returned.
        if (TextUtils.isEmpty(password) || TextUtils.isEmpty(passwordAgain)) {
            return "密码不能为空";
        }
        if (!password.equals(passwordAgain)) {
            return "两次输入的密码不一致";
        }
        return isPassword(password) ? null : "密码须为8-16位，包含数字及大小写字母";
    }

    public static String emptyOrValue(String value){
        return value==null ? "" : value;
    }

}

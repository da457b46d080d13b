/*
 * Parses durations written like 6'30" and checks them, or millisecond durations, against inclusive
 * lower~upper ranges, checks a percent value the same way, validates ID numbers and passwords by
 * their shape, and offers the null-safe extension helpers as static methods for Java callers. Both
 * isTimeQualified overloads send every value and bound through getTimeSecond, so a change to its
 * parsing changes every range check.
 */
package com.torsaro.common.util

import android.text.TextUtils
import android.util.Log
import java.util.regex.Pattern

/**
 * String类
 */
object WXBStringUtil {
    @JvmStatic
    fun getTimeSecond(time: String): Long {
        // Missing or unparseable parts stay 0 rather than failing the call: 6'30" gives indexS 1
        // and indexM 4, so 6 minutes and "30" seconds make 390, and 45" alone gives 45.
        var minutes = 0
        var sec = 0
        if (!TextUtils.isEmpty(time)) {
            // 格式如 6'30"：' 前为分钟，" 前为秒
            val indexS = time.indexOf("'")
            val indexM = time.indexOf("\"")

            if (indexS >= 0) {
                try {
                    minutes = time.substring(0, indexS).toInt()
                } catch (e: NumberFormatException) {
                    Log.e("StringUtil", "getTimeSecond: ", e)
                }

            }
            if (indexM >= 0) {
                try {
                    if (indexS >= 0) {
                        sec =
                            time.substring(indexS + 1, indexM).toInt()
                    } else {
                        sec = time.substring(0, indexM).toInt()
                    }
                } catch (e: NumberFormatException) {
                    Log.e("StringUtil", "getTimeSecond: ", e)
                }

            }
        }
        return (minutes * 60 + sec).toLong()
    }

    @JvmStatic
    fun isTimeQualified(time: String?, period: String): Boolean {
        // Scaled to milliseconds only so the other overload can divide back to whole seconds.
        val timeInSecond = getTimeSecond(time!!)
        return isTimeQualified(timeInSecond * 1000, period)
    }

    @JvmStatic
    fun isTimeQualified(timeInMillisecond: Long, period: String): Boolean {
        if (!TextUtils.isEmpty(period)) {
            // Only the first two pieces after splitting on ~ count. For 5'~6'30" the bounds are
            // 300 and 390 seconds, and 390999 ms truncates to 390 and still qualifies.
            var timeEles = period.split("~")

            if (timeEles.size >= 2) {
                var lower = timeEles[0]
                var upper = timeEles[1]
                val time = timeInMillisecond / 1000
                val lowerInSecond = getTimeSecond(lower)
                val upperInSecond = getTimeSecond(upper)
                if (lowerInSecond <= time && time <= upperInSecond) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * 判断是否符合概率要求
     * @param rateStr String
     * @param period String
     * @return Boolean
     */
    @JvmStatic
    fun isProbeRateQualified(rateStr: String, period: String): Boolean {

        if (!TextUtils.isEmpty(period)) {
            val rateEles = period.split("~")

            if (rateEles.size >= 2) {

                val lower = rateEles[0]
                val upper = rateEles[1]
                // With percent signs stripped, 15% against 10%~20% compares 15 with 10 and 20; a
                // decimal such as 12.5% fails to parse and yields false.
                val inputRate = rateStr.replace("%", "")
                val lowerInPercent = lower.replace("%", "")
                val uppderInPercent = upper.replace("%", "")
                try {
                    val inputRateInInt = inputRate.toInt()
                    val lowerInt = lowerInPercent.toInt()
                    val upperInt = uppderInPercent.toInt()
                    if (lowerInt <= inputRateInInt && inputRateInInt <= upperInt) {
                        return true
                    }
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                }

            }
        }
        return false
    }

    @JvmStatic
    fun isCertNo(certNo: String?): Boolean {
        if (certNo == null) return false
        //15位证件号全是数字，18位证件号前17位全是数字，第18位可能是大小写X
        if (certNo.length != 15 && certNo.length != 18) return false

        // For either length, every character but the last must be a digit, and the last may be a
        // digit or x/X.
        val digitsNo = certNo.substring(0, certNo.lastIndex)
        if (!isDigitsOnly(digitsNo)) return false

        val last = certNo[certNo.lastIndex]
        return last in '0'..'9' || last == 'x' || last == 'X'
    }

    @JvmStatic
    fun isPassword(password: String?): Boolean {
        if (password == null) return false
        // The lookaheads reject all-digit, all-letter, digit-and-lowercase-only and
        // digit-and-uppercase-only strings, so 8 to 16 characters must include a digit, an
        // uppercase and a lowercase letter: Abcdefg1 passes, abcdefg1 fails.
        val pattern = Pattern.compile("^(?![0-9]+$)(?![a-zA-Z]+$)(?![0-9a-z]+$)(?![0-9A-Z]+$)[0-9A-Za-z]{8,16}$")
        return pattern.matcher(password).matches()
    }

    // === common tool class methods === //

    @JvmStatic
    fun orDefault(str: String?, def: String): String? {
        // Only null or empty falls back to def; a blank string such as one space is returned
        // unchanged.
        return str.orDefault(def)
    }

    @JvmStatic
    fun isNullOrEmpty(str: String?): Boolean = str == null || str.isEmpty()

    @JvmStatic
    fun isNullOrBlank(str: String?): Boolean = str == null || str.isBlank()

    @JvmStatic
    fun isDigitsOnly(str: String?): Boolean {
        return if (str == null) false else TextUtils.isDigitsOnly(str)
    }

    @JvmStatic
    fun toIntOrDefault(str: String?, def: Int): Int {
        return str.toIntOrDefault(def)
    }

    @JvmStatic
    fun toIntOrZero(str: String?): Int {
        return str.toIntOrZero()
    }

    @JvmStatic
    fun toDoubleOrDefault(str: String?, def: Double): Double {
        return str.toDoubleOrDefault(def)
    }

    @JvmStatic
    fun toDoubleOrZero(str: String?): Double {
        return str.toDoubleOrZero()
    }

    @JvmStatic
    fun orEmpty(str: String?): String {
        return str ?: ""
    }
}

// Stand-in for the jzxiang TimePickerDialog library (not served on Maven Central): the field sets
// the picker can show. Written from WeexPickerModule.java and MSStartActivity.kt.
package com.jzxiang.pickerview.data;

/**
 * Which fields the time picker shows.
 */
public enum Type {
    /** year, month, day, hour, minute */
    ALL,
    /** year, month, day */
    YEAR_MONTH_DAY,
    /** hour, minute */
    HOURS_MINS,
    /** month, day, hour, minute */
    MONTH_DAY_HOUR_MIN,
    /** year, month */
    YEAR_MONTH,
    /** year */
    YEAR
}

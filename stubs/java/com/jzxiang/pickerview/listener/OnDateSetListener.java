// Stand-in for the jzxiang TimePickerDialog library (not served on Maven Central): the pick callback,
// a Java interface so that Kotlin lambdas convert to it (MSStartActivity.kt).
package com.jzxiang.pickerview.listener;

import com.jzxiang.pickerview.TimePickerDialog;

/**
 * Told the picked time, in epoch milliseconds, when the user presses the sure button.
 */
public interface OnDateSetListener {
    void onDateSet(TimePickerDialog timePickerView, long millseconds);
}

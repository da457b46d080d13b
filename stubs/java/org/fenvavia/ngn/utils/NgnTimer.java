// Stand-in for the NGN SIP stack (org.fenvavia.ngn; not served on Maven Central): the timer used by
// module_task/modules/talk/imsdroid/CallActivity.java for blank video packets. A java.util.Timer on
// a daemon thread whose periodic schedule ignores (and logs) a task that is already scheduled or a
// timer that is already cancelled, since CallActivity schedules the same task on every call event.
package org.fenvavia.ngn.utils;

import android.util.Log;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Timer that tolerates rescheduling.
 */
public class NgnTimer extends Timer {

    private static final String TAG = "NgnTimer";

    public NgnTimer() {
        super(true);
    }

    @Override
    public void schedule(TimerTask task, long delay, long period) {
        try {
            super.schedule(task, delay, period);
        } catch (IllegalStateException e) {
            Log.d(TAG, "not scheduled: " + e.getMessage());
        }
    }
}

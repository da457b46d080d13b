// Stand-in for the NGN SIP stack (org.fenvavia.ngn; not served on Maven Central): the timer used by
// module_task/modules/talk/imsdroid/CallActivity.java for blank video packets, a java.util.Timer on
// a daemon thread.
package org.fenvavia.ngn.utils;

import java.util.Timer;

public class NgnTimer extends Timer {

    public NgnTimer() {
        super(true);
    }
}

// Stand-in for the NGN SIP stack (org.fenvavia.ngn; its sources are not in the tree and it is not
// served on Maven Central): the Application base class of lib_base/MyApp.java, with the two static
// members the app calls through MyApp (getContext, getPowerManager).
package org.fenvavia.ngn;

import android.app.Application;
import android.content.Context;
import android.os.PowerManager;

/**
 * Application that makes itself reachable statically, as the SIP stack's classes need.
 */
public class NgnApplication extends Application {

    private static NgnApplication sInstance;

    public NgnApplication() {
        sInstance = this;
    }

    /** The application object (null before it is constructed). */
    public static Context getContext() {
        return sInstance;
    }

    /** The system PowerManager, or null before the application is attached. */
    public static PowerManager getPowerManager() {
        if (sInstance == null || sInstance.getBaseContext() == null) {
            return null;
        }
        return (PowerManager) sInstance.getSystemService(Context.POWER_SERVICE);
    }
}

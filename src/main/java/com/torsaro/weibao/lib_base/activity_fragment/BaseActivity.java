package com.torsaro.weibao.lib_base.activity_fragment;

import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's activities: gives subclasses getActivity(), a back arrow on the action bar and
 * posting of work to the main thread while the activity lives.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private final Handler handler = new Handler(Looper.getMainLooper());

    public BaseActivity() {
    }

    /**
     * This activity, for code that needs an Activity or Context from inside lambdas and inner
     * classes.
     */
    public BaseActivity getActivity() {
        return this;
    }

    /**
     * Shows the up arrow on the support action bar; tapping it goes back like the back key.
     */
    protected void setActionBarHomeBackStyle() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /** Runs the task on the main thread. */
    public void post(Runnable runnable) {
        handler.post(runnable);
    }

    /** Runs the task on the main thread after delayMillis milliseconds. */
    public void postDelay(Runnable runnable, int delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }

    @Override
    protected void onDestroy() {
        // Tasks still waiting are dropped with the activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}

package com.torsaro.weibao;

import android.app.Activity;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;

/**
 * The back key as Android handles it for a screen that is not the task's root: the screen is
 * finished through its own finish(), which a screen may override. Robolectric's own shadow
 * finishes it without calling the override.
 */
@Implements(Activity.class)
public class BackKeyShadowActivity extends ShadowActivity {

    @RealObject
    private Activity activity;

    @Implementation
    @Override
    protected void onBackPressed() {
        activity.finish();
    }
}

package com.torsaro.weibao.module_mine;

import android.content.Context;
import android.content.Intent;

import com.torsaro.weibao.module_global.auth.RealNameAuthActivity;

/**
 * The profile's real-name verification: the verification screen of the login module, opened from
 * the profile's verify row.
 */
public class MineAuthActivity extends RealNameAuthActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, MineAuthActivity.class));
    }
}

/*
 * Shows the real name and ID number handed in through the Intent by startActivity, read once in
 * onCreate; nothing is fetched or edited here.
 */
package com.torsaro.weibao.module_mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;

/**
 * A verified user's real name and ID number, as the profile passes them.
 */
public class MineAuthInfoActivity extends BaseActivity {

    /**
     * These keys are private, so callers have to go through startActivity to fill them.
     */
    private static final String EXTRA_REAL_NAME = "extra_real_name";
    private static final String EXTRA_ID_CODE = "extra_id_code";

    /**
     * Both values travel only as extras; a null argument leaves the matching TextView empty.
     */
    public static void startActivity(Context context, String realName, String idCode) {
        context.startActivity(new Intent(context, MineAuthInfoActivity.class)
                .putExtra(EXTRA_REAL_NAME, realName)
                .putExtra(EXTRA_ID_CODE, idCode));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_auth_info);
        setTitle("实名认证");
        setActionBarHomeBackStyle();
        ((TextView) findViewById(R.id.tv_real_name)).setText(getIntent().getStringExtra(EXTRA_REAL_NAME));
        ((TextView) findViewById(R.id.tv_id_code)).setText(getIntent().getStringExtra(EXTRA_ID_CODE));
    }
}

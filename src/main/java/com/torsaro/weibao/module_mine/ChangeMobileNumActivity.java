package com.torsaro.weibao.module_mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.utils.PhoneActionUtil;
import com.torsaro.weibao.lib_network.user.response.LoginUsingPOSTResponse;

/**
 * The bound phone number. No server call of the app changes it, so the screen offers the service
 * line that the login answer names (serviceTel), as the disabled-account dialog of Login does.
 */
public class ChangeMobileNumActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_mobile_num);
        setTitle("更换手机号");
        setActionBarHomeBackStyle();
        ((TextView) findViewById(R.id.tv_phone)).setText(LocalCache.getLastLoginName());
        findViewById(R.id.btn_call).setOnClickListener(v -> {
            LoginUsingPOSTResponse response = LocalCache.getAuthResponse();
            String phone = response == null ? null : response.getServiceTel();
            if (TextUtils.isEmpty(phone)) {
                Toast.makeText(this, "返回号码为空", Toast.LENGTH_SHORT).show();
            } else {
                PhoneActionUtil.callOrDial(this, phone);
            }
        });
    }
}

/*
 * Reuses the reset flow's password screen, hides its code field and replaces its request with
 * setPassword, which carries only the encoded new password.
 */
package com.torsaro.weibao.module_mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.user.request.SetPasswordRequest;
import com.torsaro.weibao.module_global.login.ForgetPasswordStep2Activity;

import io.reactivex.rxjava3.core.Observable;

/**
 * Sets a new login password for the logged-in account of the given phone (setPassword): the
 * password screen of the reset, without its SMS code.
 */
public class SetLoginPasswordActivity extends ForgetPasswordStep2Activity {

    public static void start(Context context, String phone) {
        context.startActivity(new Intent(context, SetLoginPasswordActivity.class).putExtra(EXTRA_PHONE, phone));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate, which has to have set up the inherited screen so that
        // tv_tip and et_code can be found; if EXTRA_PHONE is absent, %s prints "null" in the tip.
        setTitle("修改密码");
        ((TextView) findViewById(R.id.tv_tip)).setText(String.format("为账号%s设置新的登录密码", getIntent().getStringExtra(EXTRA_PHONE)));
        findViewById(R.id.et_code).setVisibility(View.GONE);
    }

    /**
     * Phone and code are not used; only the new password is sent, passed through
     * Utils.encodePassword, and the answer then goes through FlatMapFunction.
     */
    @Override
    protected Observable<Object> passwordRequest(String phone, String code, String password) {
        return ServerManagerV2.INS.getUserService()
                .setPassword(new SetPasswordRequest(Utils.encodePassword(password)))
                .flatMap(new FlatMapFunction<>());
    }
}

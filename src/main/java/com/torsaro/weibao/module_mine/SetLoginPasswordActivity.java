package com.torsaro.weibao.module_mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.torsaro.common.util.WXBLog;
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.utils.StringUtil;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.lib_base.utils.view.DialogDisplayHelper;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.user.request.SetPasswordRequest;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Sets a new login password for the logged-in account of the given phone (setPassword).
 */
public class SetLoginPasswordActivity extends BaseActivity {

    private static final String TAG = "SetLoginPasswordActivity";
    private static final String EXTRA_PHONE = "extra_phone";

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public static void start(Context context, String phone) {
        context.startActivity(new Intent(context, SetLoginPasswordActivity.class).putExtra(EXTRA_PHONE, phone));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_password);
        setTitle("修改密码");
        setActionBarHomeBackStyle();
        ((TextView) findViewById(R.id.tv_tip)).setText(String.format("为账号%s设置新的登录密码", getIntent().getStringExtra(EXTRA_PHONE)));
        findViewById(R.id.et_code).setVisibility(View.GONE);
        EditText etPassword = findViewById(R.id.et_password);
        EditText etPasswordAgain = findViewById(R.id.et_password_again);
        findViewById(R.id.btn_submit).setOnClickListener(v -> {
            String password = etPassword.getText().toString().trim();
            String error = StringUtil.newPasswordError(password, etPasswordAgain.getText().toString().trim());
            if (error != null) {
                Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
                return;
            }
            compositeDisposable.add(ServerManagerV2.INS.getUserService()
                    .setPassword(new SetPasswordRequest(Utils.encodePassword(password)))
                    .flatMap(new FlatMapFunction<>())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(d -> DialogDisplayHelper.Ins.show(this))
                    .doFinally(() -> DialogDisplayHelper.Ins.hide(this))
                    .subscribe(nope -> {
                        Toast.makeText(this, "密码设置成功", Toast.LENGTH_SHORT).show();
                        LocalCache.saveSetPassword(true);
                        finish();
                    }, throwable -> {
                        WXBLog.INSTANCE.e(TAG, "设置密码失败", throwable);
                        Toast.makeText(this, String.format("设置密码失败(%s)", throwable.getMessage()), Toast.LENGTH_SHORT).show();
                    }));
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        compositeDisposable.dispose();
    }
}

/*
 * Runs step two of the password reset, using raw findViewById lookups in activity_set_password and
 * taking the phone from the intent. Submit validates the trimmed input, then savePassword
 * subscribes to passwordRequest, which checks the SMS code and only then sends the new, encoded
 * password. On success it stores the set-password flag, returns to Login when extra_goto_login is
 * true, and closes; on failure it logs, toasts and stays open. A final CompositeDisposable holds
 * the request and is disposed in onDestroy.
 */
package com.torsaro.weibao.module_global.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsaro.common.util.WXBLog;
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.utils.StringUtil;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.lib_base.utils.view.DialogDisplayHelper;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.user.UserService;
import com.torsaro.weibao.lib_network.user.request.PasswordValidateCheckRequest;
import com.torsaro.weibao.lib_network.user.request.UpdatePasswordRequest;
import com.torsaro.weibao.module_global.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Forgotten password, step 2: the SMS code sent to "extra_phone" and the new password. The code is
 * checked (setPasswordValidateCheck), then the password reset with it (updatePassword). With
 * "extra_goto_login" the screens of the flow close back to Login; otherwise this one closes.
 */
@Route(path = "/global/ForgetPasswordStep2Activity")
public class ForgetPasswordStep2Activity extends BaseActivity {

    private static final String TAG = "ForgetPasswordStep2Activity";
    /**
     * Protected, so subclasses read the same key; its value matches the extra that step 1 sends.
     */
    protected static final String EXTRA_PHONE = "extra_phone";

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_password);
        setTitle("重置密码");
        setActionBarHomeBackStyle();
        String phone = getIntent().getStringExtra(EXTRA_PHONE);
        ((TextView) findViewById(R.id.tv_tip)).setText(String.format("验证码已发送至%s", phone));
        EditText etCode = findViewById(R.id.et_code);
        EditText etPassword = findViewById(R.id.et_password);
        EditText etPasswordAgain = findViewById(R.id.et_password_again);
        findViewById(R.id.btn_submit).setOnClickListener(v -> {
            String code = etCode.getText().toString().trim();
            String password = etPassword.getText().toString().trim();
            // The code is required only while et_code is visible, so a hidden field lets an empty
            // code through. Otherwise newPasswordError decides: a non-null message blocks the
            // submit, and null means both passwords pass.
            String error = etCode.getVisibility() == View.VISIBLE && TextUtils.isEmpty(code) ? "验证码不能为空"
                    : StringUtil.newPasswordError(password, etPasswordAgain.getText().toString().trim());
            if (error != null) {
                Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
                return;
            }
            savePassword(phone, code, password);
        });
    }

    /** The request that sets the new password: the code is checked, then the password reset with it. */
    protected Observable<Object> passwordRequest(String phone, String code, String password) {
        UserService service = ServerManagerV2.INS.getUserService();
        // Subclasses can override this. The check runs first, and an error from it skips
        // updatePassword and reaches savePassword's error handler.
        return service.setPasswordValidateCheck(new PasswordValidateCheckRequest(phone, code))
                .flatMap(new FlatMapFunction<>())
                .flatMap(checked -> service.updatePassword(new UpdatePasswordRequest(phone, code, Utils.encodePassword(password))))
                .flatMap(new FlatMapFunction<>());
    }

    private void savePassword(String phone, String code, String password) {
        // Network work runs on IO and callbacks on the main thread; doFinally hides the dialog
        // after success, error or disposal alike.
        compositeDisposable.add(passwordRequest(phone, code, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> DialogDisplayHelper.Ins.show(this))
                .doFinally(() -> DialogDisplayHelper.Ins.hide(this))
                .subscribe(nope -> {
                    Toast.makeText(this, "密码设置成功", Toast.LENGTH_SHORT).show();
                    // Stored before any navigation, so the flag is set whichever screen comes
                    // next.
                    LocalCache.saveSetPassword(true);
                    if (getIntent().getBooleanExtra("extra_goto_login", false)) {
                        // CLEAR_TOP with SINGLE_TOP: if Login is already in the task, every screen
                        // above it, step 1 included, is finished, and the existing Login gets the
                        // intent instead of a new instance being created.
                        startActivity(new Intent(this, LoginActivity.class)
                                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                    }
                    // Runs in both cases; without the flag the user lands back on the screen that
                    // started this one.
                    finish();
                }, throwable -> {
                    WXBLog.INSTANCE.e(TAG, "设置密码失败", throwable);
                    Toast.makeText(this, String.format("设置密码失败(%s)", throwable.getMessage()), Toast.LENGTH_SHORT).show();
                }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        compositeDisposable.dispose();
    }
}

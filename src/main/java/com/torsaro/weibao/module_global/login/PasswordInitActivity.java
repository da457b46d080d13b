/*
 * Checks both trimmed password entries with StringUtil.newPasswordError, and only a null result
 * lets setPassword run with the encoded password. The response goes through FlatMapFunction on the
 * IO scheduler, with the loading dialog up until the request ends. Success opens /main/home and
 * closes this screen; failure logs, toasts and keeps the screen for a retry. The request lives in
 * a CompositeDisposable disposed in onDestroy.
 */
package com.torsaro.weibao.module_global.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsaro.common.util.WXBLog;
import com.torsaro.weibao.lib_base.activity_fragment.BaseViewBindingActivity;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.utils.StringUtil;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.lib_base.utils.view.DialogDisplayHelper;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.user.request.SetPasswordRequest;
import com.torsaro.weibao.module_global.databinding.ActivityPasswordInitBinding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Shown after a first login (initialLogin): the user sets the login password (within
 * StringUtil.isPassword's rule), then goes home.
 */
public class PasswordInitActivity extends BaseViewBindingActivity<ActivityPasswordInitBinding> {

    private static final String TAG = "PasswordInitActivity";

    private CompositeDisposable compositeDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must exist before the first click; onDestroy disposes it, cancelling an unfinished
        // request.
        compositeDisposable = new CompositeDisposable();
        setTitle("设置密码");
        binding.btnSubmit.setOnClickListener(v -> submit());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        compositeDisposable.dispose();
    }

    private void submit() {
        String password = binding.etPassword.getText().toString().trim();
        String passwordAgain = binding.etPasswordAgain.getText().toString().trim();
        // Null means the pair is acceptable; any message is shown and nothing is sent.
        String error = StringUtil.newPasswordError(password, passwordAgain);
        if (error != null) {
            Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
            return;
        }
        // The request carries only the encoded password, with no phone or SMS code.
        Disposable disposable = ServerManagerV2.INS.getUserService()
                .setPassword(new SetPasswordRequest(Utils.encodePassword(password)))
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> DialogDisplayHelper.Ins.show(getActivity()))
                .doFinally(() -> DialogDisplayHelper.Ins.hide(getActivity()))
                .subscribe(nope -> {
                    Toast.makeText(getActivity(), "密码设置成功", Toast.LENGTH_SHORT).show();
                    // Home is opened before finish, so the task is not left without a screen.
                    ARouter.getInstance().build("/main/home").navigation();
                    finish();
                }, throwable -> {
                    // Failure keeps both fields filled, and another tap sends a new request.
                    WXBLog.INSTANCE.e(TAG, "设置密码失败", throwable);
                    Toast.makeText(getActivity(), String.format("设置密码失败(%s)", throwable.getMessage()),
                            Toast.LENGTH_SHORT).show();
                });
        compositeDisposable.add(disposable);
    }

    @Override
    protected ActivityPasswordInitBinding initBinding(LayoutInflater inflater) {
        return ActivityPasswordInitBinding.inflate(inflater);
    }
}

/*
 * Runs step one of the password reset. The phone field is prefilled from the launching intent, and
 * the next button sends that phone to setPasswordValidate. The response passes through
 * FlatMapFunction, runs on the IO scheduler and is observed on the main thread, with the loading
 * dialog shown from subscription until the request ends. Success opens step 2 with the phone and
 * extra_goto_login set true; failure logs, toasts the message and leaves the screen for another
 * try. Requests are collected in a CompositeDisposable created in onCreate and disposed in
 * onDestroy.
 */
package com.torsaro.weibao.module_global.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsaro.common.util.WXBLog;
import com.torsaro.weibao.lib_base.activity_fragment.BaseViewBindingActivity;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.utils.view.DialogDisplayHelper;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.module_global.databinding.ActivityForgetPasswordStep1Binding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Forgotten password, step 1: asks the server to send the password-reset SMS code to the phone,
 * then opens step 2 (route /global/ForgetPasswordStep2Activity) for that phone.
 */
public class ForgetPasswordStep1Activity extends BaseViewBindingActivity<ActivityForgetPasswordStep1Binding> {

    private static final String TAG = "ForgetPasswordStep1Activity";
    /**
     * Read only here in onCreate; step 2 gets the phone under its own extra, set in the success
     * handler.
     */
    private static final String EXTRA_PHONE = "extra_phone";

    private CompositeDisposable compositeDisposable;

    /** Opens the screen with the phone filled in (may be empty). */
    public static void start(Context context, String phone) {
        Intent intent = new Intent(context, ForgetPasswordStep1Activity.class);
        intent.putExtra(EXTRA_PHONE, phone);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before any click can subscribe; disposing it in onDestroy cancels a pending
        // request, so no toast or navigation runs on a destroyed screen.
        compositeDisposable = new CompositeDisposable();
        setTitle("忘记密码");
        setActionBarHomeBackStyle();

        String phone = getIntent().getStringExtra(EXTRA_PHONE);
        // A null or empty extra leaves the field blank; otherwise the cursor goes to the end of
        // the text.
        if (!TextUtils.isEmpty(phone)) {
            binding.etPhone.setText(phone);
            binding.etPhone.setSelection(phone.length());
        }
        binding.btnNext.setOnClickListener(v -> requestCode());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        compositeDisposable.dispose();
    }

    private void requestCode() {
        // Trimmed, so a phone of only spaces is rejected as empty; no other format check happens
        // before the request.
        String phone = binding.etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(getActivity(), "手机号不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        Disposable disposable = ServerManagerV2.INS.getUserService().setPasswordValidate(phone)
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> DialogDisplayHelper.Ins.show(getActivity()))
                .doFinally(() -> DialogDisplayHelper.Ins.hide(getActivity()))
                .subscribe(nope -> {
                    // This screen is not finished, so backing out of step 2 returns here.
                    Toast.makeText(getActivity(), "获取验证码成功", Toast.LENGTH_SHORT).show();
                    // Step 2 ends on the login page, since this flow starts from there.
                    ARouter.getInstance()
                            .build("/global/ForgetPasswordStep2Activity")
                            .withString("extra_phone", phone)
                            .withBoolean("extra_goto_login", true)
                            .navigation(getActivity());
                }, throwable -> {
                    // Each further tap starts a new request, and all of them share the same
                    // disposable container.
                    WXBLog.INSTANCE.e(TAG, "获取验证码出错", throwable);
                    Toast.makeText(getActivity(), String.format("获取验证码出错(%s)", throwable.getMessage()),
                            Toast.LENGTH_SHORT).show();
                });
        compositeDisposable.add(disposable);
    }

    @Override
    protected ActivityForgetPasswordStep1Binding initBinding(LayoutInflater inflater) {
        return ActivityForgetPasswordStep1Binding.inflate(inflater);
    }
}

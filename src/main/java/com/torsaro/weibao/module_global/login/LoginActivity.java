/*
 * Runs the login screen. It fetches the list of roles from the server, lets the user pick one in a
 * spinner, and switches the form between password and SMS-code login to suit that role. Role code
 * "1" logs in through requestLogin; on success it stores the token and account data, logs into
 * push, loads base server data and then opens either the home route or PasswordInitActivity. Role
 * code "2" logs in through requestCsdnLogin and goes straight to the home route. WeChat login runs
 * through an IWechatLogin taken from ARouter, which calls back into loginWechat; that method
 * branches on the same role code. The subscriptions created here are kept in one
 * CompositeDisposable that onDestroy disposes, and currentAppDTO and loginType are the shared
 * state that the handlers read.
 */
package com.torsaro.weibao.module_global.login;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.services.core.ServiceSettings;
import com.jakewharton.rxbinding4.view.RxView;
import com.torsaro.common.util.WXBLog;
import com.torsaro.weibao.BuildConfig;
import com.torsaro.weibao.lib_base.activity_fragment.BaseViewBindingActivity;
import com.torsaro.weibao.lib_base.push.IPushProvider;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.utils.PhoneActionUtil;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.lib_base.utils.view.DialogDisplayHelper;
import com.torsaro.weibao.lib_base.utils.view.WeixiaobaoDialog;
import com.torsaro.weibao.lib_network.ant.AntService;
import com.torsaro.weibao.lib_network.ant.inner.ServiceInfo;
import com.torsaro.weibao.lib_network.core.CodeMsg;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.user.UserConstantsApi;
import com.torsaro.weibao.lib_network.user.request.GetCsdnTokenRequest;
import com.torsaro.weibao.lib_network.user.request.LoginUsingPOSTRequest;
import com.torsaro.weibao.lib_network.user.response.AppDTO;
import com.torsaro.weibao.lib_network.user.response.GetCsdnTokenResponse;
import com.torsaro.weibao.lib_network.user.response.LoginUsingPOSTResponse;
import com.torsaro.weibao.module_global.R;
import com.torsaro.weibao.module_global.databinding.ActivityLoginBinding;
import com.torsaro.weibao.module_global.login.thirdpart.wechat.IWechatLogin;
import com.torsaro.weibao.module_global.login.thirdpart.wechat.IWechatLoginCallback;
import com.torsaro.weibao.module_global.login.thirdpart.wechat.bean.WechatLoginInfo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * 登录界面
 */

@SuppressLint("CheckResult")
@Route(path = "/global/login")
public class LoginActivity extends BaseViewBindingActivity<ActivityLoginBinding> implements IWechatLoginCallback {
    private static final String TAG = "LoginActivity";

    /**
     * Business code from the loginUsingPOST response; requestLogin then shows the server message
     * through onLoginPasswordError and re-enables the login button.
     */
    public static final int PASSWORD_ERROR = 773;

    /**
     * Business code for which requestLogin shows a dialog that offers to call the service phone
     * number carried in the same response.
     */
    public static final int ACCOUNT_DISABLE = 805;

    /**
     * Code returned by either WeChat login endpoint when the WeChat account has no platform
     * account; loginWechat then offers to open the binding screen.
     */
    private static final int WECHAT_UNBIND_CODE = 101001001;

    /**
     * Values of loginType. In role "1" SMS mode the value LOGIN_TYPE_VERIFY (2) is sent as the
     * request's type field, while password mode sends a literal 1.
     */
    private static final int LOGIN_TYPE_PASSWORD = 1;
    private static final int LOGIN_TYPE_VERIFY = 2;

    /**
     * True from the start of the countDownGetCode countdown until its doFinally runs, whether the
     * countdown ends or is disposed.
     */
    boolean isCountDown;
    /**
     * Created in initData, which must run before initView and the requests subscribe. It is
     * disposed in onDestroy, which cancels pending requests, click streams and the countdown.
     */
    private CompositeDisposable compositeDisposable;

    /**
     * Backing list for the spinner. onItemSelected looks items up by position here, so it must
     * hold the same items in the same order as the adapter; requestAppList refills it from the
     * same list it gives the adapter.
     */
    private List<AppDTO> appDTOS;

    /**
     * Role chosen in the spinner. It is null until the first selection, and login, onClickCodeGet
     * and loginWechat show "请先选择登录角色" and stop while it is null.
     */
    private AppDTO currentAppDTO;

    /**
     * Current form mode. Every role selection resets it to password, and changeLoginType toggles
     * it; checkButtonEnable, login and both request builders read it.
     */
    private int loginType = LOGIN_TYPE_PASSWORD;

    /**
     * Whether the password field currently shows plain text; the eye icon flips it through
     * seePassword.
     */
    private boolean seePassword;

    /**
     * Looked up once when the activity is constructed; both of its users check it for null before
     * calling it.
     */
    private IWechatLogin wechatLogin = ARouter.getInstance().navigation(IWechatLogin.class);

    /**
     * initData must come before initView, because initView adds click subscriptions to the
     * disposable that initData creates. The spinner stays empty until requestAppList succeeds, so
     * no role can be picked before that.
     */
    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initData();
        initView();

        requestAppList();
    }

    /**
     * Sends the role "2" login. In password mode the password, with a fixed suffix appended, is
     * SHA-256 hashed and the third request field is null. In code mode the code is sent unchanged
     * with the third field set to 1. For this endpoint success is status 100, not 200.
     */
    private void requestCsdnLogin(String loginName, String password) {
        GetCsdnTokenRequest getCsdnTokenRequest;
        //密码登录
        if (this.loginType == LOGIN_TYPE_PASSWORD) {
            // 密码与salt拼接后做sha256
            String sourceData = String.format("%stmwb963", password);
            String sourceDataSHA256 = Utils.sha256(sourceData);
            getCsdnTokenRequest = new GetCsdnTokenRequest(loginName, sourceDataSHA256, null);
        } else {
            getCsdnTokenRequest = new GetCsdnTokenRequest(loginName, password, 1);
        }

        // doOnSubscribe disables the login button and shows the loading dialog when the call
        // starts. doFinally restores both on success, error or disposal.
        Disposable disposable = ServerManagerV2.INS.getUserService()
                .getCsdnToken(getCsdnTokenRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> {
                    binding.btnLogin.setEnabled(false);
                    DialogDisplayHelper.Ins.show(getActivity());
                })
                .doFinally(() -> {
                    binding.btnLogin.setEnabled(true);
                    DialogDisplayHelper.Ins.hide(getActivity());
                })
                .subscribe(csdnResponseCodeMsg -> {
                    // A null response is ignored; the button and dialog are still restored by
                    // doFinally.
                    if (csdnResponseCodeMsg != null) {
                        int status = csdnResponseCodeMsg.getStatus();
                        String errMsg = csdnResponseCodeMsg.getMessage();
                        // Status 100 is the only success value here; any other status just shows
                        // the server's message as a toast.
                        switch (status) {
                            case 100:
                                loginCsdnSuccess(loginName, csdnResponseCodeMsg.getData());
                                enableLoginButton(true);
                                break;
                            default:
                                Toast.makeText(getActivity(), csdnResponseCodeMsg.getMessage(),
                                        Toast.LENGTH_SHORT).show();
                                enableLoginButton(true);
                        }
                    }
                }, throwable -> {
                    WXBLog.INSTANCE.e(TAG, "登录失败", throwable);
                    Toast.makeText(getActivity(), String.format("登录失败(%s)",
                            throwable.getMessage()), Toast.LENGTH_SHORT).show();
                    enableLoginButton(true);
                });
        compositeDisposable.add(disposable);
    }

    /**
     * Loads the selectable roles. Exceptions thrown inside the success consumer are routed by
     * RxJava to the error consumer. So a code other than 200, or a null or empty list, ends in the
     * error toast and leaves tvRoleContentHint visible.
     */
    private void requestAppList() {
        Disposable disposable = ServerManagerV2.INS.getUserService().appList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> DialogDisplayHelper.Ins.show(getActivity()))
                .doFinally(() -> DialogDisplayHelper.Ins.hide(getActivity()))
                .subscribe(msg -> {
                    int code = msg.getCode();
                    String errMsg = msg.getMessage();
                    if (code != 200) {
                        throw new Exception(errMsg);
                    }
                    List<AppDTO> list = msg.getData();
                    if (list == null || list.size() <= 0) {
                        throw new Exception("角色列表为空");
                    }
                    // appDTOS is cleared and refilled, not replaced, so it stays the same object
                    // that onItemSelected indexes into by position.
                    appDTOS.clear();
                    appDTOS.addAll(list);

                    // ArrayAdapter renders each AppDTO with its toString in the platform's
                    // dropdown row layout.
                    ArrayAdapter<AppDTO> adapter = new ArrayAdapter<>(getActivity(),
                            android.R.layout.simple_spinner_dropdown_item,
                            android.R.id.text1,
                            list);
                    binding.spRole.setAdapter(adapter);
                    // Restores the role chosen last time by matching its code, not its position.
                    // Example: with a cached code "2" and a list whose codes are ["1", "2"],
                    // select becomes 1. With no match, select stays -1 and the spinner keeps its
                    // default item.
                    AppDTO localAppDTO = LocalCache.getAppDTO();
                    if (localAppDTO != null) {
                        int select = -1;
                        for (int i = 0; i < list.size(); i++) {
                            if (TextUtils.equals(list.get(i).getCode(), localAppDTO.getCode())) {
                                select = i;
                                break;
                            }
                        }
                        if (select > -1) {
                            binding.spRole.setSelection(select);
                        }
                    }
                    // The hint is hidden only after roles load; the error branch makes it visible
                    // again.
                    binding.tvRoleContentHint.setVisibility(View.GONE);
                }, throwable -> {
                    WXBLog.INSTANCE.e(TAG, "获取角色列表出错", throwable);
                    Toast.makeText(getActivity(), String.format("获取角色列表出错(%s)",
                            throwable.getMessage()), Toast.LENGTH_SHORT).show();
                    binding.tvRoleContentHint.setVisibility(View.VISIBLE);
                });
        compositeDisposable.add(disposable);
    }

    /**
     * onActivityResult  在onResume之前执行
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // 1001 is the request code that loginWechat passes when it opens the WeChat binding
        // screen. RESULT_OK from that screen means login finished there, so this screen closes.
        super.onActivityResult(requestCode, resultCode, data);

        //微信登录流程结束了 登录成功 关闭当前页面
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            finish();
        }
    }

    /**
     * Releases the WeChat helper, then disposes every collected subscription so that no pending
     * response updates views after the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (wechatLogin != null) {
            wechatLogin.onDestroy();
        }
        compositeDisposable.dispose();
    }

    private void initData() {
        compositeDisposable = new CompositeDisposable();
        appDTOS = new ArrayList<>();
    }


    /**
     * Prefills the account field, wires the three text watchers, the Done actions, the throttled
     * clicks, role selection, the password toggle and the WeChat button. Click streams are added
     * to compositeDisposable, so initData must have run first.
     */
    private void initView() {

        binding.tvVersion.setText(BuildConfig.VERSION_NAME);
        binding.clVerify.setVisibility(View.GONE);

        // 获取上次登录的名字
        String phone = LocalCache.getLastLoginName();
        // The name saved by either successful login path is shown again, with the cursor placed
        // after its last character.
        if (!TextUtils.isEmpty(phone)) {
            binding.etPhone.setText(phone);
            binding.etPhone.setSelection(phone.length());
        }
        binding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit to the account, password or code field recomputes whether the login
                // button is enabled.
                checkButtonEnable();
                // Typing exactly the fixed value "89757" (after trimming) into the account field
                // fetches the service info list and opens the selection dialog instead of logging
                // in.
                if (editable.toString().trim().equals("89757")) {
                    requestServiceInfo();
                }
            }
        });
        binding.etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkButtonEnable();
            }
        });
        binding.etVerify.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkButtonEnable();
            }
        });

        // The keyboard's Done key on the password or code field submits through the same login
        // path as the button.
        binding.etPassword.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                login();
                return true;
            }
            return false;
        });
        binding.etVerify.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                login();
                return true;
            }
            return false;
        });

        // throttleFirst accepts one click and then ignores clicks for the following second, so a
        // double tap sends only one request or opens only one screen.
        Disposable disposable = RxView.clicks(binding.btnLogin)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> login());
        compositeDisposable.add(disposable);
        disposable = RxView.clicks(binding.tvForgetPassword)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> forgetPassword());
        compositeDisposable.add(disposable);
        disposable = RxView.clicks(binding.tvLoginType)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> changeLoginType());
        compositeDisposable.add(disposable);
        disposable = RxView.clicks(binding.btnVerify)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> onClickCodeGet());
        compositeDisposable.add(disposable);

        // roleChanged is false on the first selection, when currentAppDTO is still null, so a
        // prefilled account name survives it. It becomes true only when the selected code differs
        // from the previous one, which clears the account field. Each selection also saves the
        // role to LocalCache and resets the form to password mode.
        binding.spRole.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                boolean roleChanged = currentAppDTO != null
                        && !TextUtils.equals(currentAppDTO.getCode(), appDTOS.get(i).getCode());
                currentAppDTO = appDTOS.get(i);
                LocalCache.saveAppDTO(currentAppDTO);
                WXBLog.INSTANCE.d(TAG, String.format("app role(code, name) = (%s, %s)",
                        currentAppDTO.getCode(), currentAppDTO.getName()));
                // Codes other than "1" and "2" still update currentAppDTO and the cache, but leave
                // the form layout and the stored app code and type unchanged.
                switch (currentAppDTO.getCode()) {
                    case "1":
                        //微保
                        LocalCache.saveAppCode("WXBWB");
                        // Role "1" stores app code "WXBWB" with app type "1", and role "2" stores
                        // "WXBJG" with app type "3". These are the pairs other code reads from
                        // LocalCache.
                        LocalCache.saveAppType("1");

                        loginType = LOGIN_TYPE_PASSWORD;
                        binding.clPassword.setVisibility(View.VISIBLE);
                        binding.clVerify.setVisibility(View.GONE);
                        binding.tvLoginType.setText("验证码登录");//下次点击切换成验证码登录
                        binding.tvLoginType.setVisibility(View.VISIBLE);
                        //微保有忘记密码，监管端没有
                        binding.tvForgetPassword.setVisibility(View.VISIBLE);

                        if (roleChanged) binding.etPhone.setText("");
                        binding.tvPhoneHint.setText("手机号");
                        binding.etPhone.setHint("请输入手机号");
                        // Role "1" takes phone numbers only in the account field. Role "2" takes
                        // free text in password mode, because it logs in with an account name
                        // there.
                        binding.etPhone.setInputType(InputType.TYPE_CLASS_PHONE);
                        break;
                    case "2":
                        //监管
                        LocalCache.saveAppCode("WXBJG");
                        LocalCache.saveAppType("3");

                        loginType = LOGIN_TYPE_PASSWORD;
                        binding.clPassword.setVisibility(View.VISIBLE);
                        binding.clVerify.setVisibility(View.GONE);
                        binding.tvLoginType.setText("验证码登录");//下次点击切换成验证码登录
                        binding.tvLoginType.setVisibility(View.VISIBLE);
                        //微保有忘记密码，监管端没有
                        binding.tvForgetPassword.setVisibility(View.GONE);

                        if (roleChanged) binding.etPhone.setText("");
                        binding.tvPhoneHint.setText("账号");
                        binding.etPhone.setHint("请输入账号");
                        binding.etPhone.setInputType(InputType.TYPE_CLASS_TEXT);
                        break;
                    default:
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Each tap flips the current visibility state.
        binding.ivSeePassword.setOnClickListener(v -> seePassword(!seePassword));

        //微信登录
        binding.imageLoginWechat.setOnClickListener(v -> {
            // This activity is registered as the callback before authorisation starts, so the
            // result arrives in loginWechat.
            if (wechatLogin != null) {
                wechatLogin.setWechatLoginCallback(this);
                wechatLogin.auth(UserConstantsApi.WECHAT_APPID);
            }
        });

    }

    /**
     * Switches the password field between masked and plain text and swaps the eye icon. Changing
     * the input type can move the cursor, so the last line puts it back at the end of the text.
     */
    private void seePassword(boolean see) {
        this.seePassword = see;
        if (see) {
            binding.ivSeePassword.setImageResource(R.drawable.ic_base_input_see_click);
            binding.etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
        } else {
            binding.ivSeePassword.setImageResource(R.drawable.ic_base_input_nosee_click);
            binding.etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        }
        binding.etPassword.setSelection(binding.etPassword.getText().toString().length());
    }

    /**
     * Checks that the account field and the role are set, then picks the SMS endpoint by role
     * code; an unknown code shows "未知角色". Both endpoints start the resend countdown on success.
     */
    private void onClickCodeGet() {
        String phone = binding.etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(getActivity(), "手机号不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (currentAppDTO == null) {
            Toast.makeText(getActivity(), "请先选择登录角色", Toast.LENGTH_SHORT).show();
            return;
        }
        switch (currentAppDTO.getCode()) {
            case "1":
                //微保
                requestGetCodeMaintenance(phone);
                break;
            case "2":
                //监管
                requestGetCodeSupervision(phone);
                break;
            default:
                Toast.makeText(getActivity(), "未知角色", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Role "2" SMS request. Status 100 means the code was sent, and any other status ends in the
     * error toast. If the response carries the code itself in data, it is filled into the code
     * field directly.
     */
    private void requestGetCodeSupervision(String phone) {
        Disposable disposable = ServerManagerV2.INS.getUserService().getCsdnSmsCode(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> DialogDisplayHelper.Ins.show(getActivity()))
                .doFinally(() -> DialogDisplayHelper.Ins.hide(getActivity()))
                .subscribe(msg -> {
                    int status = msg.getStatus();
                    String message = msg.getMessage();
                    if (status != 100) {
                        throw new Exception(message);
                    }
                    String smsCode = msg.getData();
                    if (!TextUtils.isEmpty(smsCode)){
                        binding.etVerify.setText(smsCode);
                    }
                    countDownGetCode();
                }, throwable -> {
                    WXBLog.INSTANCE.e(TAG, "获取验证码出错", throwable);
                    Toast.makeText(getActivity(), String.format("获取验证码出错(%s)",
                            throwable.getMessage()), Toast.LENGTH_SHORT).show();
                });
        compositeDisposable.add(disposable);
    }

    /**
     * Role "1" SMS request. After FlatMapFunction, any value that reaches the success consumer
     * starts the countdown, and any error shows a toast with its message.
     */
    private void requestGetCodeMaintenance(String phone) {
        Disposable disposable = ServerManagerV2.INS.getUserService().validate(phone)
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> DialogDisplayHelper.Ins.show(getActivity()))
                .doFinally(() -> DialogDisplayHelper.Ins.hide(getActivity()))
                .subscribe(empty -> {
                    countDownGetCode();
                }, throwable -> {
                    WXBLog.INSTANCE.e(TAG, "获取验证码出错", throwable);
                    Toast.makeText(getActivity(), String.format("获取验证码出错(%s)",
                            throwable.getMessage()), Toast.LENGTH_SHORT).show();
                });
        compositeDisposable.add(disposable);
    }

    /**
     * interval emits 0, 1, 2, … one second apart, and take(61) keeps 0 to 60. map turns these into
     * 60 down to 0, so the button reads "60秒" after the first second and "0秒" sixty seconds later.
     * Then doFinally re-enables the button with the text "重新发送".
     */
    private void countDownGetCode() {
        Disposable disposable = Observable.interval(1, TimeUnit.SECONDS)
                .take(61)
                .map(aLong -> 60 - aLong)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> {
                    isCountDown = true;
                    binding.btnVerify.setEnabled(false);
                })
                .doFinally(() -> {
                    isCountDown = false;
                    binding.btnVerify.setEnabled(true);
                    binding.btnVerify.setText("重新发送");
                })
                .subscribe(aLong -> {
                    binding.btnVerify.setText(String.format(Locale.CHINA, "%d秒", aLong));
                }, throwable -> WXBLog.INSTANCE.e(TAG, "倒计时出错啦", throwable));
        compositeDisposable.add(disposable);
    }

    /**
     * Toggles between password and SMS mode by swapping the visible input group and the link text.
     * It expects currentAppDTO to be set, since both branches read its code. For role "2" the
     * account field is also cleared and switched to phone input for SMS mode, or to free-text
     * account input for password mode.
     */
    private void changeLoginType() {
        if (loginType == LOGIN_TYPE_PASSWORD) {
            loginType = LOGIN_TYPE_VERIFY;
            binding.clPassword.setVisibility(View.GONE);
            binding.clVerify.setVisibility(View.VISIBLE);
            binding.tvLoginType.setText("密码登录");//下次点击切换成密码登录

            if ("2".equals(currentAppDTO.getCode())) {
                binding.etPhone.setText("");
                binding.tvPhoneHint.setText("手机号");
                binding.etPhone.setHint("请输入手机号");
                binding.etPhone.setInputType(InputType.TYPE_CLASS_PHONE);
            }
        } else {
            loginType = LOGIN_TYPE_PASSWORD;
            binding.clPassword.setVisibility(View.VISIBLE);
            binding.clVerify.setVisibility(View.GONE);
            binding.tvLoginType.setText("验证码登录");//下次点击切换成验证码登录

            if ("2".equals(currentAppDTO.getCode())) {
                binding.etPhone.setText("");
                binding.tvPhoneHint.setText("账号");
                binding.etPhone.setHint("请输入账号");
                binding.etPhone.setInputType(InputType.TYPE_CLASS_TEXT);
            }
        }
    }

    /**
     * Passes the current trimmed account text, which may be empty, to the first forgot-password
     * step.
     */
    private void forgetPassword() {
        String phone = binding.etPhone.getText().toString().trim();
        ForgetPasswordStep1Activity.start(getActivity(), phone);
    }

    /**
     * Sends role "1" to requestLogin and role "2" to requestCsdnLogin. In SMS mode the code is
     * passed in the password argument. Any other role code does nothing. All three fields are read
     * trimmed, but only the one that matches loginType is validated and sent.
     */
    private void login() {
        String loginName = binding.etPhone.getText().toString().trim();
        String password = binding.etPassword.getText().toString().trim();
        String verify = binding.etVerify.getText().toString().trim();

        if (currentAppDTO == null) {
            Toast.makeText(getActivity(), "请先选择登录角色", Toast.LENGTH_SHORT).show();
            return;
        }

        switch (currentAppDTO.getCode()) {
            case "1":
                //微保
                if (loginType == LOGIN_TYPE_PASSWORD) {
                    if (TextUtils.isEmpty(loginName) || TextUtils.isEmpty(password)) {
                        Toast.makeText(getActivity(), "手机号或者密码不能为空", Toast.LENGTH_SHORT).show();
                    } else {
                        requestLogin(loginName, password);
                    }
                } else {
                    if (TextUtils.isEmpty(loginName) || TextUtils.isEmpty(verify)) {
                        Toast.makeText(getActivity(), "手机号或者验证码不能为空", Toast.LENGTH_SHORT).show();
                    } else {
                        requestLogin(loginName, verify);
                    }
                }
                break;
            case "2":
                //监管
                if (loginType == LOGIN_TYPE_PASSWORD) {
                    if (TextUtils.isEmpty(loginName) || TextUtils.isEmpty(password)) {
                        Toast.makeText(getActivity(), "手机号或者密码不能为空", Toast.LENGTH_SHORT).show();
                    } else {
                        requestCsdnLogin(loginName, password);
                    }
                } else {
                    if (TextUtils.isEmpty(loginName) || TextUtils.isEmpty(verify)) {
                        Toast.makeText(getActivity(), "手机号或者验证码不能为空", Toast.LENGTH_SHORT).show();
                    } else {
                        requestCsdnLogin(loginName, verify);
                    }
                }
                break;
        }
    }

    /**
     * Enables the button only when the account field and the field for the current mode are both
     * non-empty after trimming. Example: in SMS mode, a filled password field with an empty code
     * field keeps the button disabled.
     */
    private void checkButtonEnable() {
        String loginName = binding.etPhone.getText().toString().trim();
        String password = binding.etPassword.getText().toString().trim();
        String verify = binding.etVerify.getText().toString().trim();
        if (loginType == LOGIN_TYPE_PASSWORD) {
            binding.btnLogin.setEnabled(!TextUtils.isEmpty(loginName) && !TextUtils.isEmpty(password));
        } else {
            binding.btnLogin.setEnabled(!TextUtils.isEmpty(loginName) && !TextUtils.isEmpty(verify));
        }
    }

    /**
     * Sends the role "1" login. Password mode encodes the password with Utils.encodePassword and
     * sends type 1. SMS mode sends the code unchanged with loginType as the type. The third
     * request field is always 1.
     */
    private void requestLogin(String loginName, String password) {
        LoginUsingPOSTRequest loginUsingPOSTRequest;
        //密码登录
        if (this.loginType == LOGIN_TYPE_PASSWORD) {
            loginUsingPOSTRequest = new LoginUsingPOSTRequest(loginName, Utils.encodePassword(password), 1, 1);
        } else {
            loginUsingPOSTRequest = new LoginUsingPOSTRequest(loginName, password, 1, this.loginType);
        }
        Disposable disposable = ServerManagerV2.INS.getUserService().loginUsingPOST(loginUsingPOSTRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> {
                    binding.btnLogin.setEnabled(false);
                    DialogDisplayHelper.Ins.show(getActivity());
                })
                .doFinally(() -> {
                    binding.btnLogin.setEnabled(true);
                    DialogDisplayHelper.Ins.hide(getActivity());
                })
                .subscribe(codeMsg -> {
                    if (codeMsg != null) {
                        // 200 continues into loginSuccess. The two named error codes get their own
                        // handling, and any other code only shows the server message.
                        switch (codeMsg.getCode()) {
                            case 200:
                                loginSuccess(loginName, password, codeMsg.getData());
                                break;
                            case PASSWORD_ERROR:
                                onLoginPasswordError(codeMsg);
                                enableLoginButton(true);
                                break;
                            case ACCOUNT_DISABLE:
                                onLoginAccountDisable(codeMsg);
                                enableLoginButton(true);
                                break;
                            default:
                                Toast.makeText(getActivity(), codeMsg.getMessage(),
                                        Toast.LENGTH_SHORT).show();
                                enableLoginButton(true);
                        }
                    }
                }, throwable -> {
                    WXBLog.INSTANCE.e(TAG, "登录失败", throwable);
                    Toast.makeText(getActivity(), String.format("登录失败(%s)",
                            throwable.getMessage()), Toast.LENGTH_SHORT).show();
                    enableLoginButton(true);
                });
        compositeDisposable.add(disposable);
    }

    /**
     * Shows the server message for a wrong password as a short toast.
     */
    private void onLoginPasswordError(CodeMsg<LoginUsingPOSTResponse> data) {
        Toast.makeText(getActivity(), data.getMessage(),
                Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the server message in a dialog with "取消" and "联系客服". The supplied listener dials the
     * service number from the response. If the response data is null or the number is empty, it
     * shows a toast instead.
     */
    private void onLoginAccountDisable(CodeMsg<LoginUsingPOSTResponse> data) {
        WeixiaobaoDialog.showDialog(getActivity(), "",
                data.getMessage(), "取消", "联系客服", (dialog, which) -> {
                    LoginUsingPOSTResponse info = data.getData();
                    if (info != null) {
                        String phone = info.getServiceTel();
                        if (TextUtils.isEmpty(phone)) {
                            Toast.makeText(getActivity(), "返回号码为空", Toast.LENGTH_SHORT).show();
                        } else {
                            PhoneActionUtil.callOrDial(getActivity(), phone);
                        }
                    } else {
                        Toast.makeText(getActivity(), "返回数据为空", Toast.LENGTH_SHORT).show();
                    }
                }, null);
    }

    //监管登录成功
    private void loginCsdnSuccess(String loginName, GetCsdnTokenResponse data) {
        // Finishes a role "2" login. It records AMap location privacy consent, saves the login
        // name, the token and the whole token response, clears any stored WeChat info, then opens
        // the home route and closes this screen. The WeChat path saves WeChat info only after this
        // call returns, so this clear does not remove it.
        AMapLocationClient.updatePrivacyAgree(this, true);
        AMapLocationClient.updatePrivacyShow(this, true, true);

        LocalCache.setLastLoginName(loginName);
        LocalCache.saveUserTokenV2(data.getToken());
        LocalCache.saveCsdnAuthResponse(data);
        LocalCache.clearWechatUserInfo();

        ARouter.getInstance().build("/main/home").navigation();
        finish();
    }


    //维保app登录
    private void loginSuccess(String loginName, String password, LoginUsingPOSTResponse data) {
        // Finishes a role "1" login. It records privacy consent for AMap location and search
        // services and logs into push with the account and signature from the response. It also
        // stores the message id, name, token, user id and the full response.
        // onBaseServerDataSuccess later reads back that stored response, so these saves must come
        // before requestBaseServerData.
        AMapLocationClient.updatePrivacyAgree(this, true);
        AMapLocationClient.updatePrivacyShow(this, true, true);
        ServiceSettings.updatePrivacyAgree(this, true);
        ServiceSettings.updatePrivacyShow(this, true, true);
        IPushProvider iPushProvider = ARouter.getInstance().navigation(IPushProvider.class);
        WXBLog.INSTANCE.d("zwftest","zwftest login timacount:"+data.getTimAccount());
        iPushProvider.pushLogin(data.getTimAccount(), data.getTimSig());
        LocalCache.setMsgId(data.getMsgId());
        LocalCache.setLastLoginName(loginName);
        LocalCache.saveUserTokenV2(data.getToken());
        LocalCache.saveUserGuid(data.getUserId());
        LocalCache.saveAuthResponse(data);
        LocalCache.clearWechatUserInfo();

        requestBaseServerData();
    }


    /**
     * Receives the WeChat authorisation result. The callback path is built by concatenation; for
     * example, extension "x" and state "s" give ThirdPartLogin() + "x/calllback/s". That path and
     * the code go to the role's endpoint, and unknown roles send nothing.
     */
    @Override
    public void loginWechat(String code, String extension, String state) {
        if (currentAppDTO == null) {
            Toast.makeText(getActivity(), "请先选择登录角色", Toast.LENGTH_SHORT).show();
            return;
        }
        Disposable disposable = null;
        switch (currentAppDTO.getCode()) {
            // Role "1": on 200, the nested user code becomes the login name and the password is
            // null. WeChat user info is saved after loginSuccess so that its clearWechatUserInfo
            // call does not erase it.
            case "1":
                //维保
                disposable = ServerManagerV2.INS.getUserService()
                        .loginWechat(UserConstantsApi.ThirdPartLogin() + extension + "/calllback/" + state, code)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable1 -> DialogDisplayHelper.Ins.show(getActivity()))
                        .doFinally(() -> DialogDisplayHelper.Ins.hide(getActivity()))
                        .subscribe(msg -> {
                            if (msg != null) {
                                int bizCode = msg.getCode();
                                switch (bizCode) {
                                    case 200:
                                        loginSuccess(msg.getData().getData().getUserCode(),
                                                null,
                                                msg.getData().getData());
                                        //保存微信用户信息
                                        LocalCache.saveWechatUserInfo(msg.getData().getWechatUserInfo());
                                        break;
                                    // The confirm listener opens the binding screen with the role
                                    // and the WeChat identity. It uses request code 1001, so a
                                    // successful bind closes this screen through onActivityResult.
                                    case WECHAT_UNBIND_CODE:
                                        WeixiaobaoDialog.showDialog(getActivity(), null, "该微信未绑定平台账号，是否继续绑定？",
                                                "暂不绑定，去登陆", "绑定",
                                                (dialog, which) -> {
                                                    ARouter.getInstance().build("/global/wechatLogin")
                                                            .withSerializable("BUNDLE_KEY_WECHATINFO",
                                                                    new WechatLoginInfo(currentAppDTO.getCode(),
                                                                            currentAppDTO.getName(),
                                                                            msg.getData().getWechatUuid(),
                                                                            msg.getData().getWechatUserInfo()))
                                                            .navigation(getActivity(), 1001);
                                                }, null);
                                        break;
                                    default:
                                        Toast.makeText(getActivity(), msg.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }, throwable -> Toast.makeText(this, String.format("数据失败(%s)", throwable.getMessage()),
                                Toast.LENGTH_SHORT).show());
                break;
            // Role "2" mirrors role "1" but uses loginCsdnWechat and passes the nested username
            // and token data to loginCsdnSuccess.
            case "2":
                //监管
                disposable = ServerManagerV2.INS.getUserService()
                        .loginCsdnWechat(UserConstantsApi.ThirdPartLogin() + extension + "/calllback/" + state, code)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable1 -> DialogDisplayHelper.Ins.show(getActivity()))
                        .doFinally(() -> DialogDisplayHelper.Ins.hide(getActivity()))
                        .subscribe(msg -> {
                            if (msg != null) {
                                int bizCode = msg.getCode();
                                switch (bizCode) {
                                    case 200:
                                        loginCsdnSuccess(msg.getData().getData().getUsername(),
                                                msg.getData().getData());
                                        //保存微信用户信息
                                        LocalCache.saveWechatUserInfo(msg.getData().getWechatUserInfo());
                                        break;
                                    case WECHAT_UNBIND_CODE:
                                        WeixiaobaoDialog.showDialog(getActivity(), null, "该微信未绑定平台账号，是否继续绑定？",
                                                "暂不绑定，去登陆", "绑定",
                                                (dialog, which) -> {
                                                    ARouter.getInstance().build("/global/wechatLogin")
                                                            .withSerializable("BUNDLE_KEY_WECHATINFO",
                                                                    new WechatLoginInfo(currentAppDTO.getCode(),
                                                                            currentAppDTO.getName(),
                                                                            msg.getData().getWechatUuid(),
                                                                            msg.getData().getWechatUserInfo()))
                                                            .navigation(getActivity(), 1001);
                                                }, null);
                                        break;
                                    default:
                                        Toast.makeText(getActivity(), msg.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }, throwable -> Toast.makeText(this, String.format("数据失败(%s)", throwable.getMessage()),
                                Toast.LENGTH_SHORT).show());
                break;
        }

        // disposable stays null when the role code matches neither branch, so nothing is added in
        // that case.
        if (null != disposable) compositeDisposable.add(disposable);
    }

    /**
     * Hands compositeDisposable and two callbacks to Utils.baseServerData. Both callbacks
     * re-enable the button and hide the dialog. Only success continues to onBaseServerDataSuccess,
     * and the error callback runs on the UI thread through runOnUiThread before showing a toast.
     */
    private void requestBaseServerData() {

        Utils.baseServerData(compositeDisposable,
                aBoolean -> {
                    enableLoginButton(true);
                    DialogDisplayHelper.Ins.hide(this);
                    onBaseServerDataSuccess();
                },
                throwable -> runOnUiThread(() -> {
                    enableLoginButton(true);
                    DialogDisplayHelper.Ins.hide(this);
                    WXBLog.INSTANCE.e(TAG, "请求服务数据失败", throwable);
                    Toast.makeText(this, String.format("请求服务数据失败(%s)",
                            throwable.getMessage()), Toast.LENGTH_SHORT).show();
                })
        );
    }

    /**
     * Reads the response saved by loginSuccess. Accounts flagged for first login go to
     * PasswordInitActivity, and others go to the home route. If nothing was cached, the screen
     * stays open.
     */
    private void onBaseServerDataSuccess() {
        LoginUsingPOSTResponse response = LocalCache.getAuthResponse();
        if (response != null) {
            if (response.isInitialLogin()) {
                gotoSetPassword();
            } else {
                ARouter.getInstance().build("/main/home").navigation();
            }
            finish();
        }
    }

    /**
     * Opens the password initialisation screen and closes this one, so pressing back does not
     * return to login.
     */
    private void gotoSetPassword() {
        Intent intent = new Intent(this, PasswordInitActivity.class);
        startActivity(intent);
        finish();
    }


    /**
     * Requests service info through AntService with argument 1. A non-empty list opens
     * SelectServiceDialog; a null or empty list shows "服务列表为空".
     */
    private void requestServiceInfo() {
        Disposable disposable = ServerManagerV2.INS.getServiceInfoManager().create(AntService.class)
            .serviceInfo(1)
            .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> DialogDisplayHelper.Ins.show(getActivity()))
                .doFinally(() -> DialogDisplayHelper.Ins.hide(getActivity()))
                .subscribe(response -> {
                    List<ServiceInfo> list = response.getServiceInfoList();
                    if (list != null && list.size() > 0) {
                        SelectServiceDialog.startDialog(getActivity(), list);
                    } else {
                        Toast.makeText(getActivity(), "服务列表为空", Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> {
                    WXBLog.INSTANCE.e(TAG, "获取接口服务信息失败", throwable);
                    Toast.makeText(getActivity(), String.format("获取接口服务信息失败(%s)",
                            throwable.getMessage()), Toast.LENGTH_SHORT).show();
                });
        compositeDisposable.add(disposable);
    }

    /**
     * Supplies the view binding that the base activity holds as binding, which every view access
     * in this class goes through.
     */
    @Override
    protected ActivityLoginBinding initBinding(LayoutInflater inflater) {
        return ActivityLoginBinding.inflate(inflater);
    }

    /**
     * Sets the login button state directly, without the field checks of checkButtonEnable.
     */
    private void enableLoginButton(boolean enable){
        binding.btnLogin.setEnabled(enable);
    }

}

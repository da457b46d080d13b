/*
 * Drives a screen where the user enters a name and ID number and sends them to a real-name
 * verification service. Each edit to either field re-checks whether the submit button may be
 * enabled. The button and the keyboard Done action on the ID field both lead to submit(), which
 * checks the input and then calls requestAuth(). On success, requestAuth() sets the verified flag
 * on the cached login response, saves it and opens the home route. The pending request is kept in
 * a shared CompositeDisposable that is created in onCreate and disposed in onDestroy.
 */
package com.torsaro.weibao.module_global.auth;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.inputmethod.EditorInfo;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsaro.common.util.WXBLog;
import com.torsaro.weibao.lib_base.activity_fragment.BaseViewBindingActivity;
import com.torsaro.weibao.lib_base.retrofit2.JsonElementFlatMapFunction;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.utils.view.UnableHelper;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.user.request.IdCardAuthRequest;
import com.torsaro.weibao.lib_network.user.response.LoginUsingPOSTResponse;
import com.torsaro.weibao.module_global.databinding.ActivityRealNameAuthBinding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RealNameAuthActivity extends BaseViewBindingActivity<ActivityRealNameAuthBinding> {

    private static final String TAG = "RealNameAuthActivity";

    /**
     * Holds every request started by requestAuth() so that onDestroy can cancel them together; it
     * is null until initData() runs.
     */
    private CompositeDisposable compositeDisposable;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The disposable container is created here, before any listener is attached, so a request
        // can never find it null.
        initData();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing cancels any request still in flight, so its success or error callback will not
        // toast or navigate from a destroyed screen; anything added to the container after this
        // point is disposed straight away.
        compositeDisposable.dispose();
    }

    private void initData() {
        compositeDisposable = new CompositeDisposable();
    }

    private void initView() {
        setSupportActionBar(binding.appbar.toolbar);
        setActionBarHomeBackStyle();
        // This watcher and the one on the ID field share checkButtonEnable(), so the button state
        // follows every edit to either field; only afterTextChanged does any work.
        binding.etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkButtonEnable();
            }
        });
        binding.etIdNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkButtonEnable();
            }
        });
        // Done on the ID field calls submit() even while the button is disabled, which is why
        // submit() repeats the emptiness check; returning true consumes the action, and returning
        // false for other actions leaves them to default handling.
        binding.etIdNum.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                submit();
                return true;
            }
            return false;
        });
        // Skip leaves through normal back handling without verifying and without touching the
        // cached login response.
        binding.tvSkip.setOnClickListener(v -> onBackPressed());
        binding.btnSubmit.setOnClickListener(v -> onClickSubmit());
    }

    private void onClickSubmit(){
        submit();
    }

    private void submit() {
        String name = binding.etName.getText().toString().trim();
        String idNum = binding.etIdNum.getText().toString().trim();
        // Both values are trimmed before the check, so whitespace-only input counts as empty: a
        // name of "  " becomes "", shows the toast and sends no request.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(idNum)) {
            Toast.makeText(getActivity(), "姓名或者身份证号码不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        requestAuth(name, idNum);
    }

    private void requestAuth(String name, String idNum) {
        // IdCardAuthRequest takes the ID number first and the name second. The network call runs
        // on the io scheduler and results arrive on the main thread, where the toasts, cache
        // writes and navigation happen. The blocking overlay is shown on subscribe and hidden in
        // doFinally, which runs after success, error or disposal.
        Disposable disposable = ServerManagerV2.INS.getUserService().idCardAuth(new IdCardAuthRequest(idNum, name))
                .flatMap(new JsonElementFlatMapFunction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> UnableHelper.Ins.show(this))
                .doFinally(UnableHelper.Ins::hide)
                .subscribe(jsonElement -> {
                    Toast.makeText(getActivity(), "实名认证成功", Toast.LENGTH_SHORT).show();
                    // The verified flag goes into the cached login response so that later reads
                    // see this user as verified; if nothing is cached, the throw means nothing is
                    // saved and no navigation happens.
                    LoginUsingPOSTResponse response = LocalCache.getAuthResponse();
                    if (null == response) {
                        throw new Exception("auth response is null");
                    }
                    response.setRealNameAuthentication(true);
                    LocalCache.saveAuthResponse(response);
                    // Navigation to the home route happens only after the updated response has
                    // been saved.
                    ARouter.getInstance().build("/main/home").navigation();
                }, throwable -> {
                    WXBLog.INSTANCE.e(TAG, "实名认证失败", throwable);
                    // The error message is inserted as it is, so an error with no message shows
                    // "实名认证失败(null)".
                    Toast.makeText(getActivity(), String.format("实名认证失败(%s)", throwable.getMessage()), Toast.LENGTH_SHORT).show();
                });
        // Every submit adds another disposable here; they stay until onDestroy disposes the whole
        // container.
        compositeDisposable.add(disposable);
    }

    /**
     * The button is enabled only when both trimmed fields are non-empty: a name of "Li" with an
     * empty ID disables it, and filling in the ID enables it again.
     */
    private void checkButtonEnable() {
        String name = binding.etName.getText().toString().trim();
        String idNum = binding.etIdNum.getText().toString().trim();
        binding.btnSubmit.setEnabled(!TextUtils.isEmpty(name) && !TextUtils.isEmpty(idNum));
    }

    @Override
    protected ActivityRealNameAuthBinding initBinding(LayoutInflater layoutInflater) {
        return ActivityRealNameAuthBinding.inflate(layoutInflater);
    }
}

/*
 * Entry screen at route /global/splash. It settles how the app was launched, wires a
 * SplashPresenter through Dagger, asks for runtime permissions and then hands control to the
 * presenter, which calls back into the View methods here. The query parameters action and errorNo
 * from the launch URI, and any offline push payload, are kept in fields and forwarded to
 * /main/home. isUserLogin and gotoHome both branch on the cached AppDTO code, and codes "1" and
 * "2" each need different cached auth data. onDestroy detaches and clears the presenter, and each
 * call into it checks for null first.
 */
package com.torsaro.weibao.module_global.start;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.torsaro.weibao.lib_base.MyApp;
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.lib_base.push.IPushProvider;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.utils.view.UnableHelper;
import com.torsaro.weibao.lib_network.user.response.AppDTO;
import com.torsaro.weibao.lib_network.user.response.LoginUsingPOSTResponse;
import com.torsaro.weibao.module_global.R;
import com.torsaro.weibao.module_global.login.LoginActivity;
import com.torsaro.weibao.module_global.login.PasswordInitActivity;

import javax.inject.Inject;

@Route(path = "/global/splash")
public class SplashActivity extends BaseActivity implements SplashContract.View {

    /**
     * Requested together at start; the presenter is started once the request result arrives.
     */
    private static final String[] permissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
    };

    @Inject
    SplashPresenter presenter;
    /**
     * Read from the launch URI's query and forwarded to the home route only when non-empty.
     */
    private String mAction;
    private String mErrorNo;
    /**
     * Result of the push provider's offline parsing, passed to home under bundle_data_key1.
     */
    private String pushMessage;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // Detaching cancels the presenter's requests and drops its view. Nulling the field
            // makes the permission callback skip it.
            presenter.detach();
            presenter = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window flags are set before super.onCreate and setContentView, so the splash is full
        // screen from its first frame.
        getWindow()
                .setFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        // When another activity already roots the task, a plain re-launch would stack a second
        // splash; the two checks below finish at once in those cases.
        if (!isTaskRoot()) {
            // 解决从桌面启动APP时，APP界面重叠的问题
            boolean b =
                    (getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0;
            // Brought to front with no extras means the existing task was only resumed, so this
            // screen has nothing to do.
            if (b && getIntent().getExtras() == null) {
                finish();
                return;
            }
            Intent intent = getIntent();
            String action = intent.getAction();
            // A MAIN/LAUNCHER start into an existing task also finishes, leaving the current
            // screen in front.
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER)
                    && action != null
                    && action.equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }
        setContentView(R.layout.activity_splash);
        // Injection must happen before the permission request, whose callback uses presenter.
        DaggerSplashComponent.builder()
                .applicationComponent(((MyApp) getApplication()).component())
                .splashPresenterModule(new SplashPresenterModule(this))
                .build()
                .inject(this);
        Uri data = getIntent().getData();
        if (data != null) {
            mAction = data.getQueryParameter("action");
            mErrorNo = data.getQueryParameter("errorNo");
        }

        RxPermissions rxPermission = new RxPermissions(this);
        rxPermission
                .request(permissions)
                .subscribe(
                        granted -> {
                            // granted is not checked, so created() runs once the request completes
                            // whether or not the permissions were given.
                            if (presenter != null) {
                                presenter.created();
                            }
                        });

        initOfflinePushData();
    }

    private void initOfflinePushData() {
        // Push data is parsed only when the intent carries extras or the push-click string. The
        // push provider is looked up through ARouter.
        if (getIntent() != null
                && (getIntent().getExtras() != null
                || getIntent().getStringExtra("bundle_push_click_msg") != null)) {
            pushMessage = ARouter.getInstance().navigation(IPushProvider.class).initOfflinePushData(getIntent());
        }
    }

    @Override
    public void gotoLogin() {
        Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
        // The no-animation flag, together with overridePendingTransition(0, 0) after finish, makes
        // the switch to login appear instant.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void gotoHome(boolean showPointGuide) {
        AppDTO appDTO = LocalCache.getAppDTO();
        // With no cached app data there is no known login mode, so the user is sent to login.
        if (appDTO == null) {
            gotoLogin();
            return;
        }
        switch (appDTO.getCode()) {
            case "1":
                // Mode "1" opens home only with a cached auth response that is not an initial
                // login and has both a TIM account and a signature. Every other case goes to
                // login.
                LoginUsingPOSTResponse authResponse = LocalCache.getAuthResponse();
                if (authResponse == null) {
                    gotoLogin();
                } else {
                    String timAccount = authResponse.getTimAccount();
                    String timSig = authResponse.getTimSig();
                    boolean initialLoginFlag = authResponse.isInitialLogin();
                    if (initialLoginFlag) {
                        gotoLogin();
                    } else if (!TextUtils.isEmpty(timAccount) && !TextUtils.isEmpty(timSig)) {
                        openMainHome(showPointGuide);
                    } else {
                        gotoLogin();
                    }
                }
                break;
            case "2":
                // Mode "2" needs only its own cached auth response.
                if (LocalCache.getCsdnAuthResponse() == null) {
                    gotoLogin();
                } else {
                    openMainHome(showPointGuide);
                }
                break;
        }
    }

    /** Opens /main/home with the start's link parameters and push message, then closes the splash. */
    private void openMainHome(boolean showPointGuide) {
        Postcard postcard = ARouter.getInstance().build("/main/home");
        if (!TextUtils.isEmpty(mAction)) {
            postcard.withString("action", mAction);
        }
        if (!TextUtils.isEmpty(mErrorNo)) {
            postcard.withString("errorNo", mErrorNo);
        }
        if (!TextUtils.isEmpty(pushMessage)) {
            postcard.withString("bundle_data_key1", pushMessage);
        }

        postcard.withBoolean("pointGuide", showPointGuide);
        // Navigates with this activity as the context; finish then removes the splash from the
        // back stack.
        postcard.navigation(this);
        finish();
    }

    private void gotoSetPassword() {
        startActivity(new Intent(SplashActivity.this, PasswordInitActivity.class));
        finish();
    }

    @Override
    public void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void requestProcess(boolean active) {
        if (active) {
            UnableHelper.Ins.show(getActivity());
        } else {
            UnableHelper.Ins.hide();
        }
    }

    @Override
    public boolean isUserLogin() {
        AppDTO appDTO = LocalCache.getAppDTO();
        if (appDTO == null) {
            return false;
        }

        boolean isLogin;
        switch (appDTO.getCode()) {
            case "1":
                isLogin = !TextUtils.isEmpty(LocalCache.getUserTokenV2()) &&
                        LocalCache.getUserInfo() != null &&
                        !LocalCache.isRole("WXB_TOURIST");
                break;
            case "2":
                isLogin =
                        !TextUtils.isEmpty(LocalCache.getUserTokenV2())
                                && LocalCache.getCsdnAuthResponse() != null;
                break;
            default:
                isLogin = false;
                break;
        }

        return isLogin;
    }
}

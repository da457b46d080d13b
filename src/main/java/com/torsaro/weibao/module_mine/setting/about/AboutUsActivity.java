/*
 * Builds the about screen, which shows the build version, an optional update check, and entries
 * for the website, the privacy policy, log upload and a developer console. initView sets every
 * click handler once during onCreate, and each handler runs on its own. The update check depends
 * on an upgrade helper found through ARouter and on upgrade info already stored on the device. Log
 * upload asks for confirmation first, gathers app and device details, and reports the result from
 * the logger's callback on the UI thread.
 */
package com.torsaro.weibao.module_mine.setting.about;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsaro.log.ISendWlogCallback;
import com.torsaro.log.WLog;
import com.torsaro.weibao.BuildConfig;
import com.torsaro.weibao.lib_base.MyApp;
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.utils.DeviceManager;
import com.torsaro.weibao.lib_base.utils.UserPermissionUtil;
import com.torsaro.weibao.lib_base.utils.aroute.service.IAppNewVersionHelper;
import com.torsaro.weibao.lib_base.utils.view.CustomToast;
import com.torsaro.weibao.lib_base.utils.view.WeixiaobaoDialog;
import com.torsaro.weibao.lib_network.ant.response.VersionResponse;
import com.torsaro.weibao.lib_network.wlog.WlogConstantsApi;
import com.torsaro.weibao.module_mine.R;
import com.torsaro.weibao.module_mine.databinding.ActivityAboutUsBinding;
import com.torsaro.weibao.module_mine.setting.DeveloperConsoleActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AboutUsActivity extends BaseActivity {
    private ActivityAboutUsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAboutUsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setActionBarHomeBackStyle();
        setTitle("关于我们");
        initView();
    }

    private void initView() {
        // The shown version is the build's version name and does not come from the installed
        // package, which onClickUploadLog reads.
        binding.aboutVersion.setText(String.format("广州智慧电梯 %s", BuildConfig.VERSION_NAME));
        // 版本检测
        if (UserPermissionUtil.hasPermission("WB_MINE_SETTING_ABOUT_GX")) {
            binding.layoutVersionCheck.setVisibility(View.VISIBLE);
            // If ARouter finds no IAppNewVersionHelper, the row stays visible but shows no tip and
            // has no click handler.
            IAppNewVersionHelper helper = ARouter.getInstance()
                    .navigation(IAppNewVersionHelper.class);
            if (helper != null) {
                // Null means no newer version is known locally. The pair is read once, so both the
                // tip and the click action reflect the state when the screen was created.
                Pair<VersionResponse.Version_Type, VersionResponse.VersionInfo> info = helper.getLocalUpgradeVersionInfo();
                if (info == null) {
                    binding.tvNoNewVersionTip.setVisibility(View.VISIBLE);
                } else {
                    binding.tvNewVersionTip.setVisibility(View.VISIBLE);
                }
                binding.layoutVersionCheck.setOnClickListener(v -> {
                    if (info == null) {
                        CustomToast.showToast("已经是最新版本");
                    } else {
                        helper.goUpradePage(info.first, info.second);
                    }
                });
            }
        } else {
            binding.layoutVersionCheck.setVisibility(View.GONE);
        }

        binding.imageView.setOnLongClickListener(v -> onLongClickAboutVersion());
        binding.aboutScore.setOnClickListener(v -> onClickAboutScore());
        binding.aboutYszc.setOnClickListener(v -> onClickPrivacyPolicy());
        binding.aboutWeb.setOnClickListener(v -> onClickAboutWeb());
        binding.uploadLog.setOnClickListener(v -> onClickUploadLog());
    }

    /**
     * 打开官网
     */
    private void onClickAboutWeb() {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        // Hands the address to any app that handles ACTION_VIEW; startActivity is called without
        // first checking that such an app exists.
        Uri content_url = Uri.parse("http://www.elevator-app.example");
        intent.setData(content_url);
        startActivity(intent);
    }

    /**
     * 上传日志
     */
    private void onClickUploadLog() {
        WeixiaobaoDialog.showDialog(AboutUsActivity.this, "上传日志", getResources().getString(R.string.about_us_upload_log_content), (dialog, which) -> {
            // Empty strings are the fallback if the package lookup fails, so the upload still runs
            // without version info.
            String versionName = "";
            String versionCode = "";
            try {
                PackageInfo packInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
                versionName = packInfo.versionName;
                versionCode = String.valueOf(packInfo.versionCode);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            // A new token is fetched each time the dialog is confirmed.
            String token = WlogConstantsApi.upload();
            // Today's date in yyyy-MM-dd form, taken from the device clock and default time zone.
            String date = (new SimpleDateFormat("yyyy-MM-dd")).format(new Date(System.currentTimeMillis()));

            // Sends the context, token, date, app type, last login name, device id, version code
            // and name, SDK level as text, and "board:model" to the logger.
            WLog.getInstance().upload(MyApp.getInstance(), token, date, LocalCache.getAppType(), LocalCache.getLastLoginName(),
                    DeviceManager.getDeviceId() , versionCode, versionName, new StringBuilder().append(android.os.Build.VERSION.SDK_INT).toString(),
                    android.os.Build.BOARD + ":" + android.os.Build.MODEL, new ISendWlogCallback() {
                        @Override
                        public void onLogSendCompleted(int error, byte[] responseByte) {
                            // The response body is decoded with the platform default charset and
                            // is shown only on failure.
                            String msg = responseByte != null ? new String(responseByte) : "";
                            // Only status 200 counts as success; any other value shows the failure
                            // toast with the response text appended.
                            if (error == 200) {
                                // runOnUiThread makes the toast show on the main thread, whatever
                                // thread delivers the callback.
                                runOnUiThread(() -> Toast.makeText(AboutUsActivity.this, "日志上传成功", Toast.LENGTH_SHORT).show());
                            } else {
                                runOnUiThread(() -> Toast.makeText(AboutUsActivity.this, "日志上传失败:" + msg, Toast.LENGTH_SHORT).show());
                            }
                        }
                    });

        }, null);
    }

    /**
     * 隐私政策
     */
    private void onClickPrivacyPolicy() {
        // Joins the base URL, the privacy page path and a t parameter set to the current
        // milliseconds, so each open requests a different URL; Locale.CHINA fixes how %d is
        // formatted.
        String url = String.format(Locale.CHINA, "%s%s?t=%d",
                MyApp.getInstance().getRetrofitConfig().getWeexUrl(), "/fzdtwb/privacy/wbprivacy.html", System.currentTimeMillis());
        // 隐私政策界面
        ARouter.getInstance().build("/global/privacy")
                .withString("title", "隐私政策")
                .withString("url", url)
                .navigation(getActivity());
    }

    /**
     * 评分（暂未开放）
     */
    private void onClickAboutScore() {
        CustomToast.showToast("功能暂未开放");
    }

    /**
     * 长按图标进入开发者控制台
     */
    private boolean onLongClickAboutVersion() {
        Intent intent = new Intent(getActivity(), DeveloperConsoleActivity.class);
        startActivity(intent);
        // Returning true consumes the long press, so no other long-click handling follows.
        return true;
    }

}

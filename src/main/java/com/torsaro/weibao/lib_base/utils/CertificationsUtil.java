/*
 * Shows a two-button dialog about an empty or expired qualification certificate, styled with
 * wxbDialog. The positive button navigates through ARouter to the "/task/certifications" route.
 * The negative button only dismisses. Display is left to AlertDialogUtil.show.
 */
package com.torsaro.weibao.lib_base.utils;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsaro.weibao.lib_base.R;

public class CertificationsUtil {

    /**
     * 提示资质证书异常，可跳转去更新证书
     */
    public static void showStartMaintenanceConfirmDialog(Context context){
        AlertDialog builder = new AlertDialog.Builder(context, R.style.wxbDialog)
                .setTitle("资质证书异常")
                .setMessage("您资质证书为空或过期，更新证书并通过审核后才能执行任务")
                .setPositiveButton("去更新", (dialog, which) -> {
                    // The dialog is dismissed before navigating, so it does not remain over the
                    // certificate page.
                    dialog.dismiss();
                    // 跳转到资质证书更新页面
                    ARouter.getInstance()
                            .build("/task/certifications")
                            .navigation(context);
                })
                .setNegativeButton("取消",(dialog, which) -> dialog.dismiss())
                .create();
        AlertDialogUtil.show(context, builder);
    }
}

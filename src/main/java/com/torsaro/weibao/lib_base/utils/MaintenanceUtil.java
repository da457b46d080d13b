/*
 * Starts a maintenance task for an order only after the server confirms the maintainer's
 * certification, and clears an order's local data. requestAddTask runs the auth check and then the
 * add-task call on an IO thread, and handles replies on the main thread. UnableHelper is shown
 * when the call is subscribed and hidden when it ends. Certification failures, login-state errors,
 * a fixed set of business codes and all other failures each take their own UI path. deleteOrder
 * removes everything stored locally under one order code.
 */
package com.torsaro.weibao.lib_base.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.torsaro.common.util.WXBLog;
import com.torsaro.weibao.lib_base.R;
import com.torsaro.weibao.lib_base.exception.CertificationsException;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.utils.room.MaintDaoAccess;
import com.torsaro.weibao.lib_base.utils.view.UnableHelper;
import com.torsaro.weibao.lib_network.bull.inner.CommonOrder;
import com.torsaro.weibao.lib_network.core.CodeMsg;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.user.response.MaintAuthDTO;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class MaintenanceUtil {

    private final static String TAG = "MaintenanceUtil";

    /**
     * Returns the Disposable so the caller can cancel the chain. onNext runs only when the
     * add-task reply has code 200.
     */
    public static Disposable requestAddTask(Activity activity, String registerCode, String orderNo, String idCode, Consumer<CodeMsg<CommonOrder>> onNext) {

        return ServerManagerV2.INS.getUserService().maintAuth()
                .flatMap(codeMsg -> {
                    int code = codeMsg.getCode();
                    String message = codeMsg.getMessage();
                    // A non-200 auth reply throws a plain Exception, so the error consumer shows
                    // its message as a toast.
                    if (code != 200) {
                        throw new Exception(message);
                    }
                    MaintAuthDTO maintAuthDTO = codeMsg.getData();
                    if (maintAuthDTO == null) {
                        throw new Exception("资质证书数据为空");
                    }
                    int maintEnable = maintAuthDTO.getMaintEnable();
                    // Only maintEnable == 1 lets the add-task call go ahead. Any other value
                    // throws CertificationsException, which the error consumer turns into the
                    // certification confirm dialog instead of a toast.
                    if (maintEnable != 1) {
                        throw new CertificationsException("请先更新资质证书");
                    }
                    return ServerManagerV2.INS.getBullService().addTask(registerCode, orderNo, idCode);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> UnableHelper.Ins.show(activity))
                .doFinally(UnableHelper.Ins::hide)
                .subscribe(responseCodeMsg -> {
                    int code = responseCodeMsg.getCode();
                    if (code == 200) {
                        onNext.accept(responseCodeMsg);
                    } else if (Utils.isLoginStateError(code)) {
                        // Login-state codes go to the global RxJava error handler wrapped in
                        // MyException; onNext is not called.
                        RxJavaPlugins.getErrorHandler().accept(new MyException(responseCodeMsg));
                    } else if (code == 9200 || code == 9201 || code == 9202 || code == 9203 ||
                            code == 9204 || code == 9207 ||
                            code == 903 || code == 907 || code == 5310
                    ) {
                        // These codes show the server's message in a dismiss-only dialog and do
                        // not call onNext.
                        showCannotStartMaintenanceDialog(activity, responseCodeMsg);
                    } else {
                        // Throwing inside the success consumer makes RxJava dispose the stream and
                        // hand the exception to the error consumer below, which logs it and toasts
                        // the message.
                        throw new Exception(responseCodeMsg.getMessage());
                    }
                }, throwable -> {
                    if (throwable instanceof CertificationsException) {
                        CertificationsUtil.showStartMaintenanceConfirmDialog(activity);
                    } else {
                        WXBLog.INSTANCE.e(TAG, "添加任务失败", throwable);
                        Toast.makeText(activity, throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });

    }

    private static void showCannotStartMaintenanceDialog(Activity activity, CodeMsg<CommonOrder> responseMsg) {
        // With a null activity nothing is shown and the reply is dropped silently.
        if (activity != null) {
            AlertDialog orderTipDialog = new AlertDialog.Builder(activity, R.style.wxbDialog)
                    .setMessage(responseMsg.getMessage())
                    .setPositiveButton("我知道了", (dialog, which) -> dialog.dismiss())
                    .create();
            AlertDialogUtil.show(activity, orderTipDialog);
        }
    }

    /**
     * 清除数据库中的保养工单数据，相关的保养工单文件
     */
    public static void deleteOrder(Context context, String orderCode) {
        // Every clear below is keyed by the same orderCode: the database row, four worker
        // signature paths, the use-unit paper signature, the photos, the timing data and the
        // arrival info.
        MaintDaoAccess.getInstance().deleteMaintOrder(orderCode);
        LocalCache.clearSubmitMaintOrderWorker1SignPath(orderCode);
        LocalCache.clearSubmitMaintOrderWorker2SignPath(orderCode);
        LocalCache.clearSubmitMaintOrderWorker3SignPath(orderCode);
        LocalCache.clearSubmitMaintOrderWorker4SignPath(orderCode);
        LocalCache.clearSubmitMaintOrderUseUnitSignPaperPath(orderCode);
        MaintFileUtil.clearMaintPhotos(context, orderCode);
        LocalCache.clearSubmitOrderTimeCalcBean(orderCode);
        LocalCache.clearOutSiteArriveInfo(orderCode);
    }
}

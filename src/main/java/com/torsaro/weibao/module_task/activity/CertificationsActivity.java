/*
 * Shows the user's qualification certificate: its audit status with a colour, its number, its
 * expiry date and up to three images. It loads the data once on creation and again whenever the
 * update screen returns RESULT_OK. The last response's data is kept so the update button can pass
 * it on. Until data has arrived, that button only shows a toast. Every request subscription goes
 * into one CompositeDisposable, created in initData and disposed in onDestroy.
 */
package com.torsaro.weibao.module_task.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.torsaro.common.util.WXBLog;
import com.torsaro.weibao.lib_base.activity.PhotoViewActivity;
import com.torsaro.weibao.lib_base.activity_fragment.BaseViewBindingActivity;
import com.torsaro.weibao.lib_base.entity.PhotoViewAB;
import com.torsaro.weibao.lib_base.utils.ErrorHandlerUtil;
import com.torsaro.weibao.lib_base.utils.MyException;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.user.response.CertificateDTO;
import com.torsaro.weibao.lib_network.user.response.CertificateImageDTO;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.databinding.ActivityCertificationsBinding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/task/certifications")
public class CertificationsActivity extends BaseViewBindingActivity<ActivityCertificationsBinding> {
    private static final String TAG = "CertificationsActivity";
    /**
     * Ties the update screen's result back to this activity so that a successful update triggers a
     * reload.
     */
    private static final int REQUEST_CODE_UPDATE = 0x187;
    private CompositeDisposable compositeDisposable;
    /**
     * Null until a response carries data; every response overwrites it, including one with no
     * data.
     */
    private CertificateDTO certificateDTO;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData must run before requestCertifications, because the request adds its
        // subscription to the composite that initData creates.
        initData();
        initView();
        requestCertifications();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        compositeDisposable.dispose();
    }

    private void requestCertifications() {
        // The network call runs on the IO scheduler and the result is handled on the main thread,
        // where the views are updated.
        Disposable disposable = ServerManagerV2.INS.getUserService()
                .getCertificate()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(codeMsg -> {
                    int code = codeMsg.getCode();
                    String message = codeMsg.getMessage();
                    CertificateDTO data = codeMsg.getData();
                    // Stored even when the response has no data, which clears earlier data and
                    // makes the update button show its toast again.
                    certificateDTO = data;
                    if (data != null) {
                        // 状态：1 审核通过
                        String status = certificateDTO.getAuditStatus();
                        String statusName = certificateDTO.getAuditStatusName();
                        String idContent = certificateDTO.getCertificateNo();
                        String expireDateContent = certificateDTO.getExpireDate();
                        List<CertificateImageDTO> images = certificateDTO.getCertificateImageList();

                        {
                            // -1 stands for a status that is missing or not a number, since
                            // Integer.parseInt throws NumberFormatException for both, and that
                            // case takes the exception colour.
                            int statusCode = -1;
                            try {
                                statusCode = Integer.parseInt(status);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                            // Any status code other than 1, including the -1 fallback, gets the
                            // exception colour.
                            int statusColor = statusCode == 1 ?
                                    ContextCompat.getColor(getActivity(), R.color.certificate_status_ok)
                                    :
                                    ContextCompat.getColor(getActivity(), R.color.certificate_status_exception);
                            binding.tvStatus.setBackgroundColor(statusColor);
                            binding.tvStatus.setText(statusName);

                            binding.tvIdContent.setText(idContent);
                            binding.tvExpireDateContent.setText(expireDateContent);

                            // A null list leaves the image views untouched.
                            if (images != null) {
                                int imageCount = images.size();
                                // The placeholder is used both while an image loads and when it
                                // fails.
                                RequestOptions options = new RequestOptions()
                                        .placeholder(R.drawable.img_placeholder)
                                        .error(R.drawable.img_placeholder)
                                        .priority(Priority.LOW);
                                // The first image view is only loaded, never shown or hidden here;
                                // views two and three are shown only when that many images exist,
                                // and images beyond the third are ignored. Example: with two
                                // images, views 0 and 1 load and view 2 is hidden.
                                if (imageCount > 0) {
                                    Glide.with(getActivity())
                                            .load(images.get(0).getUrl())
                                            .apply(options)
                                            .into(binding.ivImage0);
                                }
                                if (imageCount > 1) {
                                    Glide.with(getActivity())
                                            .load(images.get(1).getUrl())
                                            .apply(options)
                                            .into(binding.ivImage1);
                                    binding.ivImage1.setVisibility(View.VISIBLE);
                                } else {
                                    binding.ivImage1.setVisibility(View.GONE);
                                }
                                if (imageCount > 2) {
                                    Glide.with(getActivity())
                                            .load(images.get(2).getUrl())
                                            .apply(options)
                                            .into(binding.ivImage2);
                                    binding.ivImage2.setVisibility(View.VISIBLE);
                                } else {
                                    binding.ivImage2.setVisibility(View.GONE);
                                }
                            }
                        }
                    } else {
                        // A login-state code goes to the shared error handler; any other empty
                        // response is thrown from the consumer, which RxJava routes to the error
                        // callback below, so its message ends up in the toast.
                        if (Utils.isLoginStateError(code)) {
                            ErrorHandlerUtil.handle(new MyException(codeMsg));
                        } else {
                            throw new Exception(message);
                        }
                    }
                }, throwable -> {
                    WXBLog.INSTANCE.e(TAG, "获取资质证书信息失败", throwable);
                    Toast.makeText(getActivity(), String.format("获取资质证书信息失败(%s)", throwable.getMessage()), Toast.LENGTH_SHORT).show();
                });
        compositeDisposable.add(disposable);
    }

    private void initData() {
        compositeDisposable = new CompositeDisposable();
    }

    private void initView() {
        binding.ivBack.setOnClickListener(v -> onBackPressed());
        binding.tvUpdate.setOnClickListener(v -> onClickUpdate());
        binding.tvDemo.setOnClickListener(v -> onClickDemo());
    }

    private void onClickDemo() {
        ArrayList<PhotoViewAB> photoViewABs = new ArrayList<>();
        // The demo button always opens the photo viewer on the same fixed sample image address.
        photoViewABs.add(new PhotoViewAB(1, null, "https://cdn.example/app/certificate_demo.png"));
        PhotoViewActivity.start(this, photoViewABs);
    }

    private void onClickUpdate() {
        if (certificateDTO != null) {
            // Started for a result with REQUEST_CODE_UPDATE so that onActivityResult can reload
            // after a successful update.
            CertificationsUpdateActivity.startForResult(getActivity(), REQUEST_CODE_UPDATE, certificateDTO);
        } else {
            Toast.makeText(this, "还未获取资质证书，请稍后再试", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected ActivityCertificationsBinding initBinding(LayoutInflater layoutInflater) {
        return ActivityCertificationsBinding.inflate(layoutInflater);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return reloads the data; any other result leaves the current display
        // as it is.
        if (requestCode == REQUEST_CODE_UPDATE && resultCode == RESULT_OK) {
            requestCertifications();
        }
    }
}

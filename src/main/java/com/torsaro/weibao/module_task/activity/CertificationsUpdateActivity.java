/*
 * Lets the user change a certificate's number, expiry date and photos, then saves the certificate
 * on the server. startForResult passes the CertificateDTO in the intent. onCreate fills the form
 * from that DTO and hands its photo list to ImagePickUploadHelper, which also receives the results
 * forwarded from onActivityResult. On submit the fields are checked and written back into the same
 * DTO. An Rx chain on the io scheduler then runs images.upload, sets its result as the image list
 * and calls updateCertificate, and the answer is handled on the main thread; onDestroy disposes
 * the CompositeDisposable that holds the subscription.
 */
package com.torsaro.weibao.module_task.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.Toast;

import com.torsaro.common.util.WXBLog;
import com.torsaro.weibao.lib_base.activity_fragment.BaseViewBindingActivity;
import com.torsaro.weibao.lib_base.utils.ErrorHandlerUtil;
import com.torsaro.weibao.lib_base.utils.MyException;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.lib_base.utils.view.UnableHelper;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.user.response.CertificateDTO;
import com.torsaro.weibao.module_task.databinding.ActivityCertificationsUpdateBinding;
import com.torsaro.weibao.module_task.utils.ImagePickUploadHelper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Locale;

import org.joda.time.LocalDate;

/**
 * Edits the certificate number, expiry date and photos (up to three, at least one) of the
 * certificate handed over by CertificationsActivity, uploads the new photos and sends the whole
 * certificate to updateCertificate; returns RESULT_OK when the server accepts it.
 */
public class CertificationsUpdateActivity extends BaseViewBindingActivity<ActivityCertificationsUpdateBinding> {

    private static final String TAG = "CertificationsUpdateAc";
    private static final String KEY_CERTIFICATE = "certificate";
    /**
     * Given to ImagePickUploadHelper, which receives every activity result together with its
     * request code.
     */
    private static final int REQUEST_CODE_TAKE_PHOTO = 0x188;
    /**
     * Photo cap, used both by the helper and in the "count/limit" label.
     */
    private static final int IMAGE_LIMIT = 3;

    /**
     * Edited in place: submit writes the number, date and image list into this object and then
     * sends it whole.
     */
    private CertificateDTO certificateDTO;
    private CompositeDisposable compositeDisposable;
    private ImagePickUploadHelper images;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        compositeDisposable = new CompositeDisposable();
        setSupportActionBar(binding.appbar.toolbar);
        setActionBarHomeBackStyle();
        setTitle("更新资质证书");

        // A missing extra gives an empty certificate, so the screen still opens with blank fields.
        certificateDTO = (CertificateDTO) getIntent().getSerializableExtra(KEY_CERTIFICATE);
        if (certificateDTO == null) {
            certificateDTO = new CertificateDTO();
        }
        binding.tvStatus.setText(certificateDTO.getAuditStatusName());
        binding.etId.setText(certificateDTO.getCertificateNo());
        binding.tvExpireDateContent.setText(certificateDTO.getExpireDate());
        // The callback refreshes the label, for example "2/3" for two photos; it reads
        // images.size() through the field assigned on this line.
        images = new ImagePickUploadHelper(this, binding.rvImages, true, IMAGE_LIMIT, REQUEST_CODE_TAKE_PHOTO,
                () -> binding.tvImagesContent.setText(String.format(Locale.CHINA, "%d/%d", images.size(), IMAGE_LIMIT)));
        // Photos already on the server are loaded into the helper as uploaded entries.
        images.addUploaded(certificateDTO.getCertificateImageList());

        binding.clExpireDate.setOnClickListener(v -> onClickExpireDate());
        binding.btnSubmit.setOnClickListener(v -> onClickSubmit());
    }

    private void onClickExpireDate() {
        LocalDate date;
        try {
            // An empty or malformed label (not ISO yyyy-MM-dd) makes LocalDate.parse throw, and
            // the picker then opens on today.
            date = LocalDate.parse(binding.tvExpireDateContent.getText().toString());
        } catch (IllegalArgumentException e) {
            date = new LocalDate();
        }
        // DatePickerDialog counts months from 0, Joda from 1.
        new DatePickerDialog(this, (view, year, month, dayOfMonth) ->
                binding.tvExpireDateContent.setText(new LocalDate(year, month + 1, dayOfMonth).toString("yyyy-MM-dd")),
                date.getYear(), date.getMonthOfYear() - 1, date.getDayOfMonth()).show();
    }

    private void onClickSubmit() {
        // Only the number is trimmed; the date is taken exactly as shown, either the DTO's value
        // or the picker's yyyy-MM-dd text.
        String certificateNo = binding.etId.getText().toString().trim();
        String expireDate = binding.tvExpireDateContent.getText().toString();
        if (TextUtils.isEmpty(certificateNo)) {
            Toast.makeText(this, "请输入证书编号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(expireDate)) {
            Toast.makeText(this, "请选择有效期", Toast.LENGTH_SHORT).show();
            return;
        }
        // At least one photo is required before anything is sent.
        if (images.size() == 0) {
            Toast.makeText(this, "请上传证书照片", Toast.LENGTH_SHORT).show();
            return;
        }
        // The DTO is changed before the request, so after a failed request these edits are still
        // in it for the next try.
        certificateDTO.setCertificateNo(certificateNo);
        certificateDTO.setExpireDate(expireDate);
        // Because of subscribeOn, fromCallable runs images.upload on an io thread. Its result
        // replaces the image list before updateCertificate is called with the whole DTO.
        compositeDisposable.add(Observable.fromCallable(images::upload)
                .flatMap(uploaded -> {
                    certificateDTO.setCertificateImageList(uploaded);
                    return ServerManagerV2.INS.getUserService().updateCertificate(certificateDTO);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> UnableHelper.Ins.show(getActivity()))
                .doFinally(() -> UnableHelper.Ins.hide())
                .subscribe(codeMsg -> {
                    int code = codeMsg.getCode();
                    // Code 200 closes the screen with RESULT_OK, and a login-state code goes to
                    // ErrorHandlerUtil. Any other code is thrown, and RxJava passes an exception
                    // from this consumer to the error consumer below, which shows the server
                    // message.
                    if (code == 200) {
                        Toast.makeText(getActivity(), "提交成功", Toast.LENGTH_SHORT).show();
                        setResult(RESULT_OK);
                        finish();
                    } else if (Utils.isLoginStateError(code)) {
                        ErrorHandlerUtil.handle(new MyException(codeMsg));
                    } else {
                        throw new Exception(codeMsg.getMessage());
                    }
                }, throwable -> {
                    // Upload failures, request errors and thrown server messages all end here,
                    // with the message shown in the toast.
                    WXBLog.INSTANCE.e(TAG, "更新资质证书失败", throwable);
                    Toast.makeText(getActivity(), String.format("更新资质证书失败(%s)", throwable.getMessage()), Toast.LENGTH_SHORT).show();
                }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, whatever its request code, goes to the helper along with that code.
        images.onActivityResult(requestCode, resultCode);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing drops a pending upload or request, so its callbacks do not run on a destroyed
        // activity.
        compositeDisposable.dispose();
    }

    @Override
    protected ActivityCertificationsUpdateBinding initBinding(LayoutInflater inflater) {
        return ActivityCertificationsUpdateBinding.inflate(inflater);
    }

    /**
     * The DTO travels as a Serializable extra, and onCreate reads it back with
     * getSerializableExtra.
     */
    public static void startForResult(Activity activity, int requestCode, CertificateDTO certificateDTO) {
        Intent intent = new Intent(activity, CertificationsUpdateActivity.class);
        intent.putExtra(KEY_CERTIFICATE, certificateDTO);
        activity.startActivityForResult(intent, requestCode);
    }
}

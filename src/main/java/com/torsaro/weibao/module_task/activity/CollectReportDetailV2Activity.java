/*
 * Builds a lift collection form from the server's template, lets the user fill it in and sends it
 * back. requestTemplate fetches the template, and toTemplateBean turns it into a
 * CollectTemplateBean, which holds all of the form's state. showGroups then rebuilds every group
 * and field row from that bean, and typed values are written straight back into their item beans.
 * Photo, video and coordinate picks remember the target field's group and item position, in fields
 * or in the intent, and onActivityResult adds the result to that item and redraws. Submitting
 * checks the required fields, then on an io thread uploads the new files, puts their URLs in place
 * and posts the request.
 */
package com.torsaro.weibao.module_task.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.maps.model.LatLng;
import com.torsaro.common.util.WXBLog;
import com.torsaro.weibao.lib_base.activity_fragment.BaseViewBindingActivity;
import com.torsaro.weibao.lib_base.media.VideoCaptureActivity;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.utils.PictureHelper;
import com.torsaro.weibao.lib_base.utils.TakePictureUtil;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.lib_base.utils.view.UnableHelper;
import com.torsaro.weibao.lib_network.ant.request.SubmitCollectLiftRequest;
import com.torsaro.weibao.lib_network.ant.response.CollectLiftTemplateResponse;
import com.torsaro.weibao.lib_network.ant.response.CollectTemplateDetailDTO;
import com.torsaro.weibao.lib_network.ant.response.CollectTemplateGroupDTO;
import com.torsaro.weibao.lib_network.core.CodeMsg;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.adapter.CollectReportViewGroupAdapter;
import com.torsaro.weibao.module_task.bean.CollectTempGroupBean;
import com.torsaro.weibao.module_task.bean.CollectTempImageBean;
import com.torsaro.weibao.module_task.bean.CollectTempItemBean;
import com.torsaro.weibao.module_task.bean.CollectTempVideoBean;
import com.torsaro.weibao.module_task.bean.CollectTemplateBean;
import com.torsaro.weibao.module_task.databinding.ActivityCollectReportDetailV2Binding;
import com.torsaro.weibao.module_task.utils.CollectFileUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Fills a lift collection report and submits it. Opened with "key_start_mode": 3 starts a new
 * report of the lift of "key_register_code", 2 a copy of the report "key_collect_item_id". The
 * server answers the report to fill (CollectTemplateBean); photos come from the camera, videos from
 * VideoCaptureActivity and the lift's coordinate from LiftCoordinateSelectActivity, and the files
 * are kept through CollectFileUtil until the report is submitted.
 */
@Route(path = "/collect/detail")
public class CollectReportDetailV2Activity extends BaseViewBindingActivity<ActivityCollectReportDetailV2Binding> {

    private static final String TAG = "CollectReportDV2A";
    private static final String KEY_TEMPLATE = "key_template";
    /**
     * The camera result carries no path, so the photo's target file is saved with the state. A
     * result that arrives after the activity is re-created still finds it this way.
     */
    private static final String KEY_IMAGE_FILE = "key_image_file";
    private static final String KEY_GROUP_POSITION = "key_group_position";
    private static final String KEY_ITEM_POSITION = "key_item_position";
    /**
     * The three request codes tell onActivityResult which kind of pick has come back.
     */
    private static final int REQUEST_CODE_TAKE_PHOTO = 1300;
    private static final int REQUEST_CODE_VIDEO = 1400;
    private static final int REQUEST_CODE_COORDINATE = 1500;

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Null until the template arrives or is restored; onActivityResult and onClickSubmit both
     * check for this.
     */
    private CollectTemplateBean templateBean;
    private File currentImageFile;
    /**
     * Group and item of the field that the running photo or video pick belongs to. They are set
     * before the intent starts and read in onActivityResult.
     */
    private int currentGroupPosition;
    private int currentItemPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(binding.appbar.toolbar);
        setActionBarHomeBackStyle();
        setTitle("电梯采集");
        binding.btnSubmit.setOnClickListener(v -> onClickSubmit());

        // Restores the filled form and the pending pick, so a camera result after re-creation
        // still finds its file and its field.
        if (savedInstanceState != null) {
            templateBean = savedInstanceState.getParcelable(KEY_TEMPLATE);
            String imagePath = savedInstanceState.getString(KEY_IMAGE_FILE);
            currentImageFile = imagePath == null ? null : new File(imagePath);
            currentGroupPosition = savedInstanceState.getInt(KEY_GROUP_POSITION);
            currentItemPosition = savedInstanceState.getInt(KEY_ITEM_POSITION);
        }
        // The report asked for once is kept, so a re-created screen shows what was filled in.
        if (templateBean != null && templateBean.isRequestOrderSuccess()) {
            showGroups();
        } else {
            requestTemplate();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // A null bean is stored as null, and onCreate then asks the server again.
        outState.putParcelable(KEY_TEMPLATE, templateBean);
        if (currentImageFile != null) {
            outState.putString(KEY_IMAGE_FILE, currentImageFile.getAbsolutePath());
        }
        outState.putInt(KEY_GROUP_POSITION, currentGroupPosition);
        outState.putInt(KEY_ITEM_POSITION, currentItemPosition);
    }

    @Override
    protected void onDestroy() {
        // Cancels a pending template request or submit.
        compositeDisposable.dispose();
        super.onDestroy();
    }

    @Override
    protected ActivityCollectReportDetailV2Binding initBinding(LayoutInflater inflater) {
        return ActivityCollectReportDetailV2Binding.inflate(inflater);
    }

    private void requestTemplate() {
        Intent intent = getIntent();
        // The mode defaults to 3. Mode 3 sends the register code with a null copy id, and mode 2
        // sends the copy id (-1 if the extra is missing) with a null register code. Any other mode
        // sends both as null.
        int startMode = intent.getIntExtra("key_start_mode", 3);
        String registerCode = startMode == 3 ? intent.getStringExtra("key_register_code") : null;
        Integer copyItemId = startMode == 2 ? intent.getIntExtra("key_collect_item_id", -1) : null;
        compositeDisposable.add(ServerManagerV2.INS.getAntService()
                .collectLiftTemplate(registerCode, copyItemId)
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> UnableHelper.Ins.show(getActivity()))
                .doFinally(UnableHelper.Ins::hide)
                .subscribe(response -> {
                    templateBean = toTemplateBean(response);
                    // This flag is what onCreate checks after a re-creation.
                    templateBean.setRequestOrderSuccess(true);
                    showGroups();
                }, throwable -> {
                    // On failure templateBean stays null, so submit can only show the
                    // not-yet-loaded toast.
                    WXBLog.INSTANCE.e(TAG, "获取采集内容失败", throwable);
                    Toast.makeText(getActivity(), String.format("获取采集内容失败(%s)", throwable.getMessage()), Toast.LENGTH_SHORT).show();
                }));
    }

    /** Images (field type 5) and videos (9) are the stored URLs of the value, comma separated. */
    private static CollectTemplateBean toTemplateBean(CollectLiftTemplateResponse response) {
        List<CollectTempGroupBean> groupBeans = new ArrayList<>();
        if (response.getDynamicContent() != null) {
            for (CollectTemplateGroupDTO groupDTO : response.getDynamicContent()) {
                List<CollectTempItemBean> itemBeans = new ArrayList<>();
                if (groupDTO.getCollectTemplateDetailDTOList() != null) {
                    for (CollectTemplateDetailDTO dto : groupDTO.getCollectTemplateDetailDTOList()) {
                        // A missing field type becomes -1. A missing limitation becomes 0, which
                        // isFull treats as no limit.
                        int fieldType = dto.getFieldType() == null ? -1 : dto.getFieldType();
                        int limitation = dto.getLimitation() == null ? 0 : dto.getLimitation();
                        List<CollectTempImageBean> imageBeans = new ArrayList<>();
                        List<CollectTempVideoBean> videoBeans = new ArrayList<>();
                        if (!TextUtils.isEmpty(dto.getFieldValue())) {
                            // For example, the value "u1,u2" on an image field gives two image
                            // beans of type 1, which already have a server URL. For other field
                            // types the parts are ignored and the text stays as the field value.
                            for (String url : dto.getFieldValue().split(",")) {
                                if (fieldType == CollectReportViewGroupAdapter.FIELD_TYPE_IMAGE) {
                                    imageBeans.add(new CollectTempImageBean(null, url, 1, 0));
                                } else if (fieldType == CollectReportViewGroupAdapter.FIELD_TYPE_VIDEO) {
                                    videoBeans.add(new CollectTempVideoBean(null, url, 1));
                                }
                            }
                        }
                        // A missing dorder becomes 0; the raw field value is kept alongside the
                        // media beans built from it.
                        itemBeans.add(new CollectTempItemBean(fieldType, dto.getDicSort(), dto.getFieldProperty(),
                                dto.getFieldName(), dto.getFieldValue(), dto.getTips(), limitation, limitation,
                                imageBeans, videoBeans, dto.isRequired(), dto.getDorder() == null ? 0 : dto.getDorder(),
                                dto.getPrepositionField()));
                    }
                }
                groupBeans.add(new CollectTempGroupBean(groupDTO.getGroupId(), groupDTO.getGroupName(), groupDTO.getDorder(), itemBeans));
            }
        }
        // Only the lift id, start time and groups are taken from the response; submit sends the
        // first two back unchanged.
        CollectTemplateBean bean = new CollectTemplateBean();
        bean.setLiftId(response.getLiftId());
        bean.setStartTime(response.getStartTime());
        bean.setGroupBeans(groupBeans);
        return bean;
    }

    private void showGroups() {
        // Every row is rebuilt from the beans on each call, so a change to an item bean shows only
        // after this runs. Clearing first keeps rows from doubling.
        binding.llGroups.removeAllViews();
        List<CollectTempGroupBean> groupBeans = templateBean.getGroupBeans();
        for (int g = 0; g < groupBeans.size(); g++) {
            View groupView = getLayoutInflater().inflate(R.layout.item_collect_report_group, binding.llGroups, false);
            ((TextView) groupView.findViewById(R.id.tv_group_name)).setText(groupBeans.get(g).getGroupName());
            LinearLayout ll_items = groupView.findViewById(R.id.ll_items);
            for (int i = 0; i < groupBeans.get(g).getItemBeans().size(); i++) {
                View row = getLayoutInflater().inflate(R.layout.item_collect_report_field, ll_items, false);
                // Each row is bound with its group and item positions, which the action listeners
                // carry into the pick they start.
                bindItem(row, g, i);
                ll_items.addView(row);
            }
            binding.llGroups.addView(groupView);
        }
    }

    private void bindItem(View row, int groupPosition, int itemPosition) {
        CollectTempItemBean itemBean = templateBean.getGroupBeans().get(groupPosition).getItemBeans().get(itemPosition);
        // The callback opens the preview of this item's images at the position it is given.
        CollectReportViewGroupAdapter.bindField(row, itemBean, (v, position) -> previewImages(itemBean, position));
        // Required fields get " *" appended after whatever name bindField set.
        if (itemBean.isRequired()) {
            ((TextView) row.findViewById(R.id.tv_field_name)).append(" *");
        }
        TextView tv_field_action = row.findViewById(R.id.tv_field_action);
        // Image, video and coordinate fields get a visible action button. Every other type leaves
        // through the default branch with an edit box instead.
        switch (itemBean.getFieldType()) {
            case CollectReportViewGroupAdapter.FIELD_TYPE_IMAGE:
                tv_field_action.setText("拍照");
                tv_field_action.setOnClickListener(v -> takePhoto(groupPosition, itemPosition));
                break;
            case CollectReportViewGroupAdapter.FIELD_TYPE_VIDEO:
                tv_field_action.setText("录像");
                tv_field_action.setOnClickListener(v -> recordVideo(groupPosition, itemPosition));
                break;
            case CollectReportViewGroupAdapter.FIELD_TYPE_COORDINATE:
                tv_field_action.setText("选择坐标");
                tv_field_action.setOnClickListener(v -> selectCoordinate(groupPosition, itemPosition));
                break;
            default:
                // Any other field is typed in.
                row.findViewById(R.id.tv_field_value).setVisibility(View.GONE);
                EditText et_field_value = row.findViewById(R.id.et_field_value);
                et_field_value.setVisibility(View.VISIBLE);
                et_field_value.setText(itemBean.getFieldValue());
                et_field_value.setHint(TextUtils.isEmpty(itemBean.getTips()) ? "请输入" + itemBean.getFieldName() : itemBean.getTips());
                // Each edit is trimmed and written back into the bean, so showGroups and submit
                // see it without a separate save step.
                et_field_value.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        itemBean.setFieldValue(s.toString().trim());
                    }
                });
                return;
        }
        tv_field_action.setVisibility(View.VISIBLE);
    }

    private void previewImages(CollectTempItemBean itemBean, int position) {
        ArrayList<String> images = new ArrayList<>();
        for (CollectTempImageBean image : itemBean.getImageBeans()) {
            // Type 0 images are local files not yet uploaded, and the others have a server URL.
            // The list keeps the item's order, so the position matches the tapped image.
            images.add(image.getType() == 0 ? image.getLocalPath() : image.getUrl());
        }
        PictureHelper.previewPicture(getActivity(), images, position, false);
    }

    /** A limitation of 0 sets no limit. */
    private boolean isFull(int count, int limitation) {
        // For example, a limitation of 3 with 3 images shows the limit toast and blocks the pick,
        // while 2 images let it go ahead.
        if (limitation > 0 && count >= limitation) {
            Toast.makeText(getActivity(), String.format(Locale.CHINA, "最多%d个", limitation), Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    /**
     * Throws IndexOutOfBoundsException if the positions no longer fit the bean's lists.
     */
    private CollectTempItemBean item(int groupPosition, int itemPosition) {
        return templateBean.getGroupBeans().get(groupPosition).getItemBeans().get(itemPosition);
    }

    private void takePhoto(int groupPosition, int itemPosition) {
        CollectTempItemBean itemBean = item(groupPosition, itemPosition);
        if (isFull(itemBean.getImageBeans().size(), itemBean.getImageLimitation())) {
            return;
        }
        try {
            // The camera result carries no path, so the target file and the field are kept here.
            currentImageFile = TakePictureUtil.createPublicOrCacheImageFile(getActivity());
            currentGroupPosition = groupPosition;
            currentItemPosition = itemPosition;
            TakePictureUtil.dispatchTakePictureIntent(getActivity(), currentImageFile, REQUEST_CODE_TAKE_PHOTO);
        } catch (IOException e) {
            WXBLog.INSTANCE.e(TAG, "创建图片文件失败", e);
            Toast.makeText(getActivity(), "创建图片文件失败", Toast.LENGTH_SHORT).show();
        }
    }

    private void recordVideo(int groupPosition, int itemPosition) {
        CollectTempItemBean itemBean = item(groupPosition, itemPosition);
        if (isFull(itemBean.getVideoBeans().size(), itemBean.getVideoLimitation())) {
            return;
        }
        // The video result carries its path in its intent, so only the field is remembered.
        currentGroupPosition = groupPosition;
        currentItemPosition = itemPosition;
        startActivityForResult(new Intent(getActivity(), VideoCaptureActivity.class), REQUEST_CODE_VIDEO);
    }

    /** The stored coordinate is "longitude,latitude" in BD-09, as LiftCoordinateSelectActivity takes it. */
    private void selectCoordinate(int groupPosition, int itemPosition) {
        CollectTempItemBean itemBean = item(groupPosition, itemPosition);
        Intent intent = new Intent(getActivity(), LiftCoordinateSelectActivity.class);
        String value = itemBean.getFieldValue();
        // For example, "121.5,31.2" is passed as LatLng(31.2, 121.5), latitude first. A value
        // without a comma, or with numbers that fail to parse, opens the picker without a start
        // point.
        if (!TextUtils.isEmpty(value) && value.split(",").length > 1) {
            try {
                String[] coordinate = value.split(",");
                intent.putExtra(LiftCoordinateSelectActivity.EXTRA_LIFT_LATLNG,
                        new LatLng(Double.parseDouble(coordinate[1]), Double.parseDouble(coordinate[0])));
            } catch (NumberFormatException e) {
                WXBLog.INSTANCE.e(TAG, "坐标格式错误", e);
            }
        }
        // onSelectCoordinate reads the positions back from the result intent and uses 0 for either
        // one that is absent.
        intent.putExtra("fieldProperty", itemBean.getFieldProperty());
        intent.putExtra("groupPosition", groupPosition);
        intent.putExtra("itemPosition", itemPosition);
        startActivityForResult(intent, REQUEST_CODE_COORDINATE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick changes nothing. A null bean means the template never loaded, so there
        // is no item to add to.
        if (resultCode != RESULT_OK || templateBean == null) {
            return;
        }
        try {
            switch (requestCode) {
                case REQUEST_CODE_TAKE_PHOTO:
                    // The file that CollectFileUtil.copyCollectPhoto returns for the camera file
                    // is stored as a type 0 image, to be uploaded on submit.
                    File photo = CollectFileUtil.copyCollectPhoto(getActivity(), currentImageFile.getAbsolutePath());
                    item(currentGroupPosition, currentItemPosition).getImageBeans()
                            .add(new CollectTempImageBean(photo.getAbsolutePath(), null, 0, 1));
                    break;
                case REQUEST_CODE_VIDEO:
                    // The video's path goes through the same CollectFileUtil call as photos, and
                    // the result is stored as a type 0 video.
                    File video = CollectFileUtil.copyCollectPhoto(getActivity(), data.getStringExtra("filePath"));
                    item(currentGroupPosition, currentItemPosition).getVideoBeans()
                            .add(new CollectTempVideoBean(video.getAbsolutePath(), null, 0));
                    break;
                case REQUEST_CODE_COORDINATE:
                    onSelectCoordinate(data);
                    break;
                default:
                    // Unknown request codes return without a redraw.
                    return;
            }
        } catch (IOException e) {
            WXBLog.INSTANCE.e(TAG, "保存采集文件失败", e);
            Toast.makeText(getActivity(), String.format("保存采集文件失败(%s)", e.getMessage()), Toast.LENGTH_SHORT).show();
        }
        showGroups();
    }

    /**
     * Sets the picked coordinate on its field, and the picked address parts on the fields whose
     * property has the same name (address, addressDetail, neighborhood, township, plotName).
     */
    private void onSelectCoordinate(Intent data) {
        // A result without a coordinate leaves the form unchanged.
        LatLng coordinate = data.getParcelableExtra("coordinate");
        if (coordinate == null) {
            return;
        }
        item(data.getIntExtra("groupPosition", 0), data.getIntExtra("itemPosition", 0))
                .setFieldValue(String.format(Locale.US, "%.6f,%.6f", coordinate.longitude, coordinate.latitude));
        templateBean.setLiftCoordinateUpdated(true);
        // Each non-empty address part overwrites every field with exactly that property name
        // anywhere in the form; an empty or missing part changes nothing.
        for (String key : new String[]{"address", "addressDetail", "neighborhood", "township", "plotName"}) {
            String value = data.getStringExtra(key);
            for (CollectTempGroupBean groupBean : templateBean.getGroupBeans()) {
                for (CollectTempItemBean itemBean : groupBean.getItemBeans()) {
                    if (!TextUtils.isEmpty(value) && key.equals(itemBean.getFieldProperty())) {
                        itemBean.setFieldValue(value);
                    }
                }
            }
        }
    }

    /**
     * Image and video fields count as empty when they hold no files, and every other type,
     * coordinate included, when its text is empty.
     */
    private static boolean isEmpty(CollectTempItemBean itemBean) {
        switch (itemBean.getFieldType()) {
            case CollectReportViewGroupAdapter.FIELD_TYPE_IMAGE:
                return itemBean.getImageBeans().isEmpty();
            case CollectReportViewGroupAdapter.FIELD_TYPE_VIDEO:
                return itemBean.getVideoBeans().isEmpty();
            default:
                return TextUtils.isEmpty(itemBean.getFieldValue());
        }
    }

    private void onClickSubmit() {
        if (templateBean == null) {
            Toast.makeText(getActivity(), "还未获取到采集内容", Toast.LENGTH_SHORT).show();
            return;
        }
        // The first required empty field, in form order, stops the submit and names that field in
        // the toast.
        for (CollectTempGroupBean groupBean : templateBean.getGroupBeans()) {
            for (CollectTempItemBean itemBean : groupBean.getItemBeans()) {
                if (itemBean.isRequired() && isEmpty(itemBean)) {
                    Toast.makeText(getActivity(), String.format("请填写%s", itemBean.getFieldName()), Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }
        // uploadFilesAndBuildRequest runs on an io thread, and the request follows; the answer
        // then passes through FlatMapFunction, as in requestTemplate. An exception thrown during
        // upload reaches the same error toast.
        compositeDisposable.add(Observable.fromCallable(this::uploadFilesAndBuildRequest)
                .flatMap(request -> ServerManagerV2.INS.getAntService().submitCollectLift(request))
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> UnableHelper.Ins.show(getActivity()))
                .doFinally(UnableHelper.Ins::hide)
                .subscribe(o -> {
                    // CollectFileUtil.clearCollectPhotos runs only after a successful submit, so
                    // after a failed one the same files are still there for a retry.
                    CollectFileUtil.clearCollectPhotos(getActivity());
                    Toast.makeText(getActivity(), "提交成功", Toast.LENGTH_SHORT).show();
                    finish();
                }, throwable -> {
                    WXBLog.INSTANCE.e(TAG, "提交失败", throwable);
                    Toast.makeText(getActivity(), String.format("提交失败(%s)", throwable.getMessage()), Toast.LENGTH_SHORT).show();
                }));
    }

    /**
     * Runs off the main thread: uploads the photos and videos taken here, in one list, and builds
     * the body with each field's value; an image or video field's value is its URLs, comma
     * separated.
     */
    private SubmitCollectLiftRequest uploadFilesAndBuildRequest() throws Exception {
        // First pass: collects the local (type 0) paths in form order, with each item's images
        // before its videos.
        List<String> paths = new ArrayList<>();
        for (CollectTempGroupBean groupBean : templateBean.getGroupBeans()) {
            for (CollectTempItemBean itemBean : groupBean.getItemBeans()) {
                for (CollectTempImageBean image : itemBean.getImageBeans()) {
                    if (image.getType() == 0) {
                        paths.add(image.getLocalPath());
                    }
                }
                for (CollectTempVideoBean video : itemBean.getVideoBeans()) {
                    if (video.getType() == 0) {
                        paths.add(video.getLocalPath());
                    }
                }
            }
        }
        List<String> urls = new ArrayList<>();
        if (!paths.isEmpty()) {
            // All files go up in one call. The answer must hold exactly one URL per path, or the
            // whole submit fails.
            CodeMsg<List<String>> uploaded = Utils.uploadFileList(paths);
            if (uploaded.getCode() != 200 || uploaded.getData() == null || uploaded.getData().size() != paths.size()) {
                throw new Exception(String.format("文件上传失败(%s)", uploaded.getMessage()));
            }
            urls = uploaded.getData();
        }

        // next walks the URL list in the same order as the first pass, so the nth local file gets
        // the nth URL. For example, an item with one server image and then two new images gives
        // "url,urls[0],urls[1]".
        int next = 0;
        List<CollectTemplateGroupDTO> content = new ArrayList<>();
        for (CollectTempGroupBean groupBean : templateBean.getGroupBeans()) {
            List<CollectTemplateDetailDTO> details = new ArrayList<>();
            for (CollectTempItemBean itemBean : groupBean.getItemBeans()) {
                String value = itemBean.getFieldValue();
                if (itemBean.getFieldType() == CollectReportViewGroupAdapter.FIELD_TYPE_IMAGE
                        || itemBean.getFieldType() == CollectReportViewGroupAdapter.FIELD_TYPE_VIDEO) {
                    List<String> itemUrls = new ArrayList<>();
                    for (CollectTempImageBean image : itemBean.getImageBeans()) {
                        itemUrls.add(image.getType() == 0 ? urls.get(next++) : image.getUrl());
                    }
                    for (CollectTempVideoBean video : itemBean.getVideoBeans()) {
                        itemUrls.add(video.getType() == 0 ? urls.get(next++) : video.getUrl());
                    }
                    // Non-media fields keep their own text value, which may be null.
                    value = TextUtils.join(",", itemUrls);
                }
                // Only the property and the value are sent for each field; name, tips and order
                // stay local.
                CollectTemplateDetailDTO detail = new CollectTemplateDetailDTO();
                detail.setFieldProperty(itemBean.getFieldProperty());
                detail.setFieldValue(value);
                details.add(detail);
            }
            CollectTemplateGroupDTO group = new CollectTemplateGroupDTO();
            group.setGroupId(groupBean.getGroupId());
            group.setCollectTemplateDetailDTOList(details);
            content.add(group);
        }
        // The lift id and start time come back exactly as the template delivered them.
        return new SubmitCollectLiftRequest(templateBean.getLiftId(), templateBean.getStartTime(), content);
    }
}

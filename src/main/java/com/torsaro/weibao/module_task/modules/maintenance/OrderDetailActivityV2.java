/*
 * Shows one maintenance item of an order, with its bound fields and a three-column grid of its
 * photos, and lets the user add photos from the camera or from a content picker. The order and
 * item come from MaintPageParameterShareUtil, and the intent's edit mode picks between preview and
 * add behaviour. Each new photo is copied off the main thread with
 * MaintFileUtil.copyMaintenancePhoto. On the main thread it is then added to the item's picture
 * list by addNewPicToMaintItem, which stamps it with its EXIF or current time, and shown in the
 * adapter. A local broadcast closes the screen when its alert's task id matches this order's
 * number.
 */
package com.torsaro.weibao.module_task.modules.maintenance;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.exifinterface.media.ExifInterface;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsaro.common.util.WXBLog;
import com.torsaro.weibao.lib_base.activity_fragment.BaseEmptyActivity;
import com.torsaro.weibao.lib_base.utils.EmojiFilter;
import com.torsaro.weibao.lib_base.utils.MaintFileUtil;
import com.torsaro.weibao.lib_base.utils.PictureHelper;
import com.torsaro.weibao.lib_base.utils.TakePictureUtil;
import com.torsaro.weibao.lib_base.utils.compress.FileUtil;
import com.torsaro.weibao.lib_base.utils.yunba.YunBaNotice;
import com.torsaro.weibao.lib_network.bull.inner.MaintenanceItem;
import com.torsaro.weibao.lib_network.bull.inner.MaintenanceItemPic;
import com.torsaro.weibao.lib_network.bull.inner.MaintenanceOrder;
import com.torsaro.weibao.lib_network.core.constants.MaintEditMode;
import com.torsaro.weibao.lib_network.pigeon.inner.Notice;
import com.torsaro.weibao.lib_network.util.JsonUtil;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.databinding.ActivityOrderDetailNewBinding;
import com.torsaro.weibao.module_task.modules.rescue.RescueService;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 订单详情 组件详情
 */
public class OrderDetailActivityV2 extends BaseEmptyActivity {

    /**
     * Request code that onActivityResult matches to recognise the camera capture started from
     * onAddItemClick.
     */
    private final int REQUEST_CODE_TAKE_PICTURE = 2;

    /**
     * Read in init; the photo handlers and the delete listener all rewrite this item's picture
     * list, so it is the state those callbacks share.
     */
    MaintenanceOrder order;
    MaintenanceItem item;
    /**
     * Parses the colon-separated EXIF date text, such as "yyyy:MM:dd HH:mm:ss", before it is
     * reformatted with the dash-separated server pattern.
     */
    private static final SimpleDateFormat exifSimpleDateFormat = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.CHINA);
    private static final SimpleDateFormat serverSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    /**
     * Millisecond-resolution timestamp used to name cache copies of picked content, so two picks
     * in the same second still get distinct names.
     */
    private static final SimpleDateFormat pathSimpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.CHINA);

    private BroadcastReceiver receiver;

    /**
     * Set just before the camera intent is dispatched and read back in onActivityResult, where the
     * captured image is expected.
     */
    private File currentImageFile;
    RecyclerView recycler_photo;
    ImagePickerPreviewAdapter adapter;
    ActivityOrderDetailNewBinding activityBinding;
    /**
     * Stays NONE until init reads the intent, so a screen that finishes early never leaves preview
     * mode.
     */
    private MaintEditMode editMode = MaintEditMode.NONE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityBinding = setDataBindingContentView(R.layout.activity_order_detail_new);
        init();

        // Reacts only to the close-alert action, parsing the JSON payload in bundle_data_key1 into
        // a YunBaNotice.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent != null) {
                    String action = intent.getAction();
                    if (action != null && "intent_common_alert_close".equals(action)) {
                        String string = intent.getStringExtra("bundle_data_key1");
                        YunBaNotice yunBaNotice = JsonUtil.fromJson(string, YunBaNotice.class);
                        Notice notice = yunBaNotice.getNotice();
                        // The screen stops the rescue service and finishes only when the notice's
                        // task id equals this order's number; TextUtils.equals also treats two
                        // nulls as equal.
                        if (TextUtils.equals(order.getOrderNo(), notice.getTaskId())) {
                            RescueService.stopResuceService();
                            finish();
                        }
                    }
                }
            }
        };

        IntentFilter filter = new IntentFilter("intent_common_alert_close");
        // Registered with LocalBroadcastManager, so only broadcasts from inside this process
        // arrive; onDestroy unregisters it.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);

        // The component value field rejects emoji and accepts at most 12 characters.
        activityBinding.edtComponentValue.setFilters(new InputFilter[]{new EmojiFilter(), new InputFilter.LengthFilter(12)});
    }

    @Override
    protected void onDestroy() {
        if (receiver != null) {
            LocalBroadcastManager.getInstance(OrderDetailActivityV2.this).unregisterReceiver(receiver);
        }

        super.onDestroy();
    }

    private void init() {
        if (getIntent() == null) {
            finish();
            return;
        }

        // Order and item are taken from the shared parameter store rather than from intent extras;
        // if either is missing, the screen finishes before any view is bound.
        order = (MaintenanceOrder) MaintPageParameterShareUtil.get("key_maint_order");

        item = (MaintenanceItem) MaintPageParameterShareUtil.get("key_maint_item");

        if (item == null || order == null) {
            finish();
            return;
        }

        getSupportActionBar().hide();
        setTitle("保养单详情");

        // The edit mode arrives as an int under bundle_data_key1 and falls back to NONE when
        // absent.
        int editModeInt = getIntent().getIntExtra("bundle_data_key1", MaintEditMode.NONE.getState());

        editMode = MaintEditMode.convertFromInt(editModeInt);

        activityBinding.setItem(item);
        activityBinding.setOrder(order);
        activityBinding.setIsEditMode(editMode == MaintEditMode.ALL);
        // The picture section shows when the item already has photos or when the mode is anything
        // other than NONE; this reads the list size, so the item's picture list must be non-null
        // here.
        activityBinding.setPictureVisible(item.getMaintItemPic().size() > 0 || editMode != MaintEditMode.NONE);

        recycler_photo = findViewById(R.id.recycler_photo);
        // The supplier returns the field, so the state listener always acts on the current item.
        MaintItemAdapter.setMaintItemStateListener(findViewById(R.id.rdg_component_state), () -> item);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        recycler_photo.setLayoutManager(gridLayoutManager);
        ArrayList<String> list = new ArrayList<>();

        for (MaintenanceItemPic maintenanceItemPic : item.getMaintItemPic()) {
            list.add(maintenanceItemPic.getPath());
        }

        // NONE gives a view-only grid; any other edit mode puts the adapter in add mode.
        ImagePickerPreviewAdapter.DisplayMode displayMode = editMode == MaintEditMode.NONE ? ImagePickerPreviewAdapter.DisplayMode.TYPE_PREVIEW : ImagePickerPreviewAdapter.DisplayMode.TYPE_ADD;
        adapter = new ImagePickerPreviewAdapter(this, list, getContentARL, displayMode, 3, ImagePickerPreviewAdapter.AddPlaceHolderMode.MULTI);
        recycler_photo.setAdapter(adapter);

        // Removes the same index from the item's picture list and from the adapter, which relies
        // on both keeping the same order.
        adapter.setItemDeleteListener(new ImagePickerPreviewAdapter.ItemDeleteListener() {
            @Override
            public void onItemDelete(ArrayList<String> listData, int position) {
                List<MaintenanceItemPic> maintItemPic = item.getMaintItemPic();
                maintItemPic.remove(position);
                item.setMaintItemPic(maintItemPic);
                adapter.removeItem(position);
            }
        });

        // Tap handling is attached only when the order's album flag is 0: the add slot opens the
        // camera and a photo opens the full-screen preview.
        if (order.getAlbumFlag() == 0) {
            adapter.setItemClickListener(new ImagePickerPreviewAdapter.AdapterItemClickListener() {
                @Override
                public void onAddItemClick() {
                    try {
                        // The target file must exist before dispatch, because the camera writes
                        // into it and onActivityResult reads its path.
                        currentImageFile = TakePictureUtil.createPublicOrCacheImageFile(getActivity());

                        TakePictureUtil.dispatchTakePictureIntent(getActivity(), currentImageFile, REQUEST_CODE_TAKE_PICTURE);
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(getActivity(), "创建图片文件失败", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onPictureItemClick(ArrayList<String> data, int position) {
                    PictureHelper.previewPicture(OrderDetailActivityV2.this, data, position, false);
                }
            });
        }

    }

    /**
     * Registered in a field initializer, so it is in place before the activity starts, as the
     * Activity Result API requires. The picked URI is first copied to a timestamped jpg in the
     * cache directory, and that copy is then copied again into the order's maintenance photo
     * location, both on the io scheduler.
     */
    private final ActivityResultLauncher<String> getContentARL = registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> {
        if (uri != null) {
            Observable<ArrayList<String>> stringObservable = Observable.just(uri).map(uri1 -> {
                File cache = getCacheDir();
                Date date = new Date();
                String filename = String.format("%s.jpg", pathSimpleDateFormat.format(date));
                File file = new File(cache, filename);
                FileUtil.copy(getActivity(), uri1, file);

                return file.getAbsolutePath();
            }).map(path -> {
                ArrayList<String> list1 = new ArrayList<>();

                File copyMaintenancePhoto = MaintFileUtil.copyMaintenancePhoto(getActivity(), order, path);

                list1.add(copyMaintenancePhoto.getAbsolutePath());
                return list1;
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            stringObservable.subscribe(new Consumer<ArrayList<String>>() {
                @Override
                public void accept(ArrayList<String> list) throws Throwable {
                    addNewPicToMaintItem(list, item, false);
                    // The whole adapter list is replaced, because addNewPicToMaintItem rebuilds
                    // the item's list with the old photos first.
                    adapter.replaceListData(getPhotoListFromMaintItem(item));
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Throwable {
                    // A failure in either copy step ends up here; the item and the adapter are
                    // left unchanged.
                    WXBLog.INSTANCE.e(TAG, "复制图片异常", throwable);
                    Toast.makeText(getActivity(),"复制图片异常", Toast.LENGTH_SHORT).show();
                }
            });
        }
    });

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for the camera request, with a capture file already created, is
        // handled.
        if (requestCode == REQUEST_CODE_TAKE_PICTURE && resultCode == Activity.RESULT_OK && currentImageFile != null) {
            // 拍照完成
            TakePictureUtil.galleryAddPicIfNeed(getActivity(), currentImageFile);

            String path = currentImageFile.getAbsolutePath();

            if (path == null) {
                return;
            }

            Observable<File> fileObservable = Observable.just(path).map(new Function<String, File>() {
                @Override
                public File apply(String pathF) throws Throwable {
                    File copyMaintenancePhoto = MaintFileUtil.copyMaintenancePhoto(getActivity(), order, pathF);
                    return copyMaintenancePhoto;
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

            fileObservable.subscribe(new Consumer<File>() {
                @Override
                public void accept(File file) throws Throwable {
                    // Passing fromCamera as true stores imgFrom 1; picker photos store 0.
                    addNewPicToMaintItem(Collections.singletonList(file.getAbsolutePath()), item, true);
                    adapter.addItem(-1, file.getAbsolutePath());
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Throwable {
                    WXBLog.INSTANCE.e(TAG, "复制图片异常", throwable);
                    Toast.makeText(getActivity(),"复制图片异常", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Builds a picture record for each path, copying the order number, item code and item name,
     * and setting the capture time. The existing photos are then placed ahead of the new ones, and
     * the item gets the new list. For example, existing [a, b] plus new [c] gives [a, b, c]. A
     * null or empty existing list leaves only the new records.
     */
    public static void addNewPicToMaintItem(List<String> list, MaintenanceItem item, boolean fromCamera) {
        ArrayList<MaintenanceItemPic> allList = new ArrayList<>(list.size());
        for (String s : list) {
            MaintenanceItemPic mp = new MaintenanceItemPic();
            mp.setOrderNo(item.getOrderNo());
            mp.setItemCode(item.getItemCode());
            mp.setItemName(item.getItemName());
            mp.setPath(s);
            mp.setImgFrom(fromCamera ? 1 : 0);
            getMaintItemPicCreateTime(s, mp);
            allList.add(mp);
        }

        // 合并当前保养项原有的照片
        if (item.getMaintItemPic() != null && item.getMaintItemPic().size() > 0) {
            allList.addAll(0, item.getMaintItemPic());
        }

        item.setMaintItemPic(allList);
    }

    /**
     * Reads TAG_DATETIME from the file's EXIF data and converts it to the server format. A read or
     * parse failure, a missing tag or a null parse all leave createTime empty, and then the
     * current time is used instead.
     */
    private static void getMaintItemPicCreateTime(String path, MaintenanceItemPic maintenanceItemPic) {
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            String dateTimeOriginal = exifInterface.getAttribute(ExifInterface.TAG_DATETIME);
            if (!TextUtils.isEmpty(dateTimeOriginal)) {
                Date parse = exifSimpleDateFormat.parse(dateTimeOriginal);
                // 解析得到的日期有可能为空
                if (parse != null) {
                    maintenanceItemPic.setCreateTime(serverSimpleDateFormat.format(parse));
                }
            }
        } catch (IOException | ParseException e) {
            e.printStackTrace();
        }

        if (TextUtils.isEmpty(maintenanceItemPic.getCreateTime())) {
            Date date = new Date();
            maintenanceItemPic.setCreateTime(serverSimpleDateFormat.format(date));
        }
    }

    /**
     * Collects the photo paths in the same order as the item's picture list, which is what the
     * adapter displays; the list must be non-null.
     */
    public static ArrayList<String> getPhotoListFromMaintItem(MaintenanceItem item) {
        ArrayList<String> list = new ArrayList<>();
        for (MaintenanceItemPic maintenanceItemPic : item.getMaintItemPic()) {
            list.add(maintenanceItemPic.getPath());
        }

        return list;
    }
}

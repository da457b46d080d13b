/*
 * Plays either live video for one device or recorded video for a list of alarms inside a player
 * view, as chosen by the arguments that the two factory methods write. When the view is created,
 * parameterCheck reads those arguments and starts queryVideo, which checks a permission, asks the
 * server for a URL and hands it to startPlay. When there are several alarms or camera directions,
 * a selectable title list is shown; picking an item moves currentPlayIndex, releases the player
 * and queries again. changeVideoSize feeds a throttled and debounced stream that puts a captured
 * frame over the player while it is resized. onResume, onPause and onDestroyView restart, pause or
 * release the player and the subscriptions.
 */
package com.torsaro.weibao.lib_base.alarm.video;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsaro.common.util.WXBLog;
import com.torsaro.weibao.lib_base.R;
import com.torsaro.weibao.lib_base.adapter.Base_Adapter_RecyclerView;
import com.torsaro.weibao.lib_base.adapter.Base_Adapter_RecyclerView_ItemSelect;
import com.torsaro.weibao.lib_base.adapter.Base_RecyclerView_ViewHolder;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.utils.MyException;
import com.torsaro.weibao.lib_base.utils.UserPermissionUtil;
import com.torsaro.weibao.lib_base.utils.view.CustomToast;
import com.torsaro.weibao.lib_base.utils.view.UnableHelper;
import com.torsaro.weibao.lib_base.widget.MediaPlayerWrapper;
import com.torsaro.weibao.lib_network.ant.response.PlayVideoResponse;
import com.torsaro.weibao.lib_network.ant.response.VideoUrl;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Extends the VLC player fragment and relies on its mediaPlayerHelp, playUrl, startPlay and
 * startVideoPlay for the playback itself.
 */
public class Status_Fragment_VideoPlay_Event extends Status_Fragment_VlcPlayer {
    private static final String KEY_SHOW_BACK_BUTTON = "show_back_button";

    protected View rootView;
    private MediaPlayerWrapper mediaPlayer;
    private RecyclerView rvAlarmVideo;
    private AlarmVideoAdapter adapter;
    private ImageView videoSnap;
    private View layoutWatermark;
    private TextView tvWatermarkId;
    private ImageView img_back;

    /**
     * Set in onAttach and cleared in onDetach, so changeVideoSize ignores resize calls while the
     * fragment is detached.
     */
    private boolean isAttached = false;
    /**
     * Captured when initView subscribes to the frame stream; changeVideoSize pushes heights into
     * it, and it stays null until initView has run.
     */
    private ObservableEmitter<Integer> mVideoSnapGetEmitter;
    /**
     * True only when the user lacks the WB_MINE_WSY permission and a watermark ID is cached; the
     * player callbacks read it to show or hide the watermark.
     */
    protected boolean showWatermark = false;

    /**
     * 是否是实时监控
     */
    protected boolean isMonitor = false;
    /**
     * 实时监控需要的登记码
     */
    protected String registerCode = null;
    /**
     * 需要回放的告警ID集合
     */
    protected ArrayList<String> alarmNoList = null;
    /**
     * 当前播放视频的索引
     */
    protected int currentPlayIndex = -1;
    /**
     * The request in flight; queryVideo ignores new calls while it is not disposed, and
     * onDestroyView disposes and clears it.
     */
    private Disposable mRequestDisposable;
    private Disposable mVideoCurrentFrameRequestDisposable;

    // 实时监控视频
    public static Status_Fragment_VideoPlay_Event newMonitorInstance(String deviceId, boolean backButton) {
        // Key1 holds the live/playback flag, and key2 holds the device ID here but the alarm ID
        // list in newPlaybackInstance, so parameterCheck must read key2 by type once the flag is
        // known.
        Status_Fragment_VideoPlay_Event fragment = new Status_Fragment_VideoPlay_Event();
        Bundle args = new Bundle();
        args.putBoolean("bundle_data_key1", true);
        args.putString("bundle_data_key2", deviceId);
        args.putBoolean(KEY_SHOW_BACK_BUTTON, backButton);
        fragment.setArguments(args);
        return fragment;
    }

    // 回放告警视频
    public static Status_Fragment_VideoPlay_Event newPlaybackInstance(ArrayList<String> arrayList) {
        Status_Fragment_VideoPlay_Event fragment = new Status_Fragment_VideoPlay_Event();
        Bundle args = new Bundle();
        args.putBoolean("bundle_data_key1", false);
        args.putStringArrayList("bundle_data_key2", arrayList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Set after the super call, so the flag is only true once the base attach has finished.
        isAttached = true;
    }

    @Override
    public void onDetach() {
        isAttached = false;
        super.onDetach();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // init runs before the view is returned, so the first request starts before onCreateView
        // finishes; its result reaches the main thread through observeOn, after initView has found
        // the views.
        rootView = inflater.inflate(R.layout.status_fragment_videoplay_event, container, false);
        init();
        return rootView;
    }

    private void init() {
        // Missing arguments only raise a toast; initView still runs, with no request sent and
        // currentPlayIndex left at -1.
        if (!parameterCheck()) {
            CustomToast.showToast("参数缺失");
        }
        initView();
    }

    protected boolean parameterCheck() {
        if (getArguments() == null) {
            return false;
        }
        isMonitor = getArguments().getBoolean("bundle_data_key1", false);
        if (isMonitor) {
            registerCode = getArguments().getString("bundle_data_key2");
        } else {
            alarmNoList = getArguments().getStringArrayList("bundle_data_key2");
        }
        // A live fragment needs a device ID, and a playback fragment needs at least one alarm ID;
        // either failure returns before any request is sent.
        if (isMonitor && registerCode == null) {
            return false;
        }
        if (!isMonitor && (alarmNoList == null
                || alarmNoList.size() == 0)) {
            return false;
        }
        // The first video is always index 0, and showVideoList later selects this index.
        currentPlayIndex = 0;
        if (!isMonitor) {
            queryVideo(false, alarmNoList.get(0));
        } else {
            queryVideo(true, registerCode);
        }
        return true;
    }


    @SuppressLint("CheckResult")
    protected void initView() {
        Bundle bundle = getArguments();
        // Playback instances never write this key, so their back button stays hidden.
        boolean showBackButton = bundle != null ? bundle.getBoolean(KEY_SHOW_BACK_BUTTON) : false;
        mediaPlayer = rootView.findViewById(R.id.weixiaobaoPlayer);
        videoSnap = rootView.findViewById(R.id.img_snap);
        layoutWatermark = rootView.findViewById(R.id.layout_watermark);
        tvWatermarkId = rootView.findViewById(R.id.tv_watermark_id);
        rvAlarmVideo = rootView.findViewById(R.id.recyclerView_alarm);
        img_back = rootView.findViewById(R.id.img_back);
        img_back.setVisibility(showBackButton ? View.VISIBLE : View.GONE);
        // Hands the player to the base class, which owns mediaPlayerHelp for the lifecycle calls
        // below.
        initVlcMediaPlayerHelp(mediaPlayer);

        setTipViewForMediaPlayer();

        String watermarkId = LocalCache.getVideoWatermarkID();
        boolean hiddenWatermarkPermisson = UserPermissionUtil.hasPermission("WB_MINE_WSY");
        showWatermark = (!hiddenWatermarkPermisson && !TextUtils.isEmpty(watermarkId));
        WXBLog.INSTANCE.d(TAG, "initView() watermarkId:" + watermarkId + " hiddenWatermarkPermisson:" + hiddenWatermarkPermisson + " showWatermark:" + showWatermark);
        // Always starts hidden; the onPlaying callback shows it only once video is actually
        // playing.
        layoutWatermark.setVisibility(View.GONE);
        if (showWatermark) {
            tvWatermarkId.setText("ID:" + watermarkId);
        }
        // The list is only shown for more than one alarm, e.g. three IDs give the titles 视频1, 视频2
        // and 视频3; live titles come later from the server response.
        if (!isMonitor && alarmNoList != null && alarmNoList.size() > 1) {
            List<String> list = new ArrayList<>();
            for (int i = 0; i < alarmNoList.size(); i++) {
                list.add("视频" + (i + 1));
            }
            showVideoList(list);
        } else {
            rvAlarmVideo.setVisibility(View.GONE);
        }

        // throttleFirst lets one height in each 500 ms window grab a frame on the io thread, and
        // debounce hides the snapshot 800 ms after the last of those. For example, resizes at 0,
        // 100 and 600 ms grab frames at 0 and 600 ms (the one at 100 ms is dropped) and clear the
        // snapshot at about 1400 ms.
        mVideoCurrentFrameRequestDisposable = Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Integer> emitter) throws Exception {
                mVideoSnapGetEmitter = emitter;
            }
        }).throttleFirst(500, TimeUnit.MILLISECONDS).observeOn(Schedulers.io())
                .doOnNext(integer -> {
                    WXBLog.INSTANCE.d(TAG, ">>>>>>>>getBitmap start get current frame");
                    Bitmap bitmap = mediaPlayer.getCurrentFrame();
                    WXBLog.INSTANCE.d(TAG, ">>>>>>>>getBitmap end get current frame:" + bitmap);
                    if (bitmap != null) {
                        // getCurrentFrame runs on an io thread, so the bitmap is posted back to
                        // the view's thread before it is set.
                        rootView.post(() -> {
                            WXBLog.INSTANCE.d(TAG, ">>>>>>>>>>>use ui thread set bitmap frame");
                            videoSnap.setImageBitmap(bitmap);
                        });
                    }
                }).debounce(800, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(i -> {
                    // Clears the bitmap as well as hiding the view, so the captured frame is not
                    // kept after the resize ends.
                    if (videoSnap.getVisibility() != View.GONE) {
                        videoSnap.setImageDrawable(null);
                        videoSnap.setVisibility(View.GONE);
                        WXBLog.INSTANCE.d(TAG, ">>>>>>>>>>>clear video snap");
                    }

                }, e -> e.printStackTrace());
    }

    /**
     * Builds the centred 16sp white text view that the player uses for its status messages; the
     * callbacks below fill it in and follow the watermark state.
     */
    private void setTipViewForMediaPlayer() {
        TextView tipView = new TextView(getActivity());
        tipView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tipView.setTextColor(Color.WHITE);
        tipView.setGravity(Gravity.CENTER);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        // Every stop, completion or error hides the watermark again, and only onPlaying shows it,
        // so it is visible only during playback.
        mediaPlayer.setVideoTipListener(tipView, lp, new MediaPlayerWrapper.MediaCallback<TextView>() {
            @Override
            public void onReplay() {
                Status_Fragment_VideoPlay_Event.this.onReplay();
            }

            @Override
            public void onOpening(TextView extra) {
                extra.setText("正在打开视频，请稍等...");
            }

            @Override
            public void onPause() {
            }

            @Override
            public void onPlaying() {
                if (showWatermark && layoutWatermark.getVisibility() != View.VISIBLE) {
                    layoutWatermark.setVisibility(View.VISIBLE);
                }
            }

            public void onStop() {
                if (showWatermark && layoutWatermark.getVisibility() != View.GONE) {
                    layoutWatermark.setVisibility(View.GONE);
                }
            }

            @Override
            public void onComplete() {
                if (showWatermark && layoutWatermark.getVisibility() != View.GONE) {
                    layoutWatermark.setVisibility(View.GONE);
                }
            }

            // Sends errors to an overridable hook so that subclasses can change the error display.
            public void onError(TextView replayTipView, TextView statusTipView) {
                onVideoPlayError(replayTipView, statusTipView);
            }
        });
        // Speed change is turned off for both live and playback video.
        mediaPlayer.setSpeedChangeEnable(false);
    }

    /**
     * Subclass hook; the default only hides the watermark, so overrides that want to keep that
     * behaviour should call super.
     */
    protected void onVideoPlayError(TextView replayTipView, TextView statusTipView) {
        if (showWatermark && layoutWatermark.getVisibility() != View.GONE) {
            layoutWatermark.setVisibility(View.GONE);
        }
    }

    /**
     * Negative heights, calls made before initView and calls while detached are ignored; the
     * player is resized in every other case.
     */
    public void changeVideoSize(int height) {
        WXBLog.INSTANCE.d(TAG, ">>>>>>>>>changeVideoSize() called with: height = [" + height + "]");
        if (mediaPlayer == null) {
            return;
        }
        if (height >= 0 && isAttached) {
            mediaPlayer.changeVideoSize(height);
            // A snapshot is only taken when there is a frame to grab, i.e. while the video is
            // playing or paused, and only once the frame stream is subscribed.
            if (mVideoSnapGetEmitter != null && !mVideoSnapGetEmitter.isDisposed() && mediaPlayer.isVideoPlayingOrPause()) {
                WXBLog.INSTANCE.d(TAG, "send get snap request");
                if (videoSnap.getVisibility() != View.VISIBLE) {
                    videoSnap.setVisibility(View.VISIBLE);
                }
                ViewGroup.LayoutParams lp = videoSnap.getLayoutParams();
                lp.height = height;
                float widthHeightRatio = mediaPlayer.getWidthHeightRatio();
                // Width follows the height through the player's getWidthHeightRatio; for example a
                // height of 600 with a ratio of 1.5 gives a width of 900.
                lp.width = Math.round(height * widthHeightRatio);
                videoSnap.setLayoutParams(lp);
                // The height value itself is not used downstream; each emission only triggers a
                // frame grab and restarts the debounce timer.
                mVideoSnapGetEmitter.onNext(height);
            }
        }
    }

    public boolean isFragemntAttached() {
        return isAttached;
    }

    /**
     * The adapter is created once, and later calls only swap its data, so repeated live responses
     * reuse the same list.
     */
    public void showVideoList(List<String> datas) {
        rvAlarmVideo.setVisibility(View.VISIBLE);
        if (adapter == null) {
            adapter = new AlarmVideoAdapter(getContext(), this, datas);
            LinearLayoutManager manager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
            rvAlarmVideo.setLayoutManager(manager);
            rvAlarmVideo.setAdapter(adapter);
        } else {
            adapter.replaceListData(datas);
        }
        adapter.setSelected(currentPlayIndex);
    }

    @Override
    protected void onReplay() {
        if (isMonitor) {
            queryVideo(true, registerCode);
        } else {
            queryVideo(false, alarmNoList.get(currentPlayIndex));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        WXBLog.INSTANCE.d(TAG, "onResume() called mediaPlayerHelp:" + mediaPlayerHelp + " isMonitor:" + isMonitor + " playUrl:" + playUrl);
        // Does nothing until a URL has been loaded. Live video is queried again because onPause
        // released the player, while playback video only paused and can be started again.
        if (mediaPlayerHelp != null && !TextUtils.isEmpty(playUrl)) {
            if (isMonitor) {
                onReplay();
            } else {
                startVideoPlay();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        WXBLog.INSTANCE.d(TAG, "onPause() called");
        if (mediaPlayerHelp != null) {
            if (isMonitor) {
                mediaPlayerHelp.release();
            } else {
                mediaPlayerHelp.pause();
            }
        }
    }

    protected void queryVideo(boolean isMonitor, String deviceId) {
        // Calls made while a request is still in flight are dropped, not queued, so a fast item
        // click during loading is ignored.
        if (mRequestDisposable != null && !mRequestDisposable.isDisposed()) {
            return;
        }
        Observable<String> obs = null;
        if (isMonitor) {
            if (UserPermissionUtil.hasPermission("WB_TASK_RESCUE_GETREALTIMEVIDEO")) {
                // The isMonitor parameter shadows the field here; the live branch maps the
                // response on the main thread because it updates the title list.
                obs = ServerManagerV2.INS.getAntService().videoUrl(UserPermissionUtil.getUrl("WB_TASK_RESCUE_GETREALTIMEVIDEO"), deviceId)
                        .flatMap(new FlatMapFunction<>())
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(response -> {
                            List<VideoUrl> videoUrls = response.getVideoUrl();
                            if (videoUrls != null && videoUrls.size() > 0) {
                                // A single URL is played directly and shows no title list.
                                if (videoUrls.size() == 1) {
                                    return videoUrls.get(0).getHttpsUrl();
                                } else {
                                    // URLs are put in direction order so they match the sorted titles.
                                    videoUrls = new ArrayList<>(videoUrls);
                                    Collections.sort(videoUrls, (a, b) -> Float.compare(directionOf(a), directionOf(b)));
                                    List<Float> alist = new ArrayList<>();
                                    // The URLs are sorted already, so their directions come in order.
                                    for (VideoUrl videoUrl : videoUrls) {
                                        alist.add(directionOf(videoUrl));
                                    }
                                    List<String> titles = new ArrayList<>();
                                    for (float item : alist) {
                                        // Directions 1 to 4 get their own titles and any other
                                        // value is labelled 中部. For example, directions "3", ""
                                        // and "1" sort to 0.5, 1 and 3 and give the titles 中部, 顶部
                                        // and 前门.
                                        titles.add(item == 1.0f ? "顶部" : item == 2.0f ? "底部" : item == 3.0f ? "前门" : item == 4.f ? "后门" : "中部");
                                    }
                                    showVideoList(titles);
                                    // Clamps the index kept from an earlier click into range; an
                                    // index of 2 with only two URLs becomes 1.
                                    currentPlayIndex = Math.max(0, Math.min(currentPlayIndex, videoUrls.size() - 1));
                                    return videoUrls.get(currentPlayIndex).getHttpsUrl();
                                }
                            } else {
                                // An empty URL list yields an empty string, which is still passed
                                // to startPlay.
                                return "";
                            }
                        });
            }
        } else {
            if (UserPermissionUtil.hasPermission("WB_TASK_RESCUE_GETPLAYBACKVIDEO")) {
                // Playback has no title logic of its own; the alarm ID is passed as deviceId and
                // the response's video URL is played.
                obs = ServerManagerV2.INS.getAntService().playVideo(UserPermissionUtil.getUrl("WB_TASK_RESCUE_GETPLAYBACKVIDEO"), deviceId)
                        .flatMap(new FlatMapFunction<>())
                        .map(PlayVideoResponse::getVideoUrl);
            }
        }
        if (obs != null) {
            // The loading dialog is shown on subscribe and hidden in doFinally, so it closes on
            // success, on error and on dispose.
            mRequestDisposable = obs.observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable -> UnableHelper.Ins.show(getActivity())) //网络弹框
                    .doFinally(() -> UnableHelper.Ins.hide()) //结束后取消网络弹框
                    .subscribe(url -> startPlay(url, isMonitor), e -> {
                        e.printStackTrace();
                        // A MyException shows its own message, and any other error shows a generic
                        // failure toast.
                        CustomToast.showToast((e instanceof MyException) ? ((MyException) e).getMyMessage() : "暂时无法播放视频");
                    });
        } else {
            // Without the permission for the chosen mode no request is made and only this toast is
            // shown.
            CustomToast.showToast("您没有权限观看视频");
        }
    }

    /** A camera's direction; an empty or non-numeric one counts as 0.5, which is labelled "中部". */
    private static float directionOf(VideoUrl videoUrl) {
        String directionVal = videoUrl.getDirection();
        if (TextUtils.isEmpty(directionVal)) {
            return 0.5f;
        }
        try {
            return Float.parseFloat(directionVal);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return 0.5f;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mRequestDisposable != null && !mRequestDisposable.isDisposed()) {
            mRequestDisposable.dispose();
            // Cleared so that no old, disposed request is kept; queryVideo already treats a
            // disposed one as finished.
            mRequestDisposable = null;
        }
        if (mVideoCurrentFrameRequestDisposable != null && !mVideoCurrentFrameRequestDisposable.isDisposed()) {
            // The frame stream is disposed here, and its emitter then reports isDisposed, which
            // stops changeVideoSize from pushing into it.
            mVideoCurrentFrameRequestDisposable.dispose();
        }
        if (mediaPlayer != null) {
            // The player is released with the view, and a later onCreateView finds a new one in
            // initView.
            mediaPlayer.release();
        }
    }

    /**
     * Single-selection list of video titles whose clicks switch the fragment's current video.
     */
    private class AlarmVideoAdapter extends Base_Adapter_RecyclerView_ItemSelect<String, TextView> {
        Status_Fragment_VideoPlay_Event fragment;

        public AlarmVideoAdapter(Context context, Status_Fragment_VideoPlay_Event fragment, List<String> datas) {
            super(context, datas, Base_Adapter_RecyclerView_ItemSelect.SelectMode.TYPE_SINGLE);
            this.fragment = fragment;
            setOnItemClickListener(new Base_RecyclerView_ViewHolder.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Clicking the video already playing does nothing.
                    if (fragment.currentPlayIndex == position) return;
                    boolean intercept = interceptVideoItemClick(position);
                    if (!intercept) {
                        fragment.currentPlayIndex = position;
                        // The player is released before onReplay, so the old stream stops before
                        // the new URL is requested.
                        fragment.mediaPlayer.release();
                        fragment.onReplay();
                    } else {
                        // When a subclass intercepts, the selection is moved back to the video
                        // still playing.
                        selectPosition(fragment.currentPlayIndex);
                    }
                }

                @Override
                public void onItemLongClick(View view, int position) {

                }
            });
            // Each holder keeps its tv_content text view as its extra, which onBindViewHolder
            // reads.
            setViewHolderCreateHandler((binding, item) -> binding.itemView.findViewById(R.id.tv_content));
        }

        @Override
        public int getItemLayoutResource(int viewType) {
            return R.layout.status_item_alarm_video;
        }

        @Override
        public void onBindViewHolder(@NonNull Base_Adapter_RecyclerView.ViewHolderBinding<Base_Adapter_RecyclerView<?, TextView>, TextView> itemViewHolder, int position) {
            super.onBindViewHolder(itemViewHolder, position);
            TextView tv = itemViewHolder.extra;
            // Live and playback items use different drawable selectors above the text, and
            // setSelected below switches between their states.
            if (fragment.isMonitor) {
                tv.setCompoundDrawablesWithIntrinsicBounds(null, Status_Fragment_VideoPlay_Event.this.getResources().getDrawable(R.drawable.status_selector_item_realplay_video), null, null);
            } else {
                tv.setCompoundDrawablesWithIntrinsicBounds(null, Status_Fragment_VideoPlay_Event.this.getResources().getDrawable(R.drawable.status_selector_item_alarm_video), null, null);
            }
            tv.setText(mListData.get(position));
            tv.setSelected(isPositionSelected(position));
        }
    }

    /**
     * 是否拦截item 选中监听
     *
     * @param position item 选中的位置
     * @return true 表示拦截，不切换视频
     */
    protected boolean interceptVideoItemClick(int position) {
        // The default never intercepts, so every click on a different item switches the video.
        return false;
    }
}

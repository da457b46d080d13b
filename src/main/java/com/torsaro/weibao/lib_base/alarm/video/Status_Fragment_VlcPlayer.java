/*
 * Plays a video URL through a MediaPlayerHelp that is built once from a MediaPlayerWrapper, and
 * lets the network type decide whether playback starts. Subclasses call initVlcMediaPlayerHelp
 * first. startPlay then initializes the helper with the URL and checks whether Wi-Fi is connected
 * or mobile-data playback is enabled in LocalCache. It either starts playback or asks the user
 * once through NetDataTipDialog, whose answer comes back through a Consumer. stopVideoPlay stops
 * the helper and onDestroyView releases it.
 */
package com.torsaro.weibao.lib_base.alarm.video;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.torsaro.common.util.WXBLog;
import com.torsaro.weibao.lib_base.R;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.utils.view.CustomToast;
import com.torsaro.weibao.lib_base.widget.MediaPlayerWrapper;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class Status_Fragment_VlcPlayer extends Fragment {
    protected final String TAG = getClass().getSimpleName();
    /**
     * Guards initVlcMediaPlayerHelp so the helper is built only on the first call; later calls
     * with another wrapper are ignored.
     */
    private boolean hasSetted = false;
    protected MediaPlayerHelp mediaPlayerHelp;
    public Status_Fragment_VlcPlayer() {

    }

    protected void initVlcMediaPlayerHelp(MediaPlayerWrapper mediaPlayer) {
        if(!hasSetted){
            hasSetted = true;
            mediaPlayerHelp = new MediaPlayerHelp(mediaPlayer);
        }

    }

    /**
     * Set when the mobile-data dialog is first shown, so the dialog appears at most once per
     * fragment instance.
     */
    private boolean isAlreadyToast = false;
    /**
     * Holds the user's last dialog answer. After the dialog has been shown, a later startPlay off
     * Wi-Fi with the cache flag off plays only if this is true, and otherwise does nothing.
     */
    private boolean isPlayWithPhoneData = false;
    /**
     * Requires the fragment to be attached, because it reads the connectivity service through
     * getActivity(). If the helper is missing or init returns false, only a failure toast is shown
     * and playUrl keeps its old value.
     */
    public void startPlay(String url, boolean isPlayingStream) {
        WXBLog.INSTANCE.d(TAG, "startPlay() called with: url = [" + url +
                "  mediaPlayerHelp:" + mediaPlayerHelp);
        if (mediaPlayerHelp != null && mediaPlayerHelp.init( url, isPlayingStream)) {

            playUrl = url;
            ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            // Example: Wi-Fi down and the cached mobile-data flag off give playable false. The
            // first call shows the dialog, and later calls fall through to the isPlayWithPhoneData
            // check.
            boolean playable = info.isConnected() || LocalCache.isEnable4Gplay();
            if (!playable && !isAlreadyToast) {
                isAlreadyToast = true;
                // In this branch Wi-Fi is not connected, so setInfo always receives false and the
                // dialog text uses the mobile-network label.
                new NetDataTipDialog()
                        .setInfo(info.isConnected(), url)
                        .setClickAction(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean isContinue) throws Exception {
                                // Playback starts only on a positive answer; a negative one is
                                // remembered, so later non-Wi-Fi calls stay silent.
                                isPlayWithPhoneData = isContinue;
                                if (isPlayWithPhoneData) {
                                    startVideoPlay();
                                }
                            }
                        })
                        .show(getFragmentManager(), "tip");
            } else if (playable || isPlayWithPhoneData) {
                startVideoPlay();
            }
        } else {
            CustomToast.showToast("视频打开失败，请重试");
        }
    }

    protected String playUrl;
    protected void startVideoPlay() {
        if (mediaPlayerHelp != null) {
            // The callback is handed to the helper, which invokes it to report a failed start, and
            // it shows a playback-failure toast.
            mediaPlayerHelp.start(true, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                CustomToast.showToast("播放失败");
                return null;
            }
        }
            );


        }
    }

    protected void onReplay() {

    }

    public void stopVideoPlay() {
        if(mediaPlayerHelp != null){
            mediaPlayerHelp.stop();
        }
    }

    @Override
    public void onDestroyView() {
        // Releases the player before the base class tears down the view. mediaPlayerHelp and
        // hasSetted are not reset, so a later initVlcMediaPlayerHelp call will not build a new
        // helper.
        if(mediaPlayerHelp != null){
            mediaPlayerHelp.release();
        }
        super.onDestroyView();
    }

    /**
     * Confirmation dialog configured through chained setters before show(). setInfo picks the
     * Wi-Fi or mobile-network wording, and the click action receives false for cancel and true for
     * play.
     */
    public static class NetDataTipDialog extends DialogFragment {
        private boolean isWiFi;
        private String url;
        private Consumer<Boolean> onPlayAction;

        public NetDataTipDialog setInfo(boolean isWiFi, String url) {
            this.isWiFi = isWiFi;
            this.url = url;
            return this;
        }

        public NetDataTipDialog setClickAction(Consumer<Boolean> action) {
            this.onPlayAction = action;
            return this;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE); //将标题栏隐藏
            View view = inflater.inflate(R.layout.status_dialog_mobiledata_tip, container, false);
            TextView tipView = view.findViewById(R.id.tv_content);
            tipView.setText(getContext().getString(R.string.task_dialog_playvideo_tip, isWiFi ? "WiFi" : "移动网络"));
            // Each button dismisses the dialog first and then reports the choice. Anything thrown
            // by the Consumer, whose accept may throw, is caught and printed so the click handler
            // itself does not fail.
            view.findViewById(R.id.btn_cancel).setOnClickListener(lView -> {
                dismiss();
                if (onPlayAction != null) {
                    try {
                        onPlayAction.accept(false);
                    } catch (Throwable ex) {
                        ex.printStackTrace();
                    }
                }
            });
            view.findViewById(R.id.btn_play).setOnClickListener((View lView) -> {
                dismiss();
                if (onPlayAction != null) {
                    try {
                        onPlayAction.accept(true);
                    } catch (Throwable ex) {
                        ex.printStackTrace();
                    }
                }
            });
            return view;
        }
    }
}

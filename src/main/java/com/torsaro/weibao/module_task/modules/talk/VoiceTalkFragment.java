/*
 * Runs a voice intercom call inside a fragment. On view creation it reads an IntercomInfo from the
 * arguments and builds a VoiceCallHelp, which sets up audio and drives a ZlVoiceRTC session
 * through login and then an outgoing call. SDK events reach the helper's nested listener, which
 * updates a volatile state, tears down the session on failure or hang-up, and posts results
 * through a Handler to the fragment. The fragment then shows or hides the microphone and speaker
 * controls and reports to the host Activity, which must implement VoiceCallInterface. A
 * connectivity receiver registered with the view asks the helper to refresh its login when a
 * network comes back, and terminateVoiceCall clears the helper so each helper reports termination
 * at most once.
 */
package com.torsaro.weibao.module_task.modules.talk;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.torsaro.common.util.WXBLog;
import com.torsaro.weibao.lib_base.utils.view.CustomToast;
import com.torsaro.weibao.lib_network.ant.response.IntercomInfo;
import com.torsaro.weibao.module_task.R;
import com.zlvoicetalksdk.zairtc.IZlVoiceRTCEventListener;
import com.zlvoicetalksdk.zairtc.ZlVoiceRTC;
import com.zlvoicetalksdk.zairtc.ZlVoiceRTCConfigure;

public class VoiceTalkFragment extends Fragment {

    private static final String TAG = "VoiceTalkFragment";


    private AudioManager audioManager;
    /**
     * Null before init and again after terminateVoiceCall; callers check for null, and clearing it
     * is what stops a second onVoiceCallTerminate for the same call.
     */
    private VoiceTalkFragment.VoiceCallHelp voiceCallHelp;

    private VoiceCallInterface mVoiceCallInterface;
    private NetworkStateReceiver netReceiver;
    /**
     * These two flags are passed to the helper at creation and reapplied to the buttons on
     * connect: the microphone button shows selected when muted, the speaker button when on.
     */
    private boolean isMicrophoneOn = true;
    private boolean isSpeakerOn = true;


    public VoiceTalkFragment() {
    }

    private View rootView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host Activity must implement the callback interface; anything else makes attaching
        // throw, before any view or call exists.
        if (context instanceof VoiceCallInterface) {
            mVoiceCallInterface = (VoiceCallInterface) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement VoiceCallInterface");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.status_fragment_lift_voice_call, container, false);
        init();

        return rootView;
    }


    private void init() {
        initView();

        // Both a missing bundle and a missing IntercomInfo return here before audioManager or the
        // helper is set, so terminateVoiceCall finds no helper and the host sees only the toast,
        // with no termination callback.
        if (getArguments() == null)


        {
            CustomToast.showToast("参数缺失");
            terminateVoiceCall(false);
            return;
        }
        // The stored value must be a Serializable IntercomInfo under this key; a value of another
        // type makes the cast throw ClassCastException.
        IntercomInfo intercomInfo = (IntercomInfo) getArguments().getSerializable("bundle_data_key1");
        if (intercomInfo == null) {
            CustomToast.showToast("参数缺失");
            terminateVoiceCall(false);
            return;
        }
        audioManager = (AudioManager) getActivity().getApplication().getSystemService(Context.AUDIO_SERVICE);
        // The helper's Handler is built in its constructor, which runs here on the main thread, so
        // every method of this listener runs on that thread and may touch views directly.
        voiceCallHelp = new VoiceCallHelp(audioManager, getActivity(), intercomInfo,
                new VoiceCallHelp.OnVoiceTalkStateChangeListener() {
                    @Override
                    public void onInitFailed(int errorCode, String reason) {
                        // Reached both from the helper's own pre-checks in startVoiceCall (code
                        // -1) and from the SDK; passing true marks the end of the call as an error
                        // for the host.
                        CustomToast.showToast("对讲初始化失败" + (reason == null ? "" : "," + reason));
                        terminateVoiceCall(true);
                    }

                    @Override
                    public void onLoginFailed(int errorCode) {
                        CustomToast.showToast("登录失败，无法开启对讲");

                        terminateVoiceCall(true);
                    }

                    @Override
                    public void onMakeCallError(int errCode, String msg) {
                        CustomToast.showToast("对讲开启失败" + (msg == null ? "" : "," + msg));
                        terminateVoiceCall(true);
                    }

                    @Override
                    public void onConnectedStart() {
                        // The controls stay hidden until this point, so the buttons' selection is
                        // synced from the flags the call was started with.
                        tvCloseTip.setText("挂断");
                        layoutMicrophone.setVisibility(View.VISIBLE);
                        layoutSpeaker.setVisibility(View.VISIBLE);

                        btnMicrophoneMute.setSelected(!isMicrophoneOn);
                        btnSpeaker.setSelected(isSpeakerOn);
                        mVoiceCallInterface.onVoiceCallConnected();
                    }

                    @Override
                    public void onConnectTermanite(String reason) {
                        WXBLog.INSTANCE.e(TAG, "onConnectTermanite() called with: reason = [" + reason + "]");
                        layoutMicrophone.setVisibility(View.GONE);
                        layoutSpeaker.setVisibility(View.GONE);

                        terminateVoiceCall(false);
                    }

                    @Override
                    public void onIncomingCall(String user) {

                    }

                    @Override
                    public void onLoginSuccess() {

                    }
                },isMicrophoneOn,isSpeakerOn);
        // Returns false if the state is not INIT or a required field is empty. In the empty cases
        // onInitFailed has already run synchronously and cleared voiceCallHelp, yet this call
        // still completes on the reference read before the call, so the host gets
        // onVoiceCallTerminate(true) without onVoiceCallStarted.
        if (voiceCallHelp.startVoiceCall()) {
            mVoiceCallInterface.onVoiceCallStarted();
        }
    }


    private View layoutMicrophone, btnMicrophoneMute;
    private View layoutHangup, btnHangup;
    private TextView tvCloseTip;
    private View layoutSpeaker, btnSpeaker;

    private void initView() {
        layoutMicrophone = rootView.findViewById(R.id.layout_microphone); //语音
        btnMicrophoneMute = rootView.findViewById(R.id.img_microphone_mute); //麦克风开关
        layoutHangup = rootView.findViewById(R.id.layout_hangup); //挂断
        btnHangup = rootView.findViewById(R.id.img_close);
        tvCloseTip = rootView.findViewById(R.id.tv_close_tip);
        layoutSpeaker = rootView.findViewById(R.id.layout_speaker);
        btnSpeaker = rootView.findViewById(R.id.img_speaker);

        // Hidden until onConnectedStart; the hang-up control stays usable from the start.
        layoutMicrophone.setVisibility(View.GONE);
        layoutSpeaker.setVisibility(View.GONE);

        btnMicrophoneMute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag always flips, but the SDK is told and the button's selection updated
                // only while a helper and its ZlVoiceRTC exist.
                isMicrophoneOn = !isMicrophoneOn;
                WXBLog.INSTANCE.e(TAG, "onClick: >>>>>>>>>>>microphoneEnable:" + isMicrophoneOn);
                if (voiceCallHelp != null && voiceCallHelp.zlRTC != null) {
                    voiceCallHelp.zlRTC.SetAudioEnable(isMicrophoneOn);
                    btnMicrophoneMute.setSelected(!isMicrophoneOn);
                }
            }
        });

        btnSpeaker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSpeakerOn = !isSpeakerOn;
                WXBLog.INSTANCE.e(TAG, "onClick: >>>>>>>>>>>SpeakerOn:" + isSpeakerOn);
                // Uses the fragment's audioManager, which init sets before the view can be clicked
                // when the arguments were present.
                setSpeakerphoneOn(audioManager, getActivity(), isSpeakerOn);
                btnSpeaker.setSelected(isSpeakerOn);
            }
        });
        //挂断
        btnHangup.setOnClickListener(view -> {
            // A user hang-up is reported to the host as a normal, non-error end.
            terminateVoiceCall(false);
        });

        // 注册网络变化监听
        IntentFilter intentFilter = new IntentFilter();
        // The receiver is registered each time the view is created and unregistered in
        // onDestroyView, so the two must stay paired.
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        netReceiver = new NetworkStateReceiver(getActivity());
        getActivity().registerReceiver(netReceiver, intentFilter);

    }

    @Override
    public void onStop() {
        super.onStop();

        WXBLog.INSTANCE.d(TAG, "onStop() called");
        // Leaving the screen always ends the call; if the call already ended, the helper is null
        // and this does nothing.
        terminateVoiceCall(false);

    }

    /**
     * Stops the session, clears the helper, then notifies the host. Clearing the helper first
     * makes repeated calls from hang-up, onStop and SDK callbacks harmless, and the host hears of
     * termination once per helper.
     */
    private void terminateVoiceCall(boolean hasOccuredError) {
        if (voiceCallHelp != null) {
            voiceCallHelp.stopVoiceCall();
            voiceCallHelp = null;
            mVoiceCallInterface.onVoiceCallTerminate(hasOccuredError);
        }
    }

    @Override
    public void onDestroyView() {
        // audioManager stays null when the arguments were missing
        if (audioManager != null) {
            // Reset the speakerphone so the route set for the call does not persist after the view
            // is gone.
            audioManager.setSpeakerphoneOn(false);
        }
        if (netReceiver != null) {
            getActivity().unregisterReceiver(netReceiver);
        }
        super.onDestroyView();
    }

    /**
     * Host-side callbacks: started after the call request is sent, connected when audio begins,
     * and terminate with a flag telling an error end from a normal one.
     */
    public interface VoiceCallInterface {
        void onVoiceCallStarted();

        void onVoiceCallTerminate(boolean hasOccuredError);

        void onVoiceCallConnected();
    }

    /**
     * Turning the speaker on only enables speakerphone. Turning it off also routes audio to the
     * earpiece, binds the volume keys to the voice-call stream and switches the mode to
     * MODE_IN_CALL, unlike the MODE_IN_COMMUNICATION set when the call began.
     */
    private static void setSpeakerphoneOn(AudioManager audioManager, Activity host, boolean onOff) {
        if (onOff) {
            audioManager.setSpeakerphoneOn(onOff);
        } else {
            audioManager.setSpeakerphoneOn(onOff);
            audioManager.setRouting(AudioManager.MODE_NORMAL, AudioManager.ROUTE_EARPIECE,
                    AudioManager.ROUTE_ALL);
            host.setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
            audioManager.setMode(AudioManager.MODE_IN_CALL);
        }
    }

    /**
     * 网络状态监听
     */
    public class NetworkStateReceiver extends BroadcastReceiver {

        Context context;

        public NetworkStateReceiver(Context context) {
            this.context = context;
        }

        /**
         * Acts only when the active network is both connected and available; losing the network is
         * ignored, and the SDK session is left to handle it.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            // 网络恢复可用时重新登录
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            if (activeNetwork != null && activeNetwork.isConnected() && activeNetwork.isAvailable()) {
                if (voiceCallHelp != null) {
                    // The helper may be null once the call has ended, in which case the broadcast
                    // is dropped.
                    voiceCallHelp.reLogin();
                }
            }
        }
    }
    /*********封装的业务逻辑类***********/
    public static class VoiceCallHelp {

        private String voiceCallUrl;
        private ZlVoiceRTCEventListener mVoiceEventListener;

        private AudioManager audioManager;
        private Activity host;
        private IntercomInfo infoResponse;
        private OnVoiceTalkStateChangeListener voiceTalkStateChangeListener;
        private ZlVoiceRTC zlRTC = null;

        /**
         * Only the INIT check in startVoiceCall reads this state; the other values are written as
         * the call progresses.
         */
        public enum VoiceState {
            INIT,
            LOGINING,
            LOGIN_SUCESSED,
            CALLING_INCOMING,
            MAKE_CALLING,
            CONNECTED,
        }

        /**
         * volatile makes each write visible to any thread that next reads the state.
         */
        private volatile VoiceState mTalkingState = VoiceState.INIT;
        /**
         * Created without a Looper, so it posts to the thread that built the helper, which is the
         * main thread when built from onCreateView.
         */
        private Handler mHandler;

        public VoiceCallHelp(AudioManager audioManager, Activity host, IntercomInfo infoResponse,
                             OnVoiceTalkStateChangeListener voiceTalkStateChangeListener,boolean microphoneEnable, boolean speakerOn) {
            this.audioManager = audioManager;
            this.host = host;
            this.infoResponse = infoResponse;
            this.voiceTalkStateChangeListener = voiceTalkStateChangeListener;
            this.voiceCallUrl = infoResponse.getWsUrl();
            if (TextUtils.isEmpty(voiceCallUrl) && !TextUtils.isEmpty(infoResponse.getIp())) {
                this.voiceCallUrl = "ws://" + infoResponse.getIp() + ":8181/rtc";
            }

            this.mHandler = new Handler();
            initVoiceCall(microphoneEnable, speakerOn);
        }

        /**
         * Sets volume keys, speakerphone and communication mode before any SDK object exists;
         * AudioManager errors are only printed, so construction never fails on them.
         */
        private void initVoiceCall(boolean microphoneEnable,boolean speakerOn) {
            this.mVoiceEventListener = new ZlVoiceRTCEventListener();
            host.setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
            try {
                audioManager.setSpeakerphoneOn(speakerOn);

                audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }


        /**
         * Validation order decides which reason the listener sees: URL, then caller account, then
         * callee account. On success the SDK session is created, login is started and the call is
         * placed right away without waiting for onLoginSuccess, which leaves the state at
         * MAKE_CALLING.
         */
        public boolean startVoiceCall() {
            if (mTalkingState != VoiceState.INIT) {
                return false;
            }
            if (TextUtils.isEmpty(voiceCallUrl)) {

                voiceTalkStateChangeListener.onInitFailed(-1, "地址为空");
                return false;
            }
            if (TextUtils.isEmpty(infoResponse.getTalkAccount())) {
                voiceTalkStateChangeListener.onInitFailed(-1, "主叫账号为空");
                return false;
            }

            if (TextUtils.isEmpty(infoResponse.getCalledAccount())) {
                voiceTalkStateChangeListener.onInitFailed(-1, "被叫账号为空");
                return false;
            }
            WXBLog.INSTANCE.d(TAG, ">>>>>>>startVoiceCall() called" + " url:" + voiceCallUrl);
            zlRTC = ZlVoiceRTC.Create(host, mVoiceEventListener, new ZlVoiceRTCConfigure());
            zlRTC.LoginIn(infoResponse.getTalkAccount(), "", voiceCallUrl);
            mTalkingState = VoiceState.LOGINING;
            zlRTC.MakeCall(infoResponse.getCalledAccount());
            mTalkingState = VoiceState.MAKE_CALLING;
            return true;
        }

        /**
         * Does nothing once the session is gone, and any failure inside the SDK refresh is only
         * printed so the broadcast receiver is never interrupted.
         */
        public void reLogin() {
            if (zlRTC != null) {
                try {
                    zlRTC.RefreshLogin();
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        }

        /**
         * The SDK part runs only while zlRTC exists and then clears it, so a repeat call skips
         * straight to resetting audio to speakerphone off and MODE_NORMAL, which happens on every
         * call.
         */
        public void stopVoiceCall() {
            WXBLog.INSTANCE.d(TAG, ">>>>>>>>>stopVoiceCall() called");
            try {
                if (zlRTC != null) {
                    WXBLog.INSTANCE.d(TAG, "zlRTC terminate....");
                    zlRTC.TerminateCall(0);
                    ZlVoiceRTC.Destory();
                    zlRTC = null;
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }

            if (audioManager != null) {
                audioManager.setSpeakerphoneOn(false);
                audioManager.setMode(AudioManager.MODE_NORMAL);
            }
        }

        /**
         * Each callback returns early once zlRTC is null, so events that arrive after
         * stopVoiceCall are ignored. Failure and termination events reset the state to INIT, stop
         * the session here, and only then post to the fragment's listener.
         */
        private class ZlVoiceRTCEventListener implements IZlVoiceRTCEventListener {

            @Override
            public void onInitFailed(final int ret, final String reason) {
                WXBLog.INSTANCE.d(TAG, "onInitFailed() called with: ret = [" + ret + "], reason = [" + reason + "]");

                if (zlRTC == null) {
                    return;
                }
                // Stopping before the post means the session is already gone when the fragment
                // reacts, and any later SDK events are dropped by the null check.
                mTalkingState = VoiceState.INIT;
                stopVoiceCall();
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (voiceTalkStateChangeListener != null) {
                            voiceTalkStateChangeListener.onInitFailed(ret, reason);
                        }
                    }
                });
            }

            @Override
            public void onLoginSuccess() {
                WXBLog.INSTANCE.d(TAG, "onLoginSuccess() called");
                if (zlRTC == null) {
                    return;
                }
                // The fragment's onLoginSuccess is empty, so this only updates the state; the call
                // was already placed in startVoiceCall.
                mTalkingState = VoiceState.LOGIN_SUCESSED;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (voiceTalkStateChangeListener != null) {
                            voiceTalkStateChangeListener.onLoginSuccess();
                        }
                    }
                });


            }

            @Override
            public void onLoginError(final int errCode) {
                WXBLog.INSTANCE.d(TAG, "onLoginError() called with: errCode = [" + errCode + "]");
                if (zlRTC == null) {
                    return;
                }
                mTalkingState = VoiceState.INIT;
                stopVoiceCall();
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (voiceTalkStateChangeListener != null) {
                            voiceTalkStateChangeListener.onLoginFailed(errCode);
                        }
                    }
                });


            }

            @Override
            public void onMakeCallError(final int errCode, final String msg) {
                WXBLog.INSTANCE.d(TAG, "onMakeCallError() called with: errCode = [" + errCode + "], msg = [" + msg + "]");
                if (zlRTC == null) {
                    return;
                }
                mTalkingState = VoiceState.INIT;
                stopVoiceCall();

                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (voiceTalkStateChangeListener != null) {
                            voiceTalkStateChangeListener.onMakeCallError(errCode, msg);
                        }
                    }
                });
            }

            @Override
            public void onCallIncoming(final String user) {
                WXBLog.INSTANCE.d(TAG, "onCallIncoming() called with: user = [" + user + "]");
                if (zlRTC == null) {
                    return;
                }
                // An incoming call is recorded as CONNECTED, but the fragment's handler is empty,
                // so the screen does not change.
                mTalkingState = VoiceState.CONNECTED;

                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (voiceTalkStateChangeListener != null) {

                            voiceTalkStateChangeListener.onIncomingCall(user);

                        }
                    }
                });
            }

            @Override
            public void onConnectedStart(final int id) {
                WXBLog.INSTANCE.d(TAG, "onConnectedStart() called with: id = [" + id + "]");
                if (zlRTC == null) {
                    return;
                }
                // The id from the SDK is only logged; the fragment is told just that the
                // connection started.
                mTalkingState = VoiceState.CONNECTED;

                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (voiceTalkStateChangeListener != null) {
                            voiceTalkStateChangeListener.onConnectedStart();
                        }
                    }
                });

            }

            @Override
            public void onConnectTermanite(final int id, final String reason) {

                WXBLog.INSTANCE.d(TAG, "onConnectTermanite() called with: id = [" + id + "], reason = [" + reason + "]");
                if (zlRTC == null) {
                    return;
                }
                // The reason string is passed on, but the id is only logged.
                mTalkingState = VoiceState.INIT;
                stopVoiceCall();

                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (voiceTalkStateChangeListener != null) {
                            voiceTalkStateChangeListener.onConnectTermanite(reason);
                        }
                    }
                });
            }

        }

        /**
         * Every method here is invoked through the helper's Handler, except onInitFailed from
         * startVoiceCall's own checks, which runs synchronously on the caller's thread.
         */
        public interface OnVoiceTalkStateChangeListener {
            void onInitFailed(final int ret, final String reason);

            void onLoginSuccess();

            void onIncomingCall(String user);


            void onLoginFailed(final int errCode);

            void onMakeCallError(final int errCode, final String msg);

            void onConnectedStart();

            void onConnectTermanite(final String reason);

        }

    }

}

/*
 * Runs the screen for an audio/video intercom call that is already in progress, tied to one
 * NgnAVSession found through the "id" extra. onCreate holds a reference to that session and
 * becomes its context. It registers a receiver for invite and media-plugin broadcasts and, for
 * video calls, an orientation listener. Broadcasts go to handleSipEvent and handleMediaEvent,
 * which load the in-call video layout, start a short blank-packet burst and finish once the
 * session terminates. onDestroy hangs up, unregisters, cancels the timers, releases the wake lock
 * and drops the session reference. An optional IntercomOperatorHelp is told about start, connect
 * and close.
 */
package com.torsaro.weibao.module_task.modules.talk.imsdroid;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.orhanobut.logger.Logger;
import com.torsaro.common.util.WXBLog;
import com.torsaro.weibao.lib_base.MyApp;
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.lib_base.utils.view.CustomToast;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.databinding.ActivityCallBinding;
import com.torsaro.weibao.module_task.video.IntercomOperatorHelp;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.TimerTask;

import org.fenvavia.ngn.events.NgnInviteEventArgs;
import org.fenvavia.ngn.events.NgnInviteEventTypes;
import org.fenvavia.ngn.events.NgnMediaPluginEventArgs;
import org.fenvavia.ngn.media.NgnMediaType;
import org.fenvavia.ngn.model.NgnContact;
import org.fenvavia.ngn.sip.NgnAVSession;
import org.fenvavia.ngn.utils.NgnConfigurationEntry;
import org.fenvavia.ngn.utils.NgnGraphicsUtils;
import org.fenvavia.ngn.utils.NgnStringUtils;
import org.fenvavia.ngn.utils.NgnTimer;
import org.fenvavia.ngn.utils.NgnUriUtils;

@SuppressWarnings("all")
public class CallActivity extends BaseActivity {
    private static final String TAG = "CallActivity";
    Engine ngnEngine;
    /**
     * Session id kept as text from the "id" extra; onCreate parses it to a long, falling back to
     * -1.
     */
    protected String mId;
    /**
     * Holds a reference taken with incRef in onCreate and released with decRef in onDestroy;
     * REMOTE_TRANSFER_COMPLETED swaps in the transferred session.
     */
    private NgnAVSession mAVSession;
    /**
     * Created once in onStart, released in onPause and onDestroy, and also in handleInCall for
     * audio-only calls.
     */
    private PowerManager.WakeLock mWakeLock;
    /**
     * Becomes ViewInCall once the video layout is loaded, after which loadInCallView reloads only
     * when forced.
     */
    private ViewType mCurrentView;
    private LayoutInflater mInflater;
    /**
     * Both preview containers come from the inflated in-call video layout and stay null until
     * loadInCallVideoView first runs.
     */
    private FrameLayout mViewLocalVideoPreview;
    private FrameLayout mViewRemoteVideoPreview;
    private BroadcastReceiver mBroadCastRecv;
    /**
     * Created only for video calls; onResume enables it and onPause disables it.
     */
    private OrientationEventListener mListener;
    private boolean mIsVideoCall;
    /**
     * Read from GENERAL_SEND_DEVICE_INFO with default false; gates the orientation INFO messages.
     */
    private boolean mSendDeviceInfo;
    /**
     * Last Configuration.orientation sent to the remote side; -1 makes the first real orientation
     * count as a change.
     */
    private int mLastOrientation;
    private NgnTimer mTimerBlankPacket;
    /**
     * Static, so all instances share it; counts blank packets pushed in the current burst and goes
     * back to 0 after the third or on cancelBlankPacket.
     */
    private static int mCountBlankPacket;

    /**
     * Static last camera rotation applied; onCreate resets it to -1 so the first compensated
     * rotation always differs and gets applied.
     */
    private static int mLastRotation;

    /**
     * Inflated once and reused on every later load of the video layout.
     */
    private View mViewInCallVideo;
    private AlertDialog mTransferDialog;
    /**
     * Another session announced by REMOTE_TRANSFER_INPROGESS; adopted on REMOTE_TRANSFER_COMPLETED
     * and cleared on REMOTE_TRANSFER_FAILED.
     */
    private NgnAVSession mAVTransfSession;

    private String mRemotePartyDisplayName;
    private Bitmap mRemotePartyPhoto;

    /**
     * 错误信息
     */
    private boolean hasError = false;

    private ActivityCallBinding binding;

    /**
     * Only created when the "bundle_data_key1" extra is non-empty, so every use checks for null.
     */
    private IntercomOperatorHelp operatorHelp;

    private String errorNo;

    /**
     * The tag holds whether the next tap shows the controls. On the first tap the tag is null,
     * unboxing it throws, and showCall stays true, so the three controls appear. The tag then
     * becomes false and the next tap hides them.
     */
    public void avClick(View view) {
        boolean showCall = true;
        try {
            showCall = (boolean) view.getTag();
        }catch (Exception e){
            //  ignore
        }
        binding.frameLayout2.setVisibility(showCall ? View.VISIBLE : View.GONE);
        binding.callCloseCamera.setVisibility(showCall ? View.VISIBLE : View.GONE);
        binding.callCancel.setVisibility(showCall ? View.VISIBLE : View.GONE);
        view.setTag(!showCall);
    }

    /**
     * ViewNone until loadInCallVideoView has put the video layout on screen.
     */
    private enum ViewType {
        ViewNone,
        ViewInCall,
    }

    /**
     * Shared burst body, run through the wrapper that handleInCall schedules. Runs with count 0, 1
     * and 2 push a packet and increment. The run that sees 3 resets the count to 0, which makes
     * the wrapper cancel itself. At a 250 ms period that is pushes at 0, 250 and 500 ms and a stop
     * at 750 ms.
     */
    private final TimerTask mTimerTaskBlankPacket = new TimerTask() {
        @Override
        public void run() {
            WXBLog.INSTANCE.d(TAG, "Resending Blank Packet " + String.valueOf(mCountBlankPacket));
            if (CallActivity.mCountBlankPacket < 3) {
                if (mAVSession != null) {
                    mAVSession.pushBlankPacket();
                }
                ++CallActivity.mCountBlankPacket;
            } else {
                this.cancel();
                CallActivity.mCountBlankPacket = 0;
            }
        }
    };

    /**
     * Only ever cancelled, in onDestroy.
     */
    private NgnTimer mTimerSuicide;

    @SuppressLint({"ClickableViewAccessibility", "InvalidWakeLockTag"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCallBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle("可视对讲");
        setActionBarHomeBackStyle();
        // Set before any early finish, so the caller gets RESULT_OK even when the session cannot
        // be found.
        setResult(Activity.RESULT_OK);
        mCurrentView = ViewType.ViewNone;
        ngnEngine = Engine.getInstance();
        // Both timers exist before the early returns below, so onDestroy can cancel them without a
        // null check.
        mTimerSuicide = new NgnTimer();
        mTimerBlankPacket = new NgnTimer();
        this.binding.screenAvRelativeLayout.setOnClickListener(this::avClick);
        // The tag holds whether the camera is on. On the first tap it is null and show defaults to
        // true, so video sending is turned off, the label flips and the tag becomes false.
        this.binding.callCloseCamera.setOnClickListener(v -> {
            boolean show = true;
            try {
                show = (boolean) v.getTag();
            }catch (Exception e){
                //  ignore
            }
            startStopVideo(!show);
            ((TextView)v).setText(!show?"关闭摄像头":"打开摄像头");
            v.setTag(!show);
        });
        this.binding.callCancel.setOnClickListener(v -> onBackPressed());
        Intent intent = getIntent();
        mId = intent.getStringExtra("id");
        String liftInfo = intent.getStringExtra("liftInfo");
        binding.tvLiftDesc.setText(liftInfo);

        // Finishing here happens before any session reference is taken; onDestroy then finds
        // mAVSession null and skips hang-up and decRef.
        if (TextUtils.isEmpty(mId)) {
            WXBLog.INSTANCE.e(TAG, "Invalid audio/video session");
            finish();
            return;
        }

        mAVSession = NgnAVSession.getSession(NgnStringUtils.parseLong(mId, -1));
        if (mAVSession == null) {
            WXBLog.INSTANCE.e(TAG, String.format("Cannot find audio/video session with id=%s", mId));
            finish();
            return;
        }

        // When an error number is passed, the helper reports the start state at once, and its
        // callback shows a toast with the integer it receives.
        errorNo = getIntent().getStringExtra("bundle_data_key1");
        if (!TextUtils.isEmpty(errorNo)) {
            operatorHelp = new IntercomOperatorHelp(errorNo, new Consumer<Integer>() {
                @Override
                public void accept(Integer integer) throws Exception {
                    CustomToast.showPointToast(MyApp.getInstance(), "恭喜！获得" + integer + "积分");
                }
            });
            operatorHelp.sendStartState();
        }

        // incRef is paired with decRef in onDestroy; the context is cleared there too.
        mAVSession.incRef();
        mAVSession.setContext(this);

        // The display name comes from the contact if one matches the remote URI, else from the URI
        // itself, else "Unknown". A contact photo is resized to getSizeInPixel(128) on each side.
        final NgnContact contact = ngnEngine.getContactService()
                .getContactByUri(mAVSession.getRemotePartyUri());
        if (contact != null) {
            mRemotePartyDisplayName = contact.getDisplayName();
            if ((mRemotePartyPhoto = contact.getPhoto()) != null) {
                mRemotePartyPhoto = NgnGraphicsUtils.getResizedBitmap(mRemotePartyPhoto, NgnGraphicsUtils.getSizeInPixel(128), NgnGraphicsUtils.getSizeInPixel(128));
            }
        } else {
            mRemotePartyDisplayName = NgnUriUtils.getDisplayName(mAVSession.getRemotePartyUri());
        }

        if (NgnStringUtils.isNullOrEmpty(mRemotePartyDisplayName)) {
            mRemotePartyDisplayName = "Unknown";
        }

        // Counted as video when the media type is AudioVideo or Video; recomputed on STARTED_OK
        // and MEDIA_UPDATED.
        mIsVideoCall = (mAVSession.getMediaType() == NgnMediaType.AudioVideo || mAVSession.getMediaType() == NgnMediaType.Video);
        mSendDeviceInfo = ngnEngine.getConfigurationService().getBoolean(NgnConfigurationEntry.GENERAL_SEND_DEVICE_INFO,
                false);
        // The counters are reset because the static ones keep their values from any earlier
        // instance.
        mCountBlankPacket = 0;
        mLastRotation = -1;
        mLastOrientation = -1;
        mInflater = LayoutInflater.from(this);

        mBroadCastRecv = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (NgnInviteEventArgs.ACTION_INVITE_EVENT.equals(intent.getAction())) {
                    handleSipEvent(intent);
                } else if (NgnMediaPluginEventArgs.ACTION_MEDIA_PLUGIN_EVENT.equals(intent.getAction())) {
                    handleMediaEvent(intent);
                }
            }
        };

        IntentFilter intentFilter = new IntentFilter();
        // sip events
        intentFilter.addAction(NgnInviteEventArgs.ACTION_INVITE_EVENT);
        // AV events
        intentFilter.addAction(NgnMediaPluginEventArgs.ACTION_MEDIA_PLUGIN_EVENT);
        // Registered here and unregistered in onDestroy, so events stop reaching the screen once
        // it is destroyed.
        registerReceiver(mBroadCastRecv, intentFilter);

        if (mIsVideoCall) {
            mListener = new OrientationEventListener(this, SensorManager.SENSOR_DELAY_NORMAL) {
                @Override
                public void onOrientationChanged(int rotation) {
                    // Returns for angles more than 15 degrees away from 0, 90, 180 and 270. For
                    // example, 40 returns, while 95 and 350 go on. The unknown value -1 fails
                    // rotation >= 15 and also goes on.
                    if (rotation <= 345 && rotation >= 15 &&
                            (rotation <= 75 || rotation >= 105) &&
                            (rotation <= 165 || rotation >= 195) &&
                            (rotation <= 255 || rotation >= 285)) {
                        return;
                    }
                    try {
                        int rotationCamera = mAVSession.compensCamRotation(true);
                        // The rotation is applied only when it differs from the last one, so
                        // sensor jitter inside a band does nothing.
                        if (rotationCamera != CallActivity.mLastRotation) {
                            WXBLog.INSTANCE.d(TAG, "Received Screen Orientation Change setRotation[" + String.valueOf(rotationCamera) + "]");
                            applyCamRotation(rotationCamera);

                            // Device info goes out only when enabled and the screen orientation
                            // changed since the last send; orientations other than landscape or
                            // portrait send nothing.
                            if (mSendDeviceInfo && mAVSession != null) {
                                Configuration configuration = getResources().getConfiguration();
                                if (configuration.orientation != mLastOrientation) {
                                    mLastOrientation = configuration.orientation;
                                    switch (mLastOrientation) {
                                        case Configuration.ORIENTATION_LANDSCAPE:
                                            mAVSession.sendInfo("orientation:landscape\r\nlang:fr-FR\r\n", "fenvavia/device-info");
                                            break;
                                        case Configuration.ORIENTATION_PORTRAIT:
                                            mAVSession.sendInfo("orientation:portrait\r\nlang:fr-FR\r\n", "fenvavia/device-info");
                                            break;
                                    }
                                }
                            }

                        }
                    } catch (Exception e) {
                        WXBLog.INSTANCE.e(() -> Logger.e(e, e.getMessage()));
                    }
                }
            };
            // Only a warning; onResume and onPause check canDetectOrientation before enabling or
            // disabling.
            if (!mListener.canDetectOrientation()) {
                WXBLog.INSTANCE.w(TAG, "canDetectOrientation() is equal to false");
            }
        }
        // Loads the in-call view at once if the session is already INCALL or EARLY_MEDIA;
        // otherwise the broadcasts load it later.
        loadView();
        // Volume keys then adjust the voice-call stream.
        setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
    }

    /**
     * The lock is created and acquired only the first time; the flags turn the screen on when
     * acquired, and it is held with no timeout until released.
     */
    @Override
    protected void onStart() {
        super.onStart();
        WXBLog.INSTANCE.d(TAG, "onStart()");

        PowerManager powerManager = MyApp.getPowerManager();
        if (powerManager != null) {
            if (mWakeLock == null) {
                mWakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK
                        | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE, TAG);
                if (mWakeLock != null) {
                    mWakeLock.acquire();
                }
            }
        }
    }


    /**
     * Releases the screen lock and stops orientation updates while hidden; onResume takes back
     * only what video calls need.
     */
    @Override
    protected void onPause() {
        super.onPause();
        WXBLog.INSTANCE.d(TAG, "onPause()");
        if (mWakeLock != null && mWakeLock.isHeld()) {
            mWakeLock.release();
        }
        if (mListener != null && mListener.canDetectOrientation()) {
            mListener.disable();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        WXBLog.INSTANCE.d(TAG, "onResume()");
        // Only video calls keep the screen on (see handleInCall), so only they take the lock back.
        if (mIsVideoCall && mWakeLock != null && !mWakeLock.isHeld()) {
            mWakeLock.acquire();
        }
        if (mListener != null && mListener.canDetectOrientation()) {
            mListener.enable();
        }
    }

    @Override
    protected void onDestroy() {
        WXBLog.INSTANCE.d(TAG, "onDestroy()");
        // Hangs up first, while the session reference is still held.
        hangUpCall();
        if (mBroadCastRecv != null) {
            unregisterReceiver(mBroadCastRecv);
            mBroadCastRecv = null;
        }
        // Non-null here because it is created before any early return in onCreate.
        mTimerSuicide.cancel();
        cancelBlankPacket();

        if (mWakeLock != null && mWakeLock.isHeld()) {
            mWakeLock.release();
        }
        mWakeLock = null;

        // Releases the reference and context taken in onCreate.
        if (mAVSession != null) {
            mAVSession.setContext(null);
            mAVSession.decRef();
        }

        super.onDestroy();
    }

    /**
     * Recording the rotation lets the orientation listener skip repeated values.
     */
    private void applyCamRotation(int rotation) {
        if (mAVSession != null) {
            CallActivity.mLastRotation = rotation;
            mAVSession.setRotation(rotation);
        }
    }

    private void hangUpCall() {
        if (mAVSession != null) {
            mAVSession.hangUpCall();
        }
    }

    /**
     * Only STARTED_OK is acted on: it recomputes the video flag and reloads the view; other media
     * events only log.
     */
    private void handleMediaEvent(final Intent intent) {
        final String action = intent.getAction();

        if (NgnMediaPluginEventArgs.ACTION_MEDIA_PLUGIN_EVENT.equals(action)) {
            final NgnMediaPluginEventArgs args = intent.getParcelableExtra(NgnMediaPluginEventArgs.EXTRA_EMBEDDED);
            if (args == null) {
                WXBLog.INSTANCE.e(TAG, "Invalid event args");
                return;
            }
            WXBLog.INSTANCE.d(TAG, "handleMediaEvent() called with: eventType = [" + args.getEventType() + "]");
            switch (args.getEventType()) {
                case STARTED_OK:
                    mIsVideoCall = (mAVSession.getMediaType() == NgnMediaType.AudioVideo || mAVSession.getMediaType() == NgnMediaType.Video);
                    loadView();
                    break;
            }
        }
    }

    /**
     * Events for other sessions are ignored, except that a transfer-in-progress remembers the new
     * session. For this session, the action depends on session state, not event type. INCALL and
     * EARLY_MEDIA go to handleInCall with the sipCode extra (default 0), and TERMINATING or
     * TERMINATED finish the screen.
     */
    private void handleSipEvent(final Intent intent) {
        if (mAVSession == null) {
            WXBLog.INSTANCE.e(TAG, "Invalid session object");
            return;
        }

        final String action = intent.getAction();
        if (!NgnInviteEventArgs.ACTION_INVITE_EVENT.equals(action)) {
            return;
        }
        NgnInviteEventArgs args = intent.getParcelableExtra(NgnInviteEventArgs.EXTRA_EMBEDDED);
        if (args == null) {
            WXBLog.INSTANCE.e(TAG, "Invalid event args");
            return;
        }
        if (args.getSessionId() != mAVSession.getId()) {
            if (args.getEventType() == NgnInviteEventTypes.REMOTE_TRANSFER_INPROGESS) {
                mAVTransfSession = NgnAVSession.getSession(args.getSessionId());
            }
            return;
        }

        WXBLog.INSTANCE.e(TAG, "handleSipEvent: >>>>>>>>>>>> state:" + mAVSession.getState().toString());
        switch (mAVSession.getState()) {
            case INCALL:
            case EARLY_MEDIA:
                handleInCall(args.getEventType(), intent.getShortExtra("sipCode", (short) 0));
                break;
            case TERMINATING:
            case TERMINATED:
                finish();
                break;
        }
    }

    /**
     * Runs for every event while in call. It stops the ringtone, turns on the speakerphone, loads
     * the view (no-op once loaded), reapplies the camera rotation and restarts the blank-packet
     * burst.
     */
    private void handleInCall(final NgnInviteEventTypes eventType, final int sipCode) {
        WXBLog.INSTANCE.e(TAG, "handleInCall  event:" + eventType.toString());
        Engine.getInstance().getSoundService().stopRingTone();
        mAVSession.setSpeakerphoneOn(true);

        loadInCallView();

        applyCamRotation(mAVSession.compensCamRotation(true));

        // cancelBlankPacket resets the counter to 0, and a new NgnTimer replaces the cancelled
        // one, so each event starts a fresh three-packet burst.
        cancelBlankPacket();
        mTimerBlankPacket = new NgnTimer();
        mTimerBlankPacket.schedule(new TimerTask() {
            @Override
            public void run() {
                mTimerTaskBlankPacket.run();
                if (CallActivity.mCountBlankPacket == 0) {
                    cancel();
                }
            }
        }, 0, 250);

        // Audio-only calls give up the screen-on lock here; onResume does not take it back for
        // them.
        if (!mIsVideoCall && mWakeLock != null && mWakeLock.isHeld()) {
            mWakeLock.release();
        }
        WXBLog.INSTANCE.e(() -> Logger.e(">>>>>>>>>handleSipEvent:" + eventType));
        switch (eventType) {
            case REMOTE_DEVICE_INFO_CHANGED:
                WXBLog.INSTANCE.d(TAG, String.format("Remote device info changed: orientation: %s",
                        mAVSession.getRemoteDeviceInfo().getOrientation()));
                break;

            // An upgrade to video loads the video layout directly, bypassing the mCurrentView
            // check in loadInCallView.
            case MEDIA_UPDATED:
                mIsVideoCall = (mAVSession.getMediaType() == NgnMediaType.AudioVideo || mAVSession.getMediaType() == NgnMediaType.Video);
                if (mIsVideoCall) {
                    loadInCallVideoView();
                }
                break;

            // Marks the error and falls through to the shared transfer handling. A SIP code of 300
            // or more means a non-success reply, so a locally held call is resumed. For example,
            // 486 with the call held resumes it; 202 does nothing.
            case LOCAL_TRANSFER_FAILED:
                hasError = true;
            case LOCAL_TRANSFER_TRYING:
            case LOCAL_TRANSFER_ACCEPTED:
            case LOCAL_TRANSFER_COMPLETED:
            case LOCAL_TRANSFER_NOTIFY:
            case REMOTE_TRANSFER_NOTIFY:
                if (mAVSession != null) {
                    if (sipCode >= 300 && mAVSession.isLocalHeld()) {
                        mAVSession.resumeCall();
                    }
                }
                break;
            // Closes any transfer dialog and forgets the pending session; hasError is reported
            // when the screen finishes.
            case REMOTE_TRANSFER_FAILED:
                hasError = true;
                if (mTransferDialog != null) {
                    mTransferDialog.cancel();
                    mTransferDialog = null;
                }
                mAVTransfSession = null;
                break;
            // Moves to the transferred session: it takes a reference and hands over the context,
            // then releases the old session. The forced reload binds the previews to the new
            // session.
            case REMOTE_TRANSFER_COMPLETED:
                if (mTransferDialog != null) {
                    mTransferDialog.cancel();
                    mTransferDialog = null;
                }
                if (mAVTransfSession != null) {
                    mAVTransfSession.incRef();
                    mAVTransfSession.setContext(mAVSession.getContext());
                    mAVSession.setContext(null);
                    mAVSession.decRef();
                    mAVSession = mAVTransfSession;
                    mAVTransfSession = null;
                    loadInCallView(true);
                }
                break;

            // The helper is told only about the CONNECTED event.
            case CONNECTED:
                if (operatorHelp != null) {
                    operatorHelp.sendConnectedState();
                }
                break;
        }
    }

    /**
     * States other than INCALL and EARLY_MEDIA leave the layout as it is.
     */
    private void loadView() {
        WXBLog.INSTANCE.e(() -> Logger.e("loadView: "+ mAVSession.getState()));
        switch (mAVSession.getState()) {
            case INCALL:
            case EARLY_MEDIA:
                loadInCallView();
                break;
        }
    }

    /**
     * Builds the layout once, then each call replaces the container's children with it. Tapping
     * the local preview switches cameras, and the secure icon follows isSecure. The remote preview
     * loads first; the local one follows the session's current sending state.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void loadInCallVideoView() {
        WXBLog.INSTANCE.d(TAG, "loadInCallVideoView()");
        if (mViewInCallVideo == null) {
            int resId = R.layout.view_call_incall_video;
            mViewInCallVideo = mInflater.inflate(resId, null);

            mViewLocalVideoPreview = mViewInCallVideo.findViewById(R.id.view_call_incall_video_FrameLayout_local_video);
            mViewRemoteVideoPreview = mViewInCallVideo.findViewById(R.id.view_call_incall_video_FrameLayout_remote_video);
        }

        binding.screenAvRelativeLayout.removeAllViews();
        binding.screenAvRelativeLayout.addView(mViewInCallVideo);

        mViewLocalVideoPreview.setOnClickListener(v -> {
            if (mAVSession != null) {
                mAVSession.toggleCamera();
            }
        });

        View viewSecure = mViewInCallVideo.findViewById(R.id.view_call_incall_video_imageView_secure);
        if (viewSecure != null) {
            viewSecure.setVisibility(mAVSession.isSecure() ? View.VISIBLE : View.INVISIBLE);
        }

        loadVideoPreview();

        startStopVideo(mAVSession.isSendingVideo());

        mCurrentView = ViewType.ViewInCall;
    }


    /**
     * force is used after a transfer. Audio-only calls load nothing here, so mCurrentView stays
     * ViewNone for them.
     */
    private void loadInCallView(boolean force) {
        if (mCurrentView != ViewType.ViewInCall || force) {
            WXBLog.INSTANCE.d(TAG, "loadInCallView()");
            if (mIsVideoCall) {
                loadInCallVideoView();
            }
        }
    }

    private void loadInCallView() {
        loadInCallView(false);
    }


    /**
     * The remote view is detached from any earlier parent first, because Android throws when a
     * view that already has a parent is added to another ViewGroup.
     */
    private void loadVideoPreview() {
        mViewRemoteVideoPreview.removeAllViews();
        final View remoteVideo;
        remoteVideo = mAVSession.startVideoConsumerPreview();
        if (remoteVideo != null) {
            ViewParent tempParent = remoteVideo.getParent();
            if (tempParent != null && tempParent instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) tempParent;
                viewGroup.removeView(remoteVideo);
            }
            mViewRemoteVideoPreview.addView(remoteVideo);
        }
    }


    /**
     * Cancels the current burst and resets the shared counter; callers that need another burst
     * create a new NgnTimer rather than reusing this one.
     */
    private void cancelBlankPacket() {
        if (mTimerBlankPacket != null) {
            mTimerBlankPacket.cancel();
            CallActivity.mCountBlankPacket = 0;
        }
    }

    /**
     * Reports the close state with hasError after the superclass finish, whether the screen ends
     * by user action or by termination.
     */
    @Override
    public void finish() {
        WXBLog.INSTANCE.d(TAG, ">>>>>>>finish() called");
        super.finish();
        if (operatorHelp != null) {
            operatorHelp.sendCloseState(hasError);
        }
    }

    /**
     * Does nothing for audio-only calls. On start it stops the blank-packet burst and re-attaches
     * the producer preview. A SurfaceView preview is set on top so it draws over the remote
     * surface. When stopped, the container is emptied and hidden.
     */
    private void startStopVideo(boolean bStart) {
        WXBLog.INSTANCE.d(TAG, "startStopVideo(" + bStart + ")");
        if (!mIsVideoCall) {
            return;
        }
        mAVSession.setSendingVideo(bStart);

        if (mViewLocalVideoPreview != null) {
            mViewLocalVideoPreview.removeAllViews();
            if (bStart) {
                cancelBlankPacket();
                View localPreview = mAVSession.startVideoProducerPreview();
                if (localPreview != null) {
                    ViewParent tempParent = localPreview.getParent();
                    if (tempParent != null && tempParent instanceof ViewGroup) {
                        ViewGroup viewGroup = (ViewGroup) tempParent;
                        viewGroup.removeView(localPreview);
                    }

                    if (localPreview instanceof SurfaceView) {
                        ((SurfaceView) localPreview).setZOrderOnTop(true);
                    }
                    mViewLocalVideoPreview.addView(localPreview);
                    mViewLocalVideoPreview.bringChildToFront(localPreview);
                }
            }
            mViewLocalVideoPreview.setVisibility(bStart ? View.VISIBLE : View.GONE);
            mViewLocalVideoPreview.bringToFront();
        }
    }
}

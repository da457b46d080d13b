// Stand-in for the NGN SIP stack (org.fenvavia.ngn; not served on Maven Central), written from
// module_task/modules/talk/imsdroid/CallActivity.java and MyImsdroidActivity.java: an audio/video
// call session. There is no SIP network or camera here, so a session only keeps its state: sessions
// are made with create() and found by id with getSession(); makeCall is answered by the remote party
// a second later (state INCALL, a CONNECTED event broadcast as the stack does); hangUpCall ends one
// (state TERMINATED); the video previews are plain black views; sendInfo sends nothing.
package org.fenvavia.ngn.sip;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import org.fenvavia.ngn.NgnApplication;
import org.fenvavia.ngn.events.NgnInviteEventArgs;
import org.fenvavia.ngn.events.NgnInviteEventTypes;
import org.fenvavia.ngn.media.NgnMediaType;

import java.util.HashMap;
import java.util.Map;

/**
 * A call session: id, remote party, media, state, and the audio/video switches of the call.
 */
public class NgnAVSession {

    /** State of the call's INVITE dialog. */
    public enum InviteState {
        INPROGRESS,
        EARLY_MEDIA,
        INCALL,
        TERMINATING,
        TERMINATED
    }

    /** What the remote device reported about itself. */
    public static class RemoteDeviceInfo {
        private String orientation;

        public String getOrientation() {
            return orientation;
        }
    }

    private static final Map<Long, NgnAVSession> sessions = new HashMap<>();
    private static long nextId = 1;

    private final long id;
    private final NgnMediaType mediaType;
    private final String remotePartyUri;
    private final RemoteDeviceInfo remoteDeviceInfo = new RemoteDeviceInfo();
    private volatile InviteState state = InviteState.INPROGRESS;
    private Context context;
    private int refCount;
    private int rotation;
    private boolean speakerphoneOn;
    private boolean sendingVideo;
    private boolean localHeld;
    private boolean frontCamera = true;
    private View consumerPreview;
    private View producerPreview;

    private NgnAVSession(long id, NgnMediaType mediaType, String remotePartyUri) {
        this.id = id;
        this.mediaType = mediaType;
        this.remotePartyUri = remotePartyUri;
    }

    /** Makes a session (state INPROGRESS) and keeps it for getSession. */
    public static synchronized NgnAVSession create(NgnMediaType mediaType, String remotePartyUri) {
        NgnAVSession session = new NgnAVSession(nextId++, mediaType, remotePartyUri);
        sessions.put(session.id, session);
        return session;
    }

    /** The kept session with this id, or null. */
    public static synchronized NgnAVSession getSession(long id) {
        return sessions.get(id);
    }

    public long getId() {
        return id;
    }

    public NgnMediaType getMediaType() {
        return mediaType;
    }

    public String getRemotePartyUri() {
        return remotePartyUri;
    }

    public InviteState getState() {
        return state;
    }

    public RemoteDeviceInfo getRemoteDeviceInfo() {
        return remoteDeviceInfo;
    }

    public Context getContext() {
        return context;
    }

    /** Sets the screen context; the preview views made on an earlier context are dropped. */
    public void setContext(Context context) {
        if (context != this.context) {
            consumerPreview = null;
            producerPreview = null;
        }
        this.context = context;
    }

    public synchronized void incRef() {
        refCount++;
    }

    /** Drops a reference; a terminated session with no references is forgotten. */
    public synchronized void decRef() {
        if (refCount > 0) {
            refCount--;
        }
        if (refCount == 0 && state == InviteState.TERMINATED) {
            synchronized (NgnAVSession.class) {
                sessions.remove(id);
            }
        }
    }

    /**
     * Calls the remote party; it answers after a second: the session is INCALL and a CONNECTED
     * invite event is broadcast.
     */
    public boolean makeCall(String remoteUri) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (state == InviteState.INPROGRESS) {
                state = InviteState.INCALL;
                Intent intent = new Intent(NgnInviteEventArgs.ACTION_INVITE_EVENT);
                intent.putExtra(NgnInviteEventArgs.EXTRA_EMBEDDED, new NgnInviteEventArgs(id, NgnInviteEventTypes.CONNECTED));
                NgnApplication.getContext().sendBroadcast(intent);
            }
        }, 1000);
        return true;
    }

    /** Ends the call; returns false when it had already ended. */
    public boolean hangUpCall() {
        if (state == InviteState.TERMINATED) {
            return false;
        }
        state = InviteState.TERMINATED;
        return true;
    }

    /** Takes the call off local hold; returns whether it was held. */
    public boolean resumeCall() {
        boolean wasHeld = localHeld;
        localHeld = false;
        return wasHeld;
    }

    public boolean isLocalHeld() {
        return localHeld;
    }

    /** The camera rotation to apply for the screen; no camera here, so always 0. */
    public int compensCamRotation(boolean preview) {
        return 0;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    /** Sends an INFO message; there is no SIP network, so nothing is sent and false is returned. */
    public boolean sendInfo(String content, String contentType) {
        return false;
    }

    /** Would send an empty video packet; no video here. */
    public void pushBlankPacket() {
    }

    public void setSpeakerphoneOn(boolean speakerphoneOn) {
        this.speakerphoneOn = speakerphoneOn;
    }

    public void toggleCamera() {
        frontCamera = !frontCamera;
    }

    public boolean isSecure() {
        return false;
    }

    public boolean isSendingVideo() {
        return sendingVideo;
    }

    public void setSendingVideo(boolean sendingVideo) {
        this.sendingVideo = sendingVideo;
    }

    /** The remote video view: a black view on the session's context, or null without a context. */
    public View startVideoConsumerPreview() {
        if (consumerPreview == null && context != null) {
            consumerPreview = blankView(context);
        }
        return consumerPreview;
    }

    /** The local camera view: a black view on the session's context, or null without a context. */
    public View startVideoProducerPreview() {
        if (producerPreview == null && context != null) {
            producerPreview = blankView(context);
        }
        return producerPreview;
    }

    private static View blankView(Context context) {
        View view = new View(context);
        view.setBackgroundColor(Color.BLACK);
        return view;
    }
}

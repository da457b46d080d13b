// Stand-in for the NGN SIP stack (org.fenvavia.ngn; not served on Maven Central): a call event as
// broadcast to module_task/modules/talk/imsdroid/CallActivity.java (Intent action
// ACTION_INVITE_EVENT, the args as the Parcelable extra EXTRA_EMBEDDED).
package org.fenvavia.ngn.events;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A call event: the session it concerns and its kind.
 */
public class NgnInviteEventArgs implements Parcelable {

    public static final String ACTION_INVITE_EVENT = "org.fenvavia.ngn.events.NgnInviteEventArgs.ACTION_INVITE_EVENT";
    public static final String EXTRA_EMBEDDED = "org.fenvavia.ngn.events.EXTRA_EMBEDDED";

    private final long sessionId;
    private final NgnInviteEventTypes eventType;

    public NgnInviteEventArgs(long sessionId, NgnInviteEventTypes eventType) {
        this.sessionId = sessionId;
        this.eventType = eventType;
    }

    protected NgnInviteEventArgs(Parcel in) {
        sessionId = in.readLong();
        String type = in.readString();
        eventType = type == null ? null : NgnInviteEventTypes.valueOf(type);
    }

    public long getSessionId() {
        return sessionId;
    }

    public NgnInviteEventTypes getEventType() {
        return eventType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(sessionId);
        dest.writeString(eventType == null ? null : eventType.name());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NgnInviteEventArgs> CREATOR = new Creator<NgnInviteEventArgs>() {
        @Override
        public NgnInviteEventArgs createFromParcel(Parcel in) {
            return new NgnInviteEventArgs(in);
        }

        @Override
        public NgnInviteEventArgs[] newArray(int size) {
            return new NgnInviteEventArgs[size];
        }
    };
}

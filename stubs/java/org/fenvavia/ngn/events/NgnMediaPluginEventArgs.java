// Stand-in for the NGN SIP stack (org.fenvavia.ngn; not served on Maven Central): a media-plugin
// event as broadcast to module_task/modules/talk/imsdroid/CallActivity.java (Intent action
// ACTION_MEDIA_PLUGIN_EVENT, the args as the Parcelable extra EXTRA_EMBEDDED).
package org.fenvavia.ngn.events;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A media-plugin event and its kind.
 */
public class NgnMediaPluginEventArgs implements Parcelable {

    public static final String ACTION_MEDIA_PLUGIN_EVENT = "org.fenvavia.ngn.events.NgnMediaPluginEventArgs.ACTION_MEDIA_PLUGIN_EVENT";
    public static final String EXTRA_EMBEDDED = "org.fenvavia.ngn.events.EXTRA_EMBEDDED";

    /** Kind of a media-plugin event. */
    public enum EventType {
        STARTED_OK
    }

    private final EventType eventType;

    public NgnMediaPluginEventArgs(EventType eventType) {
        this.eventType = eventType;
    }

    protected NgnMediaPluginEventArgs(Parcel in) {
        String type = in.readString();
        eventType = type == null ? null : EventType.valueOf(type);
    }

    public EventType getEventType() {
        return eventType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(eventType == null ? null : eventType.name());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NgnMediaPluginEventArgs> CREATOR = new Creator<NgnMediaPluginEventArgs>() {
        @Override
        public NgnMediaPluginEventArgs createFromParcel(Parcel in) {
            return new NgnMediaPluginEventArgs(in);
        }

        @Override
        public NgnMediaPluginEventArgs[] newArray(int size) {
            return new NgnMediaPluginEventArgs[size];
        }
    };
}

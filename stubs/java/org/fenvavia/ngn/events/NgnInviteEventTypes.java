// Stand-in for the NGN SIP stack (org.fenvavia.ngn; not served on Maven Central): the kinds of call
// (INVITE) events, the values that module_task/modules/talk/imsdroid/CallActivity.java handles.
package org.fenvavia.ngn.events;

/**
 * Kind of a call event.
 */
public enum NgnInviteEventTypes {
    CONNECTED,
    MEDIA_UPDATED,
    REMOTE_DEVICE_INFO_CHANGED,
    LOCAL_TRANSFER_TRYING,
    LOCAL_TRANSFER_ACCEPTED,
    LOCAL_TRANSFER_COMPLETED,
    LOCAL_TRANSFER_FAILED,
    LOCAL_TRANSFER_NOTIFY,
    REMOTE_TRANSFER_NOTIFY,
    REMOTE_TRANSFER_COMPLETED,
    REMOTE_TRANSFER_FAILED,
    REMOTE_TRANSFER_INPROGESS
}

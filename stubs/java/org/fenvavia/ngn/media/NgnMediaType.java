// Stand-in for the NGN SIP stack (org.fenvavia.ngn; not served on Maven Central): the media of a
// call. module_task/modules/talk/imsdroid/CallActivity.java tests for AudioVideo and Video.
package org.fenvavia.ngn.media;

/**
 * Media carried by a call session.
 */
public enum NgnMediaType {
    AudioVideo,
    Video
}

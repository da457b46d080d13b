// Stand-in for the NGN SIP stack (org.fenvavia.ngn; not served on Maven Central): an address-book
// contact, read by module_task/modules/talk/imsdroid/CallActivity.java (name and photo).
package org.fenvavia.ngn.model;

import android.graphics.Bitmap;

/**
 * A contact's display name and photo.
 */
public class NgnContact {

    private final String displayName;
    private final Bitmap photo;

    public NgnContact(String displayName, Bitmap photo) {
        this.displayName = displayName;
        this.photo = photo;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Bitmap getPhoto() {
        return photo;
    }
}

// Stand-in for Tencent VasSonic (com.tencent.sonic.sdk; not served on Maven Central): the session
// client type that lib_base/utils/browser/SonicRuntimeImpl.java receives in notifyError. Nothing in
// the app calls a member of it.
package com.tencent.sonic.sdk;

/**
 * The client side of a Sonic page session (no members are used by the app).
 */
public abstract class SonicSessionClient {
}

package com.torsaro.weibao.lib_network.core.constants;

/**
 * Status of a maintenance order as the status code string the order carries: not taken, not
 * started, in progress, waiting for upload, waiting for the maintenance unit's or the use unit's
 * verification, complete, obsolete.
 */
public enum MaintOrderState {
    Maint_TYPE_UNTAKE("0"),
    Maint_TYPE_UNSTART("1"),
    Maint_TYPE_DOING("2"),
    Maint_TYPE_WAITING_UNUPLOAD("3"),
    Maint_TYPE_VERIFY_WB("4"),
    Maint_TYPE_VERIFY_WY("5"),
    Maint_TYPE_COMPLETE("6"),
    Maint_TYPE_OBSOLETE("7");

    private final String mState;

    MaintOrderState(String mState) {
        this.mState = mState;
    }

    public String getmState() {
        return mState;
    }

    /**
     * Takes the order's status string despite the name. Returns null for a code that matches no
     * state, including null.
     */
    public static MaintOrderState convertFromInt(String state) {
        for (MaintOrderState value : values()) {
            if (value.mState.equals(state)) {
                return value;
            }
        }
        return null;
    }
}

package com.torsaro.weibao.lib_network.core.constants;

/**
 * Result of one maintenance item as its int code: OK, maintained, exception or not present.
 * Maint_ITEM_STATE_UNKONWN stands for any other code, such as an item not yet filled in.
 */
public enum MaintItemState {
    Maint_ITEM_STATE_UNKONWN(0),
    Maint_ITEM_STATE_OK(1),
    Maint_ITEM_STATE_MAINT(2),
    Maint_ITEM_STATE_EXCEPTION(3),
    Maint_ITEM_STATE_NONE(4);

    private final int mState;

    MaintItemState(int mState) {
        this.mState = mState;
    }

    public int getmState() {
        return mState;
    }

    /**
     * Returns Maint_ITEM_STATE_UNKONWN for a code that matches none of the four results.
     */
    public static MaintItemState convertFromInt(int state) {
        for (MaintItemState value : values()) {
            if (value.mState == state) {
                return value;
            }
        }
        return Maint_ITEM_STATE_UNKONWN;
    }
}

package com.torsaro.weibao.lib_network.core.constants;

/**
 * How far a maintenance item page may be edited: NONE is read-only, ALL edits everything. The int
 * code is what travels in Intent extras.
 */
public enum MaintEditMode {
    NONE(0),
    ALL(1);

    private final int state;

    MaintEditMode(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    /**
     * Returns null for a code that matches no mode.
     */
    public static MaintEditMode convertFromInt(int state) {
        for (MaintEditMode value : values()) {
            if (value.state == state) {
                return value;
            }
        }
        return null;
    }
}

package com.torsaro.weibao.lib_network.core.constants;

/**
 * Progress of a rescue task, as the status code string the server sends in currentStatus.
 */
public enum LiftRescueState {
    WaitingHandle("1"),
    Handling("2"),
    OnTheWay("3"),
    Arrived("4"),
    Finished("5"),
    Refused("6"),
    /**
     * Any other code, including null and CommonAlarm's "-1" before a status is known.
     */
    Unknown("-1");

    private final String state;

    LiftRescueState(String state) {
        this.state = state;
    }

    public String getState() {
        return state;
    }

    /**
     * Returns Unknown for a code that matches no state, including null.
     */
    public static LiftRescueState convertFrom(String state) {
        for (LiftRescueState value : values()) {
            if (value.state.equals(state)) {
                return value;
            }
        }
        return Unknown;
    }

    /**
     * Name and code for log lines, e.g. "Arrived(4)".
     */
    public String toReadableString() {
        return name() + "(" + state + ")";
    }
}

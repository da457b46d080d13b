package com.torsaro.weibao.lib_network.core.constants;

/**
 * Sub type of a rescue task's error, as the code string the task carries. Only the fault type is
 * distinguished in the app.
 */
public enum RescueSubErrorType {
    GUZHANG("2");

    private final String type;

    RescueSubErrorType(String type) {
        this.type = type;
    }

    /**
     * Returns null for a code that matches no type, including null.
     */
    public static RescueSubErrorType convertFrom(String type) {
        for (RescueSubErrorType value : values()) {
            if (value.type.equals(type)) {
                return value;
            }
        }
        return null;
    }
}

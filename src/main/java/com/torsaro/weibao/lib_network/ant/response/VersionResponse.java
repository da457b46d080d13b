package com.torsaro.weibao.lib_network.ant.response;

/**
 * Holder of the two types that describe an available app upgrade: its kind and its details. The
 * upgrade helper hands them around as a pair.
 */
public class VersionResponse {

    /**
     * Kind of an available upgrade.
     */
    public enum Version_Type {
    }

    /**
     * Details of an available upgrade.
     */
    public static class VersionInfo {
    }
}

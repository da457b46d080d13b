package com.torsaro.weibao.lib_network.ant.response;

/**
 * Holder of the two types that describe an available app upgrade: its kind and its details. The
 * upgrade helper hands them around as a pair.
 */
public class VersionResponse {

    /**
     * Kind of an available upgrade: suggested, forced or offered only on a manual check.
     */
    public enum Version_Type {
        SUGGEST, FORCE, MANUAL
    }

    /**
     * Details of an available upgrade.
     */
    public static class VersionInfo {
        private final int versionCode;
        private final String versionName;

        public VersionInfo(int versionCode, String versionName) {
            this.versionCode = versionCode;
            this.versionName = versionName;
        }

        public int getVersionCode() {
            return versionCode;
        }

        public String getVersionName() {
            return versionName;
        }
    }
}

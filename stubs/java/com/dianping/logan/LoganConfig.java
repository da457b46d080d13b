// Stand-in for the Logan logging SDK (Meituan-Dianping; not served on Maven Central): the settings
// that com/torsaro/log/WLog.kt hands to Logan.init. Written from that caller. The encryption key and
// IV are kept, but the stand-in writes plain text and does not encrypt.
package com.dianping.logan;

/**
 * Settings of the log writer: where the day files go, how many days they are kept, and the key/IV
 * the real SDK encrypts with (kept only).
 */
public class LoganConfig {

    private final String cachePath;
    private final String path;
    private final long day;
    private final byte[] encryptKey16;
    private final byte[] encryptIV16;

    private LoganConfig(Builder builder) {
        this.cachePath = builder.cachePath;
        this.path = builder.path;
        this.day = builder.day;
        this.encryptKey16 = builder.encryptKey16;
        this.encryptIV16 = builder.encryptIV16;
    }

    String getCachePath() {
        return cachePath;
    }

    String getPath() {
        return path;
    }

    long getDay() {
        return day;
    }

    byte[] getEncryptKey16() {
        return encryptKey16;
    }

    byte[] getEncryptIV16() {
        return encryptIV16;
    }

    /**
     * Collects the settings; build() makes the config.
     */
    public static class Builder {
        private String cachePath;
        private String path;
        private long day = 1;
        private byte[] encryptKey16;
        private byte[] encryptIV16;

        /** Number of days a day file is kept. */
        public Builder setDay(long day) {
            this.day = day;
            return this;
        }

        /** Kept only: the stand-in writes straight to the day files and uses no cache. */
        public Builder setCachePath(String cachePath) {
            this.cachePath = cachePath;
            return this;
        }

        /** Folder of the day files. */
        public Builder setPath(String path) {
            this.path = path;
            return this;
        }

        /** Kept only: the stand-in does not encrypt. */
        public Builder setEncryptKey16(byte[] encryptKey16) {
            this.encryptKey16 = encryptKey16;
            return this;
        }

        /** Kept only: the stand-in does not encrypt. */
        public Builder setEncryptIV16(byte[] encryptIV16) {
            this.encryptIV16 = encryptIV16;
            return this;
        }

        public LoganConfig build() {
            return new LoganConfig(this);
        }
    }
}

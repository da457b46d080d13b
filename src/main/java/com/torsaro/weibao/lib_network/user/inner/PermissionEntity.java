package com.torsaro.weibao.lib_network.user.inner;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One permission the user holds: its code, the URL it grants and its display label.
 */
@Entity(tableName = "PermissionEntity")
public class PermissionEntity {

    @PrimaryKey
    @NonNull
    private String code;
    private String url;
    private String label;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}

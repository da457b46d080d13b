/*
 * Serializable because CertificateDTO serializes its list of these; a non-serializable element
 * would make that fail.
 */
package com.torsaro.weibao.lib_network.user.response;

import java.io.Serializable;

/**
 * One image URL of a certificate.
 */
public class CertificateImageDTO implements Serializable {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

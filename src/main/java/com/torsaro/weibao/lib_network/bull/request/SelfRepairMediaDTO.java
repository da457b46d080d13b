package com.torsaro.weibao.lib_network.bull.request;

/**
 * One uploaded medium of a self repair order: its type and the file reference the upload returned.
 */
public class SelfRepairMediaDTO {

    private int type;
    private String url;

    public SelfRepairMediaDTO(int type, String url) {
        this.type = type;
        this.url = url;
    }
}

package com.torsaro.weibao.lib_network.ant.inner;

import java.io.Serializable;

/**
 * One backend server offered by the server list: its base URL, display name and code. Serializable
 * so a list of them can be handed to a screen.
 */
public class ServiceInfo implements Serializable {

    private String serviceUrl;
    private String serviceName;
    private String serviceCode;

    public String getServiceUrl() {
        return serviceUrl;
    }

    public void setServiceUrl(String serviceUrl) {
        this.serviceUrl = serviceUrl;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }
}

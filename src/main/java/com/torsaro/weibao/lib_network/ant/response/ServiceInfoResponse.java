/*
 * Payload inside CodeMsg for AntService.serviceInfo; that call's type argument picks which list
 * comes back.
 */
package com.torsaro.weibao.lib_network.ant.response;

import com.torsaro.weibao.lib_network.ant.inner.ServiceInfo;
import java.util.List;

/**
 * The backend servers the app can use.
 */
public class ServiceInfoResponse {

    /**
     * Null when the server leaves it out; each ServiceInfo carries a base URL.
     */
    private List<ServiceInfo> serviceInfoList;

    public List<ServiceInfo> getServiceInfoList() {
        return serviceInfoList;
    }

    public void setServiceInfoList(List<ServiceInfo> serviceInfoList) {
        this.serviceInfoList = serviceInfoList;
    }
}

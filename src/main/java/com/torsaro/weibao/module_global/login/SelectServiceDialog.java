package com.torsaro.weibao.module_global.login;

import android.content.Context;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_network.ant.inner.ServiceInfo;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;

import java.util.List;

/**
 * Hidden server picker of the login screen: lists the servers by name; the picked one becomes the
 * app's server (address, name and code cached, Retrofit rebuilt), as the splash does for the first
 * server.
 */
public final class SelectServiceDialog {

    private SelectServiceDialog() {
    }

    public static void startDialog(Context context, List<ServiceInfo> serviceInfoList) {
        String[] names = new String[serviceInfoList.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = serviceInfoList.get(i).getServiceName();
        }
        new AlertDialog.Builder(context)
                .setTitle("选择服务")
                .setItems(names, (dialog, which) -> {
                    ServiceInfo serviceInfo = serviceInfoList.get(which);
                    LocalCache.saveServiceUrl(serviceInfo.getServiceUrl());
                    LocalCache.saveServiceName(serviceInfo.getServiceName());
                    LocalCache.saveServerCode(serviceInfo.getServiceCode());
                    ServerManagerV2.INS.forceRefreshRetrofit();
                    Toast.makeText(context, String.format("已切换到%s", serviceInfo.getServiceName()),
                            Toast.LENGTH_SHORT).show();
                })
                .setNegativeButton("取消", null)
                .show();
    }
}

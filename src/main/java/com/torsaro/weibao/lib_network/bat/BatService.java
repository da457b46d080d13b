package com.torsaro.weibao.lib_network.bat;

import com.torsaro.weibao.lib_network.bat.response.PlotDTO;
import com.torsaro.weibao.lib_network.core.CodeMsg;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import retrofit2.http.GET;

/**
 * Retrofit interface of bat-server. The reply is wrapped in CodeMsg.
 */
public interface BatService {

    /**
     * 小区列表
     */
    @GET("bat-server/plot/list")
    Observable<CodeMsg<List<PlotDTO>>> plotList();
}

package com.torsaro.weibao.lib_network.pigeon;

import com.torsaro.weibao.lib_network.core.CodeMsg;
import com.torsaro.weibao.lib_network.pigeon.request.ReportTrackRequest;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit interface of pigeon-server, the message server. The reply is wrapped in CodeMsg.
 */
public interface PigeonService {

    /**
     * 上报救援人员位置
     */
    @POST("pigeon-server/track/report")
    Observable<CodeMsg<Object>> reportTrack(@Body ReportTrackRequest request);
}

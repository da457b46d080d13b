package com.torsaro.weibao.lib_network.bull.request;

/**
 * Request body of BullService.uploadWySignPic. No code creates it or sets its fields, so it
 * declares none.
 */
public class UploadWySignPicRequest {
}

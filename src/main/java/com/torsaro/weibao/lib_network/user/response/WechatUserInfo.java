package com.torsaro.weibao.lib_network.user.response;

import java.io.Serializable;

/**
 * The WeChat user bound to the account: nickname, avatar URL and union id. Serializable because
 * WechatLoginInfo carries it in an Intent.
 */
public class WechatUserInfo implements Serializable {

    private String nickname;
    private String headImgUrl;
    private String unionId;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }
}

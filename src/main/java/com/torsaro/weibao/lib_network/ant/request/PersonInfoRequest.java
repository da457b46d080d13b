package com.torsaro.weibao.lib_network.ant.request;

/**
 * Profile update body. Callers set only the field being changed, the nickname or the avatar image
 * URL; the other stays null.
 */
public class PersonInfoRequest {

    private String nickname;
    private String imageUrl;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}

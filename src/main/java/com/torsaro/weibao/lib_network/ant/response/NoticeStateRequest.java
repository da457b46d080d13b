package com.torsaro.weibao.lib_network.ant.response;

/**
 * Body that switches one push notice option on or off; noticeState is "open" or "close".
 */
public class NoticeStateRequest {

    private String option;
    private String noticeState;

    public NoticeStateRequest(String option, String noticeState) {
        this.option = option;
        this.noticeState = noticeState;
    }

    public String getOption() {
        return option;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public String getNoticeState() {
        return noticeState;
    }

    public void setNoticeState(String noticeState) {
        this.noticeState = noticeState;
    }
}

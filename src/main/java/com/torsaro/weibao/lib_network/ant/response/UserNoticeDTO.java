package com.torsaro.weibao.lib_network.ant.response;

/**
 * One push notice option of the user: its key, label and state, "open" or "close".
 */
public class UserNoticeDTO {

    private String option;
    private String optionLab;
    private String noticeState;

    public String getOption() {
        return option;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public String getOptionLab() {
        return optionLab;
    }

    public void setOptionLab(String optionLab) {
        this.optionLab = optionLab;
    }

    public String getNoticeState() {
        return noticeState;
    }

    public void setNoticeState(String noticeState) {
        this.noticeState = noticeState;
    }
}

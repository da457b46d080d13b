/*
 * Mutable body that AntService.submitFeedBack posts to the URL its caller passes; the caller fills
 * it through the setters before making that call.
 */
package com.torsaro.weibao.lib_network.ant.request;

/**
 * Feedback body: the text, the chosen feedback type and up to four uploaded picture URLs.
 */
public class SubmitFeedBackRequest {

    /**
     * Free text of the feedback; nothing here checks that it is non-empty or limits its length.
     */
    private String content;
    private String opinionType;
    /**
     * The four picture slots are set one by one, and any slot never set stays null, so feedback
     * with fewer than four pictures leaves the remaining slots null.
     */
    private String pic1;
    private String pic2;
    private String pic3;
    private String pic4;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getOpinionType() {
        return opinionType;
    }

    public void setOpinionType(String opinionType) {
        this.opinionType = opinionType;
    }

    public String getPic1() {
        return pic1;
    }

    public void setPic1(String pic1) {
        this.pic1 = pic1;
    }

    public String getPic2() {
        return pic2;
    }

    public void setPic2(String pic2) {
        this.pic2 = pic2;
    }

    public String getPic3() {
        return pic3;
    }

    public void setPic3(String pic3) {
        this.pic3 = pic3;
    }

    public String getPic4() {
        return pic4;
    }

    public void setPic4(String pic4) {
        this.pic4 = pic4;
    }
}

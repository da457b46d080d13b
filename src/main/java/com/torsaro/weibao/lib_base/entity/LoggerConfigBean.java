/*
 * A plain bean that Gson fills from the JSON LocalCache stores. It has the implicit no-argument
 * constructor, so the field initializers run first and any field absent from the stored JSON keeps
 * its default below.
 */
package com.torsaro.weibao.lib_base.entity;

/**
 * Logger settings kept by LocalCache: where log lines go (1 a CSV file on disk, any other value
 * logcat) and which priorities are written. A new bean logs every priority to logcat.
 */
public class LoggerConfigBean {

    /**
     * 0 is not 1, so the default destination is logcat; only exactly 1 selects the CSV file.
     */
    private int outputPlace = 0;
    /**
     * Each priority flag defaults to true, so a stored config that lacks a flag still writes that
     * priority.
     */
    private boolean outputVerbose = true;
    private boolean outputDebug = true;
    private boolean outputInfo = true;
    private boolean outputWarn = true;
    private boolean outputError = true;
    private boolean outputAssert = true;

    public int getOutputPlace() {
        return outputPlace;
    }

    public void setOutputPlace(int outputPlace) {
        this.outputPlace = outputPlace;
    }

    public boolean isOutputVerbose() {
        return outputVerbose;
    }

    public void setOutputVerbose(boolean outputVerbose) {
        this.outputVerbose = outputVerbose;
    }

    public boolean isOutputDebug() {
        return outputDebug;
    }

    public void setOutputDebug(boolean outputDebug) {
        this.outputDebug = outputDebug;
    }

    public boolean isOutputInfo() {
        return outputInfo;
    }

    public void setOutputInfo(boolean outputInfo) {
        this.outputInfo = outputInfo;
    }

    public boolean isOutputWarn() {
        return outputWarn;
    }

    public void setOutputWarn(boolean outputWarn) {
        this.outputWarn = outputWarn;
    }

    public boolean isOutputError() {
        return outputError;
    }

    public void setOutputError(boolean outputError) {
        this.outputError = outputError;
    }

    public boolean isOutputAssert() {
        return outputAssert;
    }

    public void setOutputAssert(boolean outputAssert) {
        this.outputAssert = outputAssert;
    }
}

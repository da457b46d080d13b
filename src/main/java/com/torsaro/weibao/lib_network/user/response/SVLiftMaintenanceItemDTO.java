/*
 * Holds one maintenance item entry as independent fields with getters and setters and no logic of
 * its own. Every field starts null.
 */
package com.torsaro.weibao.lib_network.user.response;

public class SVLiftMaintenanceItemDTO {

    /**
     * Both timestamps are Strings returned exactly as set, and nothing here parses or orders them.
     */
    private String createTime;
    private String updateTime;
    /**
     * id is a boxed Integer that is null until set, so unboxing it before a value arrives throws
     * NullPointerException.
     */
    private Integer id;
    /**
     * fwbgId and wbzqmxId are typed as String while id is Integer, so comparing any of them with a
     * numeric value needs an explicit conversion.
     */
    private String fwbgId;
    private String syjgDm;
    /**
     * resultName is text only, and this class carries no numeric result code beside it.
     */
    private String resultName;
    private String bz;
    private String wbzqmxId;
    /**
     * The detail name and the request text are separate fields, each null until set.
     */
    private String maintenanceItemDetailName;
    private String maintenanceItemDetailRequest;
    /**
     * source is a free String, and the class does not restrict it to any set of values.
     */
    private String source;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getFwbgId() {
        return fwbgId;
    }

    public void setFwbgId(String fwbgId) {
        this.fwbgId = fwbgId;
    }

    public String getSyjgDm() {
        return syjgDm;
    }

    public void setSyjgDm(String syjgDm) {
        this.syjgDm = syjgDm;
    }

    public String getResultName() {
        return resultName;
    }

    public void setResultName(String resultName) {
        this.resultName = resultName;
    }

    public String getBz() {
        return bz;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public String getWbzqmxId() {
        return wbzqmxId;
    }

    public void setWbzqmxId(String wbzqmxId) {
        this.wbzqmxId = wbzqmxId;
    }

    public String getMaintenanceItemDetailName() {
        return maintenanceItemDetailName;
    }

    public void setMaintenanceItemDetailName(String maintenanceItemDetailName) {
        this.maintenanceItemDetailName = maintenanceItemDetailName;
    }

    public String getMaintenanceItemDetailRequest() {
        return maintenanceItemDetailRequest;
    }

    public void setMaintenanceItemDetailRequest(String maintenanceItemDetailRequest) {
        this.maintenanceItemDetailRequest = maintenanceItemDetailRequest;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}

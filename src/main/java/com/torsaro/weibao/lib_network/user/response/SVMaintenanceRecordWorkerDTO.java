/*
 * Holds the worker attached to one maintenance record: the record's id, fwbgId and timestamps,
 * plus the worker's phone, name and sign fields. Its toString prints only the worker fields.
 */
package com.torsaro.weibao.lib_network.user.response;

public class SVMaintenanceRecordWorkerDTO {

    private String createTime;
    private String updateTime;
    /**
     * id is a boxed Integer, null until set, so unboxing it early throws NullPointerException.
     */
    private Integer id;
    /**
     * fwbgId is a String, the same type as the same-named field in SVLiftMaintenanceItemDTO.
     */
    private String fwbgId;
    /**
     * 维保负责人手机号
     */
    private String maintenanceWorkerPhone;
    /**
     * 维保负责人姓名
     */
    private String maintenanceWorkerName;
    /**
     * 照片地址
     */
    private String maintenanceWorkerSign;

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

    public String getMaintenanceWorkerPhone() {
        return maintenanceWorkerPhone;
    }

    public void setMaintenanceWorkerPhone(String maintenanceWorkerPhone) {
        this.maintenanceWorkerPhone = maintenanceWorkerPhone;
    }

    public String getMaintenanceWorkerName() {
        return maintenanceWorkerName;
    }

    public void setMaintenanceWorkerName(String maintenanceWorkerName) {
        this.maintenanceWorkerName = maintenanceWorkerName;
    }

    public String getMaintenanceWorkerSign() {
        return maintenanceWorkerSign;
    }

    public void setMaintenanceWorkerSign(String maintenanceWorkerSign) {
        this.maintenanceWorkerSign = maintenanceWorkerSign;
    }

    /**
     * Prints only the three worker fields and leaves out id, fwbgId and both timestamps. Two
     * instances with different ids but the same worker values therefore give identical text.
     */
    @Override
    public String toString() {
        // String concatenation renders a null field as the word null inside the quotes, as in
        // maintenanceWorkerPhone='null', so an unset value is not shown as empty.
        return "SVMaintenanceRecordWorkerDTO{" +
                "maintenanceWorkerPhone='" + maintenanceWorkerPhone + '\'' +
                ", maintenanceWorkerName='" + maintenanceWorkerName + '\'' +
                ", maintenanceWorkerSign='" + maintenanceWorkerSign + '\'' +
                '}';
    }
}

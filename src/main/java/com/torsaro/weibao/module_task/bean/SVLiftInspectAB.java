/*
 * Holds one inspection record for a lift: its user and maintenance units, the inspecting unit and
 * people, the inspection type, date, result and report date. Fields are filled through setters
 * after the implicit no-argument constructor and stay null until then; the class performs no
 * checks or conversions.
 */
package com.torsaro.weibao.module_task.bean;

/**
 * <p>
 * Description : 电梯检验信息
 *
 * </p>
 */

public class SVLiftInspectAB {

    /**
     * Integer rather than int, so the value can be null; unboxing a null into an int, for example
     * in a comparison, throws NullPointerException.
     */
    private Integer id;
    private String registerCode;//电梯外部编码
    private String liftName;//电梯名称
    private String useUnitName;//使用单位名称
    private String maintenanceUnitCode;//维保单位代码
    private String maintenanceUnitName;//维保单位名称
    /**
     * The numeric type and inspectTypeString are separate fields; setting one does not update the
     * other, so a caller changing the type must set both.
     */
    private Integer inspectType;//检验类型：年检／改造检／大修检／首检／移机检／巡回校检
    private String inspectTypeString;//检验类型：年检／改造检／大修检／首检／移机检／巡回校检
    private String inspectUnitCode;//检验单位代码
    private String inspectUnitName;//检验单位名称
    private String inspectPersons;//检验人员
    private String inspectDate;//检验日期
    /**
     * The result is free text; nothing here limits it to the two values its field comment names.
     */
    private String resultString;//检验结果：合格/不合格
    /**
     * Both dates are plain Strings, so any date arithmetic on them needs parsing by the caller.
     */
    private String reportDate;//检验报告有效日期

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getRegisterCode() {
        return registerCode;
    }

    public void setRegisterCode(String registerCode) {
        this.registerCode = registerCode;
    }

    public String getLiftName() {
        return liftName;
    }

    public void setLiftName(String liftName) {
        this.liftName = liftName;
    }

    public String getUseUnitName() {
        return useUnitName;
    }

    public void setUseUnitName(String useUnitName) {
        this.useUnitName = useUnitName;
    }

    public String getMaintenanceUnitCode() {
        return maintenanceUnitCode;
    }

    public void setMaintenanceUnitCode(String maintenanceUnitCode) {
        this.maintenanceUnitCode = maintenanceUnitCode;
    }

    public String getMaintenanceUnitName() {
        return maintenanceUnitName;
    }

    public void setMaintenanceUnitName(String maintenanceUnitName) {
        this.maintenanceUnitName = maintenanceUnitName;
    }

    public Integer getInspectType() {
        return inspectType;
    }

    public void setInspectType(Integer inspectType) {
        this.inspectType = inspectType;
    }

    public String getInspectTypeString() {
        return inspectTypeString;
    }

    public void setInspectTypeString(String inspectTypeString) {
        this.inspectTypeString = inspectTypeString;
    }

    public String getInspectUnitCode() {
        return inspectUnitCode;
    }

    public void setInspectUnitCode(String inspectUnitCode) {
        this.inspectUnitCode = inspectUnitCode;
    }

    public String getInspectUnitName() {
        return inspectUnitName;
    }

    public void setInspectUnitName(String inspectUnitName) {
        this.inspectUnitName = inspectUnitName;
    }

    public String getInspectPersons() {
        return inspectPersons;
    }

    public void setInspectPersons(String inspectPersons) {
        this.inspectPersons = inspectPersons;
    }

    public String getInspectDate() {
        return inspectDate;
    }

    public void setInspectDate(String inspectDate) {
        this.inspectDate = inspectDate;
    }

    public String getResultString() {
        return resultString;
    }

    public void setResultString(String resultString) {
        this.resultString = resultString;
    }

    public String getReportDate() {
        return reportDate;
    }

    public void setReportDate(String reportDate) {
        this.reportDate = reportDate;
    }
}

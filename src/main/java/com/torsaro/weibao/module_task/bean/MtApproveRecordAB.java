/*
 * Mutable holder for one approval-list row: five display strings plus two flags for the check box.
 * The strings start null and both flags start false, so a fresh row is neither selectable nor
 * selected. The two flags are stored separately and no setter links them, so a row can hold
 * selected true while selectable is false.
 */
package com.torsaro.weibao.module_task.bean;

/**
 * One row of an approval list: the order's plot, lift, register code, maintenance type and
 * submit time. A selectable row shows a check box, ticked while selected.
 */
public class MtApproveRecordAB {

    private String plotName;
    private String liftName;
    private String registerCode;
    /**
     * The submit time is kept as text, unparsed, so sorting or formatting by time happens
     * elsewhere.
     */
    private String submitTime;
    private String maintenanceTypeName;
    private boolean selectable;
    private boolean selected;

    public String getPlotName() {
        return plotName;
    }

    public void setPlotName(String plotName) {
        this.plotName = plotName;
    }

    public String getLiftName() {
        return liftName;
    }

    public void setLiftName(String liftName) {
        this.liftName = liftName;
    }

    public String getRegisterCode() {
        return registerCode;
    }

    public void setRegisterCode(String registerCode) {
        this.registerCode = registerCode;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }

    public String getMaintenanceTypeName() {
        return maintenanceTypeName;
    }

    public void setMaintenanceTypeName(String maintenanceTypeName) {
        this.maintenanceTypeName = maintenanceTypeName;
    }

    public boolean isSelectable() {
        return selectable;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

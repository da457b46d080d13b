/*
 * Carries ten int counters in two parallel groups of five: unit-wide counts and the same five
 * measures for the current user. Each has a getter and setter, and nothing is computed from them.
 * Primitive ints read as 0 when never set, so a missing value cannot be told apart from a real
 * zero.
 */
package com.torsaro.weibao.lib_network.bull.response;

/**
 * Lift statistics of the maintenance unit and of the current user, returned by
 * BullService.getServiceInfo: lift count, overdue and soon-overdue lifts, and examinations by the
 * use unit and by the maintenance unit.
 */
public class ServiceInfoDTO {

    /**
     * This is the unit-wide group, and its five fields pair with the personal group below in the
     * same order, e.g. overdueNum with personalOverdueLiftNum and maintUnitExamNum with
     * personalMaintUnitExamNum.
     */
    private int liftTotalNum;
    private int overdueNum;
    private int soonOverdueNum;
    private int useUnitExamNum;
    private int maintUnitExamNum;
    /**
     * The personal names follow no single pattern (personalOverdueLiftNum but
     * personalSoonOverdueNum), so match a counter to its unit-wide partner by position, not by
     * name.
     */
    private int personalLiftNum;
    private int personalOverdueLiftNum;
    private int personalSoonOverdueNum;
    private int personalUseUnitExamNum;
    private int personalMaintUnitExamNum;

    /**
     * Setters take any int, negatives included, and nothing keeps a counter within liftTotalNum.
     */
    public int getLiftTotalNum() {
        return liftTotalNum;
    }

    public void setLiftTotalNum(int liftTotalNum) {
        this.liftTotalNum = liftTotalNum;
    }

    public int getOverdueNum() {
        return overdueNum;
    }

    public void setOverdueNum(int overdueNum) {
        this.overdueNum = overdueNum;
    }

    public int getSoonOverdueNum() {
        return soonOverdueNum;
    }

    public void setSoonOverdueNum(int soonOverdueNum) {
        this.soonOverdueNum = soonOverdueNum;
    }

    public int getUseUnitExamNum() {
        return useUnitExamNum;
    }

    public void setUseUnitExamNum(int useUnitExamNum) {
        this.useUnitExamNum = useUnitExamNum;
    }

    public int getMaintUnitExamNum() {
        return maintUnitExamNum;
    }

    public void setMaintUnitExamNum(int maintUnitExamNum) {
        this.maintUnitExamNum = maintUnitExamNum;
    }

    public int getPersonalLiftNum() {
        return personalLiftNum;
    }

    public void setPersonalLiftNum(int personalLiftNum) {
        this.personalLiftNum = personalLiftNum;
    }

    public int getPersonalOverdueLiftNum() {
        return personalOverdueLiftNum;
    }

    public void setPersonalOverdueLiftNum(int personalOverdueLiftNum) {
        this.personalOverdueLiftNum = personalOverdueLiftNum;
    }

    public int getPersonalSoonOverdueNum() {
        return personalSoonOverdueNum;
    }

    public void setPersonalSoonOverdueNum(int personalSoonOverdueNum) {
        this.personalSoonOverdueNum = personalSoonOverdueNum;
    }

    public int getPersonalUseUnitExamNum() {
        return personalUseUnitExamNum;
    }

    public void setPersonalUseUnitExamNum(int personalUseUnitExamNum) {
        this.personalUseUnitExamNum = personalUseUnitExamNum;
    }

    public int getPersonalMaintUnitExamNum() {
        return personalMaintUnitExamNum;
    }

    public void setPersonalMaintUnitExamNum(int personalMaintUnitExamNum) {
        this.personalMaintUnitExamNum = personalMaintUnitExamNum;
    }
}

/*
 * Gathers everything sent when a maintenance order is submitted: the order itself, position and
 * signature lists, the arrival report, time calculation data, fault types and three int mode
 * codes. The only constructor takes all nine values, so there is no empty instance to fill in step
 * by step. The fields have no access modifier, so code in the same package can read or change them
 * without going through the setters.
 */
package com.torsaro.weibao.lib_network.bull.request;

import com.torsaro.weibao.lib_network.bull.inner.MaintenanceOrder;
import com.torsaro.weibao.lib_network.bull.inner.MaintenancePosition;
import com.torsaro.weibao.lib_network.bull.inner.SignInfo;

import java.util.List;

/**
 * @description 单据提交请求
 */
public class SubmitOrderRequest {
    int subWay;
    int processType;
    SubmitOrderTimeCalcBean timeCalcDTO;
    int sendWy;
    MaintenanceOrder maintOrder;
    List<MaintenancePosition> positionList;
    List<SignInfo> signList;
    /**
     * Refers to the Parcelable arrival object, so any field set through its setAddress or other
     * setters before this request is built goes along with it.
     */
    OutSiteArriveRequest arriveDTO;
    List<String> faultTypeList;

    /**
     * The parameter order differs from the field order. processType and subWay sit next to each
     * other and are both int, as is sendWy, so passing them in the wrong order still compiles and
     * silently swaps their meanings. All lists and nested objects are stored by reference, not
     * copied.
     */
    public SubmitOrderRequest(MaintenanceOrder maintOrder, List<MaintenancePosition> positionList, List<SignInfo> signList
            , int processType, int subWay, OutSiteArriveRequest arriveDTO, SubmitOrderTimeCalcBean timeCalcDTO, int sendWy, List<String> faultTypeList) {
        this.maintOrder = maintOrder;
        this.signList = signList;
        this.positionList = positionList;
        this.processType = processType;
        this.subWay = subWay;
        this.arriveDTO = arriveDTO;
        this.timeCalcDTO = timeCalcDTO;
        this.sendWy = sendWy;
        this.faultTypeList = faultTypeList;
    }


    public MaintenanceOrder getMaintOrder() {
        return maintOrder;
    }

    public void setMaintOrder(MaintenanceOrder maintOrder) {
        this.maintOrder = maintOrder;
    }

    public List<MaintenancePosition> getPositionList() {
        return positionList;
    }

    public void setPositionList(List<MaintenancePosition> positionList) {
        this.positionList = positionList;
    }

    public List<SignInfo> getSignList() {
        return signList;
    }

    public void setSignList(List<SignInfo> signList) {
        this.signList = signList;
    }

    public int getProcessType() {
        return processType;
    }

    public void setProcessType(int processType) {
        this.processType = processType;
    }

    public int getSubWay() {
        return subWay;
    }

    public void setSubWay(int subWay) {
        this.subWay = subWay;
    }


    public OutSiteArriveRequest getArriveDTO() {
        return arriveDTO;
    }

    public void setArriveDTO(OutSiteArriveRequest arriveDTO) {
        this.arriveDTO = arriveDTO;
    }

    public SubmitOrderTimeCalcBean getTimeCalcDTO() {
        return timeCalcDTO;
    }

    public void setTimeCalcDTO(SubmitOrderTimeCalcBean timeCalcDTO) {
        this.timeCalcDTO = timeCalcDTO;
    }

    public int getSendWy() {
        return sendWy;
    }

    public void setSendWy(int sendWy) {
        this.sendWy = sendWy;
    }

    public List<String> getFaultTypeList() {
        return faultTypeList;
    }

    public void setFaultTypeList(List<String> faultTypeList) {
        this.faultTypeList = faultTypeList;
    }
}

/*
 * Carries the full detail of one lift as a serializable value object. It holds registration and
 * equipment codes, the units that use, make, install, inspect and maintain the lift, inspection
 * and maintenance dates, status codes, contacts, position and a list of Worker entries. Each field
 * has a getter and setter pair that stores or returns the value unchanged, with no validation or
 * derived values. Every field of the outer class is a reference type, so it reads null until set.
 * Status codes and their name fields are stored separately, and nothing here keeps them in step.
 */
package com.torsaro.weibao.lib_network.user.response;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization derives the stream version from the class
 * shape. Adding, removing or retyping a field changes that version, and an instance written before
 * the change can no longer be read back.
 */
public class SVLiftDetailResponse implements Serializable {
    /**
     * Both claimStatus and collectStatus are boxed Integers. They read null until set, and
     * unboxing such a null into an int in a caller throws a NullPointerException.
     */
    private Integer claimStatus;//申领状态
    private Integer collectStatus;//收藏状态

    /**
     * createTime, updateTime and the other date fields are Longs kept exactly as supplied. No unit
     * conversion or formatting happens here, so that is left to whoever reads this object.
     */
    private Long createTime;//创建时间

    private String detailAddress;// 详细地址
    private String equipmentCode; // 设备代码
    private String exfactoryCode;// 出厂编号

    /**
     * Integer rather than int, so a detail whose id was never set reads null instead of 0.
     */
    private Integer id;//电梯id

    private String innerNo;//层站号

    private Long inspectDate;//检验日期
    private String inspectResult;//检验结果
    private String inspectionUnitName; // 检验单位名称
    private String installationUnitName; // 安装单位
    /**
     * The setter accepts any Integer, including null, not only the three codes listed. Code that
     * switches on 0, 1 or 2 must handle other values itself.
     */
    private Integer maintenanceDemandFlag;  // 维保需求标记@0-正常；1-可转包；2-可分包
    /**
     * Uses the codes 11, 12 and 13, unlike the 0 and 1 of useStatus. The two status fields
     * therefore cannot share constants.
     */
    private Integer maintenanceStatus;   // 维保状态  11正常、12待注销、13注销
    private String maintenanceUnitCode;//维保单位编号

    private String maintenanceUnitName;//维保单位名称

    private String manufactureUnitName; // 制造单位

    private String modelNumber; // 产品型号

    private Long nextInspectDate; // 下次检验日期
    private String overhaulUnitName; // 改造单位

    private String provinceCode; // 省份代码
    private String provinceName; // 省份名字
    private String registerCode; // 注册代码

    /**
     * These two dates are independent Longs. Nothing here orders them or derives one from the
     * other.
     */
    private Long shouldMaintenanceDate;
    private Long latestMaintenanceDate;
    private String liftTypeName; // 电梯类型名字

    private String locationName; // 场所名字
    /**
     * A free-form String with no format check. It is independent of the other phone fields, so
     * changing one number leaves the others as they were.
     */
    private String safeManagerPhone;
    private Long updateTime; // 更新时间
    private String useRegisterCode;// 使用登记证编号

    private String useUnitContacter; // 使用单位-联系人
    private String useUnitName;
    private String useUnitPhone;//使用单位电话

    /**
     * Setting useStatus does not update useStatusName, and there is no mapping between code and
     * name in this class. A caller that changes one must set the other to keep them matching.
     */
    private Integer useStatus; // 0正常 1注销
    private String useStatusName; // 使用状态对应的名字
    /**
     * As a boxed Integer this has a fourth state besides the three listed codes: null, when it was
     * never set.
     */
    private Integer useStatusSync; // 0 不可同步 1可同步  2申请同步

    private String useUnitAddress; // 使用单位地址

    private String useUnitTelephone; // 使用单位-座机
    /**
     * Latitude and longitude are Strings, so any numeric use must parse them. For example,
     * Double.parseDouble("31.2") gives 31.2, while a null or non-numeric value makes the parse
     * throw.
     */
    private String lat;
    private String lon;
    /**
     * The Collect variants are separate copies of the use-unit contact and landline. Setting
     * useUnitContacter or useUnitTelephone leaves them unchanged, and the reverse holds too.
     */
    private String useUnitContacterCollect;//使用单位-收藏联系人
    private String useUnitTelephoneCollect;//使用单位-收藏座机
    private  String  maintenanceUnitPhone;
    private  String maintenanceUnitContacter;


    public Integer getClaimStatus() {
        return claimStatus;
    }

    public void setClaimStatus(Integer claimStatus) {
        this.claimStatus = claimStatus;
    }

    public Integer getCollectStatus() {
        return collectStatus;
    }

    public void setCollectStatus(Integer collectStatus) {
        this.collectStatus = collectStatus;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getExfactoryCode() {
        return exfactoryCode;
    }

    public void setExfactoryCode(String exfactoryCode) {
        this.exfactoryCode = exfactoryCode;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getInnerNo() {
        return innerNo;
    }

    public void setInnerNo(String innerNo) {
        this.innerNo = innerNo;
    }

    public Long getInspectDate() {
        return inspectDate;
    }

    public void setInspectDate(Long inspectDate) {
        this.inspectDate = inspectDate;
    }

    public String getInspectResult() {
        return inspectResult;
    }

    public void setInspectResult(String inspectResult) {
        this.inspectResult = inspectResult;
    }

    public String getInspectionUnitName() {
        return inspectionUnitName;
    }

    public void setInspectionUnitName(String inspectionUnitName) {
        this.inspectionUnitName = inspectionUnitName;
    }

    public String getInstallationUnitName() {
        return installationUnitName;
    }

    public void setInstallationUnitName(String installationUnitName) {
        this.installationUnitName = installationUnitName;
    }

    public Integer getMaintenanceDemandFlag() {
        return maintenanceDemandFlag;
    }

    public void setMaintenanceDemandFlag(Integer maintenanceDemandFlag) {
        this.maintenanceDemandFlag = maintenanceDemandFlag;
    }

    public Integer getMaintenanceStatus() {
        return maintenanceStatus;
    }

    public void setMaintenanceStatus(Integer maintenanceStatus) {
        this.maintenanceStatus = maintenanceStatus;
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

    public String getManufactureUnitName() {
        return manufactureUnitName;
    }

    public void setManufactureUnitName(String manufactureUnitName) {
        this.manufactureUnitName = manufactureUnitName;
    }

    public String getModelNumber() {
        return modelNumber;
    }

    public void setModelNumber(String modelNumber) {
        this.modelNumber = modelNumber;
    }

    public Long getNextInspectDate() {
        return nextInspectDate;
    }

    public void setNextInspectDate(Long nextInspectDate) {
        this.nextInspectDate = nextInspectDate;
    }

    public String getOverhaulUnitName() {
        return overhaulUnitName;
    }

    public void setOverhaulUnitName(String overhaulUnitName) {
        this.overhaulUnitName = overhaulUnitName;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getRegisterCode() {
        return registerCode;
    }

    public void setRegisterCode(String registerCode) {
        this.registerCode = registerCode;
    }

    public String getSafeManagerPhone() {
        return safeManagerPhone;
    }

    public void setSafeManagerPhone(String safeManagerPhone) {
        this.safeManagerPhone = safeManagerPhone;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    public String getUseRegisterCode() {
        return useRegisterCode;
    }

    public void setUseRegisterCode(String useRegisterCode) {
        this.useRegisterCode = useRegisterCode;
    }

    public Integer getUseStatus() {
        return useStatus;
    }

    public void setUseStatus(Integer useStatus) {
        this.useStatus = useStatus;
    }

    public String getUseStatusName() {
        return useStatusName;
    }

    public void setUseStatusName(String useStatusName) {
        this.useStatusName = useStatusName;
    }

    public Integer getUseStatusSync() {
        return useStatusSync;
    }

    public void setUseStatusSync(Integer useStatusSync) {
        this.useStatusSync = useStatusSync;
    }

    public String getUseUnitAddress() {
        return useUnitAddress;
    }

    public void setUseUnitAddress(String useUnitAddress) {
        this.useUnitAddress = useUnitAddress;
    }

    public String getUseUnitContacter() {
        return useUnitContacter;
    }

    public void setUseUnitContacter(String useUnitContacter) {
        this.useUnitContacter = useUnitContacter;
    }

    public String getUseUnitName() {
        return useUnitName;
    }

    public void setUseUnitName(String useUnitName) {
        this.useUnitName = useUnitName;
    }

    public String getUseUnitPhone() {
        return useUnitPhone;
    }

    public void setUseUnitPhone(String useUnitPhone) {
        this.useUnitPhone = useUnitPhone;
    }

    public String getUseUnitTelephone() {
        return useUnitTelephone;
    }

    public void setUseUnitTelephone(String useUnitTelephone) {
        this.useUnitTelephone = useUnitTelephone;
    }

    public String getEquipmentCode() {
        return equipmentCode;
    }

    public void setEquipmentCode(String equipmentCode) {
        this.equipmentCode = equipmentCode;
    }

    public String getLiftTypeName() {
        return liftTypeName;
    }

    public void setLiftTypeName(String liftTypeName) {
        this.liftTypeName = liftTypeName;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public Long getLatestMaintenanceDate() {
        return latestMaintenanceDate;
    }

    public void setLatestMaintenanceDate(Long latestMaintenanceDate) {
        this.latestMaintenanceDate = latestMaintenanceDate;
    }

    public Long getShouldMaintenanceDate() {
        return shouldMaintenanceDate;
    }

    public void setShouldMaintenanceDate(Long shouldMaintenanceDate) {
        this.shouldMaintenanceDate = shouldMaintenanceDate;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getMaintenanceUnitContacter() {
        return maintenanceUnitContacter;
    }

    public void setMaintenanceUnitContacter(String maintenanceUnitContacter) {
        this.maintenanceUnitContacter = maintenanceUnitContacter;
    }

    public String getMaintenanceUnitPhone() {
        return maintenanceUnitPhone;
    }

    public void setMaintenanceUnitPhone(String maintenanceUnitPhone) {
        this.maintenanceUnitPhone = maintenanceUnitPhone;
    }

    public String getUseUnitContacterCollect() {
        return useUnitContacterCollect;
    }

    public void setUseUnitContacterCollect(String useUnitContacterCollect) {
        this.useUnitContacterCollect = useUnitContacterCollect;
    }

    public String getUseUnitTelephoneCollect() {
        return useUnitTelephoneCollect;
    }

    public void setUseUnitTelephoneCollect(String useUnitTelephoneCollect) {
        this.useUnitTelephoneCollect = useUnitTelephoneCollect;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes to the returned list change
     * this response. It is null until setLastWorkerList is called.
     */
    public List<Worker> getLastWorkerList() {
        return lastWorkerList;
    }

    /**
     * Keeps the caller's list reference without copying it, so later changes the caller makes to
     * that list show through getLastWorkerList.
     */
    public void setLastWorkerList(List<Worker> lastWorkerList) {
        this.lastWorkerList = lastWorkerList;
    }

    /**
     * May be null or empty, so code that iterates the worker list needs a null check first.
     */
    private List<Worker> lastWorkerList;

    /**
     * A non-static inner class: each Worker keeps a hidden reference to the SVLiftDetailResponse
     * that created it, so it is built as outer.new Worker(). Serializing a Worker also writes that
     * outer object, which works because the outer class is Serializable too.
     */
    public class Worker implements Serializable {
        /**
         * Worker times are Strings, unlike the Long createTime and updateTime of the outer class,
         * so the two cannot be compared without parsing.
         */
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

        /**
         * A primitive int, so an unset worker id reads 0 rather than null, unlike the outer
         * Integer id.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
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
         * The String fields start as the empty string, so a fresh Worker reads "" rather than
         * null, but a setter called with null still stores null. The fields have no access
         * modifier, so code in this package can read and write them without the accessors. id has
         * no initializer and takes the int default 0.
         */
        String createTime = "" ;
        String updateTime ="";
        int id;
        String fwbgId ="" ;
        String maintenanceWorkerPhone="" ;
        String maintenanceWorkerName ="";
        String maintenanceWorkerSign="" ;
    }

}

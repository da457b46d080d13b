/*
 * Field type shared by three flows: the template from collectLiftTemplate, the report from
 * collectLiftDetailV2 and the body of submitCollectLift, each reached through
 * CollectTemplateGroupDTO lists. A field read from a template can therefore be filled in and sent
 * back in the same list.
 */
package com.torsaro.weibao.lib_network.ant.response;

/**
 * One field of a collect report template group with its filled value. fieldType 5 holds
 * comma-separated image URLs and 9 comma-separated video URLs. The boxed numbers are null when the
 * server leaves them out.
 */
public class CollectTemplateDetailDTO {

    /**
     * fieldValue is a string for every fieldType; for types 5 and 9 it is a comma-joined list, so
     * "a.jpg,b.jpg" splits into two image URLs.
     */
    private String fieldValue;
    private Integer limitation;
    private Integer fieldType;
    /**
     * dorder is a boxed order number within the group; it is null when absent, so sorting on it
     * must handle null.
     */
    private Integer dorder;
    private String dicSort;
    private String fieldProperty;
    private String fieldName;
    private String tips;
    /**
     * required is a primitive, so it reads false, not null, when the server leaves it out.
     */
    private boolean required;
    private String prepositionField;

    public String getFieldValue() {
        return fieldValue;
    }

    public void setFieldValue(String fieldValue) {
        this.fieldValue = fieldValue;
    }

    public Integer getLimitation() {
        return limitation;
    }

    public void setLimitation(Integer limitation) {
        this.limitation = limitation;
    }

    public Integer getFieldType() {
        return fieldType;
    }

    public void setFieldType(Integer fieldType) {
        this.fieldType = fieldType;
    }

    public Integer getDorder() {
        return dorder;
    }

    public void setDorder(Integer dorder) {
        this.dorder = dorder;
    }

    public String getDicSort() {
        return dicSort;
    }

    public void setDicSort(String dicSort) {
        this.dicSort = dicSort;
    }

    public String getFieldProperty() {
        return fieldProperty;
    }

    public void setFieldProperty(String fieldProperty) {
        this.fieldProperty = fieldProperty;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public String getPrepositionField() {
        return prepositionField;
    }

    public void setPrepositionField(String prepositionField) {
        this.prepositionField = prepositionField;
    }
}

/*
 * Element of DictionaryV2Response.dictionaries, returned by both AntService.dict and dictV2.
 */
package com.torsaro.weibao.lib_network.ant.response;

/**
 * One dictionary entry: its code, display name and description.
 */
public class DictionaryItemV2 {

    /**
     * All three fields are strings, and any of them is null when the server leaves it out.
     */
    private String dictItemCode;
    private String dictItemName;
    private String dictItemDesc;

    public String getDictItemCode() {
        return dictItemCode;
    }

    public void setDictItemCode(String dictItemCode) {
        this.dictItemCode = dictItemCode;
    }

    public String getDictItemName() {
        return dictItemName;
    }

    public void setDictItemName(String dictItemName) {
        this.dictItemName = dictItemName;
    }

    public String getDictItemDesc() {
        return dictItemDesc;
    }

    public void setDictItemDesc(String dictItemDesc) {
        this.dictItemDesc = dictItemDesc;
    }
}

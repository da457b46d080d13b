/*
 * Payload inside CodeMsg for AntService.dict and dictV2; the list is null when the server leaves
 * it out.
 */
package com.torsaro.weibao.lib_network.ant.response;

import java.util.List;

/**
 * The entries of one dictionary.
 */
public class DictionaryV2Response {

    private List<DictionaryItemV2> dictionaries;

    public List<DictionaryItemV2> getDictionaries() {
        return dictionaries;
    }

    public void setDictionaries(List<DictionaryItemV2> dictionaries) {
        this.dictionaries = dictionaries;
    }
}

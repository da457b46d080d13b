package com.torsaro.weibao.lib_network.bull.response;

import java.util.List;

/**
 * The periodic on-demand work item group of a lift: its id and name (used as the maintenance sheet
 * id and name of the order) and its work items.
 */
public class PeriodicityWorkItemGroupDTO {

    private int id;
    private String name;
    private List<MaintCsdnWorkItemDTO> itemList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<MaintCsdnWorkItemDTO> getItemList() {
        return itemList;
    }

    public void setItemList(List<MaintCsdnWorkItemDTO> itemList) {
        this.itemList = itemList;
    }
}

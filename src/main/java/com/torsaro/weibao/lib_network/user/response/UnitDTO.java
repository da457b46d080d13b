package com.torsaro.weibao.lib_network.user.response;

/**
 * A unit the user can switch to: its id and name.
 */
public class UnitDTO {

    private Integer id;
    private String name;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

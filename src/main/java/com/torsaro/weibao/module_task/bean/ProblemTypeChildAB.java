package com.torsaro.weibao.module_task.bean;

/**
 * One problem type offered by ProblemTypeChildAdapter: its code, its name, and whether it is the
 * chosen one.
 */
public class ProblemTypeChildAB {

    private final String code;
    private final String name;
    private boolean selected;

    public ProblemTypeChildAB(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

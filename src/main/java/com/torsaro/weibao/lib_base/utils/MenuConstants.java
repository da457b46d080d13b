/*
 * Holds the string keys that identify menu tabs; as interface fields they are implicitly public
 * static final.
 */
package com.torsaro.weibao.lib_base.utils;

public interface MenuConstants {

    String MENU_MINE = "mine";

    String MENU_JG_MINE = "jg_mine";

    String MENU_SERVICE = "service";//服务(运维联保)

    String MENU_MISSION = "mission";//任务

    String MENU_CONTACTS = "contacts";//记录

    String MENU_ALARM = "alarm";//报警（运维报警）

    String MENU_JG_WORKBENCH = "jg_workbench";//工作台(监管工作台)
}

/*
 * Immutable id and name pair: both fields are final, set once in the constructor, with no setters.
 */
package com.galnovex.cyximextendlib.ui.spread.bean;

/**
 * 下拉选择框的一项：id 与显示名称
 */
public class DropBean {

    private final String id;
    private final String name;

    public DropBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}

package com.galnovex.dms.cyx.bean;

/**
 * One row of a single-text picker list: the text shown and the bean the row stands for.
 */
public class SingleTextPojo {
    private String name;
    private Object pojo;

    public SingleTextPojo(String name, Object pojo) {
        this.name = name;
        this.pojo = pojo;
    }

    public String getName() {
        return name;
    }

    public Object getPojo() {
        return pojo;
    }
}

package com.galnovex.dms.cyx.bean;

/**
 * The VIN lookup's answer: data is a JSON text holding a list of VinForModelBean.
 */
public class VinDetailBean {
    private String data;

    public String getData() {
        return data;
    }
}

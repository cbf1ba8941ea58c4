/*
 * Models the answer that returns every province, city and district in one flat list, inside an
 * envelope with resultCode, errMsg and success. To rebuild the tree, a caller matches each entry's
 * parentCode to another entry's regionCode. A parentCode of "0" marks a top-level province.
 */
package com.galnovex.dms.cyx.bean;

import java.util.List;

/**
 * api/basedata/region/listAllRegionData：全部省、市、区县，平铺为一个列表
 */
public class Dictdata_AreaBean1 {

    private int resultCode;
    private String errMsg;
    private boolean success;
    /**
     * Stays null unless the parsed answer fills it, so check success and null before iterating.
     */
    private List<DataBean> data;

    public int getResultCode() {
        return resultCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public boolean isSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    /** 一个地区：regionType 1 省、2 市、3 区县；parentCode 为上一级的编码（省为 "0"） */
    public static class DataBean {
        private String regionCode;
        private String regionName;
        private String parentCode;
        /**
         * Held as text, so compare it with "1", "2" or "3" as strings, not as numbers.
         */
        private String regionType;

        public String getRegionCode() {
            return regionCode;
        }

        public String getRegionName() {
            return regionName;
        }

        public String getParentCode() {
            return parentCode;
        }

        public String getRegionType() {
            return regionType;
        }
    }
}

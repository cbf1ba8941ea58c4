/*
 * Holds a dealer lookup reply: a success flag, a text result code, an error message and a DataBean
 * with a total count and a list of RecordsBean entries, each a company id, dealer code and dealer
 * name. Every type offers getters only, so this class's own methods never assign any field.
 */
package com.galnovex.dms.cyx.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Dealers found by name (getDealerByParam), offered as the dealer a defeated customer bought from.
 */
public class DefeatCompanyBean implements Serializable {
    private boolean success;
    private String resultCode;
    private String errMsg;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * total and records are held independently; nothing here makes total equal records.size(),
         * and total reads 0 when unset.
         */
        private int total;
        private List<RecordsBean> records;

        public int getTotal() {
            return total;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean implements Serializable {
            private String companyId;
            private String dealerCode;
            private String dealerName;

            public String getCompanyId() {
                return companyId;
            }

            public String getDealerCode() {
                return dealerCode;
            }

            public String getDealerName() {
                return dealerName;
            }
        }
    }
}

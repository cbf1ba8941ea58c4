/*
 * Models the answer for a paged list of reasons. data wraps a total and one page of RecordsBean
 * entries, each with an id, a name and a validity flag. Every level has getters and setters and is
 * Serializable, and each nested class must stay Serializable for the whole answer to serialise.
 */
package com.galnovex.dms.cyx.bean;

import java.io.Serializable;
import java.util.List;

public class InvalidReasonBean implements Serializable {
    private boolean success;
    private String resultCode;
    private String errMsg;
    /**
     * Unlike IntentLevelDaysBean, the list sits one level deeper, under data.records rather than
     * directly in data.
     */
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Counts all pages, while records holds only the current page, so records.size() can be
         * smaller.
         */
        private int total;
        private List<RecordsBean> records;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * Has the same basedataId and basedataName shape as FollowupModeBean. It does not
         * implement OptionEntity, though, so it cannot be passed where that interface is expected.
         */
        public static class RecordsBean implements Serializable {
            private String basedataId;
            private String basedataName;
            /**
             * Kept as a string, with no conversion to boolean.
             */
            private String isValid;

            public String getBasedataId() {
                return basedataId;
            }

            public void setBasedataId(String basedataId) {
                this.basedataId = basedataId;
            }

            public String getBasedataName() {
                return basedataName;
            }

            public void setBasedataName(String basedataName) {
                this.basedataName = basedataName;
            }

            public String getIsValid() {
                return isValid;
            }

            public void setIsValid(String isValid) {
                this.isValid = isValid;
            }
        }
    }
}

/*
 * Carries a result code, an error message and one data block of four lists that share one row
 * type. The outcome is given by resultCode and errMsg rather than a success flag. It has getters
 * only, so the block and each list may be null.
 */
package com.galnovex.dms.cyx.ss.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of queryClueTaskFlowReception: the first rows of each section of the consultant's search
 * (to-dos, walk-ins, appointments, clues).
 */
public class IntentionSearchBean {
    /**
     * Reads 0 when never set; this class does not decide which codes mean success.
     */
    private int resultCode;
    private String errMsg;
    private DataBean data;

    public int getResultCode() {
        return resultCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Every section uses the same row type, so one handler can show rows from any of the four
         * lists. Each list may be null rather than empty, so check it before iterating.
         */
        private List<OutputReceptionistDTOBean> outputTaskDTO;
        private List<OutputReceptionistDTOBean> outputReceptionistDTO;
        private List<OutputReceptionistDTOBean> outputSubscribeDTO;
        private List<OutputReceptionistDTOBean> outputClueDTO;

        public List<OutputReceptionistDTOBean> getOutputTaskDTO() {
            return outputTaskDTO;
        }

        public List<OutputReceptionistDTOBean> getOutputReceptionistDTO() {
            return outputReceptionistDTO;
        }

        public List<OutputReceptionistDTOBean> getOutputSubscribeDTO() {
            return outputSubscribeDTO;
        }

        public List<OutputReceptionistDTOBean> getOutputClueDTO() {
            return outputClueDTO;
        }

        /**
         * Implements Serializable and holds only Strings, so a single row can go through Java
         * serialization by itself.
         */
        public static class OutputReceptionistDTOBean implements Serializable {
            private String id;
            private String customerBusinessId;
            private String customerName;
            private String mobilePhone;
            private String remark;
            /**
             * A String rather than a boolean, so any test of it compares text.
             */
            private String showEditor;

            public String getId() {
                return id;
            }

            public String getCustomerBusinessId() {
                return customerBusinessId;
            }

            public String getCustomerName() {
                return customerName;
            }

            public String getMobilePhone() {
                return mobilePhone;
            }

            public String getRemark() {
                return remark;
            }

            public String getShowEditor() {
                return showEditor;
            }
        }
    }
}

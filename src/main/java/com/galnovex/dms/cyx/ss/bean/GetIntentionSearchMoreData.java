/*
 * Wraps one answer in three levels: resultCode and errMsg, then DataBean, then
 * OutputReceptionistDTOBean with a total and a list of records. Reading a record means going
 * through getData, getOutputReceptionistDTO and getRecords, and any of them returns null if that
 * part was missing.
 */
package com.galnovex.dms.cyx.ss.bean;

import java.util.List;

/**
 * Answer of queryClueTaskFlowReceptionMore: one page of one section of the consultant's search.
 */
public class GetIntentionSearchMoreData {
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
        private OutputReceptionistDTOBean outputReceptionistDTO;

        public OutputReceptionistDTOBean getOutputReceptionistDTO() {
            return outputReceptionistDTO;
        }

        public static class OutputReceptionistDTOBean {
            private int total;
            /**
             * Each record is typed as RecordsBeanXXX, which adds nothing to the row type it
             * extends.
             */
            private List<RecordsBeanXXX> records;

            public int getTotal() {
                return total;
            }

            public List<RecordsBeanXXX> getRecords() {
                return records;
            }

            /** A row as in the first search's sections. */
            public static class RecordsBeanXXX extends IntentionSearchBean.DataBean.OutputReceptionistDTOBean {
            }
        }
    }
}

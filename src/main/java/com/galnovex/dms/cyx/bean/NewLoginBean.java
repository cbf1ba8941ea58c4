package com.galnovex.dms.cyx.bean;

/**
 * The answer of api/sysManage/login: the token and the user's id, or a code with its message.
 */
public class NewLoginBean {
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
        private String jwt;
        private RDataBean rData;

        public String getJwt() {
            return jwt;
        }

        public RDataBean getRData() {
            return rData;
        }

        public static class RDataBean {
            private String userId;

            public String getUserId() {
                return userId;
            }
        }
    }
}

/*
 * Holds string constants that name custom permissions for push messages and push providers,
 * grouped in a nested permission class.
 */
package com.galnovex.dms.cyx;

/**
 * 声明一些自定义权限签名常量。
 */
public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.galnovex.dms.isuzu.permission.JPUSH_MESSAGE";
        public static final String PROCESS_PUSH_MSG = "com.galnovex.dms.isuzu.permission.PROCESS_PUSH_MSG";

        public static final String PUSH_PROVIDER = "com.galnovex.dms.isuzu.permission.PUSH_PROVIDER";
        public static final String PUSH_WRITE_PROVIDER = "com.galnovex.dms.isuzu.permission.PUSH_WRITE_PROVIDER";
        public static final String MIPUSH_RECEIVE = "com.galnovex.dms.isuzu.permission.MIPUSH_RECEIVE";
    }
}

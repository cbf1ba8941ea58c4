/*
 * The outer class has no fields or methods; it only hosts SystemSentece, a pair of id and content
 * strings with getters and setters.
 */
package com.galnovex.cyximextendlib.core.bean.im;

/**
 * 常用语
 */
public class CommonMsgBean {

    public static class SystemSentece {
        private String id;
        private String content;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}

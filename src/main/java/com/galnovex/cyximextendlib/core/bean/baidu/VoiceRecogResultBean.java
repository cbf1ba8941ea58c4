/*
 * A data holder for a speech recognition reply: an error number, an error message, and a list of
 * result strings. The getter returns the stored list itself, and unset fields stay null or 0.
 */
package com.galnovex.cyximextendlib.core.bean.baidu;

import java.util.List;

/**
 * 百度语音识别结果
 */
public class VoiceRecogResultBean {
    private int err_no;
    private String err_msg;
    private List<String> result;

    public int getErr_no() {
        return err_no;
    }

    public void setErr_no(int err_no) {
        this.err_no = err_no;
    }

    public String getErr_msg() {
        return err_msg;
    }

    public void setErr_msg(String err_msg) {
        this.err_msg = err_msg;
    }

    public List<String> getResult() {
        return result;
    }

    public void setResult(List<String> result) {
        this.result = result;
    }
}

/*
 * Both methods take an untyped Object, so the receiver must know what the caller passes and cast
 * it.
 */
package com.galnovex.cyximextendlib.core.interfaces;

/**
 * 弹窗按钮回调：确定 / 取消
 */
public interface DlgCallback {

    void sure(Object o);

    void cancel(Object o);
}

/*
 * A display-only transformation for an EditText that shows lowercase a–z as uppercase while the
 * stored text keeps what was typed.
 */
package com.galnovex.dms.cyx.ss.utils;

import android.text.method.ReplacementTransformationMethod;

/**
 * 输入框显示时把小写字母变成大写（身份证号的 x 显示为 X）
 */
public class A2bigA extends ReplacementTransformationMethod {

    /**
     * Must match UPPER in length and order, because each character is replaced by the one at the
     * same index in getReplacement.
     */
    private static final char[] LOWER = "abcdefghijklmnopqrstuvwxyz".toCharArray();
    private static final char[] UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    @Override
    protected char[] getOriginal() {
        return LOWER;
    }

    @Override
    protected char[] getReplacement() {
        return UPPER;
    }
}

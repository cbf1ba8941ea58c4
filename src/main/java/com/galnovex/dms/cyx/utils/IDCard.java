/*
 * Checks an identity card number by delegating to IsIdNo.isValidatedAllIdcard; it adds no rules of
 * its own.
 */
package com.galnovex.dms.cyx.utils;

import com.galnovex.dms.cyx.ss.utils.IsIdNo;

/**
 * 身份证号校验（即 IsIdNo.isValidatedAllIdcard）
 */
public class IDCard {

    public static boolean isLegalId(String id) {
        return IsIdNo.isValidatedAllIdcard(id);
    }
}

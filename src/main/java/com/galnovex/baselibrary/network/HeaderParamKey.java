/*
 * String constants naming the jwt, token, user id, current role and dealer code keys.
 */
package com.galnovex.baselibrary.network;

public class HeaderParamKey {

    public static final String JWT = "jwt";
    public static final String TOKEN = "token";
    public static final String USER_ID = "user_id";
    public static final String CURRENT_ROLE = "currentRole";
    public static final String DEALER_CODE = "dealerCode";


}

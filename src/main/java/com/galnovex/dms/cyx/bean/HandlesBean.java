package com.galnovex.dms.cyx.bean;

/**
 * The answer of an endpoint that Login_Api declares and no screen reads.
 */
public class HandlesBean {
}

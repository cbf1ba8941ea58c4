/*
 * An empty class that declares no fields or methods.
 */
package com.galnovex.dms.cyx.bean;

public class Dictdata_CusLevelBean {
}

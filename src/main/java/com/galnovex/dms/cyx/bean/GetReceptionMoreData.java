/*
 * Empty public class with no fields or methods, so it holds no data.
 */
package com.galnovex.dms.cyx.bean;

public class GetReceptionMoreData {
}

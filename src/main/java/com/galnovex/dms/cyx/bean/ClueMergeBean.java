package com.galnovex.dms.cyx.bean;

/**
 * 线索合并时的一条线索 (经理线索列表只声明了它的列表, 未填充).
 */
public class ClueMergeBean {
}

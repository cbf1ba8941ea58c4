package com.galnovex.dms.cyx.utils;

import java.io.Serializable;

/**
 * 列表返回实体的公共父类
 */
public abstract class ReduceAbstract implements Serializable {
}

package com.galnovex.dms.cyx.bean;

public class Carinfo_ConfigsdictBean {
}

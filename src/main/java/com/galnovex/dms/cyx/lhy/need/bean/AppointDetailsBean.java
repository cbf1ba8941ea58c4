package com.galnovex.dms.cyx.lhy.need.bean;

public class AppointDetailsBean {
}

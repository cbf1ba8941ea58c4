package com.galnovex.dms.cyx.ss.bean;

public class TelManagerDefeatData {
}

package com.galnovex.dms.cyx.ss.bean;

public class GetInvalidClueDate {
}

package com.galnovex.dms.cyx.bean;

/**
 * A time entry of the to-do page; declared there, never filled.
 */
public class TimeData {
}

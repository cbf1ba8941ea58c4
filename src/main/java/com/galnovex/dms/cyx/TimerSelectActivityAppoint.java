package com.galnovex.dms.cyx;

/**
 * Date picker of the appointment filters: the same page as TimerSelectActivity, returning the
 * picked day as "time" (yyyy-MM-dd).
 */
public class TimerSelectActivityAppoint extends TimerSelectActivity {
}

package com.galnovex.dms.cyx.bean;

/**
 * The receptionist's walk-in counts of today and of this month.
 */
public class ReceptCountBean {
    private int receptionToday;
    private int receptionMonth;

    public int getReceptionToday() {
        return receptionToday;
    }

    public int getReceptionMonth() {
        return receptionMonth;
    }
}

/*
 * Holds a clue's customer business id, name and main-clue flag as strings; each getter returns an
 * empty string in place of null, so callers need no null check.
 */
package com.galnovex.dms.cyx.bean;

public class combineClueListDTOBean {
    private String customerBusinessId;
    private String customerBusinessName;
    /**
     * Stored as text rather than a boolean; when it was never set, it reads back as an empty
     * string.
     */
    private String isMainClue;

    public String getCustomerBusinessId() {
        return customerBusinessId==null?"":customerBusinessId;
    }

    public void setCustomerBusinessId(String customerBusinessId) {
        this.customerBusinessId = customerBusinessId;
    }

    public String getIsMainClue() {
        return isMainClue==null?"":isMainClue;
    }

    public void setIsMainClue(String isMainClue) {
        this.isMainClue = isMainClue;
    }

    public String getCustomerBusinessName() {
        return customerBusinessName==null?"":customerBusinessName;
    }

    public void setCustomerBusinessName(String customerBusinessName) {
        this.customerBusinessName = customerBusinessName;
    }
}

/*
 * Holds the ids returned after a clue is added, plus a follow flag. Only getCustomerBusinessId
 * turns null into an empty string, so the other getters can still return null.
 */
package com.galnovex.dms.cyx.ss.bean;

public class AddClueBackBean {
    private String actionId;
    private String customerBusinessId;
    /**
     * A primitive, so it reads false when never set.
     */
    private boolean isFollow;
    private String potentialCustomersId;


    public String getCustomerBusinessId() {
        return customerBusinessId==null ?"":customerBusinessId;
    }

    public void setCustomerBusinessId(String customerBusinessId) {
        this.customerBusinessId = customerBusinessId;
    }

    public boolean isFollow() {
        return isFollow;
    }

    public void setFollow(boolean follow) {
        isFollow = follow;
    }

    public String getActionId() {
        return actionId;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public String getPotentialCustomersId() {
        return potentialCustomersId;
    }

    public void setPotentialCustomersId(String potentialCustomersId) {
        this.potentialCustomersId = potentialCustomersId;
    }
}

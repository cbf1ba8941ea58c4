/*
 * Carries the seven values of one check action: action, order, customer and potential-customer
 * ids, two consultant values and a remark. All are set in one constructor, and there is no
 * no-argument constructor. The getters for the five middle fields return an empty string instead
 * of null, while getActionId and getRemark return the stored value as is.
 */
package com.galnovex.dms.cyx.ss.bean;

public class JiPanCheckBean {
   private String actionId;
   private String basalOrderId;
   private String consultant;
   private String customerBusinessId;
   private String distributionConsultant;
   private String potentialCustomersId;
   private String remark;

    public String getActionId() {
        return actionId;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public String getBasalOrderId() {
        return basalOrderId==null?"": basalOrderId;
    }

    public void setBasalOrderId(String basalOrderId) {
        this.basalOrderId = basalOrderId;
    }

    public String getConsultant() {
        return consultant==null?"":consultant;
    }

    public void setConsultant(String consultant) {
        this.consultant = consultant;
    }

    public String getCustomerBusinessId() {
        return customerBusinessId==null?"":customerBusinessId;
    }

    public void setCustomerBusinessId(String customerBusinessId) {
        this.customerBusinessId = customerBusinessId;
    }

    public String getDistributionConsultant() {
        return distributionConsultant==null?"":distributionConsultant;
    }

    public void setDistributionConsultant(String distributionConsultant) {
        this.distributionConsultant = distributionConsultant;
    }

    public String getPotentialCustomersId() {
        return potentialCustomersId==null?"":potentialCustomersId;
    }

    public void setPotentialCustomersId(String potentialCustomersId) {
        this.potentialCustomersId = potentialCustomersId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Every parameter is a String given in field order, so swapping two arguments still compiles.
     * consultant comes before distributionConsultant, and remark is last.
     */
    public JiPanCheckBean(String actionId, String basalOrderId, String consultant, String customerBusinessId, String distributionConsultant, String potentialCustomersId, String remark) {
        this.actionId = actionId;
        this.basalOrderId = basalOrderId;
        this.consultant = consultant;
        this.customerBusinessId = customerBusinessId;
        this.distributionConsultant = distributionConsultant;
        this.potentialCustomersId = potentialCustomersId;
        this.remark = remark;
    }
}

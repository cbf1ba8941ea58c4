/*
 * Read-only view of a walk-in record: every field is a private string exposed through a getter,
 * with no setters and no constructor taking values, so every getter returns null unless the
 * private fields are assigned from outside this class's own code. Counts and the record version
 * are text too, so callers parse them and must handle null or non-numeric values. Unlike most
 * beans here, it does not implement Serializable.
 */
package com.galnovex.dms.cyx.bean;

/**
 * A walk-in record as the front desk edits it (api getCustomerDetailQT); dates are epoch milliseconds as text.
 */
public class CustomerDetailQTBean {
    private String customerName;
    private String arriveDate;
    private String arrivePeopleNum;
    private String gender;
    private String mobilePhone;
    /**
     * consultantNo/consultantName and receptionConsultantNo/receptionConsultantName are two
     * separate number-and-name pairs; reading one pair tells nothing about the other.
     */
    private String consultantName;
    private String consultantNo;
    private String receptionConsultantNo;
    private String receptionConsultantName;
    private String orgId;
    private String remark;
    private String leaveTime;
    private String brandSeriesModelPackageColor;
    private String recordVersion;

    public String getCustomerName() {
        return customerName;
    }

    public String getArriveDate() {
        return arriveDate;
    }

    public String getArrivePeopleNum() {
        return arrivePeopleNum;
    }

    public String getGender() {
        return gender;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getConsultantName() {
        return consultantName;
    }

    public String getConsultantNo() {
        return consultantNo;
    }

    public String getReceptionConsultantNo() {
        return receptionConsultantNo;
    }

    public String getReceptionConsultantName() {
        return receptionConsultantName;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getRemark() {
        return remark;
    }

    public String getLeaveTime() {
        return leaveTime;
    }

    public String getBrandSeriesModelPackageColor() {
        return brandSeriesModelPackageColor;
    }

    public String getRecordVersion() {
        return recordVersion;
    }
}

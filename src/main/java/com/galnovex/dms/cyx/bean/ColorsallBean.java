/*
 * Holds one colour as a long id and a name, plus the product id, product name and a price string
 * tied to it, each with a plain getter and setter.
 */
package com.galnovex.dms.cyx.bean;

import java.io.Serializable;

/**
 * One colour of a package (api/basedata/color/getColorByPackageId).
 */
public class ColorsallBean implements Serializable {
    /**
     * A primitive long, so an absent id reads as 0 rather than null.
     */
    private long colorId;
    private String colorName;
    private String productId;  //产品车型id
    private String productName;
    /**
     * A string; check it for null, then parse it with new BigDecimal before any arithmetic,
     * because the constructor throws NullPointerException on null.
     */
    private String oemDirectivePrice;  //厂商指导价

    public long getColorId() {
        return colorId;
    }

    public void setColorId(long colorId) {
        this.colorId = colorId;
    }

    public String getColorName() {
        return colorName;
    }

    public void setColorName(String colorName) {
        this.colorName = colorName;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getOemDirectivePrice() {
        return oemDirectivePrice;
    }

    public void setOemDirectivePrice(String oemDirectivePrice) {
        this.oemDirectivePrice = oemDirectivePrice;
    }
}

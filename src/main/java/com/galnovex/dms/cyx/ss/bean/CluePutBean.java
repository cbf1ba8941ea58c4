/*
 * Id and name pair that is Serializable and sorts by id. Getters map null to an empty string, and
 * equals, hashCode and compareTo all go through them. So a null id and an empty id count as equal
 * and sort together before any non-empty id.
 */
package com.galnovex.dms.cyx.ss.bean;

import android.support.annotation.NonNull;

import java.io.Serializable;
import java.util.Objects;

public class CluePutBean implements Serializable,Comparable<CluePutBean> {
    private String id;
    private String clueName;

    public String getId() {
        return id ==null ?"":id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getClueName() {
        return clueName==null ? "":clueName;
    }

    public void setClueName(String clueName) {
        this.clueName = clueName;
    }

    public CluePutBean(String id, String clueName) {
        this.id = id;
        this.clueName = clueName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {return true;}
        if (!(o instanceof CluePutBean)) {return false;}
        CluePutBean that = (CluePutBean) o;
        return Objects.equals(getId(), that.getId()) &&
                Objects.equals(getClueName(), that.getClueName());
    }

    @Override
    public int hashCode() {
        return Objects.hash(getId(), getClueName());
    }

    /**
     * Plain string order, not numeric: "10" sorts before "9".
     */
    @Override
    public int compareTo(@NonNull CluePutBean o) {
        //按id排序
        return this.getId().compareTo(o.getId());
    }

    @Override
    public String toString() {
        // Prints the raw fields, so a null shows as null here even though the getters return "".
        return "CluePutBean{" +
                "id='" + id + '\'' +
                ", clueName='" + clueName + '\'' +
                '}';
    }

}

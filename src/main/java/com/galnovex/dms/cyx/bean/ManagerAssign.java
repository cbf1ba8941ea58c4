/*
 * Serializable holder for one choose flag, which stays false until setChoose(true) is called.
 */
package com.galnovex.dms.cyx.bean;

import java.io.Serializable;

public class ManagerAssign implements Serializable {
    private boolean choose;

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}

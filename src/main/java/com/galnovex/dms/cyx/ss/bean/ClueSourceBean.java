package com.galnovex.dms.cyx.ss.bean;

/**
 * One row of the clue-source and info-channel pickers: its id, its name and whether it has a
 * further level.
 */
public class ClueSourceBean {
    private String id;
    private String clueName;
    private boolean hasNext;

    public ClueSourceBean(String id, String clueName, boolean hasNext) {
        this.id = id;
        this.clueName = clueName;
        this.hasNext = hasNext;
    }

    public String getId() {
        return id;
    }

    public String getClueName() {
        return clueName;
    }

    public boolean isHasNext() {
        return hasNext;
    }
}

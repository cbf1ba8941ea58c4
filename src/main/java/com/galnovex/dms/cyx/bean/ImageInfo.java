package com.galnovex.dms.cyx.bean;

/**
 * One picture of the papers preview carousel: its kind, title, description, image address and
 * link.
 */
public class ImageInfo {
    private int type;
    private String title;
    private String description;
    private String image;
    private String link;

    public ImageInfo(int type, String title, String description, String image, String link) {
        this.type = type;
        this.title = title;
        this.description = description;
        this.image = image;
        this.link = link;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }
}

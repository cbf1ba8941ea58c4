/*
 * Four strings for an activity chosen on an H5 page. The fields use underscores, and the getters
 * and setters keep that spelling, as in getTitle_name, so any name-based mapping must use these
 * exact names.
 */
package com.galnovex.cyximextendlib.core.bean.plugin;

/**
 * H5 页面选中的活动（发送到聊天）
 */
public class PromoteH5Bean {
    private String title_name;
    private String title_image;
    /**
     * Preview URL and activity path are separate values; nothing here builds one from the other.
     */
    private String preview_url;
    private String activity_path;

    public String getTitle_name() {
        return title_name;
    }

    public void setTitle_name(String title_name) {
        this.title_name = title_name;
    }

    public String getTitle_image() {
        return title_image;
    }

    public void setTitle_image(String title_image) {
        this.title_image = title_image;
    }

    public String getPreview_url() {
        return preview_url;
    }

    public void setPreview_url(String preview_url) {
        this.preview_url = preview_url;
    }

    public String getActivity_path() {
        return activity_path;
    }

    public void setActivity_path(String activity_path) {
        this.activity_path = activity_path;
    }
}

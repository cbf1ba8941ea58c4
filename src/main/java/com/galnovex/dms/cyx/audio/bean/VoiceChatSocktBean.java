/*
 * Holds one recognition result as Gson fills it: the recognised text and a list of tag name/value
 * pairs. The fields have getters only and no setters.
 */
package com.galnovex.dms.cyx.audio.bean;

import java.util.List;

/**
 * 语音识别结果：识别出的文字和从中提取的字段（tag_name 如 customerName、sex、customerType，value 为识别值）
 */
public class VoiceChatSocktBean {

    private String text;
    private List<TagsBean> tags;

    public String getText() {
        return text;
    }

    public List<TagsBean> getTags() {
        return tags;
    }

    public static class TagsBean {
        private String tag_name;
        private String value;

        public String getTag_name() {
            return tag_name;
        }

        public String getValue() {
            return value;
        }
    }
}

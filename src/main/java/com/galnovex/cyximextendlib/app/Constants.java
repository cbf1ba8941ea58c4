/*
 * Nested static classes group the keys by feature. Keys are plain strings matched by value, so the
 * screen that writes a value and the one that reads it must use the same constant.
 */
package com.galnovex.cyximextendlib.app;

/**
 * IM 模块的常量：页面间传参的 key、偏好设置 key 与开关
 */
public class Constants {

    /**
     * 建卡详情与新建线索页之间传递的参数
     */
    public static class BuildeCardDetail {
        /**
         * The shared bcd_ prefix keeps these names apart from other extras in the same Bundle.
         */
        public static final String BCD_CREATE_CARD_INFO_ID = "bcd_create_card_info_id";
        public static final String BCD_CLUE_ID = "bcd_clue_id";
        public static final String BCD_CLUE_NAME = "bcd_clue_name";
        public static final String BCD_CUSTOMER_NAME = "bcd_customer_name";
        public static final String BCD_CUSTOMER_PHONE = "bcd_customer_phone";
        public static final String BCD_CUSTOMER_SEX = "bcd_customer_sex";
        public static final String BCD_INTENTION_CAR_TYPE = "bcd_intention_car_type";
        public static final String BCD_TEST_DRIVE_TIME = "bcd_test_drive_time";
        public static final String BCD_REGION = "bcd_region";
        public static final String BCD_BRANDID = "bcd_brandId";
        public static final String BCD_CARSERIALID = "bcd_carserialId";
        public static final String BCD_CARTYPEID = "bcd_carTypeId";
        public static final String BCD_PRIVINCEID = "bcd_privinceId";
        public static final String BCD_CITYID = "bcd_cityId";
        public static final String BCD_REGIONID = "bcd_regionId";
    }

    /**
     * Unlike the other members, this is mutable static state, so a change made anywhere lasts for
     * the whole process.
     */
    public static class Conversation {
        /**
         * 会话页右上角菜单是否显示
         */
        public static boolean IS_SHOW_CONVERSATION_RIGHT_POP = true;
    }

    /**
     * 位置：经纬度为偏好设置 key，POSITION 为选点页返回的参数
     */
    public static class Location {
        public static final String LONGITUDE = "longitude";
        public static final String LATITUDE = "latitude";
        public static final String POSITION = "position";
    }

    public static class Web_View {
        /**
         * WebViewActivity 返回网页数据的参数
         */
        public static final String DATA_FROM_WEB = "dataFromWeb";
    }

    public static class Common_Language {
        /**
         * 常用语页返回选中常用语的参数
         */
        public static final String COMMON_LANGUAGE = "common_language";
    }
}

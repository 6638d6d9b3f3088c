/*
 * Gson fills this from the app-details and dashboard-banner answers: DataMain's code, status and
 * message, plus a data object with the marquee text, the contact details and three banner image
 * addresses. Fields are set by reflection and only read through getters, so each field name must
 * match its JSON key exactly.
 */
package com.caldezo.market.responseclass;

public class DataApp extends DataMain {
    /**
     * Stays null when the answer has no "data" key, so check it before reading nested values.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String banner_marquee;
        private ContactDetails contact_details;
        private BannerImage banner_image;

        public String getBanner_marquee() {
            return banner_marquee;
        }

        public ContactDetails getContact_details() {
            return contact_details;
        }

        public BannerImage getBanner_image() {
            return banner_image;
        }
    }

    public static class ContactDetails {
        private String mobile_no_1;
        private String telegram_channel_link;
        private String whatsapp_no;
        private String email_1;

        public String getMobile_no_1() {
            return mobile_no_1;
        }

        public String getTelegram_channel_link() {
            return telegram_channel_link;
        }

        public String getWhatsapp_no() {
            return whatsapp_no;
        }

        public String getEmail_1() {
            return email_1;
        }
    }

    /**
     * Three fixed slots rather than a list, so Gson ignores any other banner key in the JSON.
     */
    public static class BannerImage {
        private String banner_img_1;
        private String banner_img_2;
        private String banner_img_3;

        public String getBanner_img_1() {
            return banner_img_1;
        }

        public String getBanner_img_2() {
            return banner_img_2;
        }

        public String getBanner_img_3() {
            return banner_img_3;
        }
    }
}

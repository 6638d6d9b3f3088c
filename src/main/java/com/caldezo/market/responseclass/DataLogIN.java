/*
 * Gson target shared by verifyUser, getUserDetails and updateProfile: after DataMain's fields
 * comes a data object with the session token, the user's contact values, bank details and three
 * wallet phone numbers. Every value is a string, so account and phone numbers keep any leading
 * zeros.
 */
package com.caldezo.market.responseclass;

public class DataLogIN extends DataMain {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * The value later calls send in their token field; ApiService expects that to be the
         * stored SignInToken, which SharedPrefs.setToken writes.
         */
        private String token;
        private String username;
        private String mobile;
        private String email;
        private String account_holder_name;
        private String bank_account_no;
        private String ifsc_code;
        private String bank_name;
        private String branch_address;
        private String paytm_mobile_no;
        private String phonepe_mobile_no;
        private String gpay_mobile_no;

        public String getToken() {
            return token;
        }

        public String getUsername() {
            return username;
        }

        public String getMobile() {
            return mobile;
        }

        public String getEmail() {
            return email;
        }

        public String getAccount_holder_name() {
            return account_holder_name;
        }

        public String getBank_account_no() {
            return bank_account_no;
        }

        public String getIfsc_code() {
            return ifsc_code;
        }

        public String getBank_name() {
            return bank_name;
        }

        public String getBranch_address() {
            return branch_address;
        }

        public String getPaytm_mobile_no() {
            return paytm_mobile_no;
        }

        public String getPhonepe_mobile_no() {
            return phonepe_mobile_no;
        }

        public String getGpay_mobile_no() {
            return gpay_mobile_no;
        }
    }
}

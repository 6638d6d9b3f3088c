package com.caldezo.market.responseclass;

/**
 * An add-coins order: the payment page to open and the order's id.
 */
public class DataOrder extends DataMain {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * These names mirror the JSON keys read by Gson. Renaming one makes its value come back
         * null.
         */
        private String payment_url;
        private String order_id;

        public String getPayment_url() {
            return payment_url;
        }

        public String getOrder_id() {
            return order_id;
        }
    }
}

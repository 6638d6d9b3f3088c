/*
 * Gson target of the user_status answer: the point balance, the UPI payment target, and the
 * minimum and maximum for deposit, withdrawal, bid and transfer amounts.
 */
package com.caldezo.market.responseclass;

public class DataProfileStatus extends DataMain {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * Every amount here is a string, so limits must be parsed before they are compared: as
         * text, "1000" sorts before "500" because '1' comes before '5'.
         */
        private String availablePoints;
        private String transferPoint;
        private String upiPaymentId;
        private String upiName;
        /**
         * Each maximum pairs with the minimum below it; a missing key leaves the field null, not
         * zero.
         */
        private String maximumDeposit;
        private String minimumDeposit;
        private String maximumWithdraw;
        private String minimumWithdraw;
        private String maximumBidAmount;
        private String minimumBidAmount;
        private String maximumTransfer;
        private String minimumTransfer;

        public String getAvailablePoints() {
            return availablePoints;
        }

        public String getTransferPoint() {
            return transferPoint;
        }

        public String getUpiPaymentId() {
            return upiPaymentId;
        }

        public String getUpiName() {
            return upiName;
        }

        public String getMaximumDeposit() {
            return maximumDeposit;
        }

        public String getMinimumDeposit() {
            return minimumDeposit;
        }

        public String getMaximumWithdraw() {
            return maximumWithdraw;
        }

        public String getMinimumWithdraw() {
            return minimumWithdraw;
        }

        public String getMaximumBidAmount() {
            return maximumBidAmount;
        }

        public String getMinimumBidAmount() {
            return minimumBidAmount;
        }

        public String getMaximumTransfer() {
            return maximumTransfer;
        }

        public String getMinimumTransfer() {
            return minimumTransfer;
        }
    }
}

package com.caldezo.market.responseclass;

import java.util.List;

/**
 * The wallet statement. Here data wraps the statement list rather than being the list itself.
 */
public class DataWalletHistory extends DataMain {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<Statement> statement;

        public List<Statement> getStatement() {
            return statement;
        }

        /**
         * One change of the balance: points (negative when spent), what it was for, its date and
         * the balance after it.
         */
        public static class Statement {
            private String points;
            private String remark;
            private String date;
            private String balance;

            public String getPoints() {
                return points;
            }

            public String getRemark() {
                return remark;
            }

            public String getDate() {
                return date;
            }

            public String getBalance() {
                return balance;
            }
        }
    }
}

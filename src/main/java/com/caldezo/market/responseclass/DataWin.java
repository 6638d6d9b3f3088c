/*
 * Gson target of the bid_history answer, whose data is a JSON array with one entry per bid: game
 * name, bid type, digit, points and date, all as strings.
 */
package com.caldezo.market.responseclass;

import java.util.List;

/**
 * The bids placed between two dates.
 */
public class DataWin extends DataMain {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private String game_name;
        private String type;
        private String digit;
        /**
         * Points stay text here as well, so totals need parsing first.
         */
        private String points;
        private String date;

        public String getGame_name() {
            return game_name;
        }

        public String getType() {
            return type;
        }

        public String getDigit() {
            return digit;
        }

        public String getPoints() {
            return points;
        }

        public String getDate() {
            return date;
        }
    }
}

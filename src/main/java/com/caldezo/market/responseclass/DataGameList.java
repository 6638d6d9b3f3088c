/*
 * Gson target of the game_list answer, whose data is a JSON array rather than an object, with one
 * Data per market.
 */
package com.caldezo.market.responseclass;

import java.util.List;

/**
 * The markets shown on the dashboard.
 */
public class DataGameList extends DataMain {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private String id;
        private String name;
        private String result;
        /**
         * Kept as the raw string sent; ActivityCallback.play passes on only id and name, not this
         * or result.
         */
        private String chart_url;
        private boolean play;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getResult() {
            return result;
        }

        public String getChart_url() {
            return chart_url;
        }

        public boolean isPlay() {
            return play;
        }
    }
}

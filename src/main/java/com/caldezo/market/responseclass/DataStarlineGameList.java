/*
 * Gson target of the Starline game list answer: one chart address, a rates list and a games list,
 * all inside the data object. GameHolder shows the games; the rates stay as text pairs.
 */
package com.caldezo.market.responseclass;

import java.util.List;

public class DataStarlineGameList extends DataMain {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String starlineChart;
        private List<StarlineRates> starlineRates;
        private List<StarlineGame> starlineGame;

        public String getStarlineChart() {
            return starlineChart;
        }

        public List<StarlineRates> getStarlineRates() {
            return starlineRates;
        }

        public List<StarlineGame> getStarlineGame() {
            return starlineGame;
        }

        /**
         * Each entry pairs a cost amount with an earning amount, both strings that need parsing
         * before any arithmetic.
         */
        public static class StarlineRates {
            private String cost_amount;
            private String earning_amount;

            public String getCost_amount() {
                return cost_amount;
            }

            public String getEarning_amount() {
                return earning_amount;
            }
        }

        /**
         * Same fields as the Desawar game type but a separate class, which lets GameHolder tell
         * the two apart with instanceof.
         */
        public static class StarlineGame {
            private String id;
            private String name;
            private boolean play;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public boolean isPlay() {
                return play;
            }
        }
    }
}

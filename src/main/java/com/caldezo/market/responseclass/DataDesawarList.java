/*
 * Gson target of the Desawar game list answer, whose data object wraps a galiDesawarGame array;
 * GameHolder binds each entry's name and play flag into a row.
 */
package com.caldezo.market.responseclass;

import java.util.List;

public class DataDesawarList extends DataMain {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<GaliDesawarGame> galiDesawarGame;

        public List<GaliDesawarGame> getGaliDesawarGame() {
            return galiDesawarGame;
        }

        public static class GaliDesawarGame {
            private String id;
            private String name;
            /**
             * A missing play key leaves it false, so that row shows as closed.
             */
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

/*
 * Models the history of a basketball match as nested holders that have only getters and default
 * constructors, so nothing in this code sets a value. Past meetings and each side's recent form
 * share one shape, a summary plus a list of past games, because the recent entries only extend
 * AgainstEntity. Upcoming fixtures are separate plain lists per side.
 */
package cn.pririrex.www.entities;

import java.util.List;

/**
 * History of a basketball match's two teams: their past meetings (against), each team's recent
 * games (recent) and next fixtures (future).
 */
public class MatchDetailBbHistoryInfo {
    private MatchEntity match;
    private AgainstEntity against;
    private RecentEntity recent;
    private FutureEntity future;

    public MatchEntity getMatch() {
        return match;
    }

    public AgainstEntity getAgainst() {
        return against;
    }

    public RecentEntity getRecent() {
        return recent;
    }

    public FutureEntity getFuture() {
        return future;
    }

    /**
     * Carries only the two team names of the match being viewed, none of its scores or time.
     */
    public static class MatchEntity {
        private String home;
        private String guest;

        public String getHome() {
            return home;
        }

        public String getGuest() {
            return guest;
        }
    }

    /**
     * A list of games with its summary.
     */
    public static class AgainstEntity {
        /**
         * summary and list arrive separately, and nothing here recomputes one from the other.
         */
        private SummaryEntity summary;
        private List<ListEntity> list;

        public SummaryEntity getSummary() {
            return summary;
        }

        public List<ListEntity> getList() {
            return list;
        }

        /**
         * all games, win and lose counts, points scored (df) and conceded (xf).
         */
        public static class SummaryEntity {
            private int all;
            private int win;
            private int lose;
            /**
             * Points totals are ints, so a missing value reads as 0.
             */
            private int df;
            private int xf;

            public int getAll() {
                return all;
            }

            public int getWin() {
                return win;
            }

            public int getLose() {
                return lose;
            }

            public int getDf() {
                return df;
            }

            public int getXf() {
                return xf;
            }
        }
    }

    public static class RecentEntity {
        private HomeEntity home;
        private GuestEntity guest;

        public HomeEntity getHome() {
            return home;
        }

        public GuestEntity getGuest() {
            return guest;
        }

        /**
         * Adds no fields: a side's recent record reuses the summary-plus-list shape of
         * AgainstEntity, and the subclass only gives it its own type.
         */
        public static class HomeEntity extends AgainstEntity {
        }

        public static class GuestEntity extends AgainstEntity {
        }
    }

    /**
     * A past game.
     */
    public static class ListEntity {
        private String home;
        private String guest;
        /**
         * Scores are primitive ints, so a missing score reads as 0 rather than null and cannot be
         * told apart from a real 0.
         */
        private int homeScore;
        private int guestScore;

        public String getHome() {
            return home;
        }

        public String getGuest() {
            return guest;
        }

        public int getHomeScore() {
            return homeScore;
        }

        public int getGuestScore() {
            return guestScore;
        }
    }

    public static class FutureEntity {
        /**
         * Each side's fixtures are a plain list with no summary, unlike the other sections; either
         * list is null if never set.
         */
        private List<FutureMatchEntity> home;
        private List<FutureMatchEntity> guest;

        public List<FutureMatchEntity> getHome() {
            return home;
        }

        public List<FutureMatchEntity> getGuest() {
            return guest;
        }

        /**
         * An upcoming fixture.
         */
        public static class FutureMatchEntity {
            /**
             * The time is kept as text and never parsed here, so its format is whatever the source
             * sends.
             */
            private String matchTime;
            private String league;
            private String home;
            private String guest;

            public String getMatchTime() {
                return matchTime;
            }

            public String getLeague() {
                return league;
            }

            public String getHome() {
                return home;
            }

            public String getGuest() {
                return guest;
            }
        }
    }
}

/*
 * Holds a match's live state (teams, scores, state, remaining time) and per-team stat lists, and
 * derives display values from StatEntity by fixed index. Percent getters divide one index by its
 * neighbour through caculate; the isGuest...More methods compare one index for guest and home.
 * Each derived getter catches any exception from a missing stat, list or element, or a short list,
 * and returns 0 or false.
 */
package cn.pririrex.www.entities;

import android.util.Log;

import java.util.List;

public class MatchDetailBbLiveInfo {

    private String home;
    private String guest;
    private int matchState;
    private int homeScore;
    private int guestScore;
    private String remainTime;
    private ScoreEntity score;
    private PlayerEntity player;
    private StatEntity stat;


    /**
     * Index 1 over index 0 of the home list as a rounded percent; home [10, 4] gives 40. The guest
     * and other percent getters follow the same pattern.
     */
    public int getHomeShotPercent() {
        int result = 0;
        try {
            result = caculate((getStat().getHome().get(1)), (getStat().getHome().get(0)));
        } catch (Exception ex) {
            result = 0;
        }
        return result;
    }

    public int getGuestShotPercent() {
        int result = 0;
        try {
            result = caculate((getStat().getGuest().get(1)), (getStat().getGuest().get(0)));
        } catch (Exception ex) {
            result = 0;
        }
        return result;
    }


    /**
     * Uses indices 3 over 2.
     */
    public int getHome3PointPercent() {
        int result = 0;
        try {
            result = caculate((getStat().getHome().get(3)), (getStat().getHome().get(2)));
        } catch (Exception ex) {
            result = 0;
        }
        return result;
    }

    public int getGuest3PointPercent() {
        int result = 0;
        try {
            result = caculate((getStat().getGuest().get(3)), (getStat().getGuest().get(2)));
        } catch (Exception ex) {
            result = 0;
        }
        return result;

    }

    /**
     * Uses indices 5 over 4.
     */
    public int getHomeFreeThrowPercent() {
        int result = 0;
        try {
            result = caculate((getStat().getHome().get(5)), (getStat().getHome().get(4)));
        } catch (Exception ex) {
            result = 0;
        }
        return result;
    }

    public int getGuestFreeThrowPercent() {
        int result = 0;
        try {
            result = caculate((getStat().getGuest().get(5)), (getStat().getGuest().get(4)));
        } catch (Exception ex) {
            result = 0;
        }
        return result;
    }


    public String getHome() {
        return home;
    }

    public void setHome(String home) {
        this.home = home;
    }

    public String getGuest() {
        return guest;
    }

    public void setGuest(String guest) {
        this.guest = guest;
    }

    public StatEntity getStat() {
        return stat;
    }

    public void setStat(StatEntity stat) {
        this.stat = stat;
    }

    public PlayerEntity getPlayer() {
        return player;
    }

    public void setPlayer(PlayerEntity player) {
        this.player = player;
    }

    public int getMatchState() {
        return matchState;
    }

    public void setMatchState(int matchState) {
        this.matchState = matchState;
    }

    public ScoreEntity getScore() {
        return score;
    }

    public void setScore(ScoreEntity score) {
        this.score = score;
    }

    public String getRemainTime() {
        return remainTime;
    }

    public void setRemainTime(String remainTime) {
        this.remainTime = remainTime;
    }

    public int getHomeScore() {
        return homeScore;
    }

    public void setHomeScore(int homeScore) {
        this.homeScore = homeScore;
    }

    public int getGuestScore() {
        return guestScore;
    }

    public void setGuestScore(int guestScore) {
        this.guestScore = guestScore;
    }


    /**
     * Returns top / bottom * 100 rounded by Math.rint, which sends halves to the even integer: 7
     * over 9 gives 77.78, so 78; 1 over 8 gives 12.5, so 12. The division is in double, so bottom
     * 0 throws nothing: a positive top gives Infinity, cast to Integer.MAX_VALUE, and 0 over 0
     * gives NaN, cast to 0.
     */
    public int caculate(int top, int bottom) {
        int result = 0;
        double dd = (double) top / (bottom) * 100;
        try {
            result = (int) Math.rint(dd);
        } catch (Exception ex) {
            Log.e("caculateError", "bbAnalyseInfo");
        }
        return result;
    }

    /**
     * True only when the guest value at index 6 is strictly greater; ties, null entries and short
     * lists give false. The methods below do the same for indices 7 to 11.
     */
    public boolean isGuestReboundMore() {
        boolean go = false;

        try {
            go = getStat().getGuest().get(6) > getStat().getHome().get(6);
        } catch (Exception ex) {
            go = false;
        }
        return go;

    }


    public boolean isGuestAsistantMore() {
        boolean go = false;

        try {
            go = getStat().getGuest().get(7) > getStat().getHome().get(7);
        } catch (Exception ex) {
            go = false;
        }
        return go;

    }

    public boolean isGuestStealMore() {
        boolean go = false;

        try {
            go = getStat().getGuest().get(8) > getStat().getHome().get(8);
        } catch (Exception ex) {
            go = false;
        }
        return go;

    }


    public boolean isGuestBlockShotMore() {
        boolean go = false;

        try {
            go = getStat().getGuest().get(9) > getStat().getHome().get(9);
        } catch (Exception ex) {
            go = false;
        }
        return go;

    }

    public boolean isGuestFoulMore() {
        boolean go = false;

        try {
            go = getStat().getGuest().get(10) > getStat().getHome().get(10);
        } catch (Exception ex) {
            go = false;
        }
        return go;

    }

    public boolean isGuestTurnOverMore() {
        boolean go = false;

        try {
            go = getStat().getGuest().get(11) > getStat().getHome().get(11);
        } catch (Exception ex) {
            go = false;
        }
        return go;

    }



    /**
     * Per-team score lists; no method in this class reads them.
     */
    public static class ScoreEntity {
        private List<Integer> home;
        private List<Integer> guest;

        public List<Integer> getHome() {
            return home;
        }

        public void setHome(List<Integer> home) {
            this.home = home;
        }

        public List<Integer> getGuest() {
            return guest;
        }

        public void setGuest(List<Integer> guest) {
            this.guest = guest;
        }
    }


    /**
     * Per-player rows for each team, with every stat held as a String.
     */
    public static class PlayerEntity {

        private List<PlayerStatEntity> home;
        private List<PlayerStatEntity> guest;

        public List<PlayerStatEntity> getHome() {
            return home;
        }

        public void setHome(List<PlayerStatEntity> home) {
            this.home = home;
        }

        public List<PlayerStatEntity> getGuest() {
            return guest;
        }

        public void setGuest(List<PlayerStatEntity> guest) {
            this.guest = guest;
        }


        public static class PlayerStatEntity {

            private String player;
            private String playTime;
            private String shoot;
            private String shootHit;
            private String rebound;
            private String helpAttack;
            private String foul;
            private String score;

            public String getPlayer() {
                return player;
            }

            public void setPlayer(String player) {
                this.player = player;
            }

            public String getPlayTime() {
                return playTime;
            }

            public void setPlayTime(String playTime) {
                this.playTime = playTime;
            }

            public String getShoot() {
                return shoot;
            }

            public void setShoot(String shoot) {
                this.shoot = shoot;
            }

            public String getShootHit() {
                return shootHit;
            }

            public void setShootHit(String shootHit) {
                this.shootHit = shootHit;
            }

            public String getRebound() {
                return rebound;
            }

            public void setRebound(String rebound) {
                this.rebound = rebound;
            }

            public String getHelpAttack() {
                return helpAttack;
            }

            public void setHelpAttack(String helpAttack) {
                this.helpAttack = helpAttack;
            }

            public String getFoul() {
                return foul;
            }

            public void setFoul(String foul) {
                this.foul = foul;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }
        }

    }


    /**
     * Per-team integer lists read by the derived getters: indices 0 to 5 in pairs for percentages,
     * 6 to 11 for guest-versus-home comparisons, so each list needs at least 12 entries for all
     * getters to give real values.
     */
    public static class StatEntity {

        private List<Integer> home;
        private List<Integer> guest;

        public List<Integer> getHome() {
            return home;
        }

        public void setHome(List<Integer> home) {
            this.home = home;
        }

        public List<Integer> getGuest() {
            return guest;
        }

        public void setGuest(List<Integer> guest) {
            this.guest = guest;
        }
    }


}

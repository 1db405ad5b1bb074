/*
 * Describes one listed website: its id, favicon, name and introduction, plus a nested
 * PlatformEntity holding two strings and a nested ScoreEntity holding an overall rating.
 * Everything is plain getters and setters; the only derived value is the rating default in
 * ScoreEntity.getOverall.
 */
package cn.pririrex.www.entities;

public class NavigationWebsites {
    private String _id;
    private String favicon;
    private String name;
    private String introduction;
    private PlatformEntity platform;
    private ScoreEntity score;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getFavicon() {
        return favicon;
    }

    public void setFavicon(String favicon) {
        this.favicon = favicon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public PlatformEntity getPlatform() {
        return platform;
    }

    public void setPlatform(PlatformEntity platform) {
        this.platform = platform;
    }

    public ScoreEntity getScore() {
        return score;
    }

    public void setScore(ScoreEntity score) {
        this.score = score;
    }

    /**
     * Two independent strings, either of which stays null if never set.
     */
    public static class PlatformEntity {
        private String pc;
        private String mb;

        public String getPc() {
            return pc;
        }

        public void setPc(String pc) {
            this.pc = pc;
        }

        public String getMb() {
            return mb;
        }

        public void setMb(String mb) {
            this.mb = mb;
        }
    }

    public static class ScoreEntity {
        /**
         * Stays at 0 until setOverall is called, and getOverall reads 0 as having no rating.
         */
        private float overall;

        // 无评分时默认显示3分
        public float getOverall() {
            // For example, 4.5 comes back as 4.5 while 0 comes back as 3.0, so a real zero rating
            // reads the same as a missing one.
            return overall==0?3.0f:overall;
        }

        public void setOverall(float overall) {
            this.overall = overall;
        }
    }
}

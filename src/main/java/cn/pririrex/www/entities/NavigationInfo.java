package cn.pririrex.www.entities;

/**
 * A game or a website in the navigation lists. cycle and feature describe games; introduction and
 * score describe websites.
 */
public class NavigationInfo {
    private String _id;
    private String name;
    private String cycle;
    private String feature;
    private String introduction;
    private Score score;

    public String get_id() {
        return _id;
    }

    public String getName() {
        return name;
    }

    public String getCycle() {
        return cycle;
    }

    public String getFeature() {
        return feature;
    }

    public String getIntroduction() {
        return introduction;
    }

    public Score getScore() {
        return score;
    }

    /**
     * overall is a number in text form, such as "4.5".
     */
    public static class Score {
        private String overall;

        public String getOverall() {
            return overall;
        }
    }
}

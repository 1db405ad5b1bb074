package cn.pririrex.www.entities;

/**
 * Hot entries of the sports tab: a left and a right cell and a bottom line, each may be null.
 */
public class SportHotInfo {
    private HotEntity left1;
    private HotEntity right1;
    private HotEntity bottom1;

    public HotEntity getLeft1() {
        return left1;
    }

    public HotEntity getRight1() {
        return right1;
    }

    public HotEntity getBottom1() {
        return bottom1;
    }

    /**
     * With no app the link opens in the browser, otherwise the app's type and first argument.
     */
    public static class HotEntity {
        private String title;
        private String about;
        private String tag;
        private String link;
        private AppEntity app;

        public String getTitle() {
            return title;
        }

        public String getAbout() {
            return about;
        }

        public String getTag() {
            return tag;
        }

        public String getLink() {
            return link;
        }

        public AppEntity getApp() {
            return app;
        }

        public static class AppEntity {
            private String type;
            private ArgumentsEntity arguments;

            public String getType() {
                return type;
            }

            public ArgumentsEntity getArguments() {
                return arguments;
            }

            public static class ArgumentsEntity {
                private String item0;

                public String getItem0() {
                    return item0;
                }
            }
        }
    }
}

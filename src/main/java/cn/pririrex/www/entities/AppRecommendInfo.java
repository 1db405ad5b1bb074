package cn.pririrex.www.entities;

/**
 * One app of the app wall: name, short overview, icon url and the url of its install file.
 */
public class AppRecommendInfo {
    private String name;
    private String overview;
    private String image;
    private String file;

    public String getName() {
        return name;
    }

    public String getOverview() {
        return overview;
    }

    public String getImage() {
        return image;
    }

    public String getFile() {
        return file;
    }
}

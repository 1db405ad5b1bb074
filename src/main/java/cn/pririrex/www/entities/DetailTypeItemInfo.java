package cn.pririrex.www.entities;

/**
 * A row of the site or game detail list. type 0 is a comment or news row (a DetailInfo), type 1
 * the intro.
 */
public class DetailTypeItemInfo {
    public int type;

    public DetailTypeItemInfo(int type) {
        this.type = type;
    }
}

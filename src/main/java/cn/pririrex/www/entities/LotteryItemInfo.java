/*
 * Read-only game name and id, used for lottery section headers and icons.
 */
package cn.pririrex.www.entities;

public class LotteryItemInfo {
    private String name;
    private String _id;

    public String getName() {
        return name;
    }

    public String get_id() {
        return _id;
    }
}

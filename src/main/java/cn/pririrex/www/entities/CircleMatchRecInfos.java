package cn.pririrex.www.entities;

import java.util.List;

/**
 * A day's matches with recommended plans.
 */
public class CircleMatchRecInfos {
    private List<CircleMatchRecInfo> list;

    public List<CircleMatchRecInfo> getList() {
        return list;
    }
}

/*
 * Pairs a list of CircleBasePostItemInfo posts with an int residue; both have getters only.
 */
package cn.pririrex.www.entities;

import java.util.List;

public class CircleBasePostItemInfos {
    protected int residue;
    protected List<CircleBasePostItemInfo> list;

    public int getResidue() {
        return residue;
    }

    public List<CircleBasePostItemInfo> getList() {
        return list;
    }
}

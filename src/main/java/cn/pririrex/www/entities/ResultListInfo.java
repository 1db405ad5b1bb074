package cn.pririrex.www.entities;

import java.util.List;

/**
 * One page of a game's past draws; residue counts the draws left after this page.
 */
public class ResultListInfo {
    private int residue;
    private List<ResultInfo> list;

    public int getResidue() {
        return residue;
    }

    public List<ResultInfo> getList() {
        return list;
    }
}

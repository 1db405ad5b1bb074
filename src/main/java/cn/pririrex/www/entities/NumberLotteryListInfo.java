package cn.pririrex.www.entities;

import cn.pririrex.www.adapters.MainFragmentRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a news list: its articles and residue, the count of articles still on the server.
 * Every row is an IMAGE_ITEM, so pages appended to list only add rows.
 */
public class NumberLotteryListInfo extends MainFragmentBaseInfo {
    private String residue;
    private List<RecommendInfo> list = new ArrayList<>();

    public String getResidue() {
        return residue;
    }

    public void setResidue(String residue) {
        this.residue = residue;
    }

    public List<RecommendInfo> getList() {
        return list;
    }

    @Override
    public int getTotalSize() {
        while (pos.size() < list.size())
            pos.add(MainFragmentRecyclerViewAdapter.Type.IMAGE_ITEM);
        return pos.size();
    }

    @Override
    public List<RecommendInfo> getRecommendInfos() {
        return list;
    }
}

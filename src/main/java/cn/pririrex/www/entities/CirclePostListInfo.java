package cn.pririrex.www.entities;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 帖子列表的信息: one page of circle posts with the paging and circle counts sent along.
 */
public class CirclePostListInfo {
    private int residue;
    private int currentPage;
    private int userCount;
    private int totalCount;
    private CirclePostItemInfo[] list;
    private ArrayList<CirclePostItemInfo> infos;

    public int getResidue() {
        return residue;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getUserCount() {
        return userCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    /**
     * The first call copies the array into a cached mutable list; a missing array gives an empty one.
     */
    public ArrayList<CirclePostItemInfo> getList() {
        if (infos == null) {
            infos = list == null ? new ArrayList<CirclePostItemInfo>() : new ArrayList<>(Arrays.asList(list));
        }
        return infos;
    }
}

package cn.pririrex.www.entities;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of an article list; residue counts the articles still on the server after it.
 */
public class ArticleInfo {
    private int residue;
    private List<RecommendInfo> list = new ArrayList<>();

    public int getResidue() {
        return residue;
    }

    public List<RecommendInfo> getList() {
        return list;
    }
}

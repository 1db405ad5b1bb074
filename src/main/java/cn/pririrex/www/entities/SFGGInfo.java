package cn.pririrex.www.entities;

import java.util.List;

/**
 * A day's single-match results, with the issues that can be picked.
 */
public class SFGGInfo {
    private List<String> issues;
    private List<AthleticLotteryInfo> list;

    public List<String> getIssues() {
        return issues;
    }

    public List<AthleticLotteryInfo> getList() {
        return list;
    }
}

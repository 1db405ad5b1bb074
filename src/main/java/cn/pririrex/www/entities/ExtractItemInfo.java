package cn.pririrex.www.entities;

import java.util.ArrayList;
import java.util.List;

/**
 * One section of the recommend tab: its category ("industry", "sporttery" or "digit") and items.
 */
public class ExtractItemInfo {
    private String category;
    private List<RecommendInfo> items = new ArrayList<>();

    public String getCategory() {
        return category;
    }

    public List<RecommendInfo> getItems() {
        return items;
    }
}

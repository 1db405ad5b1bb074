/*
 * Holds only the keyword list, which is null if never filled.
 */
package cn.pririrex.www.entities;

import java.util.List;

/**
 * Hot search keywords.
 */
public class SearchInfo {
    private List<String> list;

    public List<String> getList() {
        return list;
    }
}

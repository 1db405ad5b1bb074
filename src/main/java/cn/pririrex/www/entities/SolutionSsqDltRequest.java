package cn.pririrex.www.entities;

import java.util.List;
import java.util.Map;

/**
 * An ssq or dlt plan post: type, issue and the recommended (jh) and killed (sh) numbers, each
 * split into "red" and "blue" lists of number strings.
 */
public class SolutionSsqDltRequest extends SolutionBaseRequest {
    private Solution solution;

    public static class Solution {
        private String type;
        private String issue;
        private Map<String, List<String>> jh;
        private Map<String, List<String>> sh;
    }
}

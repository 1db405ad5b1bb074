package cn.pririrex.www.entities;

import java.util.List;

/**
 * A jczq plan post: play code, type and one game per picked match.
 */
public class SolutionFootballRequest extends SolutionBaseRequest {
    private Solution<FootballIssueInfo> solution;

    /**
     * The plan of a sports lottery post; G is the kind of game the plan holds.
     */
    public static class Solution<G> {
        private String playCode;
        private String type;
        private List<G> games;
    }
}

package cn.pririrex.www.entities;

/**
 * A jclq plan post: play code, type and one game per picked match.
 */
public class SolutionBasketBallRequest extends SolutionBaseRequest {
    private SolutionFootballRequest.Solution<BasketballIssueInfo> solution;
}

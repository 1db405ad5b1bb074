package cn.pririrex.www.entities;

/**
 * Body of a plan post: the text shown with it. Each subclass adds the plan itself as "solution".
 */
public class SolutionBaseRequest {
    private String content;
}

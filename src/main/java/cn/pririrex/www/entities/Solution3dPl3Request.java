package cn.pririrex.www.entities;

/**
 * A 3D or pl3 plan post: the FC3DInfo fields (without displayIssue) plus its type, "fc3d" or "pl3".
 */
public class Solution3dPl3Request extends SolutionBaseRequest {
    private Solution solution;

    public static class Solution {
        private String type;
        private String issue;
        private FC3DInfo.ZhiXuan zx;
        private FC3DInfo.ZuThreeAndZuSix z3;
        private FC3DInfo.ZuThreeAndZuSix z6;
    }
}

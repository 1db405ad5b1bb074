/*
 * Holds comments as an array plus an int residue, and getList turns the array into a stored
 * ArrayList.
 */
package cn.pririrex.www.entities;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 评论列表的信息
 */
public class CircleCommentListInfo {
    private int residue;
    private CircleCommentItemInfo[] list;
    private ArrayList<CircleCommentItemInfo> infos;

    public int getResidue() {
        return residue;
    }

    public void setResidue(int residue) {
        this.residue = residue;
    }

    /**
     * The copy is made once: a later setList does not refresh it, and edits to the returned list
     * persist. A null array makes Arrays.asList throw NullPointerException.
     */
    public ArrayList<CircleCommentItemInfo> getList() {
        if (infos == null) {
            infos = new ArrayList<>(Arrays.asList(list));
        }
        return infos;
    }

    public void setList(CircleCommentItemInfo[] list) {
        this.list = list;
    }


}

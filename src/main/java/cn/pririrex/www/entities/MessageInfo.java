package cn.pririrex.www.entities;

import java.util.List;

/**
 * One page of comment messages; residue counts the messages left after this page.
 */
public class MessageInfo {
    private int residue;
    private List<MessageItemInfo> list;

    public int getResidue() {
        return residue;
    }

    public List<MessageItemInfo> getList() {
        return list;
    }
}

package cn.pririrex.www.event;

import cn.pririrex.www.entities.CircleBasePostItemInfo;

/**
 * Sent on RxBus when a post has been deleted on the server; carries the deleted item.
 */
public class DeletePostItemEvent {
    private final CircleBasePostItemInfo itemInfo;

    public DeletePostItemEvent(CircleBasePostItemInfo itemInfo) {
        this.itemInfo = itemInfo;
    }

    public CircleBasePostItemInfo getItemInfo() {
        return itemInfo;
    }
}

package cn.pririrex.www.event;

/**
 * Sent on RxBus when a pager page becomes visible; pos is the page index.
 */
public class OnPageSelectedEvent {
    private final int pos;

    public OnPageSelectedEvent(int pos) {
        this.pos = pos;
    }

    public int getPos() {
        return pos;
    }
}

package cn.pririrex.www.event;

/**
 * Sent on RxBus when the action bar is tapped; every live list scrolls back to its first item.
 */
public class RecyclerViewScrollToZero {
}

package cn.pririrex.www.event;

/**
 * Posted on EventBus when the followed users' post list should redraw.
 */
public class RefreshFocusListEvent {
}

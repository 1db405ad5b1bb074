package cn.pririrex.www.event;

/**
 * Posted on EventBus by the filter menu item; the shown list opens the league filter.
 */
public class StartMatchLiveFilterActivity {
}

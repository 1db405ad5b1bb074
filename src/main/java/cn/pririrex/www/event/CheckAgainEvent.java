package cn.pririrex.www.event;

/**
 * Posted on EventBus when the user wants to check another pick, so the check-up screens start
 * again with empty selections.
 */
public class CheckAgainEvent {
}

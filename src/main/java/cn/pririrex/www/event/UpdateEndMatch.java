package cn.pririrex.www.event;

/**
 * Posted on EventBus when a live list has matches, so the finished-match list reloads.
 */
public class UpdateEndMatch {
}

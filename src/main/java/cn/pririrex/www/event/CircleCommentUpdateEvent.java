package cn.pririrex.www.event;

/**
 * Sent on RxBus after a comment has been posted, so the open comment list reloads its first page.
 */
public class CircleCommentUpdateEvent {
}

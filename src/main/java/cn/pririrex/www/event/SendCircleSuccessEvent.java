package cn.pririrex.www.event;

/**
 * Posted on EventBus after a post or plan has been sent, so the screens that opened the sender can
 * react.
 */
public class SendCircleSuccessEvent {
}

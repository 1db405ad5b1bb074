package cn.pririrex.www.event;

/**
 * Posted on EventBus when a plan picked from a bet list has been sent to the circle.
 */
public class SendPlanSuccessEvent {
}

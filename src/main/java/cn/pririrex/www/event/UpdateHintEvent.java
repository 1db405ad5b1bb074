package cn.pririrex.www.event;

/**
 * Posted on EventBus when fresh update info has been stored, so the update hint can be redrawn.
 */
public class UpdateHintEvent {
}

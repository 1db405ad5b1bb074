package cn.pririrex.www.event;

/**
 * Posted on EventBus on leaving the custom subscription screen, so other screens reload it.
 */
public class SubscribeRefresh {
}

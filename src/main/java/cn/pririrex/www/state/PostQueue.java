package cn.pririrex.www.state;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * The messages StateHandler has yet to deliver, oldest first; safe to fill from any thread.
 */
public class PostQueue extends ConcurrentLinkedQueue<QueueMessage> {
}

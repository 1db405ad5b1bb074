/*
 * Runs queued messages at once on the calling thread through StateManager's default instance;
 * handleMessage adds nothing to Handler.
 */
package cn.pririrex.www.state;

import android.os.Handler;
import android.os.Message;

public class StateHandler extends Handler {

	private PostQueue postQueue = new PostQueue();
	
	public void enQuene(QueueMessage mState) {
		
		// The new item is added and the whole queue is then drained in this same call, including
		// anything left over from earlier.
		postQueue.add(mState);
		QueueMessage post = null;
		while ((post = postQueue.poll()) != null) {
			if (post != null) {
				// id 为 -1 时按类型触发，否则按标签触发
				if (post.id == -1l) {
					StateManager.getDefaultInstance().invokeEvent(post);
				}else {
					StateManager.getDefaultInstance().invokeEventByTag(post);
				}
			}
		}
	}
	
	@Override
	public void handleMessage(Message arg0) {
		super.handleMessage(arg0);
	}
}

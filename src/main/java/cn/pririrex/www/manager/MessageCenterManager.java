package cn.pririrex.www.manager;

import android.os.Handler;
import android.support.v4.util.ArrayMap;
import android.util.Log;

import cn.pririrex.www.entities.CircleMessageManagerInfo;
import cn.pririrex.www.state.StateManager;

import data.VipcDataClient;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 消息中心manager
 *
 */
public class MessageCenterManager {

    /** * 单例 */
    private static MessageCenterManager manager = null;

    public enum MessageType {
        NEW_FANS,
        MAIN_COMMENT,
        COMMUNITY_COMMENT
    }

    public interface RedPointListener {
        void updateRedPoint();
    }

    public enum Map {
        CIRCLE_ENTER, //发现界面的入口
        MAIN_ACTIVITY, //首页
        PERSONAL_ACTIVITY, // 个人中心的红点
        CIRCLE_ACTIVITY, // 社区的红点
        CIRCLE_BASE_MAIN_ACTIVITY,
        CIRCLE_MY_SHEET_ACTIVITY,
        CIRCLE_MAIN_FRAGMENT,
    }

    private CircleMessageManagerInfo messageManagerInfo = new CircleMessageManagerInfo();

    /**
     * One listener per screen key. Adding again under the same key replaces the earlier listener.
     */
    private ArrayMap<Enum, RedPointListener> listeners = new ArrayMap<>();

    private MessageCenterManager(){}

    private Handler handler;

    private Runnable runnable;

    /**
     * The Handler binds to the calling thread's Looper, so call this from a thread that has one.
     * The check runs at once, then every 60000 ms (60 s). Each call builds a new Handler and
     * Runnable, and nothing here removes a posted Runnable.
     */
    public void autoCheckRedPoint(){
        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                checkRedPoint();
                // The request started above is asynchronous, so the 60 s interval counts from the
                // start of one check to the start of the next, not from its reply.
                handler.postDelayed(this, 60000);
                Log.i("dzj", "refresh");
            }
        };
        handler.post(runnable);

    }

    /**
     * Lazily created on first call; synchronized so that concurrent first calls still share one
     * instance.
     */
    public synchronized static MessageCenterManager getInstance() {
        if (manager == null){
            manager = new MessageCenterManager();
        }
        return manager;
    }

    public int getNewFans(){
        return messageManagerInfo.getNewFansCount();
    }

    public int getNewInterestCount(){
        return messageManagerInfo.getNewInterestCount();
    }
    /**
     * Chat notices plus solution notices, e.g. 2 + 3 = 5.
     */
    public int getCircleMessageCount(){
        int count = messageManagerInfo.getNewChatNoticeCount() + messageManagerInfo.getNewSolutionNoticeCount();
        return count;
    }

    /**
     * The listener is called at once only when some count is above zero. With all counts at zero
     * it gets no initial call.
     */
    public void addRedPointListener(Map key, RedPointListener listener){
        listeners.put(key,listener);
        if (needNotify()){
            listener.updateRedPoint();
        }
    }

    public void removeRedPointListener(Map key){
        listeners.remove(key);
    }

    public boolean needNotify(){
        return messageManagerInfo.getNewFansCount() > 0|| messageManagerInfo.getNewChatNoticeCount() > 0
                ||messageManagerInfo.getNewInterestCount() > 0||messageManagerInfo.getNewSolutionNoticeCount() > 0;
    }

    private void notifyListeners(){
        for (Enum mapKey: listeners.keySet()){
            RedPointListener redPointListener = listeners.get(mapKey);
            redPointListener.updateRedPoint();
        }
    }

    /**
     * 主动请求红点
     */
    private void checkRedPoint(){
        //判断是否登录了
        if (StateManager.getDefaultInstance().isLogin()){
            // Runs only when logged in; otherwise the counts keep their values. The reply replaces
            // the whole info in onNext, and listeners are told only in onCompleted, so an error
            // leaves the old counts and sends no update.
            VipcDataClient.getCircleData().checkRedPoint()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<CircleMessageManagerInfo>() {
                        @Override
                        public void onCompleted() {
                            notifyListeners();
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                        }

                        @Override
                        public void onNext(CircleMessageManagerInfo circleMessageManagerInfo) {
                            messageManagerInfo = circleMessageManagerInfo;
                        }
                    });
        }
    }

    /**
     * Listeners are told only when a count actually changes.
     */
    public void clearNewFans(){
        boolean needchange = messageManagerInfo.getNewFansCount() > 0;
        if (needchange){
            messageManagerInfo.setNewFansCount(0);
            notifyListeners();
        }
    }

    public void clearCircleMessage(){
        boolean needchange = messageManagerInfo.getNewChatNoticeCount() > 0|| messageManagerInfo.getNewSolutionNoticeCount() > 0;
        if (needchange){
            messageManagerInfo.setNewChatNoticeCount(0);
            messageManagerInfo.setNewSolutionNoticeCount(0);
            notifyListeners();
        }
    }

    public void clearInterestCount(){
        boolean needchange = messageManagerInfo.getNewInterestCount() > 0;
        if (needchange){
            messageManagerInfo.setNewInterestCount(0);
            notifyListeners();
        }
    }

    /**
     * Unlike the single clears, this always notifies, even if nothing was set.
     */
    public void clearAll(){
        messageManagerInfo = new CircleMessageManagerInfo();
        notifyListeners();
    }

    public boolean isAllClear(){
        if (messageManagerInfo.getNewFansCount() == 0
                &&messageManagerInfo.getNewChatNoticeCount() == 0
                &&messageManagerInfo.getNewSolutionNoticeCount() == 0
                &&messageManagerInfo.getNewInterestCount() == 0){
            return true;
        }
        return false;
    }

    /**
     * Same as isAllClear but ignores the interest count.
     */
    public boolean isAllClearWithoutInterestCount(){
        if (messageManagerInfo.getNewFansCount() == 0
                &&messageManagerInfo.getNewChatNoticeCount() == 0
                &&messageManagerInfo.getNewSolutionNoticeCount() == 0){
            return true;
        }
        return false;
    }
}

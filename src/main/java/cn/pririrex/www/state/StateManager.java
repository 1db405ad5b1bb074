package cn.pririrex.www.state;

import cn.pririrex.www.entities.LogoutState;
import cn.pririrex.www.entities.LoginState;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds the app's current state (LogoutState until a LoginState is posted) and tells the
 * registered listeners of every change. The login itself is restored at start by MainActivity's
 * auto-login from the saved phone number and password.
 */
public class StateManager {

    public interface StateListener {
        void onStateChange(BaseState state);
    }

    private static final StateManager defaultInstance = new StateManager();

    private BaseState curState = new LogoutState();

    // Listeners by the tag they were registered under.
    private final Map<Long, StateListener> listeners = new LinkedHashMap<>();
    private long nextTag = 0;

    // Made on first post, on the posting (main) thread, which has a Looper.
    private StateHandler handler;

    public static StateManager getDefaultInstance() {
        return defaultInstance;
    }

    public BaseState getCurState() {
        return curState;
    }

    public boolean isLogin() {
        return curState instanceof LoginState;
    }

    public synchronized void registe(StateListener listener) {
        if (!listeners.containsValue(listener)) {
            listeners.put(nextTag++, listener);
        }
    }

    public synchronized void unregiste(StateListener listener) {
        listeners.values().remove(listener);
    }

    /**
     * Makes state the current state and tells every listener.
     */
    public void post(BaseState state) {
        if (handler == null) {
            handler = new StateHandler();
        }
        handler.enQuene(new QueueMessage(-1l, state));
    }

    /**
     * The new state keeps the VipcID of the one before when it brings none of its own (a user from
     * the login reply has none).
     */
    void invokeEvent(QueueMessage post) {
        if (post.state.getVId() == null) {
            post.state.setVId(curState.getVId());
        }
        curState = post.state;
        ArrayList<StateListener> all;
        synchronized (this) {
            all = new ArrayList<>(listeners.values());
        }
        for (StateListener listener : all) {
            listener.onStateChange(curState);
        }
    }

    /**
     * Hands the state to the one listener registered under post.id, leaving the current state as
     * it is.
     */
    void invokeEventByTag(QueueMessage post) {
        StateListener listener;
        synchronized (this) {
            listener = listeners.get(post.id);
        }
        if (listener != null) {
            listener.onStateChange(post.state);
        }
    }
}

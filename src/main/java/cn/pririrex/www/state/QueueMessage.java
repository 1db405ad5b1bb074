package cn.pririrex.www.state;

/**
 * One state change waiting in StateHandler. id -1 goes to every listener; any other id goes only
 * to the listener registered under that tag.
 */
public class QueueMessage {
    public long id = -1l;
    public BaseState state;

    public QueueMessage(long id, BaseState state) {
        this.id = id;
        this.state = state;
    }
}

package cn.pririrex.www.event;

/**
 * Posted on EventBus when the stored check status changes; status is the new value.
 */
public class UpdateCheckStatusEvent {
    private boolean status;

    public boolean getStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}

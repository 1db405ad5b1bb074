/*
 * Event holding one mutable integer mode, set after construction.
 */
package cn.pririrex.www.event;

public class MessageCenterRadioButtonCheckEvent {
    private int Mode;

    public int getMode() {
        return Mode;
    }

    public void setMode(int mode) {
        Mode = mode;
    }
}

/*
 * Abstract holder of a single ID string that subclasses and callers read and set.
 */
package cn.pririrex.www.state;

/**
 * 所有事务的基类，事务操作时提供VipcID。
 */
public abstract class BaseState {

    public static final String VID ="vid";

    protected String mVId;

    public String getVId() {
        return mVId;
    }

    public void setVId(String mVId) {
        this.mVId = mVId;
    }
}

/*
 * Carries four int counters for new fans, interests, chat notices and solution notices. Each has a
 * plain getter and setter with no checks, so zero, negative or any other value is stored exactly
 * as given.
 */
package cn.pririrex.www.entities;

public class CircleMessageManagerInfo {

    /**
     * Each counter starts at 0 until a setter or field population assigns it.
     */
    private int newFansCount;
    private int newInterestCount;
    private int newChatNoticeCount;
    private int newSolutionNoticeCount;

    public int getNewFansCount() {
        return newFansCount;
    }

    public int getNewInterestCount() {
        return newInterestCount;
    }

    public int getNewChatNoticeCount() {
        return newChatNoticeCount;
    }

    public int getNewSolutionNoticeCount() {
        return newSolutionNoticeCount;
    }

    public void setNewFansCount(int newFansCount) {
        this.newFansCount = newFansCount;
    }

    public void setNewInterestCount(int newInterestCount) {
        this.newInterestCount = newInterestCount;
    }

    public void setNewChatNoticeCount(int newChatNoticeCount) {
        this.newChatNoticeCount = newChatNoticeCount;
    }

    public void setNewSolutionNoticeCount(int newSolutionNoticeCount) {
        this.newSolutionNoticeCount = newSolutionNoticeCount;
    }
}

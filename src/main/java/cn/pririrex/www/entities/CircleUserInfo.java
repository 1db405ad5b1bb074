/*
 * User profile bean read through getters; isInterest is the only field with a setter, so it is the
 * one value callers can change after the object is filled.
 */
package cn.pririrex.www.entities;

public class CircleUserInfo {
	private String uid;
	private String avatar;
	private String nickname;
	private int fansCount;
	private int interestCount;
	private boolean isInterest;

	public String getUid() {
		return uid;
	}
	public String getAvatar() {
		return avatar;
	}
	public String getNickname() {
		return nickname;
	}
	public int getFansCount() {
		return fansCount;
	}
	public int getInterestCount() {
		return interestCount;
	}
	public boolean isInterest() {
		return isInterest;
	}
	public void setInterest(boolean interest) {
		this.isInterest = interest;
	}
}

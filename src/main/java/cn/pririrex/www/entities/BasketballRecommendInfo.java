/*
 * Extends the shared match model with basketball recommendation data. Only the rf value, the title
 * and the two percentages have getters; the other fields and the Result and Odds inner classes
 * have no accessors here.
 */
package cn.pririrex.www.entities;

public class BasketballRecommendInfo extends MatchLiveBaseInfo {

	/**
	 * Non-static inner classes with private fields and no methods.
	 */
	class Result {
		private int sf;
		private int rfsf;
	}

	class Odds {
		private double[] sf;
		private double[] dxf;
		private double[] rfsf;
		private double[] sfc;
	}

	private int homePercent;
	private int guestPercent;
	private String title;
	private String remainTime;
	private float rf;
	private float dxf;
	private Odds odds;
	private boolean hasStrategy;
	private boolean hasContent;

	public float getRf() {
		return rf;
	}

	public String getTitle() {
		return title;
	}

	public int getHomePercent() {
		return homePercent;
	}

	public int getGuestPercent() {
		return guestPercent;
	}
}

/*
 * Holds one circle-feed post as a serializable bean: author fields, text, two image arrays,
 * counters, flags, and an optional shared article or CircleSolutionPostItemInfo plan. getItemType
 * reads these fields in a fixed priority order and maps the post to one Type constant, so the
 * flags and attachments set beforehand decide which Type the post reports. article, introduction
 * and images have getters but no setter in this class.
 */
package cn.pririrex.www.entities;

import java.io.Serializable;

public class CirclePostItemInfo implements Serializable {
	
	public static final String POST_ITEM_INFO = "post_item_info";
	public static final String INDEX = "index";

	/**
	 * Every constant is returned by some branch of getItemType; TEXT is both the fallback for an
	 * unmatched solution type and the final default.
	 */
	public enum Type {
		HEADER, TEXT, SHARE_SOCCER_PLAN, RECOMMEND_FOCUS,
		TEXT_IMAGES,//文字带一张或多张图的
		SHARE_ARTICLE, ONE_TEXT_IMAGE,SHARE_SSQ_DLT_PLAN,
		FUCAI_3D, SHARE_BASKETBALL_PLAN, CIRCLE_TYPE,
		PL3,
	}

	protected ShareArticle article;
	protected String _id;
	protected String uid;
	protected int wonderful;
	protected String avatar;
	protected String nickname;
	protected long submitTime;
	protected String content;
	/**
	 * images and images2 are separate arrays: getItemType requires images to be non-empty but then
	 * counts images2, so images of length 3 with images2 of length 1 still yields ONE_TEXT_IMAGE.
	 */
	protected String[] images;
	protected ImageInfo[] images2;
	protected boolean isTop;
	protected boolean isSupport;// 是否点赞
	protected int typeId;
	protected int commentCount;
	protected String icon;
	protected boolean isBroadcast;
	private CircleSolutionPostItemInfo solution;
	private String introduction;
	private boolean isHeader;
	private boolean isTopItem;
	/**
	 * Starts true, unlike the other boolean flags, which are false until a setter runs.
	 */
	private boolean canWonderful = true;


	public ImageInfo[] getImages2() {
		return images2;
	}

	public boolean isHeader() {
		return isHeader;
	}

	public void setHeader(boolean isHeader) {
		this.isHeader = isHeader;
	}

	public boolean isBroadcast() {
		return isBroadcast;
	}

	public boolean isTopItem() {
		return isTopItem;
	}

	public void setIsTopItem(boolean isTopItem) {
		this.isTopItem = isTopItem;
	}

	public void setIsBroadcast(boolean isBroadcast) {
		this.isBroadcast = isBroadcast;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public ShareArticle getArticle() {
		return article;
	}

	public void setSolution(CircleSolutionPostItemInfo solution) {
		this.solution = solution;
	}

	public CircleSolutionPostItemInfo getSolution() {
		return solution;
	}

	public String getIntroduction() {
		return introduction;
	}

	public boolean isSupport() {
		return isSupport;
	}

	public void setIsSupport(boolean isSupport) {
		this.isSupport = isSupport;
	}

	public int getWonderful() {
		return wonderful;
	}
	
	public void setWonderful(int wonderful) {
		this.wonderful = wonderful;
	}

	public String get_id() {
		return _id;
	}

	public void set_id(String _id) {
		this._id = _id;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getNickName() {
		return nickname;
	}

	public void setNickName(String nickname) {
		this.nickname = nickname;
	}

	public long getSubmitTime() {
		return submitTime;
	}

	public void setSubmitTime(long submitTime) {
		this.submitTime = submitTime;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String[] getImages() {
		return images;
	}

	public void setImages2(ImageInfo[] images) {
		this.images2 = images;
	}

	public boolean isTop() {
		return isTop;
	}

	public void setTop(boolean isTop) {
		this.isTop = isTop;
	}

	public int getTypeId() {
		return typeId;
	}

	public void setTypeId(int typeId) {
		this.typeId = typeId;
	}

	public int getCommentCount() {
		return commentCount;
	}

	public void setCommentCount(int commentCount) {
		this.commentCount = commentCount;
	}

	/**
	 * Checks run top to bottom and the first match wins, so isHeader overrides everything, and a
	 * post with both images and a solution reports an image type, never a plan type. The return
	 * type is the raw Enum, so callers compare the result against Type constants.
	 */
	public Enum getItemType() {
		if (isHeader) {
			return Type.HEADER;
		} else if (_id == null && introduction != null) {
			return Type.RECOMMEND_FOCUS;
		} else if (images != null && images.length > 0) {
			return (images2 != null && images2.length == 1) ? Type.ONE_TEXT_IMAGE
					: Type.TEXT_IMAGES;
		} else if (solution != null) {
			// solution.getType() must be non-null here, because equals is called on it and a null
			// type throws NullPointerException. Matching is case-sensitive, so "FOOTBALL" falls
			// through to TEXT.
			if (solution.getType().equals("football")) {
				return Type.SHARE_SOCCER_PLAN;
			} else if (solution.getType().equals("ssq") || solution.getType().equals("dlt")) {
				return Type.SHARE_SSQ_DLT_PLAN;
			} else if (solution.getType().equals("fc3d")) {
				return Type.FUCAI_3D;
			} else if (solution.getType().equals("jclq")) {
				return Type.SHARE_BASKETBALL_PLAN;
			} else if(solution.getType().equals("pl3")) {
				return Type.PL3;
			}
			return Type.TEXT;
		} else if (article != null) {
			return Type.SHARE_ARTICLE;
		} else if (isTopItem) {
			return Type.CIRCLE_TYPE;
		} else{
			return Type.TEXT;
		}
	}

	public boolean isCanWonderful() {
		return canWonderful;
	}

	public void setCanWonderful(boolean canWonderful) {
		this.canWonderful = canWonderful;
	}

}

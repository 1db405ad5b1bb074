/*
 * Holds a list of RecommendInfo together with residue, banner, part and desc values, each behind a
 * plain getter and setter.
 */
package cn.pririrex.www.entities;

import java.util.ArrayList;
import java.util.List;

public class ColumInfo {
	private List<RecommendInfo> list;

	/**
	 * When list is null this returns a new empty ArrayList without storing it, so items added to
	 * that result are lost and the next call returns another new list.
	 */
	public List<RecommendInfo> getList() {
		if (list == null) {
			return new ArrayList<RecommendInfo>();
		}
		return list;
	}

	public void setList(List<RecommendInfo> list) {
		this.list = list;
	}

	private int residue;

	public int getResidue() {
		return residue;
	}

	public void setResidue(int residue) {
		this.residue = residue;
	}

	private String banner;
	private String part;
	private String desc;
	
	public String getBanner() {
		return banner;
	}

	public void setBanner(String banner) {
		this.banner = banner;
	}

	public String getPart() {
		return part;
	}

	public void setPart(String part) {
		this.part = part;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}
}

/*
 * Holds both a header layout and a news item layout in one list row, and setType decides which is
 * visible. The two layouts are inflated in order and then found by child index, so the inflate
 * order must match getChildAt(0) and getChildAt(1).
 */
package cn.pririrex.www.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.app.vipc.R;

public class MainListViewItemLayout extends FrameLayout {
	private RelativeLayout mItemView;
	private LinearLayout mHeaderView;

	public MainListViewItemLayout(Context context) {
		super(context);
		LayoutInflater layoutInflater = LayoutInflater.from(context);
		layoutInflater.inflate(R.layout.item_main_listview_header, this);
		layoutInflater.inflate(R.layout.item_main_news_listview,this);
		mHeaderView = (LinearLayout)getChildAt(0);
		mItemView = (RelativeLayout)getChildAt(1);
	}

	public LinearLayout getHeaderView() {
		return mHeaderView;
	}

	public RelativeLayout getItemView() {
		return mItemView;
	}

	/**
	 * Type 1 shows only the header. Type 0 and every other value show only the news item.
	 */
	public void setType(int type){
		switch (type){
			case 1:
				mHeaderView.setVisibility(VISIBLE);
				mItemView.setVisibility(GONE);
				break ;
			case 0:
			default:
				mHeaderView.setVisibility(GONE);
				mItemView.setVisibility(VISIBLE);
				break;
		}
	}

}

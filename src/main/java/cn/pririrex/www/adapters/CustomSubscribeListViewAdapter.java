/*
 * Lists every available subscription with a check box and moves entries into and out of a
 * selection list, mGridviewList. Selecting adds the item and sets its flag; deselecting clears the
 * flag and removes the entry by id through removeSubscribesItem. Each change refreshes this
 * adapter and the grid adapter passed in, and sends the selection with Common.sendSubscribeData.
 */
package cn.pririrex.www.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.trinea.android.common.util.ToastUtils;
import cn.pririrex.www.entities.SubscribeInfo;
import cn.pririrex.www.utils.Common;

import com.androidquery.AQuery;
import com.app.vipc.R;

import java.util.List;

public class CustomSubscribeListViewAdapter extends BaseAdapter {
	private Context mContext;
	private List<SubscribeInfo> mList;
	private List<SubscribeInfo> mGridviewList;
	private AQuery mAq;
	private CustomSubscribeGridViewAdapter mCustomSubscribeGridViewAdapter;
	private int mChannelId;
	public CustomSubscribeListViewAdapter(Context context, List<SubscribeInfo> List,List<SubscribeInfo> gridviewList, CustomSubscribeGridViewAdapter customSubscribeGridViewAdapter, int channelId){
		this.mContext = context;
		this.mList = List;
		this.mGridviewList = gridviewList;
		this.mChannelId = channelId;
		
		mAq = new AQuery(mContext);
		
		this.mCustomSubscribeGridViewAdapter = customSubscribeGridViewAdapter;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int i) {
		return mList.get(i);
	}

	@Override
	public long getItemId(int i) {
		return 0;
	}
	
	@Override
	public View getView(final int i, View v, ViewGroup vg) {
		CustomSubscribeListViewHolder holder;

		if (v == null) {
			holder = new CustomSubscribeListViewHolder();
			v = LayoutInflater.from(mContext).inflate(R.layout.item_custom_subscribe_listview, vg, false);

			holder.name = (TextView) v.findViewById(R.id.tvName);
			holder.checkBox = (ImageView) v.findViewById(R.id.ivCheckBox);

			v.setTag(holder);
		} else {
			holder = (CustomSubscribeListViewHolder) v.getTag();
		}
		
		holder.name.setText(mList.get(i).getName());
		
		// The check box image follows isSelected on every bind, because a recycled row may still
		// carry the other image.
		if(mList.get(i).isSelected()){
			holder.checkBox.setImageResource(R.drawable.check_box_selected);
		}
		else{
			holder.checkBox.setImageResource(R.drawable.check_box);
		}
		
		holder.checkBox.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(mList.get(i).isSelected()){
					mList.get(i).setSelected(false);
					notifyDataSetChanged();
					// Removal matches by get_id, so it finds the entry wherever it now sits in the
					// grid list.
					removeSubscribesItem(mList.get(i).get_id());
					Common.sendSubscribeData(mAq, mGridviewList, mChannelId,mContext);
				}
				else{
					// At most four items may be selected: with four already in the grid list,
					// tapping a fifth shows the OverSelecting toast and changes nothing.
					if(mGridviewList.size() < 4){
						mGridviewList.add(mList.get(i));
						mList.get(i).setSelected(true);
						notifyDataSetChanged();
						mCustomSubscribeGridViewAdapter.notifyDataSetChanged();
						Common.sendSubscribeData(mAq, mGridviewList, mChannelId,mContext);
					}
					else{
						ToastUtils.show(mContext, mContext.getString(R.string.OverSelecting));
					}
				}
			}
		});
		
		return v;
	}
	
	/**
	 * Removes grid entries whose id equals sid, then refreshes the grid adapter; sid must not be
	 * null, since equals is called on it.
	 */
	public void removeSubscribesItem(String sid){
		for(int i=0; i< mGridviewList.size(); i++){
			if(sid.equals(mGridviewList.get(i).get_id())){
				mGridviewList.remove(i);
			}
		}
		mCustomSubscribeGridViewAdapter.notifyDataSetChanged();
	}
}

/*
 * Shows the user's chosen subscriptions as a grid of icons, each with a name and a cancel button.
 * It keeps that choice in step with a CustomSubscribeListViewAdapter. Both click handlers edit
 * mList in place, refresh the grid and then send the whole list through Common.sendSubscribeData,
 * so the order sent is the order on screen. Cancelling also clears the selected flag in the full
 * list-view list and refreshes that adapter, which must be supplied through setListViewAdapter
 * before any cancel click.
 */
package cn.pririrex.www.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pririrex.www.entities.SubscribeInfo;
import cn.pririrex.www.utils.Common;

import com.androidquery.AQuery;
import com.app.vipc.R;

import java.util.List;

public class CustomSubscribeGridViewAdapter extends BaseAdapter {
	private Context mContext;
	/**
	 * The full list shown by the list adapter, indexed by each grid item's getPosition value.
	 */
	private List<SubscribeInfo> mList;
	private List<SubscribeInfo> mListViewList;
	private AQuery mAq;
	private Bitmap placeHolder = null;
	private CustomSubscribeListViewAdapter mCustomSubscribeListViewAdapter;
	private int mChannelId;
	public CustomSubscribeGridViewAdapter(Context context, List<SubscribeInfo> List,List<SubscribeInfo> ListViewList, int channelId){
		this.mContext = context;
		this.mList = List;
		this.mListViewList = ListViewList;
		this.mChannelId = channelId;
		
		mAq = new AQuery(mContext);
		placeHolder = mAq.getCachedImage(R.drawable.icon_place_holder);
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
	
	/**
	 * Reuses the tagged holder of a recycled view and loads the favicon with the placeholder
	 * bitmap fetched once in the constructor. It then rebinds both listeners so they capture this
	 * row's current position.
	 */
	@Override
	public View getView(final int i, View v, ViewGroup vg) {
		CustomSubscribeGridViewHolder holder;

		if (v == null) {
			holder = new CustomSubscribeGridViewHolder();
			v = LayoutInflater.from(mContext).inflate(R.layout.item_custom_subscribe_gridview, vg, false);

			holder.icon = (ImageView) v.findViewById(R.id.ivIcon);
			holder.name = (TextView) v.findViewById(R.id.tvName);
			holder.cancelButton = (Button) v.findViewById(R.id.btCancel);

			v.setTag(holder);
		} else {
			holder = (CustomSubscribeGridViewHolder) v.getTag();
		}

		((AQuery) mAq.id(holder.icon)).image(Common.AnalyseImageURL(mList.get(i).getFavicon()), true, true, 0, 0, placeHolder, 0);

		holder.icon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Moves the tapped entry to the front: with [A, B, C], tapping C (i = 2) gives [C,
				// A, B].
				SubscribeInfo top = mList.get(i);
				mList.remove(i);
				mList.add(0, top);
				notifyDataSetChanged();
				
				Common.sendSubscribeData(mAq, mList, mChannelId,mContext);
			}
		});
		
		holder.name.setText(mList.get(i).getName());

		holder.cancelButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Unselects the matching list-view entry first, since the item is only reachable
				// through mList.get(i) until it is removed.
				mListViewList.get(mList.get(i).getPosition()).setSelected(false);
				mCustomSubscribeListViewAdapter.notifyDataSetChanged();
				
				mList.remove(i);
				notifyDataSetChanged();
				
				Common.sendSubscribeData(mAq, mList, mChannelId,mContext);
			}
		});
		
		
		return v;
	}
	
	public void setListViewAdapter(CustomSubscribeListViewAdapter customSubscribeListViewAdapter){
		mCustomSubscribeListViewAdapter = customSubscribeListViewAdapter;
	}
}

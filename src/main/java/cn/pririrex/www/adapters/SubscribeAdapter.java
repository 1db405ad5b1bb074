/*
 * Binds a list of CardsInfo to grid cells that show a favicon and a name. Each recycled cell
 * reuses the holder kept in its tag. The constructor creates one AQuery and looks up the
 * placeholder bitmap once, and getView passes both to every image load.
 */
package cn.pririrex.www.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pririrex.www.entities.CardsInfo;
import cn.pririrex.www.utils.Common;

import com.androidquery.AQuery;
import com.app.vipc.R;

import java.util.List;

/**
 * Grid cells of the subscribed sites or games: favicon and name.
 */
public class SubscribeAdapter extends BaseAdapter {
	private Context mContext;
	private List<CardsInfo> mList;
	private AQuery mAq;
	private Bitmap placeHolder;

	public SubscribeAdapter(Context context, List<CardsInfo> list) {
		mContext = context;
		mList = list;
		mAq = new AQuery(mContext);
		// Looked up once here rather than on each bind, then passed to AQuery as the preset bitmap
		// shown until a cell's favicon has loaded.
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

	@Override
	public View getView(int i, View v, ViewGroup vg) {
		NewsHolder holder;
		// A cell is inflated only when the grid has none to recycle; attachToRoot is false, so vg
		// supplies layout params without the view being added to it.
		if (v == null) {
			holder = new NewsHolder();
			v = LayoutInflater.from(mContext).inflate(R.layout.item_subscribe_gridview, vg, false);
			holder.icon = (ImageView) v.findViewById(R.id.ivIcon);
			holder.siteName = (TextView) v.findViewById(R.id.tvName);
			v.setTag(holder);
		} else {
			holder = (NewsHolder) v.getTag();
		}
		// The favicon url goes through Common.AnalyseImageURL first; the two trues turn on
		// AQuery's memory and file caches.
		mAq.id(holder.icon).image(Common.AnalyseImageURL(mList.get(i).getItemFavicon()), true, true, 0, 0, placeHolder, 0);
		holder.siteName.setText(mList.get(i).getSiteName());
		return v;
	}
}

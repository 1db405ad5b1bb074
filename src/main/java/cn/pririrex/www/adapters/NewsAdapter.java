/*
 * ListView adapter for news items that uses the view-holder pattern. getView inflates
 * item_reccommend_layout only when no recycled view is given, then fills title, description,
 * comment count and date. It loads a thumbnail through AQuery when the item has one. A posted task
 * then chooses between showing the date and the description from the title's laid-out line count.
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

import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.entities.NewsInfo;

import com.androidquery.AQuery;
import com.app.vipc.R;

import java.util.List;

public class NewsAdapter extends BaseAdapter {

	private List<NewsInfo> list;
	private Context mContext;
	private AQuery mAq;
	/**
	 * Fetched once in the constructor and reused as the preset image while thumbnails load.
	 */
	private Bitmap placeHolder;

	public NewsAdapter(Context mContext, List<NewsInfo> list) {
		this.mContext = mContext;
		this.list = list;
		mAq = new AQuery(mContext);
		placeHolder = mAq.getCachedImage(R.drawable.news_image_place_holder);
	}

	@Override
	public int getCount() {

		return list.size();
	}

	@Override
	public NewsInfo getItem(int position) {

		return list.get(position);
	}

	@Override
	public long getItemId(int position) {

		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		NewsHolder holder;
		// Views are looked up once and kept in the tag; recycled views reuse the stored holder.
		if (convertView == null) {
			holder = new NewsHolder();
			// Inflated with a null parent and attachToRoot false; the ListView adds the view
			// itself.
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_reccommend_layout, null, false);
			holder.Title = (TextView) convertView.findViewById(R.id.tvTitle);
			holder.Description = (TextView) convertView
					.findViewById(R.id.tvDescription);
			holder.commentCount = (TextView) convertView
					.findViewById(R.id.tvCommentCount);
			holder.thumbnail = (ImageView) convertView
					.findViewById(R.id.ivNewsImage);
			holder.Date = (TextView) convertView.findViewById(R.id.tvDate);
			convertView.setTag(holder);
		} else {
			holder = (NewsHolder) convertView.getTag();
		}
		holder.Title.setText(list.get(position).getTitle());
		holder.Description.setText(list.get(position).getDescription());
		holder.commentCount.setText(mContext.getString(R.string.comment) + " "
				+ list.get(position).getCommentCount());
		holder.Date.setText(list.get(position).getDate());
		// A null or empty thumbnail hides the image and the date.
		if (list.get(position).getThumbnail() == null
				|| list.get(position).getThumbnail().equals("")) {
			holder.Date.setVisibility(View.GONE);
			holder.thumbnail.setVisibility(View.GONE);
			holder.Description.setVisibility(View.VISIBLE);
		} else {
			holder.thumbnail.setVisibility(View.VISIBLE);
			holder.Date.setVisibility(View.VISIBLE);
			// The item's thumbnail path is appended to IMAGE_SERVER.
			String thumbPath = APIParams.IMAGE_SERVER
					+ list.get(position).getThumbnail();
			// Memory and file caching on, no target width, and the placeholder is shown until the
			// image arrives.
			mAq.id(holder.thumbnail).image(thumbPath, true, true, 0, 0,
					placeHolder, 0);
			holder.Description.setVisibility(View.GONE);
		}
		// Once the title is laid out, show the date for two-line titles, otherwise the description
		holder.Title.post(new Runnable() {

			@Override
			public void run() {

				// Runs after the branch above and overrides its date and description visibility:
				// exactly two lines shows the date, and any other count shows the description,
				// with or without a thumbnail.
				if (holder.Title.getLineCount() == 2) {
					holder.Description.setVisibility(View.GONE);
					holder.Date.setVisibility(View.VISIBLE);
				} else {
					holder.Description.setVisibility(View.VISIBLE);
					holder.Date.setVisibility(View.GONE);
				}
			}
		});
		return convertView;
	}
}

/*
 * Shows a list of images, one row per URL, each passed through Common.AnalyseImageURL and loaded
 * with Glide. The list is set with setImageList, which does not notify the view, so the caller
 * must refresh the adapter after setting it.
 */
package cn.pririrex.www.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.trinea.android.common.util.ListUtils;
import cn.pririrex.www.utils.Common;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.bumptech.glide.Glide;

import java.util.List;

public class ImageIntroAdapter extends BaseAdapter {
    private Context mContext;
    private AQuery mAq;
    private LayoutInflater inflater;


    private List<String> imageList;


    public ImageIntroAdapter(Context mContext) {
        this.mContext = mContext;
        mAq = new AQuery(mContext);
        inflater=LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return ListUtils.getSize(imageList);
    }

    @Override
    public Object getItem(int position) {
        // Returns null when the list is empty; otherwise returns the URL at that position.
        return isEmpty(imageList) ? null : imageList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if(convertView==null){
            // Inflating with a null parent means the layout_ attributes on the item's root are not
            // applied.
            convertView=inflater.inflate(R.layout.item_image_intro,null);
            viewHolder=new ViewHolder();
            viewHolder.imageView=(ImageView)convertView.findViewById(R.id.image_list_image);
            convertView.setTag(viewHolder);
        }else{
            viewHolder=(ViewHolder)convertView.getTag();
        }

        // Loaded as a bitmap with no placeholder or error image set.
        Glide.with(mContext).load(Common.AnalyseImageURL(imageList.get(position))).asBitmap()
                .into(viewHolder.imageView);

        return convertView;
    }


    public void setImageList(List<String> InfoList) {
        imageList = InfoList;
    }

    private boolean isEmpty(List<String> imageList) {
        return ListUtils.isEmpty(imageList);
    }
}

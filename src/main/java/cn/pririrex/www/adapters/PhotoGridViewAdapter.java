package cn.pririrex.www.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.pririrex.www.utils.Bimp;
import cn.pririrex.www.utils.Common;

/**
 * The photos picked for a chat post (Bimp.bmp), as square cells of a grid.
 */
public class PhotoGridViewAdapter extends BaseAdapter {
    private Context context;

    public PhotoGridViewAdapter(Context context) {
        this.context = context;
    }

    /**
     * Decodes the photos picked since the last call (Bimp.drr from Bimp.max on) into Bimp.bmp and
     * redraws the grid. A path that does not decode is dropped, so drr and bmp stay index for
     * index.
     */
    public void update() {
        while (Bimp.max < Bimp.drr.size()) {
            Bitmap bitmap = Bimp.loadBitmap(Bimp.drr.get(Bimp.max));
            if (bitmap == null) {
                Bimp.drr.remove(Bimp.max);
            } else {
                Bimp.bmp.add(bitmap);
                Bimp.max++;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return Bimp.bmp.size();
    }

    @Override
    public Object getItem(int position) {
        return Bimp.bmp.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(new AbsListView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, Common.dip2px(context, 72)));
        }
        imageView.setImageBitmap(Bimp.bmp.get(position));
        return imageView;
    }
}

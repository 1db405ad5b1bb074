/*
 * Adapts a list of ImageBucketInfo to a grid of album cells, reusing recycled cells and filling
 * them through AQuery. A null list shows an empty grid. The cell views are found by id inside each
 * cell's own layout.
 */
package cn.pririrex.www.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.pririrex.www.entities.ImageBucketInfo;

import com.androidquery.AQuery;
import com.app.vipc.R;

import java.io.File;
import java.util.List;

/**
 * The phone's albums in a grid: each cell shows the album's first picture, its name and how many
 * pictures it holds.
 */
public class ImageBucketAdapter extends BaseAdapter {
    private Context context;
    private List<ImageBucketInfo> dataList;

    public ImageBucketAdapter(Context context, List<ImageBucketInfo> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The cell is inflated against the parent without being attached, so the grid's layout
            // params apply.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_image_bucket, parent, false);
        }
        ImageBucketInfo bucket = dataList.get(position);
        AQuery aq = new AQuery(convertView);
        // Example: an album named "Camera" with 12 paths reads "Camera(12)".
        aq.id(R.id.bucketName).text(bucket.getBucketName() + "(" + bucket.getImageList().size() + ")");
        // An empty album has no first path, so no image load is started.
        if (bucket.getImageList().size() > 0) {
            // The first path is loaded at a 200-pixel target width.
            aq.id(R.id.bucketImage).image(new File(bucket.getImageList().get(0)), 200);
        }
        return convertView;
    }
}

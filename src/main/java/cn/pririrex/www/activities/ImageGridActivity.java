/*
 * Lets the user pick photos from one album, with at most nine in all counting those already in
 * Bimp.drr. Each tap toggles a path in the local selected list and redraws the grid so that picked
 * cells are faded. Only the send action writes the picks to the shared Bimp.drr and sets
 * Bimp.act_bool before finishing, so backing out leaves Bimp as it was.
 */
package cn.pririrex.www.activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import cn.trinea.android.common.util.ToastUtils;
import cn.pririrex.www.utils.Bimp;
import cn.pririrex.www.utils.Common;

import com.androidquery.AQuery;
import com.app.vipc.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The pictures of one album ("image_list", titled "album_name"). Tapping a picture picks or drops
 * it; the send item adds the picks to Bimp.drr and closes this screen and the album list.
 */
public class ImageGridActivity extends BaseActivity {
    /**
     * Comes from the intent and may be null; the adapter then counts no cells.
     */
    private List<String> imageList;
    /**
     * Holds the paths picked on this screen in tap order; they are appended to Bimp.drr in that
     * order.
     */
    private final List<String> selected = new ArrayList<String>();

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_bucket);
        getSupportActionBar().setTitle(getIntent().getStringExtra("album_name"));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        imageList = (List<String>) getIntent().getSerializableExtra("image_list");

        GridView gridView = (GridView) findViewById(R.id.gridview);
        final ImageAdapter adapter = new ImageAdapter();
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String path = imageList.get(position);
                if (selected.contains(path)) {
                    selected.remove(path);
                } else if (Bimp.drr.size() + selected.size() < 9) {
                    selected.add(path);
                } else {
                    ToastUtils.show(ImageGridActivity.this, getString(R.string.PhotoNumberLimit));
                }
                // Redraws on every tap, the toast case included, so that each cell's alpha matches
                // selected.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_actions, menu);
        // The first action item is hidden and the second is shown with the send icon.
        menu.getItem(0).setVisible(false);
        menu.getItem(1).setIcon(R.drawable.send);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_right2) {
            Bimp.drr.addAll(selected);
            Bimp.act_bool = true;
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Square cells; a picked picture is shown faded.
     */
    private class ImageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return imageList == null ? 0 : imageList.size();
        }

        @Override
        public Object getItem(int position) {
            return imageList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView imageView = (ImageView) convertView;
            if (imageView == null) {
                imageView = new ImageView(ImageGridActivity.this);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Cells fill their column and are 100dp tall, converted to pixels for the current
                // screen.
                imageView.setLayoutParams(new AbsListView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, Common.dip2px(ImageGridActivity.this, 100)));
            }
            String path = imageList.get(position);
            // A faded cell at 0.4 alpha marks a picked picture, so the look follows selected after
            // recycling.
            imageView.setAlpha(selected.contains(path) ? 0.4f : 1f);
            // AQuery loads the file into the cell at a 200-pixel target width.
            new AQuery(imageView).image(new File(path), 200);
            return imageView;
        }
    }
}

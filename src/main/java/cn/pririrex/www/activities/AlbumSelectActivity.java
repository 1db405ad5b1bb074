/*
 * Lists the device's photo albums in a grid and opens ImageGridActivity for the tapped album,
 * passing that album's image list and name. The shared AlbumHelper is initialised and its bucket
 * list cleared before the data is read, so the grid reflects a fresh query. onResume closes this
 * screen when Bimp.act_bool has been set, and clears the flag first so it takes effect once.
 */
package cn.pririrex.www.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import cn.pririrex.www.adapters.ImageBucketAdapter;
import cn.pririrex.www.entities.ImageBucketInfo;
import cn.pririrex.www.utils.AlbumHelper;
import cn.pririrex.www.utils.Bimp;

import com.app.vipc.R;

import java.io.Serializable;
import java.util.List;

/**
 * 显示手机相册列表，点击进入相册图片选择
 */
public class AlbumSelectActivity extends BaseActivity {
    ImageBucketAdapter adapter;//自定义的适配器
    AlbumHelper helper;
    /**
     * Static bitmap decoded from the add_photo drawable on each data load, so other classes can
     * reach it without an instance.
     */
    public static Bitmap bimap ;
    List<ImageBucketInfo> dataList;
    GridView gridView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_bucket);

        getSupportActionBar().setTitle(getString(R.string.PhotoAlbum));
        //init
        helper = AlbumHelper.getHelper();
        helper.init(getApplicationContext());
        helper.clearBucketList();
        //获取数据
        initData();
        //初始化视图
        initView();

    }

    private void initData(){
        dataList = helper.getImagesBucketList(true);
        bimap=BitmapFactory.decodeResource(getResources(), R.drawable.add_photo);
    }

    private void initView(){
        gridView = (GridView) findViewById(R.id.gridview);
        adapter = new ImageBucketAdapter(AlbumSelectActivity.this,dataList);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id){
                Intent intent = new Intent(AlbumSelectActivity.this,ImageGridActivity.class);
                // The image list is cast to Serializable so it can be put into the intent as an
                // extra.
                intent.putExtra("image_list",(Serializable)dataList.get(position).getImageList());
                intent.putExtra("album_name",dataList.get(position).getBucketName());
                startActivity(intent);
            }
        });

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void onResume() {
        // The flag is reset before finishing so that a later instance of this screen is not closed
        // by the same signal.
        if (Bimp.act_bool) {
            Bimp.act_bool = false;
            finish();
        }
        super.onResume();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

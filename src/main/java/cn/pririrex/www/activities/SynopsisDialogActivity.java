/*
 * Shows an introduction dialog from a JSON string passed in the launching intent: the text is
 * rendered as HTML in a TextView, and any image paths are turned into full addresses and shown in
 * a horizontal list. init reads the extras and either shows the network-error text alone or sets
 * up the list and calls exec, which fills both the text and the image list. The inner adapter
 * holds a reference to that same image list and loads each entry with Glide. The close button just
 * finishes the activity.
 */
package cn.pririrex.www.activities;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.trinea.android.common.util.JSONUtils;
import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.utils.Common;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.bumptech.glide.Glide;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class SynopsisDialogActivity extends Activity {

    private TextView mIntro;
    private String objString;
    private int mChannel;

    private List<String> imageList;
    private UltimateRecyclerView recyclerView;
    private SynopsisRecycleAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.fragment_introduction);
        init();
        closeButton();
    }

    public void init(){
        objString = this.getIntent().getExtras().getString("INTROOBJECT");
        mChannel = this.getIntent().getExtras().getInt("MCHANNEL");
        mIntro = (TextView)this.findViewById(R.id.tvIntro);
        recyclerView = (UltimateRecyclerView)this.findViewById(R.id.spgRecyclerView);
        // The extra may carry the error message itself instead of JSON; comparing it with the same
        // string resource detects that case, and then the image list is hidden and the adapter is
        // never created.
        if(objString.equals(this.getResources().getString(R.string.UpdateNetworkError))) {
            mIntro.setText(objString);
            recyclerView.setVisibility(View.GONE);
        }else{
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            // 0 is LinearLayoutManager.HORIZONTAL, so the images scroll sideways.
            linearLayoutManager.setOrientation(0);
            recyclerView.setLayoutManager(linearLayoutManager);
            imageList = new ArrayList<>();
            mAdapter = new SynopsisRecycleAdapter(this);
            exec();
        }
    }

    public void exec(){
        // The channel extra picks the JSON key: 1 reads details, 0 reads introduction, and any
        // other value leaves the TextView as inflated. A missing key falls back to the Nodata
        // string.
        if(mChannel == 1){
            mIntro.setText(Html.fromHtml(JSONUtils.getString(objString, "details", mIntro.getContext().getString(R.string.Nodata))));
        }else if(mChannel == 0){
            mIntro.setText(Html.fromHtml(JSONUtils.getString(objString, "introduction", mIntro.getContext().getString(R.string.Nodata))));
        }
        String[] imageArray = JSONUtils.getStringArray(objString, "images", null);
        if(imageArray != null){
            for(int i=0;i<imageArray.length;i++) {
                // Each stored path is prefixed with the image server address; the adapter then
                // receives this same list object, not a copy.
                String url = APIParams.IMAGE_SERVER + imageArray[i];
                imageList.add(url);
            }
            mAdapter.setImageList(imageList);
        }
        // The adapter is attached only when at least one image exists, so its methods that read
        // imageList never run before setImageList has been called.
        if(imageList.size() == 0){
            recyclerView.setVisibility(View.GONE);
        }else{
            recyclerView.setAdapter(mAdapter);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    private void closeButton(){
        ImageButton imageButton = (ImageButton)findViewById(R.id.closeDialogActivityButton);
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    class SynopsisRecycleAdapter extends UltimateViewAdapter{
        private Context mContext;
        private List<String> imageList;

        public SynopsisRecycleAdapter(Context context){
            mContext = context;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_image_intro, parent, false);
            ViewHolder vh = new ViewHolder(view);
            return vh;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            AQuery aq = new AQuery(viewHolder.itemView);

            // AnalyseImageURL is applied to the already-prefixed address before Glide loads the
            // result into the item's image view.
            Glide.with(mContext).load(Common.AnalyseImageURL(imageList.get(position))).into(aq.id(R.id.image_list_image).getImageView());
        }

        public void setImageList(List<String> imageList){
            this.imageList = imageList;
        }

        public class ViewHolder extends UltimateRecyclerviewViewHolder{

            public ViewHolder(View itemView) {
                super(itemView);
            }
        }

        @Override
        public RecyclerView.ViewHolder getViewHolder(View view) {
            ViewHolder vh = new ViewHolder(view);
            return vh;
        }

        @Override
        public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
            // Returning null here means this adapter creates no header views.
            return null;
        }

        @Override
        public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

        }

        @Override
        public int getAdapterItemCount() {
            return imageList.size();
        }

        @Override
        public long generateHeaderId(int position) {
            // Header ids come from the address's hash code, so two identical addresses get the
            // same id.
            return imageList.get(position).hashCode();
        }
    }
}

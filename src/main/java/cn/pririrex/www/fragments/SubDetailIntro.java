/*
 * Fills an intro text view and an image gallery inside a given layout from a JSON object. The
 * constructor stores the object and the channel, then calls init followed by exec, which depends
 * on the views, adapter and list that init prepares. Channel 1 shows "details", channel 0 shows
 * "introduction", and any other channel leaves the text as it is.
 */
package cn.pririrex.www.fragments;

import android.text.Html;
import android.widget.Gallery;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.trinea.android.common.util.JSONUtils;
import cn.pririrex.www.adapters.ImageIntroAdapter;
import cn.pririrex.www.entities.APIParams;

import com.app.vipc.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SubDetailIntro {

    private TextView mIntro;
    private Gallery slideOnePageGallery;
    private ImageIntroAdapter mAdapter;
    private List<String> imageList;
    private JSONObject infoObject;
    private int mChannel;

    public SubDetailIntro(JSONObject infoObject, int Channel, LinearLayout linearLayout) {
        this.infoObject = infoObject;
        this.mChannel = Channel;
        init(linearLayout);
        exec();
    }

    public void init(LinearLayout linearLayout) {
        slideOnePageGallery.scrollTo(170, 0);
        // The text view is looked up inside the given layout, and the adapter uses that layout's
        // context.
        mIntro = (TextView) linearLayout.findViewById(R.id.tvIntro);
        mAdapter = new ImageIntroAdapter(linearLayout.getContext());
        imageList = new ArrayList<>();
    }

    public void exec() {
        if (mChannel == 1) {
            // Either key falls back to the Nodata string when missing. The value goes through
            // Html.fromHtml, so markup in the JSON shows formatted.
            mIntro.setText(Html.fromHtml(JSONUtils.getString(infoObject, "details", mIntro.getContext().getString(R.string.Nodata))));
        } else if (mChannel == 0) {
            mIntro.setText(Html.fromHtml(JSONUtils.getString(infoObject, "introduction", mIntro.getContext().getString(R.string.Nodata))));
        }
        // Each image path gets IMAGE_SERVER in front. For example, "a.jpg" becomes IMAGE_SERVER +
        // "a.jpg". Without an "images" array, setImageList is skipped, but the adapter is still
        // attached.
        String[] imageArray = JSONUtils.getStringArray(infoObject, "images", null);
        if (imageArray != null) {
            for (int i = 0; i < imageArray.length; i++) {
                String url = APIParams.IMAGE_SERVER + imageArray[i];
                imageList.add(url);
            }
            mAdapter.setImageList(imageList);
        }
        slideOnePageGallery.setAdapter(mAdapter);
    }

}

/*
 * Two binding adapters: bind:imageUrl loads a centre-cropped bitmap through Glide, and
 * bind:isShowRedPoint shows or removes an ImageView.
 */
package cn.pririrex.www.utils;

import android.databinding.BindingAdapter;
import android.view.View;
import android.widget.ImageView;

import com.app.vipc.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class DataBindingStaticMethodUtil {
    @BindingAdapter("bind:imageUrl")
    public static void setImages(ImageView imageView, String imageURL) {
        // The URL is first passed through Common.AnalyseImageURL. The same placeholder shows while
        // loading and on failure, and RESULT caches the cropped output on disk rather than the
        // source.
        Glide.with(imageView.getContext())
                .load(Common.AnalyseImageURL(imageURL))
                .asBitmap()
                .centerCrop()
                .placeholder(R.drawable.new_avatar_place_holder)
                .error(R.drawable.new_avatar_place_holder)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .into(imageView);
    }

    @BindingAdapter("bind:isShowRedPoint")
    public static void redPoint(ImageView view, boolean t) {
        // False gives GONE rather than INVISIBLE, so the view also gives up its layout space.
        if (t) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }
}

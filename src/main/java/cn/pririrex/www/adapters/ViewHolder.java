package cn.pririrex.www.adapters;

import android.widget.ImageView;

/**
 * The image of an image list row, kept in the row's tag so a recycled row skips findViewById.
 */
public class ViewHolder {
    public ImageView imageView;
}

package cn.pririrex.www.adapters;

import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

/**
 * Views of a news row or card, kept in the row's tag so a recycled row skips findViewById.
 */
public class NewsHolder {
    public ImageView icon;
    public TextView siteName;
    public RatingBar ratingBar;
    public TextView commentCount;
    public ImageView commentIcon;
    public TextView cycle;
    public TextView Title;
    public TextView Description;
    public TextView Date;
    public ImageView TagImage;
    public ImageView thumbnail;
}

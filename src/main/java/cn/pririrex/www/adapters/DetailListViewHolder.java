package cn.pririrex.www.adapters;

import android.widget.RatingBar;
import android.widget.TextView;

/**
 * Views of a detail list row: a comment (comment, nickName, ratingBar) or news (Title,
 * Description), both with a date.
 */
public class DetailListViewHolder {
    public TextView comment;
    public TextView nickName;
    public RatingBar ratingBar;
    public TextView Title;
    public TextView Description;
    public TextView date;
}

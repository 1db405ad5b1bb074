package cn.pririrex.www.adapters;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of an item in the custom subscription list: its name and check box.
 */
public class CustomSubscribeListViewHolder {
    public TextView name;
    public ImageView checkBox;
}

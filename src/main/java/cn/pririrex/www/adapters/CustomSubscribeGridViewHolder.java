package cn.pririrex.www.adapters;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of a subscribed item in the custom subscription grid.
 */
public class CustomSubscribeGridViewHolder {
    public ImageView icon;
    public TextView name;
    public Button cancelButton;
}

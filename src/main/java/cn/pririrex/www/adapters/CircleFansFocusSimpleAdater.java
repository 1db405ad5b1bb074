/*
 * Fans list adapter built on the item_my_fans data-binding layout. After the base binding, it sets
 * the row's user info. When redSwitch is on, it marks the first newFansCount rows with a red
 * point.
 */
package cn.pririrex.www.adapters;

import android.support.v7.widget.RecyclerView;

import cn.pririrex.www.entities.FocusFansInfo;

import com.app.vipc.R;
import com.app.vipc.databinding.ItemMyFansBinding;

import java.util.List;

public class CircleFansFocusSimpleAdater extends CircleFansFocusBaseAdapter {

    private boolean redSwitch = false;
    private int newFansCount;


    @Override
    public int getResId() {
        return R.layout.item_my_fans;
    }


    public CircleFansFocusSimpleAdater(List<FocusFansInfo.UserInfo> data) {
        super(data);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        FansFocusViewHolder vh = (FansFocusViewHolder) holder;
        ItemMyFansBinding binding = (ItemMyFansBinding) vh.getBinding();
        binding.setInfo(mData.get(position));
        // With the switch off, the red-point value of a recycled binding is left as it was.
        if (isRedSwitch()) {
            // For example, with newFansCount 3, positions 0 to 2 show the red point and position 3
            // onward does not.
            if (position < getNewFansCount()) {
                binding.setIsShowRedPoint(true);
            } else {
                binding.setIsShowRedPoint(false);
            }
        }
    }

    public boolean isRedSwitch() {
        return redSwitch;
    }

    public void setRedSwitch(boolean redSwitch) {
        this.redSwitch = redSwitch;
    }

    public int getNewFansCount() {
        return newFansCount;
    }

    public void setNewFansCount(int newFansCount) {
        this.newFansCount = newFansCount;
    }
}

/*
 * Shows each draw as one row with an issue label, a draw time and three number slots. The row at
 * position 0 is treated as the current draw, and its numbers are drawn as dice images. Every later
 * row prints its numbers as plain text. Both branches set the text and the background of each slot
 * they touch, so a recycled row does not keep the other style.
 */
package cn.pririrex.www.binder;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.adapters.RecyclerViewBaseAdapter;
import cn.pririrex.www.entities.HighFrequencyLotteryInfo;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateDifferentViewTypeAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;

import java.util.List;

public class Kuai3Binder extends ResultLobbyLotteryBinder{

    /**
     * Typed reference to the same list handed to the parent, used here for binding and for the row
     * count.
     */
    private List<HighFrequencyLotteryInfo> list;
    public Kuai3Binder(UltimateDifferentViewTypeAdapter dataBindAdapter, List list) {
        super(dataBindAdapter, list);
        this.list = list;
    }

    @Override
    public UltimateRecyclerviewViewHolder newViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_k3, parent, false);
        RecyclerViewBaseAdapter.ViewHolder viewHolder = new RecyclerViewBaseAdapter.ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void bindViewHolder(UltimateRecyclerviewViewHolder holder, int position) {
        boolean isCurrentIssues = false;
        AQuery aQuery = new AQuery(holder.itemView);
        aQuery.id(R.id.tvIssue).text("第" + list.get(position).getIssue() + aQuery.getContext().getString(R.string.cycle));
        if(position == 0) {
            isCurrentIssues = true;
        }
        aQuery.id(R.id.tvCycle).text("开奖时间:" + list.get(position).getTime());
        if(isCurrentIssues) {
            // A null numbers array, or a null entry reaching the string switch, throws here. The
            // catch logs it and stops filling the remaining slots.
            try{
                // Only the first three numbers are shown. Indices past 2 fall through the switch.
                for (int i = 0; i < list.get(position).getNumbers().length; i++) {
                    switch (i) {
                        case 0:
                            // The text is cleared so that only the die image shows. getK3Image
                            // gives 0, meaning no background, for anything other than "1" to "6".
                            aQuery.id(R.id.ivOne).text("").background(getK3Image(list.get(position).getNumbers()[i]));
                            break;
                        case 1:
                            aQuery.id(R.id.ivTwo).text("").background(getK3Image(list.get(position).getNumbers()[i]));
                            break;
                        case 2:
                            aQuery.id(R.id.ivThree).text("").background(getK3Image(list.get(position).getNumbers()[i]));
                            break;
                    }
                }
            } catch (Exception e){
                Log.e("Kuai3Binder","k3 data error"+ e);
            }
        } else {
            try{
                for (int i = 0; i < list.get(position).getNumbers().length; i++) {
                    switch (i) {
                        case 0:
                            // background(0) clears a die image left over from when this view last
                            // showed position 0.
                            aQuery.id(R.id.ivOne).text(list.get(position).getNumbers()[i]).background(0);
                            break;
                        case 1:
                            aQuery.id(R.id.ivTwo).text(list.get(position).getNumbers()[i]).background(0);
                            break;
                        case 2:
                            aQuery.id(R.id.ivThree).text(list.get(position).getNumbers()[i]).background(0);
                            break;
                    }
                }
            }catch (Exception e){
                Log.e("Kuai3Binder","k3 data error"+e);
            }
        }
    }

    /**
     * Maps a die face given as a string to its drawable, for example "4" to k3_four. Any other
     * value, such as "0" or "7", returns 0, and a null argument throws from the switch.
     */
    public int getK3Image(String result) {
        int ret = 0;
        switch (result) {
            case "1":
                ret = R.drawable.k3_one;
                break;
            case "2":
                ret = R.drawable.k3_two;
                break;
            case "3":
                ret = R.drawable.k3_three;
                break;
            case "4":
                ret = R.drawable.k3_four;
                break;
            case "5":
                ret = R.drawable.k3_five;
                break;
            case "6":
                ret = R.drawable.k3_six;
                break;
        }
        return ret;
    }

    @Override
    public int getItemCount() {
        // There is no null check here, so the list must be non-null.
        return list.size();
    }
}

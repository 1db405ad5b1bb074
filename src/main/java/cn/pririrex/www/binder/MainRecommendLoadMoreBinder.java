/*
 * Provides the "more" rows of the recommendation list: one row for each extract section that holds
 * more items than its limit. Tapping a row maps the row's position to a section index and clears
 * that section's flag in the more-position flags where it is set. It then raises that section's
 * limit to 100, rebuilds the recommendation list, and passes the info back to the adapter before a
 * full refresh. The binder and the adapter work on the same RecommendationInfo, and the click
 * handler requires the adapter to be a MainRecommendFragmentAdapter.
 */
package cn.pririrex.www.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.adapters.MainRecommendFragmentAdapter;
import cn.pririrex.www.adapters.RecyclerViewBaseAdapter;
import cn.pririrex.www.entities.ExtractItemInfo;
import cn.pririrex.www.entities.RecommendationInfo;

import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateDifferentViewTypeAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.multiViewTypes.DataBinder;

public class MainRecommendLoadMoreBinder extends DataBinder<UltimateRecyclerviewViewHolder> {
    private RecommendationInfo info;
    /**
     * Kept so the click handler can call setInfo on the adapter and then refresh the whole list.
     */
    private UltimateDifferentViewTypeAdapter mAdapter;

    public MainRecommendLoadMoreBinder(UltimateDifferentViewTypeAdapter dataBindAdapter, RecommendationInfo info) {
        super(dataBindAdapter);
        this.info = info;
        mAdapter = dataBindAdapter;
    }

    @Override
    public UltimateRecyclerviewViewHolder newViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_recommend_more, parent, false);
        RecyclerViewBaseAdapter.ViewHolder viewHolder = new RecyclerViewBaseAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void bindViewHolder(UltimateRecyclerviewViewHolder holder, final int position) {
        // position is captured when the row is bound; the full refresh below rebinds every row, so
        // the captured value stays current.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int p = position;
                // Rows exist only for sections over their limit, so the row position can differ
                // from the section index p; position 0 maps to section 0 when flags[0] is true,
                // else to section 1 when flags[1] is true, else to section 2.
                switch (position) {
                    case 0:
                        if (info.getIsMorePositionShows()[0]) {
                            info.getIsMorePositionShows()[0] = false;
                            info.setIsMorePositionShows(info.getIsMorePositionShows());
                        } else {
                            if (!info.getIsMorePositionShows()[0] && !info.getIsMorePositionShows()[1]) {
                                p += 2;
                            } else {
                                p++;
                            }
                        }
                        break;
                    case 1:
                        // Position 1 stays on section 1 only when flags[1] and flags[0] are both
                        // true; in every other case p becomes 2.
                        if (info.getIsMorePositionShows()[1]) {
                            info.getIsMorePositionShows()[1] = false;
                            info.setIsMorePositionShows(info.getIsMorePositionShows());
                            if (!info.getIsMorePositionShows()[0]) {
                                p++;
                            }
                        } else {
                            if (p > 0) {
                                p++;
                            }
                        }
                        break;
                    case 2:
                        // Position 2 always maps to section 2.
                        if (info.getIsMorePositionShows()[2]) {
                            info.getIsMorePositionShows()[2] = false;
                            info.setIsMorePositionShows(info.getIsMorePositionShows());
                        }
                        break;

                }
                // The limit array is changed in place and set back; with a limit of 100, countItem
                // stops counting that section unless it holds more than 100 items.
                int[] temp = info.getmLimits();
                temp[p] = 100;
                info.setmLimits(temp);
                info.setRecommendInfos(info.getShortedList());
                ((MainRecommendFragmentAdapter) mAdapter).setInfo(info);
                // A full refresh makes every binder reread its item count from the updated info.
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return countItem();

    }

    /**
     * Counts the sections whose item count exceeds their limit, e.g. sizes 5, 2, 8 with limits 3,
     * 3, 3 give 2 rows; acc advances for every section, so mLimits needs one entry per extract
     * section.
     */
    private int countItem() {
        int count = 0;
        int acc = 0;
        for (ExtractItemInfo item : info.getExtract()) {
            if (item.getItems().size() > info.getmLimits()[acc]) {
                count++;
                acc++;
            } else {
                acc++;
            }
        }
        return count;
    }
}

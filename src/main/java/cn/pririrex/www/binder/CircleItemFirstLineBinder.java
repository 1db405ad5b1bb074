/*
 * Header row of a circle's post list: a single row showing the circle's picture, name, member
 * count and post count. The circle type number given at construction picks the picture and name,
 * and the counts come from the CirclePostListInfo passed in.
 */
package cn.pririrex.www.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.adapters.RecyclerViewBaseAdapter;
import cn.pririrex.www.entities.CirclePostItemInfo;
import cn.pririrex.www.entities.CirclePostListInfo;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateDifferentViewTypeAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;

import java.util.List;

public class CircleItemFirstLineBinder extends CircleBaseDataBinder {

    /**
     * Stays null when the two-argument constructor is used, and bindViewHolder then throws on
     * info.getUserCount(), so headers that get bound need the four-argument form.
     */
    private CirclePostListInfo info;
    private int CircleType;

    public CircleItemFirstLineBinder(UltimateDifferentViewTypeAdapter dataBindAdapter, List<? extends CirclePostItemInfo> data) {
        super(dataBindAdapter, data);
    }

    public CircleItemFirstLineBinder(UltimateDifferentViewTypeAdapter dataBindAdapter, List<? extends CirclePostItemInfo> data, CirclePostListInfo info, int CircleType) {
        super(dataBindAdapter, data);
        this.info = info;
        this.CircleType = CircleType;
    }

    @Override
    public UltimateRecyclerviewViewHolder newViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_circle_type_first_line, parent, false);
        RecyclerViewBaseAdapter.ViewHolder viewHolder = new RecyclerViewBaseAdapter.ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void bindViewHolder(UltimateRecyclerviewViewHolder holder, int position) {
        AQuery aQuery = new AQuery(holder.itemView);
        aQuery.id(R.id.circle_image).image(getCircleImage());
        aQuery.id(R.id.circle_name).text(aQuery.getContext().getString(getCircleName()));
        // These labels are fixed text rather than string resources, so unlike the circle name they
        // do not follow the app's locale.
        aQuery.id(R.id.user_count).text("圈内人数："+info.getUserCount());
        aQuery.id(R.id.circles_count).text("帖数："+info.getTotalCount());
    }

    @Override
    public int getItemCount() {
        // Always exactly one row, whatever the size of the data list.
        return 1;
    }

    //根据圈子类型选择图片，其他类型使用默认图片
    private int getCircleImage() {
        // Types 2 to 5 map to the football, basketball, number and gossip pictures; any other
        // value, including 0 or 1, keeps the beauty picture. For CircleType 3 this returns
        // entrance_basketball.
        int i = R.drawable.circle_type_beauty;

        switch (CircleType) {
            case 2:
                i = R.drawable.circle_type_football;
                break;
            case 3:
                i = R.drawable.entrance_basketball;
                break;
            case 4:
                i = R.drawable.circle_type_number;
                break;
            case 5:
                i = R.drawable.circle_type_gossip;
                break;
            default:
                break;
        }
        return i;
    }

    //根据圈子类型选择名称，其他类型使用默认名称
    private int getCircleName() {
        // Uses the same mapping as getCircleImage so picture and name stay paired: 3 gives
        // basketball, 4 gives lottery, and an unmapped value gives beauty.
        int i = R.string.beauty;

        switch (CircleType) {
            case 2:
                i = R.string.soccer;
                break;
            case 3:
                i = R.string.basketball;
                break;
            case 4:
                i = R.string.lottery;
                break;
            case 5:
                i = R.string.gossip;
                break;
            default:
                break;
        }
        return i;
    }
}

/*
 * Single placeholder row shown when a list has nothing to display, with its message chosen by the
 * type passed at construction.
 */
package cn.pririrex.www.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.adapters.RecyclerViewBaseAdapter;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateDifferentViewTypeAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.multiViewTypes.DataBinder;

public class NoDataBinder extends DataBinder<UltimateRecyclerviewViewHolder> {

    private String mDate;

    /**
     * Type 1 to 5 selects the message (no follows, no fans, no comments, empty ranking, no data
     * for a date); other values leave the layout's own text.
     */
    private int type;

    public NoDataBinder(UltimateDifferentViewTypeAdapter dataBindAdapter, int type) {
        super(dataBindAdapter);
        this.type = type;
    }

    @Override
    public UltimateRecyclerviewViewHolder newViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_not_attention_fan, parent, false);
        RecyclerViewBaseAdapter.ViewHolder viewHolder = new RecyclerViewBaseAdapter.ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void bindViewHolder(UltimateRecyclerviewViewHolder holder, int position) {
        // The text is set again on each bind from type, which never changes after construction, so
        // every bind gives the same message apart from mDate.
        AQuery aQuery = new AQuery(holder.itemView);
        if (type == 1) {
            ((AQuery) aQuery.id(R.id.item_not_attentionOrFans)).text("还没有关注人哦");
        }
        if (type == 2) {
            ((AQuery) aQuery.id(R.id.item_not_attentionOrFans)).text("还没有粉丝哦");
        }
        if (type == 3) {
            ((AQuery) aQuery.id(R.id.item_not_attentionOrFans)).text("还没有评论喔,快来发表您的看法吧~");
        }
        if (type == 4) {
            ((AQuery) aQuery.id(R.id.item_not_attentionOrFans)).text("榜单还没有数据喔~");
        }
        if (type == 5) {
            ((AQuery) aQuery.id(R.id.item_not_attentionOrFans)).text(mDate + " 这一天没有数据喔~");
        }
    }

    /**
     * Must be called before a type 5 row binds; otherwise the concatenation prints "null" in front
     * of the message.
     */
    public void setDate(String date) {
        mDate = date;
    }

    @Override
    public int getItemCount() {
        return 1;
    }
}

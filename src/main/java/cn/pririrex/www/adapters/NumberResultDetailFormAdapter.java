/*
 * Feeds a list-style view with rows built from NumberDetailFormInfo entries. Each entry gets one
 * of three row layouts: one for the game code lcbqc, one for scjqc entries of type 2, and a
 * default. getItemViewType and getView test the same conditions, so a recycled view always has the
 * layout its position needs. Type 1 entries are drawn as award rows showing awards, count and
 * bonus; other entries are drawn as match rows. Only the entry marked isFirst also shows the
 * column header. View lookups are cached in a NumberResultDetailHolder kept as the row view's tag.
 */
package cn.pririrex.www.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pririrex.www.entities.NumberDetailFormInfo;

import com.androidquery.AQuery;
import com.app.vipc.R;

import java.util.List;

public class NumberResultDetailFormAdapter extends BaseAdapter {
    private List<NumberDetailFormInfo> mList;
    private Context mContext;

    public NumberResultDetailFormAdapter(Context mContext, List<NumberDetailFormInfo> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public NumberDetailFormInfo getItem(int position) {
        // Returns null for an empty list; for a non-empty list the position must be in range,
        // since List.get throws otherwise.
        return mList.size() != 0 ? mList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so rows cannot be told apart by id.
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        // Three types, matching the values 0 to 2 that getItemViewType returns.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Must test exactly the same conditions as the layout choice in getView, because the
        // framework hands getView a recycled view only of the same type. Example: an lcbqc entry
        // gives 1 whatever its type, an scjqc entry of type 2 gives 2, and an scjqc entry of type
        // 3 gives 0.
        if (mList.get(position).getGame().equals("lcbqc"))
            return 1;
        else if (mList.get(position).getGame().equals("scjqc") && mList.get(position).getType() == 2)
            return 2;
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        NumberResultDetailHolder holder = null;
        if (convertView == null) {
            holder = new NumberResultDetailHolder();
            // The layout is chosen only when a new row is created; a recycled convertView already
            // has the layout for this position's view type.
            if (mList.get(position).getGame().equals("lcbqc"))
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_result_form_lcbqc, parent, false);
            else if (mList.get(position).getGame().equals("scjqc") && mList.get(position).getType() == 2)
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_scjq_result, parent, false);
            else
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_result_form, parent, false);
            // findViewById returns null for an id the inflated layout lacks, which is why the
            // second right-hand views are null-checked before use below.
            holder.LeftTextView = (TextView) convertView.findViewById(R.id.tvPrize);
            holder.MidTextView = (TextView) convertView.findViewById(R.id.tvPrizeCount);
            holder.RightTextView = (TextView) convertView.findViewById(R.id.tvPrizeMoney);
            holder.rightTextView2 = (TextView) convertView.findViewById(R.id.tvPrizeMoney2);
            holder.LeftHintTextView = (TextView) convertView.findViewById(R.id.tvLeftText);
            holder.MidHintTextView = (TextView) convertView.findViewById(R.id.tvMidText);
            holder.RightHintTextView = (TextView) convertView.findViewById(R.id.tvRightText);
            holder.rightHintTextView2 = (TextView) convertView.findViewById(R.id.tvRightText2);
            holder.headerView = (LinearLayout) convertView.findViewById(R.id.header);
            holder.devider = (View) convertView.findViewById(R.id.devider);
            // Storing the holder as the tag lets recycled rows skip the lookups above.
            convertView.setTag(holder);
        } else {
            holder = (NumberResultDetailHolder) convertView.getTag();
        }

        if (mList.size() != 0) {
            // Type 1 entries are award rows with a three-column header; every other type is drawn
            // as a match row.
            if (mList.get(position).getType() == 1) {
                // Header and divider visibility are set on every bind, because a recycled view
                // keeps whatever visibility its previous row had.
                if (mList.get(position).isFirst()) {
                    holder.headerView.setVisibility(View.VISIBLE);
                    holder.devider.setVisibility(View.VISIBLE);
                    holder.LeftHintTextView.setText(mContext.getString(R.string.prize));
                    holder.MidHintTextView.setText(mContext.getString(R.string.prizeNum));
                    holder.RightHintTextView.setText(mContext.getString(R.string.prizeMoney));
                    // The fourth column is hidden for award rows, but only when this layout has
                    // it.
                    if (holder.rightHintTextView2 != null)
                        holder.rightHintTextView2.setVisibility(View.GONE);
                } else {
                    holder.headerView.setVisibility(View.GONE);
                    holder.devider.setVisibility(View.GONE);
                }
                holder.LeftTextView.setText(mList.get(position).getAwards());
                holder.MidTextView.setText(mList.get(position).getCount());
                holder.RightTextView.setText(mList.get(position).getBonus());
                if (holder.rightTextView2 != null)
                    holder.rightTextView2.setVisibility(View.GONE);
            } else {
                // scjqc entries of a type other than 1 are filled through AQuery by that layout's
                // own ids; every other game fills the shared holder views.
                if (!mList.get(position).getGame().equals("scjqc")) {
                    if (mList.get(position).isFirst()) {
                        holder.headerView.setVisibility(View.VISIBLE);
                        holder.devider.setVisibility(View.VISIBLE);
                        holder.LeftHintTextView.setText(mContext.getString(R.string.matchSeq));
                        holder.MidHintTextView.setText(mContext.getString(R.string.matchInfo));
                    } else {
                        holder.headerView.setVisibility(View.GONE);
                        holder.devider.setVisibility(View.GONE);
                    }
                    // Adding an empty string turns the number into text; an int passed straight to
                    // setText would be read as a string resource id.
                    holder.LeftTextView.setText(mList.get(position).getSeq() + "");
                    holder.MidTextView.setText(mList.get(position).getHome() + "VS" + mList.get(position).getAway());
                    if (mList.get(position).getGame().equals("sfc")) {
                        holder.RightTextView.setText(mList.get(position).getWinnum());
                    } else if (mList.get(position).getGame().equals("lcbqc")) {
                        // Any value below 0 shows as "--". Example: a half result of 3 prints "3",
                        // and -1 prints "--".
                        if (mList.get(position).getHalfResult() > -1)
                            holder.RightTextView.setText(mList.get(position).getHalfResult() + "");
                        else
                            holder.RightTextView.setText("--");
                        if (mList.get(position).getFullResult() > -1)
                            holder.rightTextView2.setText(mList.get(position).getFullResult() + "");
                        else
                            holder.rightTextView2.setText("--");
                    }
                } else {
                    // AQuery wraps the row view and looks each view up by id on every call, so
                    // this branch needs no holder fields.
                    AQuery aq = new AQuery(convertView);
                    if (mList.get(position).isFirst())
                        aq.id(R.id.header).visibility(View.VISIBLE);
                    else
                        aq.id(R.id.header).visibility(View.GONE);

                    aq.id(R.id.tvIssue).text(mList.get(position).getSeq() + "");
                    aq.id(R.id.result1).text(mList.get(position).getHome());
                    aq.id(R.id.result2).text(mList.get(position).getAway());
                    // Only the home value is tested. When it is 0 or more, both home and away
                    // values are printed; otherwise both show "--".
                    if (mList.get(position).getHomeResult() > -1) {
                        aq.id(R.id.sp1).text(mList.get(position).getHomeResult() + "");
                        aq.id(R.id.sp2).text(mList.get(position).getAwayResult() + "");
                    } else {
                        aq.id(R.id.sp1).text("--");
                        aq.id(R.id.sp2).text("--");
                    }
                }
            }
        }
        return convertView;
    }
}

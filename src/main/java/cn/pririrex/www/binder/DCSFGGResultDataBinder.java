/*
 * Binds one row of a match result list from an AthleticLotteryInfo: number, event, home team,
 * handicap, away team, final score and a full-time outcome with its odds. getFullResult works out
 * the outcome by comparing the second score minus the first against the handicap. bindViewHolder
 * then colours that text according to which result string it contains. getItemCount follows the
 * list passed in, which is read at bind time.
 */
package cn.pririrex.www.binder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.adapters.RecyclerViewBaseAdapter;
import cn.pririrex.www.entities.AthleticLotteryInfo;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateDifferentViewTypeAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.multiViewTypes.DataBinder;

import java.text.DecimalFormat;
import java.util.List;

public class DCSFGGResultDataBinder extends DataBinder<UltimateRecyclerviewViewHolder> {
    /**
     * Held by reference, so rows reflect the list's contents at each bind.
     */
    private List<AthleticLotteryInfo> mData;

    public DCSFGGResultDataBinder(UltimateDifferentViewTypeAdapter dataBindAdapter, List<AthleticLotteryInfo> data) {
        super(dataBindAdapter);
        mData = data;
    }

    @Override
    public UltimateRecyclerviewViewHolder newViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_sfc_result, parent, false);
        RecyclerViewBaseAdapter.ViewHolder viewHolder = new RecyclerViewBaseAdapter.ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void bindViewHolder(UltimateRecyclerviewViewHolder holder, int position) {
        AQuery aQuery = new AQuery(holder.itemView);
        AthleticLotteryInfo info = mData.get(position);

        ((AQuery) aQuery.id(R.id.result1)).text(info.getNo());//序号
        ((AQuery) aQuery.id(R.id.result2)).text(info.getEvents());//赛事
        ((AQuery) aQuery.id(R.id.result3)).text(info.getHome());//主队
        ((AQuery) aQuery.id(R.id.result4)).text(info.getConcede());//让球
        ((AQuery) aQuery.id(R.id.result5)).text(info.getAway());//客队

        //最终比分
        if (info.getScore() != null) {
            ((AQuery) aQuery.id(R.id.result6)).text(info.getScore()[0] + ":" + info.getScore()[1]);
        } else if (!info.isCancel()) {
            ((AQuery) aQuery.id(R.id.result6)).text("-:-");//比赛比分
        } else if (info.isCancel()) {
            ((AQuery) aQuery.id(R.id.result6)).text("取消");
        }

        //全场
        ((AQuery) aQuery.id(R.id.result7)).text(getFullResult(info));
        // The outcome is built again here to pick its colour: black by default, otherwise the
        // first of the win, lose or draw strings it contains, checked in that order; text
        // containing none of them stays black.
        String result1 = getFullResult(info);
        Context context = aQuery.getContext();
        int textColor = context.getResources().getColor(android.R.color.black);
        if (result1.contains(context.getString(R.string.win))) {
            textColor = context.getResources().getColor(R.color.winColor);
        } else if (result1.contains(context.getString(R.string.lose))) {
            textColor = context.getResources().getColor(R.color.loseColor);
        } else if (result1.contains(context.getString(R.string.draw))) {
            textColor = context.getResources().getColor(R.color.drawColor);
        }
        ((AQuery) aQuery.id(R.id.result7)).textColor(textColor);

    }

    /**
     * 获取全场
     */
    private String getFullResult(AthleticLotteryInfo resultInfo) {
        // A cancelled match gives "1.00"; a missing or empty score gives "--"; otherwise the text
        // is an outcome label followed by the odds in brackets.
        String fullResult = "";
        if (resultInfo.isCancel()) {
            fullResult = "1.00";
        } else {
            int[] full = resultInfo.getScore();
            if (full != null && full.length > 0) {
                double odds = resultInfo.getSp();
                String sp = "-";
                // Odds of -1 or below print as "-"; others get at least one integer digit and two
                // decimals, e.g. 1.5 becomes "1.50" and 0 becomes "0.00".
                if (odds > -1) {
                    DecimalFormat df = new DecimalFormat("######0.00");
                    sp = df.format(odds);
                }
                // The handicap string is parsed as a double; text that Double.valueOf cannot parse
                // throws NumberFormatException.
                double concede = Double.valueOf(resultInfo.getConcede());
                // Second score minus first, compared with the handicap. With a handicap of -1: 3:1
                // gives -2, below -1, so 胜; 2:1 gives -1, equal, so 平; 1:1 gives 0, above -1, so
                // 负.
                int result = full[1] - full[0];
                if (result > concede) {
                    fullResult = "负(" + sp + ")";
                } else if (result == concede) {
                    fullResult = "平(" + sp + ")";
                } else {
                    fullResult = "胜(" + sp + ")";
                }
            } else {
                fullResult = "--";
            }
        }
        return fullResult;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}

/*
 * Shows summary rows for fixed-odds sports games in item_reslut_lobby_sporttery_result. Each row
 * gets its display name and issue, plus a colour bar and icon chosen by game code. The colour bar
 * text counts total and finished matches. A tap opens a result screen chosen by the same game
 * code. The class reuses mData from ResultLobbyLotteryBinder and replaces its layout and binding.
 */
package cn.pririrex.www.binder;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.activities.BasketBallLotteryResultActivity;
import cn.pririrex.www.activities.DCSFCLotteryResultActivity;
import cn.pririrex.www.activities.SoccerDCLotteryResultActivity;
import cn.pririrex.www.activities.SoccerLotteryResultActivity;
import cn.pririrex.www.adapters.RecyclerViewBaseAdapter;
import cn.pririrex.www.entities.ResultInfo;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateDifferentViewTypeAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;

import java.util.List;

public class ResultLobbySportLotteryBinder extends ResultLobbyLotteryBinder {

    public ResultLobbySportLotteryBinder(UltimateDifferentViewTypeAdapter dataBindAdapter, List<ResultInfo> resultInfos) {
        super(dataBindAdapter, resultInfos);
    }

    @Override
    public UltimateRecyclerviewViewHolder newViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reslut_lobby_sporttery_result, parent, false);
        RecyclerViewBaseAdapter.ViewHolder vh = new RecyclerViewBaseAdapter.ViewHolder(v);
        return vh;
    }

    @Override
    public void bindViewHolder(UltimateRecyclerviewViewHolder holder, final int position) {
        final AQuery aQuery = new AQuery(holder.itemView);
        aQuery.id(R.id.tvGamesName).text(mData.get(position).getRealName());
        // This is the default issue text. The jczq and jclq cases below overwrite it with the draw
        // time.
        aQuery.id(R.id.tvIssue).text(mData.get(position).getIssue() + aQuery.getContext().getString(R.string.cycle));
        // Picks the colour bar background and icon per game. dc shares the jczq bar with its own
        // icon. Any other code leaves whatever the layout or a recycled row already holds.
        switch (mData.get(position).getGame()) {

            case "jczq":
                aQuery.id(R.id.tvColorBar).background(R.drawable.selector_jczq_colorbar);
                aQuery.id(R.id.ivJCIcon).image(R.drawable.jczq);
                aQuery.id(R.id.tvIssue).text(mData.get(position).getTime());
                break;
            case "jclq":
                aQuery.id(R.id.tvColorBar).background(R.drawable.selector_jclq_colorbar);
                aQuery.id(R.id.ivJCIcon).image(R.drawable.jclq);
                aQuery.id(R.id.tvIssue).text(mData.get(position).getTime());
                break;
            case "dc":
                aQuery.id(R.id.tvColorBar).background(R.drawable.selector_jczq_colorbar);
                aQuery.id(R.id.ivJCIcon).image(R.drawable.zqdc);
                break;

            case "dcsfgg":
                aQuery.id(R.id.tvColorBar).background(R.drawable.selector_sfgg_colorbar);
                aQuery.id(R.id.ivJCIcon).image(R.drawable.sfgg);
                break;
            default:
                break;
        }
        // Built as jcTextOne + total + jcTextTwo + " " + jcTextThree + finished + jcTextTwo. For
        // example, total 12 and finished 8 put 12 and 8 between the same resource strings.
        aQuery.id(R.id.tvColorBar).text(aQuery.getContext().getString(R.string.jcTextOne) + mData.get(position).getTotal() + aQuery.getContext().getString(R.string.jcTextTwo) + " " + aQuery.getContext().getString(R.string.jcTextThree) + mData.get(position).getFinished() + aQuery.getContext().getString(R.string.jcTextTwo));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("game", mData.get(position).getGame());
                bundle.putString("real_name", mData.get(position).getRealName());
                bundle.putInt("categrory", 2);

                // The game code picks the screen. jczq and jclq open their screens with no extras,
                // while dc and dcsfgg pass the issue. Any other code makes the tap do nothing.
                if (mData.get(position).getGame().equals("jczq")) {
                    aQuery.getContext().startActivity(new Intent(aQuery.getContext(), SoccerLotteryResultActivity.class));
                } else if (mData.get(position).getGame().equals("jclq")) {
                    aQuery.getContext().startActivity(new Intent(aQuery.getContext(), BasketBallLotteryResultActivity.class));
                } else if (mData.get(position).getGame().equals("dc")) {
                    Intent intent = new Intent(aQuery.getContext(), SoccerDCLotteryResultActivity.class);
                    intent.putExtra("issue", mData.get(position).getIssue());
                    aQuery.getContext().startActivity(intent);
                } else if (mData.get(position).getGame().equals("dcsfgg")) {
                    Intent intent = new Intent(aQuery.getContext(), DCSFCLotteryResultActivity.class);
                    intent.putExtra("issue", mData.get(position).getIssue());
                    aQuery.getContext().startActivity(intent);
                }
            }
        });
    }
}

/*
 * Handles clicks on lottery news header entries: the entry titled 诗迷 opens CommonNewsListActivity,
 * and any other entry opens MoreNumberLotteryNewsActivity. Both intents carry the same extras, the
 * entry's title under "game_name" and its id under "game", so the two target screens receive
 * identical keys.
 */
package cn.pririrex.www.binder;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.pririrex.www.activities.CommonNewsListActivity;
import cn.pririrex.www.activities.MoreNumberLotteryNewsActivity;
import cn.pririrex.www.entities.MainFragmentHeaderInfo;

import com.marshalchen.ultimaterecyclerview.UltimateDifferentViewTypeAdapter;

import java.util.List;

public class CommonNewsLotteryBinder extends MainFragmentItemHeaderBinder {

    public CommonNewsLotteryBinder(UltimateDifferentViewTypeAdapter dataBindAdapter, List<MainFragmentHeaderInfo> data) {
        super(dataBindAdapter, data);
    }

    @Override
    protected void onItemClick(View v, MainFragmentHeaderInfo info) {
        // The literal comes first, so a null title falls through to the else branch instead of
        // throwing.
        if ("诗迷".equals(info.getTitle())) {
            Bundle bundle = new Bundle();
            bundle.putString("game_name", info.getTitle());
            bundle.putString("game", info.getId());
            v.getContext().startActivity(new Intent(v.getContext(), CommonNewsListActivity.class)
                    .putExtras(bundle));
        } else {
            Bundle b = new Bundle();
            b.putString("game_name", info.getTitle());
            b.putString("game", info.getId());
            v.getContext().startActivity(new Intent(v.getContext(), MoreNumberLotteryNewsActivity.class)
                    .putExtras(b));
        }
    }
}

/*
 * Handles clicks on general news header entries: the entry titled 名家专栏 opens
 * BrowserWebviewActivity with APIParams.EXPERT under "webview_params", and any other entry opens
 * CommonNewsListActivity with its title as "game_name" and its id as "game".
 */
package cn.pririrex.www.binder;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.pririrex.www.activities.BrowserWebviewActivity;
import cn.pririrex.www.activities.CommonNewsListActivity;
import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.entities.MainFragmentHeaderInfo;

import com.marshalchen.ultimaterecyclerview.UltimateDifferentViewTypeAdapter;

import java.util.List;

public class CommonNewsNormalBinder extends MainFragmentItemHeaderBinder {

    public CommonNewsNormalBinder(UltimateDifferentViewTypeAdapter dataBindAdapter, List<MainFragmentHeaderInfo> data) {
        super(dataBindAdapter, data);
    }

    @Override
    protected void onItemClick(View v, MainFragmentHeaderInfo info) {
        //名家专栏点击事件
        if ("名家专栏".equals(info.getTitle())) {
            // Only an exact title match takes this branch; calling equals on the literal keeps a
            // null title on the else path.
            v.getContext().startActivity(new Intent(v.getContext(), BrowserWebviewActivity.class).putExtra("webview_params", APIParams.EXPERT));
        } else {
            // Uses the same bundle keys as the lottery news binder, so CommonNewsListActivity gets
            // the same extras from either binder.
            Bundle bundle = new Bundle();
            bundle.putString("game_name", info.getTitle());
            bundle.putString("game", info.getId());
            v.getContext().startActivity(new Intent(v.getContext(), CommonNewsListActivity.class)
                    .putExtras(bundle));
        }
    }
}

/*
 * Shared row filling for ranking-list binders: the rank medal, the new-plan marker, the nickname,
 * an avatar with a default portrait, and an avatar tap that opens the user's profile. Subclasses
 * inflate their own layouts and call bindViews from bindViewHolder with the zero-based position
 * and the context they captured.
 */
package cn.pririrex.www.binder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import cn.pririrex.www.activities.PersonalActivity;
import cn.pririrex.www.entities.ChartsInfo;
import cn.pririrex.www.state.StateManager;
import cn.pririrex.www.utils.CircleCommonMethod;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.BitmapAjaxCallback;
import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateDifferentViewTypeAdapter;
import com.marshalchen.ultimaterecyclerview.multiViewTypes.DataBinder;

public abstract class ChartBaseBinder extends DataBinder {


    public ChartBaseBinder(UltimateDifferentViewTypeAdapter mDataBindAdapter) {
        super(mDataBindAdapter);
    }

    public void bindViews(AQuery aq, final ChartsInfo.ChartsUnit unit, int pos, final Context mContext, View v) {
        // Converts to a one-based rank, e.g. position 0 shows as 1.
        int position = pos + 1;
        // Ranks 1 to 3 get the gold medal background with 9-size white text; rank 4 and beyond
        // have no background and 14-size red text.
        if (position > 3) {
            aq.id(R.id.medal).background(0).text("" + (position))
                    .textSize(14).textColor(mContext.getResources().getColor(R.color.textNewRed));
        } else {
            aq.id(R.id.medal).background(R.drawable.medal_gold).text("" + position)
                    .textSize(9).textColor(mContext.getResources().getColor(R.color.White));
        }

        if (unit.isHasNew()) {
            aq.id(R.id.newPlan).visibility(View.VISIBLE);
        } else {
            aq.id(R.id.newPlan).visibility(View.GONE);
        }
        aq.id(R.id.medal).text("" + position);
        aq.id(R.id.tvUserName).text(unit.getNickname());
        // A null avatar is replaced with a bare scheme string so image() always gets a non-null
        // URL.
        final String s = (unit.getAvatar() == null ? "http://" : unit.getAvatar());
        // Memory and file caching are on, with no target width and no fallback id; the callback
        // sets either the loaded bitmap or the default portrait.
        aq.id(R.id.Avatar).image(s, true, true, 0, 0, new BitmapAjaxCallback() {
            @Override
            protected void callback(String url, ImageView iv, Bitmap bm, AjaxStatus status) {
                super.callback(url, iv, bm, status);
                if (bm != null) {
                    iv.setImageBitmap(bm);
                } else {
                    iv.setImageResource(R.drawable.personal_default_head_portrait);
                }
            }
        });

        aq.id(R.id.Avatar).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-in user tapping their own avatar opens PersonalActivity; anyone else,
                // or any tap while logged out, goes through toHomePage.
                if (StateManager.getDefaultInstance().isLogin()) {
                    if (CircleCommonMethod.getUid().equals(unit.getUid())) {
                        mContext.startActivity(new Intent(
                                mContext, PersonalActivity.class));
                    } else {
                        CircleCommonMethod.toHomePage(unit, mContext);
                    }
                } else {
                    CircleCommonMethod.toHomePage(unit, mContext);
                }
            }
        });
    }

}

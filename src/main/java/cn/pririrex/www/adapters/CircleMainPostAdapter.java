/*
 * Supplies CircleBasePostAdapter with the row binder for each post type enum it is given. Every
 * binder receives this adapter and the inherited mDataSet list, so all of them read and change the
 * same items. The three constructors only forward their arguments. The HEADER case also changes
 * the data, by putting a placeholder header item in front of the posts.
 */
package cn.pririrex.www.adapters;

import cn.pririrex.www.binder.CircleBaseDataBinder;
import cn.pririrex.www.binder.CirclePostItemArticleBinder;
import cn.pririrex.www.binder.CirclePostItemFC3DBinder;
import cn.pririrex.www.binder.CirclePostItemImagesBinder;
import cn.pririrex.www.binder.CirclePostItemOneImageBinder;
import cn.pririrex.www.binder.CirclePostItemPL3Binder;
import cn.pririrex.www.binder.CirclePostItemRecommendBinder;
import cn.pririrex.www.binder.CirclePostItemShareBasketballPlanBinder;
import cn.pririrex.www.binder.CirclePostItemShareFootballPlanBinder;
import cn.pririrex.www.binder.CirclePostItemShareSsqDltBinder;
import cn.pririrex.www.binder.CirclePostItemTextBinder;
import cn.pririrex.www.binder.CircleRecommendHeaderBinder;
import cn.pririrex.www.entities.CirclePostItemInfo;
import cn.pririrex.www.entities.CirclePostListInfo;

import java.util.List;

public class CircleMainPostAdapter extends CircleBasePostAdapter {
    public CircleMainPostAdapter(List<CirclePostItemInfo> data, Enum... enums) {
        super(data, enums);
    }

    public CircleMainPostAdapter(List<CirclePostItemInfo> data, boolean myPost, int type, Enum... enums) {
        super(data, myPost, type, enums);
    }

    public CircleMainPostAdapter(List<CirclePostItemInfo> data, int queryType, CirclePostListInfo circlePostListInfo, Enum... enums) {
        super(data, queryType, circlePostListInfo, enums);
    }

    /**
     * Picks the binder by comparing the enum by identity with each of eleven
     * CirclePostItemInfo.Type constants; any other enum leaves binder null, and null is returned.
     */
    @Override
    protected CircleBaseDataBinder getBinder(Enum anEnum) {
        CircleBaseDataBinder binder = null;
        // HEADER is the only case with a side effect: it inserts a new item flagged as header at
        // index 0 and shifts every post one place down, so 5 posts become 6 entries with the
        // header first; each call with HEADER inserts another such item.
        if (anEnum == CirclePostItemInfo.Type.HEADER) {
            CirclePostItemInfo headerInfo = new CirclePostItemInfo();
            headerInfo.setHeader(true);
            mDataSet.add(0, headerInfo);
            binder = new CircleRecommendHeaderBinder(this, mDataSet);
        } else if (anEnum == CirclePostItemInfo.Type.RECOMMEND_FOCUS) {
            binder = new CirclePostItemRecommendBinder(this, mDataSet);
        } else if (anEnum == CirclePostItemInfo.Type.TEXT) {
            binder = new CirclePostItemTextBinder(this, mDataSet);
        } else if (anEnum == CirclePostItemInfo.Type.TEXT_IMAGES) {
            binder = new CirclePostItemImagesBinder(this, mDataSet);
        } else if (anEnum == CirclePostItemInfo.Type.SHARE_SOCCER_PLAN) {
            binder = new CirclePostItemShareFootballPlanBinder(this, mDataSet);
        }else if (anEnum == CirclePostItemInfo.Type.SHARE_SSQ_DLT_PLAN) {
            binder = new CirclePostItemShareSsqDltBinder(this, mDataSet);
        } else if (anEnum == CirclePostItemInfo.Type.SHARE_ARTICLE) {
            binder = new CirclePostItemArticleBinder(this, mDataSet);
        } else if (anEnum == CirclePostItemInfo.Type.ONE_TEXT_IMAGE) {
            binder = new CirclePostItemOneImageBinder(this, mDataSet);
        } else if (anEnum == CirclePostItemInfo.Type.FUCAI_3D) {
            binder = new CirclePostItemFC3DBinder(this, mDataSet);
        } else if (anEnum == CirclePostItemInfo.Type.SHARE_BASKETBALL_PLAN) {
            binder = new CirclePostItemShareBasketballPlanBinder(this, mDataSet);
        } else if (anEnum == CirclePostItemInfo.Type.PL3) {
            binder = new CirclePostItemPL3Binder(this, mDataSet);
        }
        return binder;
    }
}

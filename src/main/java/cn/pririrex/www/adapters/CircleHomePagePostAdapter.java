/*
 * Circle home page post adapter that maps each CirclePostItemInfo.Type to the binder for its home
 * page layout. Its two constructors pass straight to the base constructors, one with the delete
 * flag and one without. The base class calls getBinder once for each requested type while it is
 * being constructed.
 */
package cn.pririrex.www.adapters;

import cn.pririrex.www.binder.CircleBaseDataBinder;
import cn.pririrex.www.binder.CircleOtherHomePageHeaderBinder;
import cn.pririrex.www.binder.CirclePostItemHomeArticleBinder;
import cn.pririrex.www.binder.CirclePostItemHomeImagesBinder;
import cn.pririrex.www.binder.CirclePostItemHomeOneImagesBinder;
import cn.pririrex.www.binder.CirclePostItemHomeShare3DBinder;
import cn.pririrex.www.binder.CirclePostItemHomeShareBasketballPlanBinder;
import cn.pririrex.www.binder.CirclePostItemHomeShareFootballPlanBinder;
import cn.pririrex.www.binder.CirclePostItemHomeSharePL3Binder;
import cn.pririrex.www.binder.CirclePostItemHomeShareSsqDltBinder;
import cn.pririrex.www.binder.CirclePostItemHomeTextBinder;
import cn.pririrex.www.entities.CirclePostItemInfo;

import java.util.List;

public class CircleHomePagePostAdapter extends CircleBasePostAdapter {

    public CircleHomePagePostAdapter(List<CirclePostItemInfo> data, boolean enableDelete, Enum... types) {
        super(data, enableDelete, types);
    }

    public CircleHomePagePostAdapter(List<CirclePostItemInfo> data, Enum... types) {
        super(data, types);
    }


    @Override
    public CircleBaseDataBinder getBinder(Enum type) {
        // The first six checks are separate ifs, and the last four form an else-if chain. A type
        // equals at most one constant, so at most one binder is created. A type outside these ten
        // returns null, and the enableDelete base constructor dereferences that result, so only
        // these types may be passed to it.
        CircleBaseDataBinder binder = null;
        if (type == CirclePostItemInfo.Type.HEADER) {
            binder = new CircleOtherHomePageHeaderBinder(this, mDataSet);
        }
        if (type == CirclePostItemInfo.Type.TEXT) {
            binder = new CirclePostItemHomeTextBinder(this, mDataSet);
        }
        if (type == CirclePostItemInfo.Type.TEXT_IMAGES) {
            binder = new CirclePostItemHomeImagesBinder(this, mDataSet);
        }
        if (type == CirclePostItemInfo.Type.SHARE_SOCCER_PLAN) {
            binder = new CirclePostItemHomeShareFootballPlanBinder(this, mDataSet);
        }
        if (type == CirclePostItemInfo.Type.SHARE_SSQ_DLT_PLAN) {
            binder = new CirclePostItemHomeShareSsqDltBinder(this, mDataSet);
        }
        if (type == CirclePostItemInfo.Type.SHARE_ARTICLE) {
            binder = new CirclePostItemHomeArticleBinder(this, mDataSet);
        }
        if (type == CirclePostItemInfo.Type.ONE_TEXT_IMAGE) {
            binder = new CirclePostItemHomeOneImagesBinder(this, mDataSet);
        } else if (type == CirclePostItemInfo.Type.FUCAI_3D) {
            binder = new CirclePostItemHomeShare3DBinder(this, mDataSet);
        } else if (type == CirclePostItemInfo.Type.SHARE_BASKETBALL_PLAN) {
            binder = new CirclePostItemHomeShareBasketballPlanBinder(this, mDataSet);
        } else if (type == CirclePostItemInfo.Type.PL3) {
            binder = new CirclePostItemHomeSharePL3Binder(this, mDataSet);
        }
        return binder;
    }

}

/*
 * Post list adapter for a single circle that puts a header row before the posts. For the
 * CIRCLE_TYPE view type it inserts a placeholder item at index 0 and uses
 * CircleItemFirstLineBinder with the circle info and type. All other types use the parent's
 * binders.
 */
package cn.pririrex.www.binder;

import cn.pririrex.www.adapters.CircleMainPostAdapter;
import cn.pririrex.www.entities.CirclePostItemInfo;
import cn.pririrex.www.entities.CirclePostListInfo;

import java.util.List;

public class CircleInsideMainPostAdapter extends CircleMainPostAdapter {

    public CircleInsideMainPostAdapter(List<CirclePostItemInfo> data, Enum... e) {
        super(data, e);
    }

    public CircleInsideMainPostAdapter(List<CirclePostItemInfo> data, int Params, CirclePostListInfo info, Enum... e) {
        super(data, Params, info, e);
    }

    @Override
    protected CircleBaseDataBinder getBinder(Enum en) {
        CircleBaseDataBinder binder;
        if (en == CirclePostItemInfo.Type.CIRCLE_TYPE) {
            CirclePostItemInfo circlePostItemInfo = new CirclePostItemInfo();
            circlePostItemInfo.setIsTopItem(true);
            // Real posts move down one position, and every call for CIRCLE_TYPE adds another
            // placeholder.
            mDataSet.add(0,circlePostItemInfo);
            binder = new CircleItemFirstLineBinder(this, mDataSet,info,Params);
        } else {
            binder = super.getBinder(en);
        }
        return binder;
    }

}

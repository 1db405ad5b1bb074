/*
 * Lists the users that another user follows, using the INTERESTS type, the uid from the starting
 * intent under TARGET_UID, and the simple adapter.
 */
package cn.pririrex.www.activities;

import cn.pririrex.www.adapters.CircleFansFocusBaseAdapter;
import cn.pririrex.www.adapters.CircleFansFocusSimpleAdater;
import cn.pririrex.www.entities.FocusFansInfo;

import java.util.List;

public class CircleNewOtherFocusActivity extends CircleNewFocusFansBaseActivity {

    @Override
    public String getType() {
        return INTERESTS;
    }

    @Override
    public CircleFansFocusBaseAdapter getAdater(List<FocusFansInfo.UserInfo> infoList) {
        return new CircleFansFocusSimpleAdater(infoList);
    }

    @Override
    public String getActionBarTitle() {
        return "Ta的关注";
    }


    @Override
    public String getTargetUid() {
        // Read on every request, so the starting intent must keep carrying this extra.
        return getIntent().getExtras().getString(TARGET_UID);
    }

    @Override
    public String getEmptyHint() {
        return "还没有关注任何大神哦~";
    }
    
}

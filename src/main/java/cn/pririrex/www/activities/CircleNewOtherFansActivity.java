/*
 * Lists the fans of another user, whose uid arrives in the starting intent under TARGET_UID. The
 * list uses the simple adapter without the new-fan settings.
 */
package cn.pririrex.www.activities;

import cn.pririrex.www.adapters.CircleFansFocusBaseAdapter;
import cn.pririrex.www.adapters.CircleFansFocusSimpleAdater;
import cn.pririrex.www.entities.FocusFansInfo;

import java.util.List;

public class CircleNewOtherFansActivity extends CircleNewFocusFansBaseActivity {

    @Override
    public String getType() {
        return FANS;
    }

    @Override
    public CircleFansFocusBaseAdapter getAdater(List<FocusFansInfo.UserInfo> infoList) {
        return new CircleFansFocusSimpleAdater(infoList);
    }

    @Override
    public String getActionBarTitle() {
        return "Ta的粉丝";
    }

    @Override
    public String getTargetUid() {
        // The starting intent must carry extras; without them getExtras returns null and this call
        // throws.
        return getIntent().getExtras().getString(TARGET_UID);
    }

    @Override
    public String getEmptyHint() {
        return "还没有粉丝哦~";
    }
}

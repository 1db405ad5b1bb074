/*
 * Lists the users the logged-in user follows, using the INTERESTS type, the uid from
 * CircleCommonMethod and a CircleMyFocusAdapter.
 */
package cn.pririrex.www.activities;

import cn.pririrex.www.adapters.CircleFansFocusBaseAdapter;
import cn.pririrex.www.adapters.CircleMyFocusAdapter;
import cn.pririrex.www.entities.FocusFansInfo;
import cn.pririrex.www.utils.CircleCommonMethod;

import java.util.List;

public class CircleNewMyFocusActivity extends CircleNewFocusFansBaseActivity {

    @Override
    public String getType() {
        return INTERESTS;
    }

    @Override
    public CircleFansFocusBaseAdapter getAdater(List<FocusFansInfo.UserInfo> infoList) {
        // Uses a different adapter from the simple one used on the other-user lists.
        return new CircleMyFocusAdapter(infoList);
    }

    @Override
    public String getActionBarTitle() {
        return "我的关注";
    }

    @Override
    public String getTargetUid() {
        return CircleCommonMethod.getUid();
    }

    @Override
    public String getEmptyHint() {
        return "还没有关注任何大神哦~";
    }

}

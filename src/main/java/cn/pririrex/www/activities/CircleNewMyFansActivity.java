/*
 * Lists the logged-in user's fans, with the target uid taken from CircleCommonMethod. The adapter
 * is given the message center's new-fan count for highlighting, and that count is cleared when the
 * screen is destroyed.
 */
package cn.pririrex.www.activities;

import cn.pririrex.www.adapters.CircleFansFocusBaseAdapter;
import cn.pririrex.www.adapters.CircleFansFocusSimpleAdater;
import cn.pririrex.www.entities.FocusFansInfo;
import cn.pririrex.www.manager.MessageCenterManager;
import cn.pririrex.www.utils.CircleCommonMethod;

import com.app.vipc.R;

import java.util.List;

public class CircleNewMyFansActivity extends CircleNewFocusFansBaseActivity {

    @Override
    public String getType() {
        return FANS;
    }

    @Override
    public CircleFansFocusBaseAdapter getAdater(List<FocusFansInfo.UserInfo> infoList) {
        CircleFansFocusSimpleAdater adater = new CircleFansFocusSimpleAdater(infoList);
        // The count is read each time a first page is shown, so a refresh still sees the uncleared
        // value.
        adater.setRedSwitch(true);
        adater.setNewFansCount(MessageCenterManager.getInstance().getNewFans());
        return adater;
    }

    @Override
    public String getActionBarTitle() {
        return getResources().getString(R.string.myFans);
    }


    @Override
    public String getTargetUid() {
        return CircleCommonMethod.getUid();
    }


    @Override
    public String getEmptyHint() {
        return "还没有粉丝哦~";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
       // Cleared only on destroy, so the new fans stay highlighted for the whole visit.
       MessageCenterManager.getInstance().clearNewFans();
    }
}

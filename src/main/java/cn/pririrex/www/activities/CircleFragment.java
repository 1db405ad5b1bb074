package cn.pririrex.www.activities;

import cn.pririrex.www.fragments.CircleMainFragment;
import cn.pririrex.www.manager.MessageCenterManager;

/**
 * The circle tab. NewCircleCount is how many of the newest posts in the followed users' feed are
 * new; the post binders mark that many rows with a red point. It follows the message center's
 * new-interest count each time the red points are updated.
 */
public class CircleFragment extends CircleMainFragment {
    public static int NewCircleCount;

    @Override
    public void updateRedPoint() {
        NewCircleCount = MessageCenterManager.getInstance().getNewInterestCount();
        super.updateRedPoint();
    }
}

/*
 * Feeds a DigitLotteryInfo to four binders (banner, panel, text item and header), registering them
 * in the constructor and again whenever setInfo supplies new info.
 */
package cn.pririrex.www.adapters;

import cn.pririrex.www.binder.CommonNewsLotteryBinder;
import cn.pririrex.www.binder.MainDigitLotteryBannerBinder;
import cn.pririrex.www.binder.MainFragmentItemTextBinder;
import cn.pririrex.www.binder.MainFragmentPanelBinder;
import cn.pririrex.www.entities.DigitLotteryInfo;

public class MainDigitLotteryFragmentAdapter extends MainFragmentRecyclerViewAdapter<DigitLotteryInfo> {
    public MainDigitLotteryFragmentAdapter(DigitLotteryInfo mainFragmentBaseInfo) {
        super(mainFragmentBaseInfo);
        putBinder(mainFragmentBaseInfo);
    }

    private void putBinder(DigitLotteryInfo mainFragmentBaseInfo) {
        // The banner binder reads the inherited mainFragmentBaseInfo field while the other three
        // read the argument, so both must be the same object for all four rows to come from one
        // info.
        putBinder(Type.BANNER, new MainDigitLotteryBannerBinder(this, this.mainFragmentBaseInfo.getBanners()));
        putBinder(Type.PANEL, new MainFragmentPanelBinder(this, mainFragmentBaseInfo.getPanel()));
        putBinder(Type.TEXT_ITEM, new MainFragmentItemTextBinder(this, mainFragmentBaseInfo.getExtract()));
        putBinder(Type.HEADER, new CommonNewsLotteryBinder(this, mainFragmentBaseInfo.getHeaderInfos()));
    }

    @Override
    public void setInfo(Object mainFragmentBaseInfo) {
        super.setInfo(mainFragmentBaseInfo);
        putBinder((DigitLotteryInfo) mainFragmentBaseInfo);
    }
}

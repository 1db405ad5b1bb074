/*
 * Sports-lottery tab adapter that adds banner, live match, panel and header binders from a
 * CompetitionInfo to the base image binder, and rebuilds them after setInfo.
 */
package cn.pririrex.www.adapters;

import cn.pririrex.www.binder.CommonNewsNormalBinder;
import cn.pririrex.www.binder.MainFragmentLiveMatchBinder;
import cn.pririrex.www.binder.MainFragmentPanelBinder;
import cn.pririrex.www.binder.MainSportteyBannerBinder;
import cn.pririrex.www.entities.CompetitionInfo;

public class MainSportteryFragmentAdapter extends MainFragmentRecyclerViewAdapter<CompetitionInfo> {
    public MainSportteryFragmentAdapter(CompetitionInfo mainSportteryInfo) {
        super(mainSportteryInfo);
        putBinder(mainSportteryInfo);
    }

    private void putBinder(CompetitionInfo mainSportteryInfo){
        // The banner binder also receives the whole CompetitionInfo, not only its banner list.
        putBinder(Type.BANNER, new MainSportteyBannerBinder(this,mainFragmentBaseInfo.getBanners(),mainSportteryInfo));
        putBinder(Type.MATCH_LIVE, new MainFragmentLiveMatchBinder(this,mainSportteryInfo.getMatch()));
        putBinder(Type.PANEL, new MainFragmentPanelBinder(this,mainSportteryInfo.getPanel()));
        putBinder(Type.HEADER, new CommonNewsNormalBinder(this,mainSportteryInfo.getHeaderInfos()));
    }

    @Override
    public void setInfo(Object info) {
        // Order matters: super.setInfo updates mainFragmentBaseInfo before putBinder reads its
        // banners.
        super.setInfo(info);
        putBinder((CompetitionInfo)info);
    }
}

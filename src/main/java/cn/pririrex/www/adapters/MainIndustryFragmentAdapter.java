/*
 * Industry tab adapter that adds banner, header and extract binders from a MainIndustryInfo on top
 * of the base image binder, and rebuilds all of them when setInfo supplies new data.
 */
package cn.pririrex.www.adapters;

import cn.pririrex.www.binder.CommonNewsNormalBinder;
import cn.pririrex.www.binder.MainFragmentPanelBinder;
import cn.pririrex.www.binder.MainIndustryBannerBinder;
import cn.pririrex.www.entities.MainIndustryInfo;

public class MainIndustryFragmentAdapter extends MainFragmentRecyclerViewAdapter<MainIndustryInfo> {

    public MainIndustryFragmentAdapter(MainIndustryInfo mainIndustryInfo) {
        super(mainIndustryInfo);
        putBinder(mainIndustryInfo);
    }

    private void putBinder(MainIndustryInfo mainIndustryInfo){
        putBinder(Type.BANNER, new MainIndustryBannerBinder(this,mainFragmentBaseInfo.getBanners()));
        putBinder(Type.HEADER, new CommonNewsNormalBinder(this,mainIndustryInfo.getHeaderInfos()));
        putBinder(Type.EXTRACT, new MainFragmentPanelBinder(this,mainIndustryInfo.getExtract()));
    }

    @Override
    public void setInfo(Object info) {
        // super.setInfo must run first, because it replaces mainFragmentBaseInfo, which putBinder
        // reads for the banners.
        super.setInfo(info);
        putBinder((MainIndustryInfo)info);
    }
}

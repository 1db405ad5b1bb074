/*
 * Abstract binder for a single header item that holds a banner and eight entrance views. All setup
 * happens once, in newViewHolder. It inflates the subclass layout, gives the data list to the
 * banner or hides the banner when the list is empty, and makes every entrance view report taps to
 * this binder's onClick, which subclasses implement. bindViewHolder does nothing, so later changes
 * to the list are not shown unless a subclass updates the banner itself.
 */
package cn.pririrex.www.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.adapters.RecyclerViewBaseAdapter;
import cn.pririrex.www.entities.BannerInfo;
import cn.pririrex.www.views.MainListBanner;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateDifferentViewTypeAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.multiViewTypes.DataBinder;

import java.util.List;

public abstract class MainFragmentBaseBannerBinder extends DataBinder<UltimateRecyclerviewViewHolder> implements View.OnClickListener {
    protected List<BannerInfo> mData;

    public MainFragmentBaseBannerBinder(UltimateDifferentViewTypeAdapter dataBindAdapter, List<BannerInfo> data) {
        super(dataBindAdapter);
        mData = data;
    }

    @Override
    public UltimateRecyclerviewViewHolder newViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(getLayout(), parent, false);
        RecyclerViewBaseAdapter.ViewHolder viewHolder = new RecyclerViewBaseAdapter.ViewHolder(v);
        AQuery aQuery = new AQuery(v);
        // The layout returned by getLayout must contain mainListBanner, because the cast view is
        // used without a null check.
        MainListBanner banner = (MainListBanner) aQuery.id(R.id.mainListBanner).getView();
        if (mData.size() > 0) {
            banner.setData(mData);
        } else {
            banner.setVisibility(View.GONE);
        }
        aQuery.id(R.id.entranceViewOne).clicked(this);
        aQuery.id(R.id.entranceViewTwo).clicked(this);
        aQuery.id(R.id.entranceViewThree).clicked(this);
        aQuery.id(R.id.entranceViewFour).clicked(this);
        aQuery.id(R.id.entranceView5).clicked(this);
        aQuery.id(R.id.entranceView6).clicked(this);
        aQuery.id(R.id.entranceView7).clicked(this);
        aQuery.id(R.id.entranceView8).clicked(this);
        return viewHolder;
    }

    protected abstract int getLayout();

    @Override
    public void bindViewHolder(UltimateRecyclerviewViewHolder holder, int position) {
        return;
    }

    @Override
    public int getItemCount() {
        // There is always exactly one header row, whatever the list holds.
        return 1;
    }
}

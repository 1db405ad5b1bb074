/*
 * Abstract RecyclerView adapter for the main-page tabs that keeps one MainFragmentBaseInfo and
 * maps each list position to a Type, whose registered binder renders that row. The constructor
 * registers the IMAGE_ITEM binder through putImageItemBinder. Subclasses then add their other
 * binders, and add them again after setInfo swaps in new data.
 */
package cn.pririrex.www.adapters;

import cn.pririrex.www.binder.MainFragmentImageTextItemBinder;
import cn.pririrex.www.entities.MainFragmentBaseInfo;
import cn.pririrex.www.manager.RecyclerViewLoadingManager;

public abstract class MainFragmentRecyclerViewAdapter<T extends MainFragmentBaseInfo> extends RecyclerViewBaseAdapter implements RecyclerViewLoadingManager.RecyclerViewAdapterInterface {
    protected MainFragmentBaseInfo mainFragmentBaseInfo;

    public MainFragmentRecyclerViewAdapter(T mainFragmentBaseInfo) {
        this.mainFragmentBaseInfo = mainFragmentBaseInfo;
        // Runs before any subclass constructor body, so an override can rely only on its argument,
        // not on subclass fields.
        putImageItemBinder(mainFragmentBaseInfo);
    }

    protected void putImageItemBinder(T t) {
        putBinder(Type.IMAGE_ITEM, new MainFragmentImageTextItemBinder(this,t.getRecommendInfos()));
    }


    @Override
    public boolean isBinderSameDataSet() {
        return false;
    }

    @Override
    public Enum getEnumFromOrdinal(int ordinal) {
        // View-type ints are Type ordinals, so only 0 to 10 map back; any other value throws
        // ArrayIndexOutOfBoundsException.
        return Type.values()[ordinal];
    }

    public @Override int getItemViewType(int position){
        return super.getItemViewType(position);
    }

    @Override
    public int getAdapterItemCount() {
        return mainFragmentBaseInfo.getTotalSize();
    }

    @Override
    public Enum getEnumFromPosition(int position) {
        // getPos holds one Type per row; a position at or beyond its size throws.
        return (Enum) mainFragmentBaseInfo.getPos().get(position);
    }

    @Override
    public void setInfo(Object info){
        // Builds the new image binder straight from getRecommendInfos rather than going through
        // putImageItemBinder.
        mainFragmentBaseInfo = (MainFragmentBaseInfo)info;
        putBinder(MainFragmentRecyclerViewAdapter.Type.IMAGE_ITEM,
                new MainFragmentImageTextItemBinder(this, mainFragmentBaseInfo.getRecommendInfos()));
    }




    public enum Type{
        BANNER,HEADER,IMAGE_ITEM,TEXT_ITEM ,MATCH_LIVE,PANEL,EXTRACT,RECOMMEND_HOT,RECOMMEND_SPORT_LIVE,RECOMMEND_LOTTERY_ENTRANCE,RECOMMEND_MORE}



}

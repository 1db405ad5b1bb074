/*
 * Abstract base for circle post lists. Each constructor stores the list, asks the subclass's
 * getBinder for one binder per requested type, optionally configures that binder, and registers
 * it. Rows pick their binder from each item's getItemType. All binders share mDataSet, which
 * addData and deleteData change in place.
 */
package cn.pririrex.www.adapters;

import cn.pririrex.www.binder.CircleBaseDataBinder;
import cn.pririrex.www.entities.CirclePostItemInfo;
import cn.pririrex.www.entities.CirclePostListInfo;

import java.util.List;

public abstract class CircleBasePostAdapter extends RecyclerViewBaseAdapter {
    protected List<CirclePostItemInfo> mDataSet;
    protected int Params;
    protected CirclePostListInfo info;
    protected boolean isMyFocus;

    public CircleBasePostAdapter(List<CirclePostItemInfo> data, Enum... types) {
        // Assigned before the loop because getBinder runs inside this constructor, and subclasses
        // build their binders on mDataSet. Subclass fields are not yet initialized at this point.
        mDataSet = data;
        for (Enum type : types) {
            CircleBaseDataBinder binder = getBinder(type);
            putBinder(type, binder);
        }
    }

    public CircleBasePostAdapter(List<CirclePostItemInfo> data, boolean enableDelete, Enum... types) {
        mDataSet = data;
        for (Enum type : types) {
            CircleBaseDataBinder binder = getBinder(type);
            // The binder is dereferenced here, so getBinder must return a non-null binder for
            // every type passed in.
            binder.enableDeletePost(enableDelete);
            putBinder(type, binder);
        }
    }



    public CircleBasePostAdapter(List<CirclePostItemInfo> data, int Params, CirclePostListInfo info, Enum... types) {
        mDataSet = data;
        this.info = info;
        this.Params = Params;
        for (Enum type : types) {
            CircleBaseDataBinder binder = getBinder(type);
            putBinder(type, binder);
        }
    }

    public CircleBasePostAdapter(List<CirclePostItemInfo> data, boolean isMyFocus, int Params, Enum... types) {
        mDataSet = data;
        this.isMyFocus = isMyFocus;
        for (Enum type : types) {
            CircleBaseDataBinder binder = getBinder(type);
            // Each binder is told whether this list is the user's own focus list.
            binder.setIsMyFocus(isMyFocus);
            putBinder(type, binder);
        }
    }

    protected abstract CircleBaseDataBinder getBinder(Enum type);

    @Override
    public boolean isBinderSameDataSet() {
        return true;
    }

    @Override
    public Enum getEnumFromPosition(int position) {
        CirclePostItemInfo info = mDataSet.get(position);
        return info.getItemType();
    }

    @Override
    public Enum getEnumFromOrdinal(int ordinal) {
        // Turns an ordinal back into a CirclePostItemInfo.Type through its values array.
        return CirclePostItemInfo.Type.values()[ordinal];
    }

    @Override
    public int getAdapterItemCount() {
        return mDataSet.size();
    }

    public void addData(List<CirclePostItemInfo> list) {
        mDataSet.addAll(list);
        notifyDataSetChanged();
    }

    public void deleteData(CirclePostItemInfo item){
        // Unlike addData, this removes the item without notifying, so the caller must refresh the
        // view.
        mDataSet.remove(item);
    }

    public CirclePostItemInfo getItem(int i){
        return mDataSet.get(i);
    }
}

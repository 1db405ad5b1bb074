/*
 * Drives a post detail list: one post at position 0, followed by comment rows or a no-comment row.
 * The constructor registers the post binder. addFirstPageCommentInfos refills the comment list and
 * registers the comment binder; noCommentInfos registers the no-comment binder.
 * getEnumFromPosition picks among these Type keys, and the binders hold the same list instances
 * this class later appends to.
 */
package cn.pririrex.www.adapters;

import cn.pririrex.www.activities.CirclePostDetailActivity;
import cn.pririrex.www.binder.CircleCommentDataBinder;
import cn.pririrex.www.binder.CirclePostDeatailNoCommentBinder;
import cn.pririrex.www.binder.CirclePostDetailBinder;
import cn.pririrex.www.entities.CircleCommentItemInfo;
import cn.pririrex.www.entities.CirclePostItemInfo;

import java.util.ArrayList;
import java.util.List;

public class CirclePostDetailAdapter extends RecyclerViewBaseAdapter {
    private List<CirclePostItemInfo> mDataSet = new ArrayList<>();
    private List<CircleCommentItemInfo> mDataSet1 = new ArrayList<>();
    public CirclePostDetailAdapter(CirclePostItemInfo itemInfo, CirclePostDetailActivity activity) {
        // mDataSet holds the single post item that getCirclePostItemInfo reads back from index 0.
        mDataSet.add(itemInfo);
        putBinder(Type.CIRCLE_POST, new CirclePostDetailBinder(this,mDataSet,activity));
    }

    public void addFirstPageCommentInfos(List<CircleCommentItemInfo> infos, CirclePostDetailActivity activity) {
        // Clearing and refilling keeps the same list instance, so any binder already handed
        // mDataSet1 sees the new contents. A new comment binder then replaces the one under
        // CIRCLE_COMMENT.
        mDataSet1.clear();
        mDataSet1.addAll(infos);
        putBinder(Type.CIRCLE_COMMENT,new CircleCommentDataBinder(this,mDataSet1,activity));
    }

    public void addNextPageCommentInfos(List<CircleCommentItemInfo> infos, CirclePostDetailActivity activity) {
        // Only appends and redraws; the rows are drawn by the comment binder registered earlier
        // through addFirstPageCommentInfos.
        mDataSet1.addAll(infos);
        notifyDataSetChanged();
    }

    public void noCommentInfos(){
        putBinder(Type.NO_COMMENT,new CirclePostDeatailNoCommentBinder(this));
    }

    public CirclePostItemInfo getCirclePostItemInfo() {
        return mDataSet.get(0);
    }

    @Override
    public boolean isBinderSameDataSet() {
        return false;
    }

    @Override
    public Enum getEnumFromPosition(int position) {
        // Position 0 is always the post. Any other position is NO_COMMENT while the comment list
        // is empty, otherwise CIRCLE_COMMENT. For example, with three comments, position 2 gives
        // CIRCLE_COMMENT.
        return (position == 0) ? Type.CIRCLE_POST :
                (mDataSet1.size() <= 0 ? Type.NO_COMMENT : Type.CIRCLE_COMMENT);
    }

    @Override
    public Enum getEnumFromOrdinal(int ordinal) {
        // Indexes values(), so this depends on the declaration order of Type; an ordinal of 3 or
        // more throws ArrayIndexOutOfBoundsException.
        return Type.values()[ordinal];
    }

    @Override
    public int getAdapterItemCount() {
        return getItemCount();
    }

    /**
     * pos indexes the comment list itself; out-of-range values throw IndexOutOfBoundsException.
     */
    public CircleCommentItemInfo getCommentInfo(int pos){
        return mDataSet1.get(pos);
    }

    public enum Type {
        CIRCLE_POST,CIRCLE_COMMENT,NO_COMMENT
    }
}

/*
 * Message center list adapter in which one Enum type decides both the row kind and the binder, an
 * article or circle binder over the shared message list. addData appends a page and refreshes, and
 * noData swaps in an empty-hint binder under the same type.
 */
package cn.pririrex.www.adapters;

import cn.pririrex.www.binder.ArticleMessageCenterBinder;
import cn.pririrex.www.binder.CircleMessageCenterBinder;
import cn.pririrex.www.binder.EmptyHintBinder;
import cn.pririrex.www.entities.MessageItemInfo;
import cn.pririrex.www.fragments.MessageBaseFragment;

import com.app.vipc.R;

import java.util.List;

public class MessageCenterAdapter extends RecyclerViewBaseAdapter {

    protected List<MessageItemInfo> mDataSet;

    private Enum type;

    public MessageCenterAdapter(List data, Enum type) {
        this.type = type;
        this.mDataSet = data;

        // Only the four article and circle types get a binder here; any other type leaves none
        // registered.
        if(type == MessageBaseFragment.Type.ARTICLE_MY){
            putBinder(type,new ArticleMessageCenterBinder(this,mDataSet,this.type));
        }
        if(type == MessageBaseFragment.Type.ARTICLE_REPLY){
            putBinder(type,new ArticleMessageCenterBinder(this,mDataSet,this.type));
        }
        if(type == MessageBaseFragment.Type.CIRCLE_MY){
            putBinder(type,new CircleMessageCenterBinder(this,mDataSet,this.type));
        }
        if(type == MessageBaseFragment.Type.CIRCLE_REPLY){
            putBinder(type,new CircleMessageCenterBinder(this,mDataSet,this.type));
        }
    }


    @Override
    public boolean isBinderSameDataSet() {
        return true;
    }

    @Override
    public Enum getEnumFromPosition(int position) {
        // Every row and every view type resolve to the single type passed to the constructor.
        return type;
    }

    @Override
    public Enum getEnumFromOrdinal(int ordinal) {
        return type;
    }

    @Override
    public int getAdapterItemCount() {
        return mDataSet.size();
    }

    public void addData(List<MessageItemInfo> list) {
        // Mutates the same list the binder holds, so new items reach it without building a new
        // binder.
        mDataSet.addAll(list);
        notifyDataSetChanged();
    }

    public MessageItemInfo getItem(int pos) {
        return mDataSet.get(pos);
    }

    public void noData() {
        // Replaces the binder stored under type, so rows render through the empty hint from then
        // on.
        putBinder(type,new EmptyHintBinder(this, R.string.message_empty));
    }
}

/*
 * Shows one of two reply message lists in the message center, picked by the channel set through
 * setChannel: 0 lists replies from others and 1 lists the user's own replies. It fills the hooks
 * of MessageBaseFragment, building Retrofit calls instead of URLs, so the URL generators return
 * null. Paging uses the _id of an adapter item as the cursor and appends pages to the existing
 * MessageCenterAdapter.
 */
package cn.pririrex.www.fragments;

import cn.pririrex.www.adapters.DataEmptyHintAdapter;
import cn.pririrex.www.adapters.MessageCenterAdapter;
import cn.pririrex.www.adapters.RecyclerViewBaseAdapter;
import cn.pririrex.www.entities.MessageInfo;

import data.VipcDataClient;

import java.util.List;

import retrofit.Call;

public class SubMessageCenterFragment extends MessageBaseFragment {

    private int mChannel;

    @Override
    protected String generateURL() {
        return null;
    }

    @Override
    protected String generateNextPageURL(String start) {
        return null;
    }

    @Override
    protected int getChannel() {
        return mChannel;
    }

    @Override
    public void setChannel(int channel) {
        mChannel = channel;
    }

    /**
     * Maps channel 0 and 1 to the type the adapter uses to lay out rows; any other channel gives
     * null.
     */
    @Override
    protected Enum getChannelType() {
        Type type;
        switch (getChannel()) {
            case 0:
                type = Type.ARTICLE_REPLY;
                break;
            case 1:
                type = Type.ARTICLE_MY;
                break;
            default:
                type = null;
                break;
        }
        return type;
    }

    @Override
    public void getFirstPageData(boolean firstLoad) {
        // Without a logged-in user nothing is requested.
        if (userInfo == null)
            return;
        Call<MessageInfo> call = getRetrofitFirstCall();
        call.enqueue(mLoadingManager.getRetrofitCallBack(100));
    }

    @Override
    public Call getRetrofitNextPageCall(int startCount, int lastId) {
        MessageCenterAdapter ad = (MessageCenterAdapter) mUltimateRecyclerView.getAdapter();
        // The item at lastId supplies the _id that the server pages from; startCount plays no part
        // in the request.
        String mId = ad.getItem(lastId).get_id();
        Call<MessageInfo> call = null;
        // Any channel other than 0 or 1 leaves the call null.
        switch (getChannel()) {
            case 0:
                call = VipcDataClient.getCommentData().getOtherReplyNext(mId, userInfo);
                break;
            case 1:
                call = VipcDataClient.getCommentData().getMineReplyNext(mId, userInfo);
                break;
        }
        return call;
    }

    @Override
    public void getNextPageData(final int startCount, final int lastId) {

    }

    @Override
    public boolean needLoadMore() {

        // More pages exist only while the last reply reported items remaining.
        return mList != null && mList.getResidue() > 0 ;
    }

    @Override
    public void showFirstPageNoDataView() {
        DataEmptyHintAdapter noDataAdapter = new DataEmptyHintAdapter
                (null, DataEmptyHintAdapter.Type.MESSAGE_EMPTY);
        // Replaces the list adapter with an empty-message hint when the first page has no rows.
        mUltimateRecyclerView.setAdapter(noDataAdapter);
    }

    @Override
    public RecyclerViewBaseAdapter generateAdapter(List mList) {
        return new MessageCenterAdapter(mList, getChannelType());
    }

    @Override
    public void onNextPageDataLoaded(List mList) {
        // Appends to the current adapter, which must be the MessageCenterAdapter from
        // generateAdapter for the cast to hold.
        MessageCenterAdapter ad = (MessageCenterAdapter) mUltimateRecyclerView.getAdapter();
        ad.addData(mList);
    }

    @Override
    public Call getRetrofitFirstCall() {
        Call<MessageInfo> call = null;
        switch (getChannel()) {
            case 0:
                call = VipcDataClient.getCommentData().getOtherReplyFirst(userInfo);
                break;
            case 1:
                call = VipcDataClient.getCommentData().getMineReplyFirst(userInfo);
                break;
        }
        return call;
    }
}

/*
 * Serves as the base for message-list pages on a shared recycler layout. It creates a
 * RecyclerViewLoadingManager with itself as the loading interface and reads the user info map. It
 * then asks for the first page, and subclasses supply URLs and the channel.
 */
package cn.pririrex.www.fragments;

import android.os.Bundle;
import android.support.v4.util.ArrayMap;

import cn.pririrex.www.entities.MessageInfo;
import cn.pririrex.www.manager.RecyclerViewLoadingManager;
import cn.pririrex.www.utils.CircleCommonMethod;

import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import java.util.List;

public  abstract class MessageBaseFragment extends BaseFragment implements RecyclerViewLoadingManager.RecyclerViewLoadingInterface {
    protected RecyclerViewLoadingManager mLoadingManager;

    protected ArrayMap<String, String> userInfo;
    protected MessageInfo mList;
    protected UltimateRecyclerView mUltimateRecyclerView;

    public enum Type {
        ARTICLE_REPLY, CIRCLE_REPLY, ARTICLE_MY, CIRCLE_MY, EMPTY
    }

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        setContentView(R.layout.layout_circle_main);
        mUltimateRecyclerView = (UltimateRecyclerView) findViewById(R.id.RecyclerView);
        // The manager calls back into this fragment through RecyclerViewLoadingInterface, so it is
        // built with this.
        mLoadingManager = new RecyclerViewLoadingManager(this, mUltimateRecyclerView, getActivity());
        userInfo = CircleCommonMethod.getUserInfoMap();
        getFirstPageData(true);
    }

    @Override
    public List jsonToList(String json, int requestType) {
        // The string-parsing path returns null, so loading goes through the object overload below.
        return null;
    }

    @Override
    public List jsonToList(Object objects, int requestType) {
        // The whole response is kept, so getFirstPageDataSize can count its list. An object that
        // is not a MessageInfo throws ClassCastException.
        mList = (MessageInfo) objects;
        return mList.getList();
    }

    @Override
    public int getFirstPageDataSize() {
        // Returns 0 until the first response has been stored.
        return mList != null ? mList.getList().size() : 0;
    }

    abstract protected String generateURL();

    abstract protected String generateNextPageURL(String url);

    abstract protected int getChannel();

    abstract protected Enum getChannelType();

    abstract public void setChannel(int channel);
}

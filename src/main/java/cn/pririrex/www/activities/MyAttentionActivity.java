package cn.pririrex.www.activities;

import android.os.Bundle;

import cn.pririrex.www.adapters.RecyclerViewBaseAdapter;
import cn.pririrex.www.entities.APIParams;

import com.app.vipc.R;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import retrofit.Call;

/**
 * Represents the activity used by the user to look at its own attentions or someone's attentions.
 */
public class MyAttentionActivity extends BaseAttentionFansActivity
{
    /**
     * To identify whom user is looking.
     */
    public static String otherId;

    /**
     * Type passed on to the item binder.
     */
    public int mType;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // An analytics event is recorded each time the screen is created.
        MobclickAgent.onEvent(this, "onAttentionClicked");
    }

    @Override
    public Call getRetrofitNextPageCall(int intoID, int currentListSize)
    {
        return null;
    }

    @Override
    public void showFirstPageNoDataView()
    {
        // A null data set makes the adapter show its single no data item.
        MyAttentionAdapter noAttention = new MyAttentionAdapter(null, mType, FansOrAttentionType.NoData);
        mUltimateRecyclerView.setAdapter(noAttention);

    }

    @Override
    public RecyclerViewBaseAdapter generateAdapter(List alist)
    {
        return new MyAttentionAdapter(alist, mType, FansOrAttentionType.ATTENTION);
    }

    @Override
    public List jsonToList(Object json, int type)
    {
        return null;
    }

    /**
     * Builds the url of the attentions of the viewed user.
     * Next page urls end with the uid of the last loaded item.
     *
     * @param isNextPage flag to indicate whether the url is next_page usage.
     * @return the correct url address.
     */
    @Override
    public String generateURL(boolean isNextPage)
    {
        String url = "";
        if (!isNextPage)
        {
            // otherId must be non-null. When it equals uid, the list shown is the user's own.
            if (otherId.equals(uid))
            {
                url = getUrl(APIParams.COMMUNITY_MAIN + "community/users/:uid/interests/first", ":uid", uid);

            }
            else
            {
                url = getUrl(APIParams.COMMUNITY_MAIN + "community/users/:uid/interests/first", ":uid", otherId);
            }
        }
        else
        {
            if (otherId.equals(uid))
            {
                url = getUrl(APIParams.COMMUNITY_MAIN + "community/users/:uid/interests/next/", ":uid", uid);
                // Next pages need a non-empty mlist, because the uid of the last loaded item is
                // the cursor.
                url += mlist.get(mlist.size() - 1).getUid();
            }
            else
            {
                url = getUrl(APIParams.COMMUNITY_MAIN + "community/users/:uid/interests/next/", ":uid", otherId);
                url += mlist.get(mlist.size() - 1).getUid();
            }

        }
        return url;
    }

    @Override
    protected void loginit()
    {
        super.loginit();
        // otherId is static, so opening another instance replaces the value for every instance.
        otherId = this.getIntent().getExtras().getString("OtherID");
        mType = this.getIntent().getExtras().getInt("type");
        // The title depends on otherId, so it is set only after the extras are read.
        actionBarTitle();
    }

    private void actionBarTitle()
    {
        if (otherId.equals(uid))
        {
            getSupportActionBar().setTitle(getResources().getString(R.string.myAttention));

        }
        else
        {
            getSupportActionBar().setTitle("Ta的关注");

        }
    }


    @Override
    public void onNextPageDataLoaded(List list)
    {
        // The current adapter must be a MyAttentionAdapter built with a list, since addData
        // appends to that list.
        MyAttentionAdapter adapter = (MyAttentionAdapter) mUltimateRecyclerView.getAdapter();
        adapter.addData(list);
    }

    @Override
    public Call getRetrofitFirstCall()
    {
        return null;
    }


}

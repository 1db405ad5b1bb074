/*
 * Shows a grid of subscribed sites or games and opens DetailMainActivity for the one tapped.
 * setParams stores the AQuery and channel and fills the grid from the preference cache, or from
 * the server when the cache is empty. getData fetches the signed-in user's list or the default
 * list, caches the response under the matching key and passes it to setData, which reads "sites"
 * for channel 1 and "games" otherwise. While attached to a window the view is registered on
 * EventBus, so a SubscribeRefresh event reloads the list from the server.
 */
package cn.pririrex.www.views;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;

import cn.trinea.android.common.util.JSONUtils;
import cn.trinea.android.common.util.PreferencesUtils;
import cn.pririrex.www.activities.DetailMainActivity;
import cn.pririrex.www.adapters.SubscribeAdapter;
import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.entities.CardsInfo;
import cn.pririrex.www.entities.LoginState;
import cn.pririrex.www.entities.PreferencesNames;
import cn.pririrex.www.event.SubscribeRefresh;
import cn.pririrex.www.state.StateManager;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.app.vipc.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SubscribeGridView extends RelativeLayout{

    private GridView gridView;
    private Context mContext;
    private SubscribeAdapter adapter;
    private List<CardsInfo> mList;
    private AQuery mAq;
    private int mChannel;

	public SubscribeGridView(Context context) {
		super(context);
	}


    /**
     * Only this constructor, the one XML inflation calls, inflates the layout and creates the list
     * and adapter; the other two constructors leave those fields null.
     */
    public SubscribeGridView(Context context, AttributeSet attrs) {
        super(context, attrs);

        mContext = context;

        LayoutInflater.from(mContext).inflate(R.layout.view_subscribe, this,true);

        gridView = (GridView) findViewById(R.id.spgSubscribeGallery);
        mList = new ArrayList<CardsInfo>();
        adapter = new SubscribeAdapter(mContext,mList);
        gridView.setAdapter(adapter);

        // The click position indexes mList directly, the same list the adapter shows, so the two
        // must stay in step.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                Intent intent = new Intent(mContext, DetailMainActivity.class);

                intent.putExtra("channel_id", mList.get(position).getItemId());
                intent.putExtra("page_index", mList.get(position).getPageIndex());
                mContext.startActivity(intent);

            }
        });
	}

	public SubscribeGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration is paired with attach and detach, so a detached view stops receiving
        // refresh events.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    /**
     * CustomSubscribeActivity posts this on leaving; the grid then loads the changed choice.
     */
    public void onEventMainThread(SubscribeRefresh subscribeRefresh) {
        getData();
    }

	/**
	 * Must run before getData or any refresh event, since both use mAq and mChannel. With a
	 * non-empty cache no request is made, and setData appends to whatever the list already holds.
	 */
	public void setParams(AQuery aquery,int Channel){
        mAq = aquery;
        mChannel = Channel;
		try {
            JSONObject savedObject;
            // 无缓存时以空对象解析，从而走网络加载
            if(StateManager.getDefaultInstance().isLogin()){
                savedObject = new JSONObject(PreferencesUtils.getString(mContext, PreferencesNames.MY_SUBSCRIBES_DATA, "{}"));
            }else{
                savedObject = new JSONObject(PreferencesUtils.getString(mContext, PreferencesNames.MAIN_SUBSCRIBE_DATA, "{}"));
            }


			if (savedObject.length() != 0) {
				setData(savedObject);
			} else {
				getData();
			}
		} catch (JSONException e) {

			e.printStackTrace();
		}

	}

	/**
	 * Requests navigation/ plus the user id when signed in, else navigation/default, under
	 * APIParams.MAIN_SERVER.
	 */
	public void getData() {

        String Url;
        if(StateManager.getDefaultInstance().isLogin()){
            LoginState loginState = (LoginState)StateManager.getDefaultInstance().getCurState();
            String USERID = loginState.get_id();
            Url = APIParams.MAIN_SERVER + "navigation/" + USERID;
        }else{
            Url = APIParams.MAIN_SERVER + "navigation/default";
        }

		mAq.ajax(Url,JSONObject.class,new AjaxCallback<JSONObject>(){
            @Override
            public void callback(String url, JSONObject object, AjaxStatus status) {
                super.callback(url, object, status);
                // A null object leaves both the list and the cache untouched; otherwise the list
                // is cleared first, so setData replaces items instead of appending.
                if (object != null) {
                    mList.clear();
                    // Login state is read again when the response arrives, so the cache key
                    // follows the state at that moment.
                    if(StateManager.getDefaultInstance().isLogin()){
                        PreferencesUtils.putString(mContext, PreferencesNames.MY_SUBSCRIBES_DATA, object.toString());
                    }else{
                        PreferencesUtils.putString(mContext, PreferencesNames.MAIN_SUBSCRIBE_DATA, object.toString());
                    }
                    setData(object);
                }
            }
        });
	}

	/**
	 * Appends one CardsInfo per array element, with _id, name and favicon defaulting to empty and
	 * the current channel as page index; a missing array adds nothing.
	 */
	public void setData(JSONObject object) {

        JSONArray webArray ;

        if( mChannel == 1){

            webArray = JSONUtils.getJSONArray(object, "sites", new JSONArray());

        }else{

            webArray = JSONUtils.getJSONArray(object, "games", new JSONArray());

        }

        for(int i = 0 ; i<webArray.length() ; i++){

            final CardsInfo cardsInfo = new CardsInfo();

            // If an element is not a JSON object, its CardsInfo is still added, with none of its
            // fields set.
            try {

                JSONObject item = webArray.getJSONObject(i);

                cardsInfo.setItemId(JSONUtils.getString(item, "_id", ""));
                cardsInfo.setSiteName(JSONUtils.getString(item, "name", ""));
                cardsInfo.setItemFavicon(JSONUtils.getString(item, "favicon", ""));
                cardsInfo.setPageIndex(mChannel);


            } catch (JSONException e) {
                e.printStackTrace();
            }

            mList.add(cardsInfo);
            adapter.notifyDataSetChanged();

        }
	}
}

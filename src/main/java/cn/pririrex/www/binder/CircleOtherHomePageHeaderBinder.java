/*
 * Binds the header of another user's homepage, showing their avatar, a link to their plans page,
 * their following and fan counts, and a follow toggle button. newViewHolder captures the toggle
 * view in focusTv. bindViewHolder then stores the row's AQuery and the item in fields and requests
 * the counts. The network callbacks and onClick read these fields later, so they act on the most
 * recently bound header. isFocused is shared between the count response, which sets it from the
 * server, and onClick, which uses it to choose between following and unfollowing and flips it
 * after a successful request. While a follow request runs, the button's listener is removed and
 * put back when the request finishes or the dialog is cancelled.
 */
package cn.pririrex.www.binder;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.pririrex.www.activities.BrowserWebviewActivity;
import cn.pririrex.www.activities.CircleNewOtherFansActivity;
import cn.pririrex.www.activities.CircleNewOtherFocusActivity;
import cn.pririrex.www.activities.LoginActivity;
import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.entities.CirclePostItemInfo;
import cn.pririrex.www.entities.LoginState;
import cn.pririrex.www.state.StateManager;
import cn.pririrex.www.utils.CircleCommonMethod;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.BitmapAjaxCallback;
import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateDifferentViewTypeAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CircleOtherHomePageHeaderBinder extends CircleBaseDataBinder implements View.OnClickListener {
    /**
     * Replaced on every bind. All callbacks and clicks use it for context and view lookups.
     */
    private AQuery mAquery;
    /**
     * Set in newViewHolder, not in bind, so it always refers to the most recently created header
     * view.
     */
    private TextView focusTv;
    private CirclePostItemInfo mItemInfo;
    /**
     * Holds whether the viewer follows this user. It selects the add or cancel request in onClick.
     */
    private boolean isFocused;
    /**
     * When true, the no-data view is shown under the header.
     */
    private boolean isListEmpty = false;

    /**
     * isListEmpty stays false with this constructor.
     */
    public CircleOtherHomePageHeaderBinder(UltimateDifferentViewTypeAdapter dataBindAdapter, List<? extends CirclePostItemInfo> data) {
        super(dataBindAdapter, data);
    }

    public CircleOtherHomePageHeaderBinder(UltimateDifferentViewTypeAdapter dataBindAdapter, List<? extends CirclePostItemInfo> data,boolean isListEmpty) {
        super(dataBindAdapter, data);
        this.isListEmpty = isListEmpty;

    }

    @Override
    public UltimateRecyclerviewViewHolder newViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_circle_home_page_head_portrait, parent, false);
        focusTv = (TextView) v.findViewById(R.id.focus);
        return new UltimateRecyclerviewViewHolder(v);
    }

    @Override
    public void bindViewHolder(UltimateRecyclerviewViewHolder holder, int position) {
        // mData is the list held by CircleBaseDataBinder.
        mItemInfo = mData.get(position);
        String avatar = mItemInfo.getAvatar();
        mAquery = new AQuery(holder.itemView);
        BitmapAjaxCallback bitmapAjaxCallback = new BitmapAjaxCallback();
        // A null avatar becomes an empty URL, so the load falls back to the default portrait. The
        // preset shows the same image while loading.
        bitmapAjaxCallback.url(avatar == null?"":avatar);
        bitmapAjaxCallback.fallback(R.drawable.personal_default_head_portrait);
        bitmapAjaxCallback.preset(mAquery.getCachedImage(R.drawable.personal_default_head_portrait));
        mAquery.id(R.id.personal_head_portrait).image(bitmapAjaxCallback);
        // Opens the user's plans page in a web view. The URL is MY_PLANS, then "/" and the uid,
        // then "?fr=android".
        mAquery.id(R.id.textView3).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.getContext().startActivity(new Intent(v.getContext(), BrowserWebviewActivity.class)
                        .putExtra("webview_params", APIParams.MY_PLANS + "/" + mItemInfo.getUid() +"?fr=android")
                );
            }
        });
        // The counts are requested again on every bind, and the results land in textView1 and
        // textView2 when the response arrives.
        getRelationshipNumber(mAquery.id(R.id.textView1).getTextView(),mAquery.id(R.id.textView2).getTextView());
        if(isListEmpty){
            mAquery.id(R.id.listNoData).visibility(View.VISIBLE);
        }
    }

    /**
     * Logged in, it POSTs uid and token, and the reply also carries isInterest, which sets up the
     * follow button. Logged out, it uses a plain GET for the counts and shows the button in its
     * unfollowed style right away, so a tap leads to login through onClick.
     */
    protected void getRelationshipNumber(final TextView tv1, final TextView tv2){
        final boolean isLogin = StateManager.getDefaultInstance().isLogin();
        if(isLogin) {
            final LoginState loginState = ((LoginState) StateManager.getDefaultInstance().getCurState());
            JSONObject j = new JSONObject();
            // If a put fails, the error is only printed and the request is still sent.
            try {
                j.put("uid", loginState.get_id());
                j.put("utk", loginState.getToken());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The profile's uid is appended to the relationship-count path.
            mAquery.post(APIParams.COMMUNITY_MAIN + "community/user/relationship/count/" + mItemInfo.getUid(),j,JSONObject.class,new AjaxCallback<JSONObject>() {
                @Override
                public void callback(String url, JSONObject object, AjaxStatus status) {
                    super.callback(url, object, status);
                    setRelationshipText(object,tv1,tv2);
                    // Despite its name, otherUid holds the logged-in user's id. The button is set
                    // up only when the profile is not the viewer's own.
                    String otherUid = loginState.get_id();
                    if(object != null && !mItemInfo.getUid().equals(otherUid)){
                        try {
                            // A missing isInterest throws, which is caught, and the button is left
                            // unchanged.
                            boolean isFocus = object.getBoolean("isInterest");
                            isFocused = isFocus;
                            focusTv.setOnClickListener(CircleOtherHomePageHeaderBinder.this);
                            focusTv.setVisibility(View.VISIBLE);
                            // Unfollowed style: no text, no drawable, to_focus background.
                            // Followed style: the followed label, the nike drawable on the left,
                            // and the white_stoke_bg background.
                            if(!isFocused){
                                focusTv.setText("");
                                focusTv.setCompoundDrawables(null, null, null, null);
                                focusTv.setBackgroundResource(R.drawable.to_focus);
                            }else{
                                focusTv.setText("已关注");
                                focusTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.nike,0,0,0);
                                focusTv.setBackgroundResource(R.drawable.white_stoke_bg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }else{
            mAquery.ajax(APIParams.COMMUNITY_MAIN + "community/user/relationship/count/" + mItemInfo.getUid(),JSONObject.class,new AjaxCallback<JSONObject>(){
                @Override
                public void callback(String url, JSONObject object, AjaxStatus status) {
                    super.callback(url, object, status);
                    setRelationshipText(object,tv1,tv2);
                }
            });
            // Logged out, the button is shown without waiting for the count request.
            focusTv.setVisibility(View.VISIBLE);
            focusTv.setText("");
            focusTv.setCompoundDrawables(null, null, null, null);
            focusTv.setBackgroundResource(R.drawable.to_focus);
            focusTv.setOnClickListener(CircleOtherHomePageHeaderBinder.this);
        }
    }

    @Override
    public void onClick(final View v) {
        boolean isLogin = StateManager.getDefaultInstance().isLogin();
        // A logged-out tap opens the login screen and sends no request.
        if(!isLogin){
            mAquery.getContext().startActivity(new Intent(mAquery.getContext(), LoginActivity.class));
        }else {
            final ProgressDialog progressDialog = ProgressDialog.show(mAquery.getContext(), "", "正在执行操作……");
            // The dialog can be dismissed with back but not by touching outside. Cancelling puts
            // back the listener removed below so the user can try again.
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    mAquery.id(R.id.focus).clicked(CircleOtherHomePageHeaderBinder.this);
                }
            });
            switch (v.getId()) {
                case R.id.focus:
                    // The listener is removed to block repeated taps while the request runs. Each
                    // response callback restores it, whatever the outcome.
                    mAquery.id(R.id.focus).clicked(null);
                    LoginState loginState = ((LoginState) StateManager.getDefaultInstance().getCurState());
                    JSONObject j = new JSONObject();
                    try {
                        j.put("uid", loginState.get_id());
                        j.put("utk", loginState.getToken());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (!isFocused) {
                        String urlAttentionAdd = APIParams.COMMUNITY_MAIN + "community/user/interests/" + mItemInfo.getUid();
                        // progress() ties the dialog to this request, so AQuery shows it while the
                        // PUT runs and dismisses it afterwards.
                        mAquery.progress(progressDialog).put(urlAttentionAdd, j, JSONObject.class,new AjaxCallback<JSONObject>(){
                            @Override
                            public void callback(String url, JSONObject object, AjaxStatus status) {
                                super.callback(url, object, status);
                                mAquery.id(R.id.focus).clicked(CircleOtherHomePageHeaderBinder.this);
                                if(object != null){
                                    try {
                                        // Only a "status" of "ok" restyles the button and flips
                                        // isFocused. A missing status throws and is caught,
                                        // leaving the state as it was.
                                        if(object.getString("status").equals("ok")) {
                                            TextView textView = (TextView) v;
                                            textView.setText("已关注");
                                            textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.nike,0,0,0);
                                            textView.setBackgroundResource(R.drawable.white_stoke_bg);
                                            // Records a follow event with the Umeng analytics
                                            // agent. Cancelling a follow records no event.
                                            MobclickAgent.onEvent(mAquery.getContext(), "onAddFocusEvent");
                                            isFocused = true;
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });
                    } else{
                        // The cancel URL is built by passing the ":uid" template and the profile
                        // uid to CircleCommonMethod.getUrl.
                        String urlAttentionCancel = CircleCommonMethod.getUrl(APIParams.COMMUNITY_MAIN + "community/user/interests/:uid/cancel", ":uid", mItemInfo.getUid());
                        mAquery.progress(progressDialog).put(urlAttentionCancel, j, JSONObject.class, new AjaxCallback<JSONObject>() {
                            @Override
                            public void callback(String url, JSONObject object, AjaxStatus status) {
                                super.callback(url, object, status);
                                mAquery.id(R.id.focus).clicked(CircleOtherHomePageHeaderBinder.this);
                                if(object != null){
                                    try {
                                        if(object.getString("status").equals("ok")) {
                                            TextView textView = (TextView) v;
                                            textView.setText("");
                                            textView.setCompoundDrawables(null, null, null, null);
                                            textView.setBackgroundResource(R.drawable.to_focus);
                                            isFocused = false;
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });
                    }
                    break;
            }
        }
    }

    /**
     * Appends count to s and styles only the trailing count characters in NewRedTheme at 16dp. For
     * example, with the three-character prefix used below and count "25", the total length is 5
     * and both spans cover [3, 5).
     */
    protected SpannableString getSpString(String s,String count){
        SpannableString spannableString = new SpannableString(s+count);
        spannableString.setSpan(new ForegroundColorSpan(mAquery.getContext().getResources().getColor(R.color.NewRedTheme)), spannableString.length()-count.length(), spannableString.length(),Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(16, true), spannableString.length()-count.length(), spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return  spannableString;
    }

    /**
     * A null response, such as a failed request, leaves both views as they were.
     */
    protected void setRelationshipText(JSONObject object,TextView tv1,TextView tv2){
        if (object == null) {
            return;
        }
        try {
            // If interestCount is missing, nothing is set. If only fanCount is missing, tv1 is
            // updated but neither view gets a click listener.
            String count = object.getString("interestCount");
            tv1.setText(getSpString("关注 ", count));
            String fanCount = object.getString("fanCount");
            tv2.setText(getSpString("粉丝 ", fanCount));
            // The following and fans lists both receive the profile's uid as "targetUid".
            tv1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(mAquery.getContext(), CircleNewOtherFocusActivity.class);
                    i.putExtra("targetUid",mItemInfo.getUid());
                    mAquery.getContext().startActivity(i);
                }
            });
            tv2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("targetUid",mItemInfo.getUid());
                    intent.setClass(mAquery.getContext(), CircleNewOtherFansActivity.class);
                    mAquery.getContext().startActivity(intent);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}

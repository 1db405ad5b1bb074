/*
 * Lets a logged-in user rate a site on three rating bars, write a comment, and post them to the
 * server. exect reads the site id and display name from the intent, sets up the action bar, and
 * gives each rating bar a listener that swaps its hint text to match the chosen number of stars.
 * The send menu action calls sendComment, which reads the bar values and the comment text, builds
 * a JSON body and enqueues the request; on success it shows a toast and closes the screen.
 */
package cn.pririrex.www.activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.RatingBar;

import cn.trinea.android.common.util.ToastUtils;
import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.entities.LoginState;
import cn.pririrex.www.state.StateManager;
import cn.pririrex.www.utils.MyRetrofitCallback;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.google.gson.JsonObject;

import data.VipcDataClient;

import retrofit.Response;
import retrofit.Retrofit;

public class WebsitesCommentsActivity extends BaseActivity {
    private AQuery mAq;
    private String mWEBSITE_ID;
    private String mName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_website_comments);
        findViews();
        exect();
    }

    public void findViews(){

    }

    public void exect(){
        mAq = new AQuery(this);

        // channel_id is later posted as the siteId inside _id, and real_name becomes the action
        // bar title.
        mWEBSITE_ID = this.getIntent().getExtras().getString("channel_id");
        mName = this.getIntent().getExtras().getString("real_name");

        getSupportActionBar().setTitle(mName);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mAq.id(R.id.rbWebsiteExpRatingbar).getRatingBar().setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float point, boolean fromUser) {
                // Ratings of 0 and 1 share the first text. The comparisons test exact float
                // values, so a fractional rating such as 2.5 matches no branch and leaves the
                // previous text in place.
                if(point == 0||point == 1){
                    ((AQuery)mAq.id(R.id.tvExpText)).text(R.string.WebsiteExpOne);
                }else if(point==2){
                    ((AQuery)mAq.id(R.id.tvExpText)).text(R.string.WebsiteExpTwo);
                }else if(point==3){
                    ((AQuery)mAq.id(R.id.tvExpText)).text(R.string.WebsiteExpThree);
                }else if(point==4){
                    ((AQuery)mAq.id(R.id.tvExpText)).text(R.string.WebsiteExpFour);
                }else if(point==5){
                    ((AQuery) mAq.id(R.id.tvExpText)).text(R.string.WebsiteExpFive);
                }
            }
        });

        // Same mapping as the experience bar, applied to the data-analysis text.
        mAq.id(R.id.rbDataAnaRatingbar).getRatingBar().setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float point, boolean fromUser) {
                if(point == 0||point == 1){
                    ((AQuery)mAq.id(R.id.tvDataText)).text(R.string.DataAnaOne);
                }else if(point==2){
                    ((AQuery)mAq.id(R.id.tvDataText)).text(R.string.DataAnaTwo);
                }else if(point==3){
                    ((AQuery)mAq.id(R.id.tvDataText)).text(R.string.DataAnaThree);
                }else if(point==4){
                    ((AQuery)mAq.id(R.id.tvDataText)).text(R.string.DataAnaFour);
                }else if(point==5){
                    ((AQuery) mAq.id(R.id.tvDataText)).text(R.string.DataAnaFive);
                }
            }
        });

        // Same mapping again, applied to the withdrawal text.
        mAq.id(R.id.rbWithdrawRatingbar).getRatingBar().setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float point, boolean fromUser) {
                if(point == 0||point == 1){
                    ((AQuery)mAq.id(R.id.tvWithdrawText)).text(R.string.WithdrawOne);
                }else if(point==2){
                    ((AQuery)mAq.id(R.id.tvWithdrawText)).text(R.string.WithdrawTwo);
                }else if(point==3){
                    ((AQuery)mAq.id(R.id.tvWithdrawText)).text(R.string.WithdrawThree);
                }else if(point==4){
                    ((AQuery)mAq.id(R.id.tvWithdrawText)).text(R.string.WithdrawFour);
                }else if(point==5){
                    ((AQuery)mAq.id(R.id.tvWithdrawText)).text(R.string.WithdrawFive);
                }
            }
        });
    }

    public void sendComment(){
        // Without a login nothing happens and no message is shown; when isLogin is true, the
        // current state is cast to LoginState to read the token and id.
        if(StateManager.getDefaultInstance().isLogin()){
            LoginState loginState = (LoginState)StateManager.getDefaultInstance().getCurState();
            String comment = mAq.id(R.id.etComments).getEditText().getText().toString();
            // Only a completely empty comment is refused; whitespace alone passes.
            if(comment.length()==0){
                ToastUtils.show(this.getApplicationContext(), this.getString(R.string.SendWebsiteCommentEmpty));
            }else{
                String mUrl = APIParams.MAIN_SERVER+"sites/scores/";
                // Ratings are read from the bars when sending; the listeners above only change the
                // labels.
                float exp = mAq.id(R.id.rbWebsiteExpRatingbar).getRatingBar().getRating();
                float data = mAq.id(R.id.rbDataAnaRatingbar).getRatingBar().getRating();
                float withdraw = mAq.id(R.id.rbWithdrawRatingbar).getRatingBar().getRating();
                String utk = loginState.getToken();
                String uid = loginState.get_id();
                // The body carries the user id twice: once as uid next to the token, and again
                // inside _id paired with the site id.
                JsonObject params = new JsonObject();
                JsonObject _id = new JsonObject();
                _id.addProperty("siteId", mWEBSITE_ID);
                _id.addProperty("userId", uid);
                params.addProperty("uid", uid);
                params.addProperty("utk", utk);
                params.addProperty("exp", exp);
                params.addProperty("ana", data);
                params.addProperty("wid", withdraw);
                params.addProperty("comment", comment);
                params.add("_id", _id);

                // Only the success path is handled here: it shows a toast and then finishes the
                // activity.
                VipcDataClient.getMainData().websiteScore(params).enqueue(new MyRetrofitCallback<JsonObject>(null) {
                    @Override
                    protected void responseSuccessful(Response<JsonObject> response, Retrofit retrofit) {
                        super.responseSuccessful(response, retrofit);
                        ToastUtils.show(WebsitesCommentsActivity.this.getApplicationContext(), WebsitesCommentsActivity.this.getString(R.string.SendWebsiteCommentSuccess));
                        WebsitesCommentsActivity.this.finish();
                    }
                });

            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            // Home closes the screen. Send has no return, so after sendComment it falls through to
            // the parent's handling and returns the parent's result.
            case android.R.id.home:
                finish();
                return true;
            case R.id.send:
                sendComment();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_send_action, menu);
        // The first item of the inflated menu gets the send icon, set in code.
        menu.getItem(0).setIcon(R.drawable.send);
        return true;
    }
}

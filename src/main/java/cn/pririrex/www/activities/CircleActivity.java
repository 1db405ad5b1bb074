/*
 * Hosts the circle screen. It has an action-bar menu with two items that both require login, a
 * menu icon driven by the message center's red-point state, and a click dispatcher that sends
 * clicks on post views to ClickHandlers. onCreateOptionsMenu captures the menu items and registers
 * this activity as a red-point listener under CIRCLE_ACTIVITY. onDestroy removes the listener
 * under the same key. When no user is logged in, either menu item opens LoginActivity instead of
 * its own target.
 */
package cn.pririrex.www.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import cn.pririrex.www.entities.LoginState;
import cn.pririrex.www.handlers.ClickHandlers;
import cn.pririrex.www.manager.MessageCenterManager;
import cn.pririrex.www.state.StateManager;
import cn.pririrex.www.utils.CircleCommonMethod;

import com.app.vipc.R;

public class CircleActivity extends BaseActivity implements MessageCenterManager.RedPointListener,View.OnClickListener {
    private MenuItem menuItem1;
    private MenuItem menuItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle2);
        getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);


    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {


        getMenuInflater().inflate(R.menu.circle_menu_actions, menu);
        // Items are taken by position, so the order in circle_menu_actions decides which item gets
        // the red-point icon: the second one.
        menuItem1 = menu.getItem(0);
        menuItem = menu.getItem(1);
        menuItem.setVisible(true);
        menuItem1.setVisible(true);


        // Registration comes after menuItem is assigned because updateRedPoint changes that item's
        // icon.
        MessageCenterManager.getInstance().addRedPointListener(MessageCenterManager.Map.CIRCLE_ACTIVITY, this);

        return true;
    }

    @Override
    public void updateRedPoint() {
        // The plain icon is set first and replaced only when unread messages remain, so clearing
        // messages restores it on the next update.
        menuItem.setIcon(R.drawable.personal);
        if (!MessageCenterManager.getInstance().isAllClear()) {
            menuItem.setIcon(R.drawable.new_message_circle_home_page);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MessageCenterManager.getInstance().removeRedPointListener(MessageCenterManager.Map.CIRCLE_ACTIVITY);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;

        switch (item.getItemId()) {
            case R.id.action_right1:
                if (!StateManager.getDefaultInstance().isLogin()) {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                } else {

                    Intent intent = new Intent(this, CircleMySheetActivity.class);
                    LoginState state = (LoginState) StateManager.getDefaultInstance().getCurState();
                    // The logged-in user's id and nickname are passed so the opened sheet screen
                    // shows that user's own posts.
                    intent.putExtra("uid", state.get_id());
                    intent.putExtra("nickName", state.getNickname());
                    startActivity(intent);
                }
                break;
            case R.id.action_right2:
                if (!StateManager.getDefaultInstance().isLogin()) {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    // The plan popup is anchored to main_layout and shown only to logged-in users.
                    CircleCommonMethod.planPopupWindow(this,R.id.main_layout);

                }
                break;
            default:
                // Any other item, such as home/up, goes to the base class, and its return value is
                // used in place of true.
                result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.HeadPortrait:
                // A new ClickHandlers is created per click, so no handler state carries over
                // between clicks.
                new ClickHandlers().onClickHeadPortrait(v);
                break;
            case R.id.imageView9:
                new ClickHandlers().onClickImage(v);
                break;
            case R.id.like:
            // Like and unlike share one handler, which tells them apart by the view it receives.
            case R.id.unLike:
                new ClickHandlers().onClickLikeUnlike(v);
                break;
            case R.id.my_attention_button:
                new ClickHandlers().onClickFocus(v);
                break;
            case R.id.circle_post_layout:
                new ClickHandlers().onClickPostItem(v,false);

                break;
        }
    }
}

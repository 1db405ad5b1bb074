/*
 * Turns the other-user sheet into the logged-in user's own sheet. It flags the binding as the
 * user's own sheet, makes the avatar open account management, and shows two tabs built with this
 * user's uid. It keeps the message icon and the new-fan count in step with the message center. The
 * red-point listener is registered 300 ms after the menu is created, through a runnable posted on
 * the tab layout, and onDestroy removes both that runnable and the listener. Each red-point update
 * re-attaches this activity as the pager listener, so selecting the chat tab clears the
 * followed-user count.
 */
package cn.pririrex.www.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.Bind;

import cn.pririrex.www.entities.CircleUserInfo;
import cn.pririrex.www.fragments.BaseFragment;
import cn.pririrex.www.fragments.CircleSheetChatFragment;
import cn.pririrex.www.fragments.CircleSheetPlanFragment;
import cn.pririrex.www.handlers.ClickHandlers;
import cn.pririrex.www.manager.MessageCenterManager;
import cn.pririrex.www.views.CircleImageView;

import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.uiUtils.CacheFragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 自己的个人主页，增加的功能：
 * 1，可点头像修改个人信息
 * 2，消息
 */
public class CircleMySheetActivity extends CircleOtherSheetActivity implements ViewPager.OnPageChangeListener, MessageCenterManager.RedPointListener {

    /**
     * Package-visible so the view binder can assign it.
     */
    @Bind(R.id.personal_head_portrait)
    CircleImageView imageView;

    /**
     * Kept so onDestroy can cancel the delayed registration if it has not run yet.
     */
    private Runnable registerRedPointRunnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.setIsMySheet(true);
        // Avatar taps reach this class's onClick, where personal_head_portrait opens account
        // management.
        imageView.setOnClickListener(this);
    }

    @Override
    public int getActionBarColor() {
        return R.color.red;
    }


    @Override
    protected void onDestroy() {
        // The pending runnable is removed first, so a screen closed within 300 ms cannot register
        // a listener after teardown. The listener is then dropped by its map key.
        slidingTabLayout.removeCallbacks(registerRedPointRunnable);
        MessageCenterManager.getInstance().removeRedPointListener(MessageCenterManager.Map.CIRCLE_MY_SHEET_ACTIVITY);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_circle_my_sheet_page, menu);
        // menuItem is assigned before the delayed registration, so updateRedPoint has a menu item
        // to set icons on.
        menuItem = menu.findItem(R.id.action_message);
        //延迟注册红点监听
        registerRedPointRunnable = new Runnable() {
            @Override
            public void run() {
                MessageCenterManager.getInstance().addRedPointListener(MessageCenterManager.Map.CIRCLE_MY_SHEET_ACTIVITY, CircleMySheetActivity.this);
            }
        };
        // The tab layout is used only as a view to post the delayed runnable on.
        slidingTabLayout.postDelayed(registerRedPointRunnable, 300);
        return true;
    }


    @Override
    protected void setMenuItem(CircleUserInfo circleUserInfo) {
    }


    //跳转到粉丝和我的关注页面
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fans:
                Intent intent3 = new Intent(this, CircleNewMyFansActivity.class);
                startActivity(intent3);
                break;
            case R.id.personal_head_portrait:
                Intent accountIntent = new Intent(this, AccountManageActivity.class);
                // Passes an int extra under logOut, which AccountManageActivity reads.
                accountIntent.putExtra("logOut", 8);
                startActivity(accountIntent);
                break;
            case R.id.focus:
                Intent intent2 = new Intent(this, CircleNewMyFocusActivity.class);
                startActivity(intent2);
                break;
            case R.id.HeadPortrait:
                new ClickHandlers().onClickHeadPortrait(v);
                break;
            // Taps on delete are consumed with no action and never reach the parent's handler.
            case R.id.delete:
                break;
            default:
                super.onClick(v);
                break;
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_message:
                startActivity(new Intent(this, CircleMessageActivity.class));
                // The circle message count is cleared once the message screen has been started.
                MessageCenterManager.getInstance().clearCircleMessage();
                break;

        }
        // Called for every item, including action_message, so the parent also sees that item after
        // it is handled here.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected CacheFragmentStatePagerAdapter generateAdapter() {
        return new CircleSheetAdapter(getSupportFragmentManager());
    }

    public class CircleSheetAdapter extends CacheFragmentStatePagerAdapter {

        /**
         * Fragments are stored in creation order, not tab order. If position 1 is created first,
         * getFragment(0) returns the chat fragment.
         */
        public List<BaseFragment> list = new ArrayList<>();

        public CircleSheetAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        protected Fragment createItem(int position) {
            // getCount limits positions to 0 and 1. Any other position would add and return null.
            BaseFragment fragment = null;
            switch (position) {
                case 0:

                    // Both tabs receive the sheet owner's uid and a true flag.
                    fragment = CircleSheetPlanFragment.newInstance(getUid(), true);

                    break;
                case 1:
                    fragment = CircleSheetChatFragment.newInstance(getUid(), true);

                    break;

            }
            list.add(fragment);
            return fragment;
        }

        public BaseFragment getFragment(int pos) {
            return list.get(pos);
        }


        @Override
        public int getCount() {
            // Must match the positions handled in createItem and getPageTitle.
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            String pageTitle = null;
            switch (position) {
                case 0:
                    pageTitle = "神单";
                    break;
                case 1:
                    pageTitle = "聊天";
                    break;
            }

            return pageTitle;
        }
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Only the chat tab at position 1 reacts. Selecting it clears the followed-user count in
        // the message center.
        switch (position) {
            case 1:
                //聊天页面，清除了关注人的count
                MessageCenterManager.getInstance().clearInterestCount();
                break;

        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    //根据是否收到信息，进行相关操作
    @Override
    public void updateRedPoint() {
        // Removing before adding leaves exactly one registration of this listener, however many
        // updates arrive.
        viewPager.removeOnPageChangeListener(this);
        viewPager.addOnPageChangeListener(this);
        //获取红点并更新，
        if (MessageCenterManager.getInstance().getCircleMessageCount() > 0) {
            menuItem.setIcon(R.drawable.circle_message_tips);
        } else {
            menuItem.setIcon(R.drawable.circle_message);
        }

        int newFans = MessageCenterManager.getInstance().getNewFans();
        binding.setNewFans(newFans);
        // Without this call, the binding would apply the new fan count only on its next scheduled
        // pass.
        binding.executePendingBindings();//立即更新粉丝数量
    }
}

/*
 * Base fragment that lets subclasses build their screen by calling setContentView from the
 * no-argument onCreateView hook. The final onCreateView stores the inflater and container, runs
 * the hook, and returns whatever view the hook installed. setContentView binds ButterKnife, looks
 * up an optional VerticalSwipeRefreshLayout and wires this fragment as its refresh listener.
 * onDestroyView drops the view references, so the content helpers only work between onCreateView
 * and onDestroyView. The remaining helpers cover network-result checks with a toast, action bar
 * setup, a progress bar for AQuery and status-bar top padding.
 */
package cn.pririrex.www.fragments;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import cn.trinea.android.common.util.ToastUtils;
import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.utils.Common;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxStatus;
import com.app.vipc.R;
import com.jpardogo.android.googleprogressbar.library.GoogleProgressBar;
import com.marshalchen.ultimaterecyclerview.ui.VerticalSwipeRefreshLayout;

import java.lang.reflect.Field;

public class BaseFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set from getActivity() in onCreate and used only to build aQuery.
     */
    private Context context;
    protected View contentView;
    protected ViewGroup container;
    /**
     * Stays null when the content layout has no view with id swipe_refresh_layout.
     */
    protected VerticalSwipeRefreshLayout mSwipeRefreshLayout;
    protected AQuery aQuery;

    @Override
    public Context getContext() {
        return super.getContext();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        aQuery = new AQuery(context);
    }

    /**
     * Hook for subclasses, normally a call to setContentView; inflater and container are already
     * set when it runs.
     */
    protected void onCreateView(Bundle savedInstanceState) {
    }

    /**
     * Valid only from onCreateView until onDestroyView clears it; setContentView(int) dereferences
     * it.
     */
    protected LayoutInflater inflater;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        this.inflater = inflater;
        this.container = container;
        onCreateView(savedInstanceState);
        // If the hook installed no view, this falls back to Fragment's default, which is null, so
        // the fragment has no UI.
        return contentView == null ? super.onCreateView(inflater, container, savedInstanceState) : contentView;
    }

    /**
     * Does nothing without a swipe layout; otherwise it enables pull-to-refresh, sets four holo
     * colours and installs the listener.
     */
    public void setDefaultOnRefreshListener(SwipeRefreshLayout.OnRefreshListener listener){
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setEnabled(true);
            mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                    android.R.color.holo_orange_light, android.R.color.holo_red_light);
            mSwipeRefreshLayout.setOnRefreshListener(listener);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView = null;
        container = null;
        inflater = null;
    }

    public Context getApplicationContext() {
        return MyApplication.context;
    }

    /**
     * Inflates against the container without attaching, so the root's layout params resolve; the
     * root must be a ViewGroup or the cast fails.
     */
    public void setContentView(final int layoutResID) {
        setContentView((ViewGroup) inflater.inflate(layoutResID, container, false));
    }

    /**
     * With a null root, LayoutInflater ignores the attach flag and does not apply the root
     * element's layout attributes.
     */
    public void setContentView(final int layoutResID, boolean needNullParent) {
        setContentView((ViewGroup) inflater.inflate(layoutResID, null, needNullParent));
    }

    public void setContentView(final View view) {
        contentView = view;
        ButterKnife.bind(this, contentView);
        // The cast fails if swipe_refresh_layout names a view of another type.
        mSwipeRefreshLayout = (VerticalSwipeRefreshLayout) getContentView().findViewById(R.id.swipe_refresh_layout);
        if (mSwipeRefreshLayout != null) {
            // Set disabled first; the next line enables it again whenever the layout exists.
            mSwipeRefreshLayout.setEnabled(false);
        }
        setDefaultOnRefreshListener(this);
    }

    public View getContentView() {
        return contentView;
    }

    /**
     * Returns null before content is set or after onDestroyView.
     */
    public View findViewById(int viewId) {
        return contentView != null ? contentView.findViewById(viewId) : null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // set child fragment manager null
        try {
            // Reads a private field of the support Fragment by reflection; if the field is absent,
            // detaching throws a RuntimeException.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
    protected void replaceFragment(int resId, BaseFragment fragment) {
        // Uses the activity's manager, so resId must be a container in the activity layout; the
        // back-stack entry lets Back return here.
        getActivity().getSupportFragmentManager().beginTransaction().replace(resId, fragment)
                .addToBackStack(null).commit();
    }

    protected void setProgressBar() {
        // Requires a GoogleProgressBar with id progressBar in the content; AQuery then shows it
        // during its next request.
        GoogleProgressBar googleProgressBar = (GoogleProgressBar) findViewById(R.id.progressBar);
        aQuery.progress(googleProgressBar);
    }

    /**
     * Returns true only with a non-null json and no error. Otherwise it toasts the error text, or
     * networkError when that text is null or empty, and returns false.
     */
    public boolean checkNetwork(Object json, AjaxStatus status) {
        if (json != null && status.getError() == null) {
            return true;
        } else {
            String errorMsg = "";
            if (status.getError() != null && !status.getError().equals("")) {
                errorMsg = status.getError();
            } else {
                errorMsg = getString(R.string.networkError);
            }
            ToastUtils.show(getActivity(), errorMsg);
        }
        return false;
    }

    protected ActionBar getActionB() {
        // The host must be an AppCompatActivity; the result is null when it has no support action
        // bar.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        return activity.getSupportActionBar();
    }

    protected void hideActionBarDisplay() {
        // Enables only the custom view and turns off up, title and logo, so the bar shows just a
        // custom view.
        getActionB().setDisplayShowCustomEnabled(true);
        getActionB().setDefaultDisplayHomeAsUpEnabled(false);
        getActionB().setDisplayHomeAsUpEnabled(false);
        getActionB().setDisplayShowTitleEnabled(false);
        getActionB().setDisplayUseLogoEnabled(false);
    }

    public ViewPager getViewPager() {
        // Default for fragments without a pager.
        return null;
    }

    @Override
    public void onRefresh() {

    }

    /**
     * Adds to the current top padding and zeroes the other sides, so repeated calls keep growing
     * it. For example, on API 23 with a 24 px status bar and 10 px of existing padding the result
     * is 34 px.
     */
    public void setTopPadding() {
        int version = Build.VERSION.SDK_INT;
        if (version > 20) {
            getContentView().setPadding(0, Common.getStatusBarHeight(getContext())+getContentView().getPaddingTop(), 0, 0);
        } else if (version == 19||version == 20) {
            getContentView().setPadding(0, Common.getStatusBarHeight(getContext())+getContentView().getPaddingTop() + Common.dip2px(getApplicationContext(), 7.5f), 0, 0);
        } else {
            getContentView().setPadding(0, Common.dip2px(getApplicationContext(), 7.5f)+getContentView().getPaddingTop(), 0, 0);
        }
    }
}

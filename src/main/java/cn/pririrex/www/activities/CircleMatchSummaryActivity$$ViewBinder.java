/*
 * Connects CircleMatchSummaryActivity to its layout. bind looks up viewPager and sliding_tabs in
 * the source and stores them in viewPager and mSlidingTabLayout, failing if either is missing.
 * unbind sets both fields back to null.
 */
package cn.pririrex.www.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.app.vipc.R;

public class CircleMatchSummaryActivity$$ViewBinder<T extends CircleMatchSummaryActivity>
implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.sliding_tabs, "field 'mSlidingTabLayout'");
    target.mSlidingTabLayout = finder.castView(view, R.id.sliding_tabs, "field 'mSlidingTabLayout'");
  }

  @Override public void unbind(T target) {
    target.viewPager = null;
    target.mSlidingTabLayout = null;
  }
}

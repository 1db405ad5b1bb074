/*
 * Butter Knife binder for CircleMainFragment. bind looks up the view pager and the sliding tab
 * strip in source by id, casts them and stores them in the fragment's fields; unbind sets both
 * fields back to null.
 */
package cn.pririrex.www.fragments;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import cn.pririrex.www.views.SlidingTabLayout;

import com.app.vipc.R;

public class CircleMainFragment$$ViewBinder<T extends CircleMainFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, and the quoted field name appears
    // in that error.
    view = finder.findRequiredView(source, R.id.circle_main_viewPager, "field 'viewPager'");
    target.viewPager = (ViewPager) finder.castView(view, R.id.circle_main_viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.sliding_tabs, "field 'mSlidingTabLayout'");
    target.mSlidingTabLayout = (SlidingTabLayout) finder.castView(view, R.id.sliding_tabs, "field 'mSlidingTabLayout'");
  }

  @Override
  public void unbind(T target) {
    target.viewPager = null;
    target.mSlidingTabLayout = null;
  }
}

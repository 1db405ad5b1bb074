/*
 * Binds the activity's view pager, tab strip and collapsing toolbar from the source view by
 * resource id, and clears the same three fields on unbind.
 */
package cn.pririrex.www.activities;

import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import cn.pririrex.www.views.SlidingTabLayout;

import com.app.vipc.R;

public class CircleOtherSheetActivity$$ViewBinder<T extends cn.pririrex.www.activities.CircleOtherSheetActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so an absent id stops binding with an error naming the quoted field,
   * and castView then fits the view to the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.sliding_tabs, "field 'slidingTabLayout'");
    target.slidingTabLayout = finder.castView(view, R.id.sliding_tabs, "field 'slidingTabLayout'");
    view = finder.findRequiredView(source, R.id.toolbar_layout, "field 'toolbarLayout'");
    target.toolbarLayout = finder.castView(view, R.id.toolbar_layout, "field 'toolbarLayout'");
  }

  /**
   * Nulls all three fields so the activity keeps no view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.viewPager = null;
    target.slidingTabLayout = null;
    target.toolbarLayout = null;
  }
}

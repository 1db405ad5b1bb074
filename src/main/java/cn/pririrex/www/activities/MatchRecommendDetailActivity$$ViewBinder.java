/*
 * Binds and unbinds the activity's seven view fields. bind looks up each required view by id in
 * the source and casts it to the field's type. The quoted field name is used in the error raised
 * when an id is missing from the layout. unbind sets the same fields back to null.
 */
package cn.pririrex.www.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.app.vipc.R;

public class MatchRecommendDetailActivity$$ViewBinder<T extends MatchRecommendDetailActivity> implements ButterKnife.ViewBinder<T> { @Override
public void bind(final ButterKnife.Finder finder, final T target, Object source) {  View view;
  view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
   target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
  
  view = finder.findRequiredView(source, R.id.tab_indicator, "field 'tabStrip'");
   target.tabStrip = finder.castView(view, R.id.tab_indicator, "field 'tabStrip'");
  
  
  // The target field is a plain View, so the found view is assigned without a cast.
  view = finder.findRequiredView(source, R.id.flexible_space, "field 'mFlexibleSpaceView'");
   target.mFlexibleSpaceView = view;
  
  view = finder.findRequiredView(source, R.id.header, "field 'header'");
   target.header = finder.castView(view, R.id.header, "field 'header'");
  
  view = finder.findRequiredView(source, R.id.leftImageTv, "field 'left'");
   target.left = finder.castView(view, R.id.leftImageTv, "field 'left'");
  
  view = finder.findRequiredView(source, R.id.rightImageTv, "field 'right'");
   target.right = finder.castView(view, R.id.rightImageTv, "field 'right'");
  
  view = finder.findRequiredView(source, R.id.root, "field 'root'");
   target.root = finder.castView(view, R.id.root, "field 'root'");
  } @Override
public void unbind(final T target) {   target.viewPager = null;
   target.tabStrip = null;
   target.mFlexibleSpaceView = null;
   target.header = null;
   target.left = null;
   target.right = null;
   target.root = null;
  } }

/*
 * Connects CircleLotteryCollectionsActivity to its layout. bind finds the view with id
 * RecyclerView in the source and stores it in mUltimateRecyclerView, failing if that view is
 * missing. unbind clears the field again.
 */
package cn.pririrex.www.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.app.vipc.R;

public class CircleLotteryCollectionsActivity$$ViewBinder<T extends CircleLotteryCollectionsActivity>
implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.RecyclerView, "field 'mUltimateRecyclerView'");
    target.mUltimateRecyclerView = finder.castView(view, R.id.RecyclerView, "field 'mUltimateRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mUltimateRecyclerView = null;
  }
}

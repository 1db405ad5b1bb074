/*
 * Binds the recyclerView field of a RecyclerViewBaseFragment. bind finds the view with id
 * recyclerView in the source, fails with the given field description if it is absent, and casts it
 * into the field; unbind clears the field again.
 */
package cn.pririrex.www.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.app.vipc.R;

public class RecyclerViewBaseFragment$$ViewBinder<T extends cn.pririrex.www.fragments.RecyclerViewBaseFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
  }
}

/*
 * ButterKnife binder for CircleNewChartFragment: bind finds the required view with id root and
 * stores it in the fragment's root field, and unbind sets that field back to null.
 */
package cn.pririrex.www.fragments;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.app.vipc.R;

public class CircleNewChartFragment$$ViewBinder<T extends CircleNewChartFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.root, "field 'root'");
    target.root = finder.castView(view, R.id.root, "field 'root'");
  }

  @Override public void unbind(T target) {
    target.root = null;
  }
}

/*
 * Connects CirclePostItemDetailActivity's edt and mask fields to the commentActionBarEdt and mask
 * views through ButterKnife's finder, and unbind sets both fields back to null.
 */
package cn.pririrex.www.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.app.vipc.R;

public class CirclePostItemDetailActivity$$ViewBinder<T extends CirclePostItemDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name if the view is missing from the layout.
    view = finder.findRequiredView(source, R.id.commentActionBarEdt, "field 'edt'");
    target.edt = finder.castView(view, R.id.commentActionBarEdt, "field 'edt'");
    view = finder.findRequiredView(source, R.id.mask, "field 'mask'");
    target.mask = finder.castView(view, R.id.mask, "field 'mask'");
  }

  @Override public void unbind(T target) {
    target.edt = null;
    target.mask = null;
  }
}

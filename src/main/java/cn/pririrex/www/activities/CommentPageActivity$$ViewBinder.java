/*
 * Binds the mask view of a CommentPageActivity. bind looks up the required R.id.mask view in the
 * source and assigns it to the target's mask field, and unbind sets that field back to null.
 */
package cn.pririrex.www.activities;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.app.vipc.R;

public class CommentPageActivity$$ViewBinder<T extends CommentPageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mask, "field 'mask'");
    target.mask = finder.castView(view, R.id.mask, "field 'mask'");
  }

  @Override public void unbind(T target) {
    target.mask = null;
  }
}

/*
 * Binds ArticleWebviewActivity's mask field to the view with id mask, failing if that view is
 * absent, and sets the field back to null on unbind.
 */
package cn.pririrex.www.activities;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.app.vipc.R;

public class ArticleWebviewActivity$$ViewBinder<T extends ArticleWebviewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field in the error raised when the view cannot be found.
    view = finder.findRequiredView(source, R.id.mask, "field 'mask'");
    target.mask = finder.castView(view, R.id.mask, "field 'mask'");
  }

  @Override public void unbind(T target) {
    target.mask = null;
  }
}

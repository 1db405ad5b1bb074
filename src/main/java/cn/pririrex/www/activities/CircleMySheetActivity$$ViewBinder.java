/*
 * Binds the avatar view for the own-sheet screen on top of the bindings inherited from the
 * other-user sheet. bind runs the parent first and then stores personal_head_portrait in
 * imageView, and unbind clears that field after the parent's unbind.
 */
package cn.pririrex.www.activities;

import android.view.View;

import butterknife.ButterKnife;

import cn.pririrex.www.views.CircleImageView;

import com.app.vipc.R;

public class CircleMySheetActivity$$ViewBinder<T extends CircleMySheetActivity> extends CircleOtherSheetActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        // findRequiredView fails when the layout lacks this id; the quoted text names the field in
        // that error.
        view = finder.findRequiredView(source, R.id.personal_head_portrait, "field 'imageView'");
        target.imageView = finder.castView(view, R.id.personal_head_portrait, "field 'imageView'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.imageView = null;
    }
}

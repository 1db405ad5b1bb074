package cn.pririrex.www.fragments;

import android.support.v4.app.Fragment;
import android.view.View;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;

/**
 * A page that scrolls under its host's flexible header. Each scroll of the page is handed to the
 * host activity, when it implements ObservableScrollViewCallbacks, so the host can move the
 * header.
 */
public abstract class FlexibleSpaceWithImageScrollViewFragment extends Fragment implements ObservableScrollViewCallbacks {

    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
        if (getView() != null) {
            updateFlexibleSpace(scrollY, getView());
        }
    }

    @Override
    public void onDownMotionEvent() {
    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {
    }

    /**
     * Tells the host that this page is scrolled to scrollY. A view not yet added to the host (as
     * in onCreateView) tells nothing, since the host's pages are not all in place then.
     */
    protected void updateFlexibleSpace(int scrollY, View view) {
        if (view.getParent() != null && getActivity() instanceof ObservableScrollViewCallbacks) {
            ((ObservableScrollViewCallbacks) getActivity()).onScrollChanged(scrollY, false, false);
        }
    }
}

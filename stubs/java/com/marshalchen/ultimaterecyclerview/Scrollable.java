/*
 * Stands in for the Scrollable interface of the served UltimateRecyclerView 0.3.11, whose
 * UltimateRecyclerView, the only class implementing it, lacks two members this app calls:
 * setEmptyViewOnclickListener and setFloatingButtonViewClickListener. They are added here as
 * default methods, so they are UltimateRecyclerView's; the four abstract methods are the served
 * ones. This copy comes before the served one on the class path.
 */
package com.marshalchen.ultimaterecyclerview;

import android.view.View;
import android.view.ViewGroup;

public interface Scrollable {

    void setScrollViewCallbacks(ObservableScrollViewCallbacks callbacks);

    void scrollVerticallyTo(int y);

    int getCurrentScrollY();

    void setTouchInterceptionViewGroup(ViewGroup viewGroup);

    /**
     * Listens to taps on the empty view that the layout gave the list.
     */
    default void setEmptyViewOnclickListener(View.OnClickListener listener) {
        UltimateRecyclerView recyclerView = (UltimateRecyclerView) this;
        if (recyclerView.mEmptyView != null) {
            recyclerView.mEmptyView.setOnClickListener(listener);
        }
    }

    /**
     * Listens to taps on the floating button that the layout gave the list. The button is
     * inflated here if it was not yet, hidden until displayCustomFloatingActionView(true).
     */
    default void setFloatingButtonViewClickListener(View.OnClickListener listener) {
        UltimateRecyclerView recyclerView = (UltimateRecyclerView) this;
        if (recyclerView.mFloatingButtonView == null && recyclerView.mFloatingButtonId != 0) {
            recyclerView.mFloatingButtonView = recyclerView.mFloatingButtonViewStub.inflate();
            recyclerView.mFloatingButtonView.setVisibility(View.INVISIBLE);
        }
        if (recyclerView.mFloatingButtonView != null) {
            recyclerView.mFloatingButtonView.setOnClickListener(listener);
        }
    }
}

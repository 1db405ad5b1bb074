package cn.pririrex.www;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** What the result and chart screens show: the texts of a view tree, and the row that holds a text. */
public final class ResultTexts {

    private ResultTexts() {
    }

    /** Every non-empty text under view, one a line, shown or not. */
    public static String of(View view) {
        StringBuilder texts = new StringBuilder();
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(of(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }

    /** The child of the container with id containerId that shows text, or null. */
    public static View row(View view, String text, int containerId) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            for (View row = view; row.getParent() instanceof View; row = (View) row.getParent()) {
                if (((View) row.getParent()).getId() == containerId) return row;
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View row = row(((ViewGroup) view).getChildAt(i), text, containerId);
            if (row != null) return row;
        }
        return null;
    }
}

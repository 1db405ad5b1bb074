package cn.pririrex.www.utils;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.pririrex.www.entities.CommentInfo;

import com.app.vipc.R;

/**
 * Builds the views of a FloorView: one per quoted reply, and the item standing for folded floors.
 */
public class SubFloorFactory {

    /**
     * The floor number and nickname in grey, then the reply's text, e.g. "2楼 Ann" over "Agreed".
     */
    public View buildSubFloor(CommentInfo cmt, int floor, ViewGroup group) {
        Context context = group.getContext();
        SpannableStringBuilder text = new SpannableStringBuilder(floor + "楼 " + cmt.getNickname());
        text.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.textGrey)), 0, text.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.append("\n").append(cmt.getContent());
        TextView view = new TextView(context);
        view.setTextColor(context.getResources().getColor(R.color.textColor));
        view.setText(text);
        return view;
    }

    public View buildSubHideFloor(int hiddenFloors, ViewGroup group) {
        TextView view = new TextView(group.getContext());
        view.setGravity(Gravity.CENTER);
        view.setTextColor(group.getContext().getResources().getColor(R.color.textGrey));
        view.setText("展开隐藏的" + hiddenFloors + "层楼");
        return view;
    }
}

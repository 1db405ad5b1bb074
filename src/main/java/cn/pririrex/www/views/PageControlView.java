/*
 * Draws a row of dots under a scrolling image strip, one per page, with the current page's dot
 * marked and that page's title shown in a separate text view. ImageScrollView reports each new
 * page through callback, which rebuilds the whole row. setCount, setPicTitle and addPicTitle must
 * be called before the first callback, since the row reads count, the text view and the title at
 * the current index.
 */
package cn.pririrex.www.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.vipc.R;

import java.util.ArrayList;
import java.util.List;

public class PageControlView extends LinearLayout implements ImageScrollView.ScrollToScreenCallback {

    private int count;// 总的页数
    private TextView txtTitleTextView;
    private List<String> listTitle = new ArrayList<String>();
    private Context context;

    public PageControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public void callback(int currentIndex) {
        generatePageControl(currentIndex);
    }

    // 滑动底部文标，当前第几页
    public void generatePageControl(int currentIndex) {
        this.removeAllViews();
        if (listTitle != null) {
            txtTitleTextView.setText(listTitle.get(currentIndex));
        }
        for (int i = 0; i < count; i++) {
            ImageView pageControl = new ImageView(context);
            if (currentIndex == i) {
                pageControl.setImageResource(R.drawable.circle_selected);
            } else {
                pageControl.setImageResource(R.drawable.circle);
            }
            pageControl.setLayoutParams(new LayoutParams(1, 0));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = 8;
            layoutParams.rightMargin = 8;
            pageControl.setLayoutParams(layoutParams);
            this.addView(pageControl);
        }
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setPicTitle(TextView txttitle) {
        txtTitleTextView = txttitle;
    }

    // 添加第几组底部文标的名称
    public void addPicTitle(String titlestr) {
        listTitle.add(titlestr);
    }

    // 清除底部文标
    public void clearTitles() {
        listTitle.clear();
    }

}

/*
 * Shows a list of result strings as a grid of cells that cannot be touched. setNumbers stores the
 * list and a flag, then notifies the adapter. The flag gives every cell either a filled sfc_bg
 * background with white text or no background with red text. Only the constructor taking an
 * AttributeSet, the one used when inflating from a layout, attaches the adapter.
 */
package cn.pririrex.www.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import cn.pririrex.www.utils.Common;

import com.app.vipc.R;

import java.util.List;

public class SFCResultView extends GridView {
    private List<String> mList;
    private boolean isFirst;

    private BaseAdapter adapter = new BaseAdapter() {

        @Override
        public int getCount() {
            return mList == null ? 0 : mList.size();
        }

        @Override
        public String getItem(int position) {

            return mList == null ? null : mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SFCHolder holder;
            // Each new cell keeps its TextView in a holder set as its tag, so recycled cells skip
            // the lookup.
            if (convertView == null) {
                holder = new SFCHolder();
                // Inflating with a null parent drops the root layout params from the layout file;
                // the grid gives the cell its own.
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.view_sfc, null, false);
                holder.result = (TextView) convertView.findViewById(R.id.tvResult);
                convertView.setTag(holder);
            } else {
                holder = (SFCHolder) convertView.getTag();
            }

            // Both branches set background and color, so a recycled cell never keeps the other
            // style.
            if (isFirst) {
                holder.result.setBackgroundResource(R.drawable.sfc_bg);
                holder.result.setTextColor(Color.WHITE);
            } else {
                holder.result.setBackgroundResource(0);
                holder.result.setTextColor(Color.RED);
            }

            holder.result.setText(getItem(position));
            return convertView;
        }
    };

    public SFCResultView(Context context) {
        super(context);
    }

    public SFCResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(adapter);
        setSelector(R.color.Transparent);
        setHorizontalSpacing(Common.dip2px(getContext(), 2));
    }

    public SFCResultView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setNumbers(List<String> jsonArray, boolean isFirst) {
        mList = jsonArray;
        this.isFirst = isFirst;
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returns false for every touch, so the grid never scrolls or takes a selection.
        return false;
    }
}

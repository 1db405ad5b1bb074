/*
 * Shows a draw's numbers as a grid of ball cells that cannot be touched. setNumberArray stores the
 * numbers, a game code and whether the draw is the latest, then reattaches the adapter so every
 * cell is rebuilt. For each cell the adapter first applies red styling, filled for the latest draw
 * and plain red text otherwise. It then repaints as blue the positions that the game code marks.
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

import com.androidquery.AQuery;
import com.app.vipc.R;

import java.util.List;

public class RedBallView extends GridView {
    private Context mContext;// 上下文
    private LayoutInflater inflater;// inflater
    private List<String> mList;
    private String mGame;// 用已区分是否为蓝球
    private boolean isCurrentIssue = false; // 设置为最近一期的

    private BaseAdapter adapter = new BaseAdapter() {

        @Override
        public int getCount() {
            // A null list means zero cells, so getView and the game switch are not reached before
            // setNumberArray supplies a list.
            return mList == null ? 0 : mList.size();
        }

        @Override
        public String getItem(int position) {
            return mList == null ? null : mList.get(position).toString();
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled cell keeps its last styling, which is why every call below sets both
            // background and text color again before the blue check.
            if (convertView == null)
                convertView = inflater.inflate(R.layout.item_redball_view,
                        parent, false);

            TextView tv = new AQuery(convertView).id(R.id.tvBall)
                    .getTextView();

            tv.setText(getItem(position));
            if (isCurrentIssue) {
                currentIssue(tv);
            } else {
                lastIssue(tv);
            }

            // 设置蓝球
            switch (mGame) {
                case "ssq":
                case "df61":
                case "nyfc36x7":
                    if (position == 6) {
                        setBlueBall(tv);
                    }
                    break;
                case "dlt":
                    if (position > 4) {
                        setBlueBall(tv);
                    }
                    break;
                case "qlc":
                case "szfc":
                    if (position == 7) {
                        setBlueBall(tv);
                    }
                    break;
                case "hn4j1":
                    if (position == 4) {
                        setBlueBall(tv);
                    }
                    break;
                default:
                    break;
            }

            return convertView;
        }

        private void setBlueBall(TextView tv) {
            if (isCurrentIssue) {
                currentIssueBlueBall(tv);
            } else {
                lastIssueBlueBall(tv);
            }
        }

        /**
         * 当前期蓝球
         */
        public void currentIssueBlueBall(TextView tv) {
            tv.setBackgroundResource(R.drawable.blue_ball);
            tv.setTextColor(Color.WHITE);
        }

        /**
         * 上一期蓝球
         */
        public void lastIssueBlueBall(TextView tv) {
            // Resource id 0 removes the background, leaving only colored text.
            tv.setBackgroundResource(0);
            tv.setTextColor(getResources().getColor(R.color.blueBall));
        }

        /**
         * 当前期红球
         */
        public void currentIssue(TextView tv) {
            tv.setBackgroundResource(R.drawable.red_ball);
            tv.setTextColor(Color.WHITE);
        }

        /**
         * 上一期红球
         */
        public void lastIssue(TextView tv) {
            tv.setBackgroundResource(0);
            tv.setTextColor(Color.RED);
        }
    };

    public RedBallView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public RedBallView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public RedBallView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    /**
     * Columns are 30 dp wide and AUTO_FIT fits as many as the width allows, so a narrow view wraps
     * the numbers onto more rows.
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
        setVerticalScrollBarEnabled(false);
        setAdapter(adapter);
        setHorizontalSpacing(2);
        setColumnWidth(dip2px(mContext, (float) 30));
        setNumColumns(GridView.AUTO_FIT);
    }

    /**
     * game must not be null whenever list has items, since getView switches on it. Calling
     * setAdapter again, rather than notifying, makes the grid rebuild every cell.
     */
    public void setNumberArray(List<String> list, String game,
                               boolean isCurrentIssue) {
        mList = list;
        mGame = game;
        this.isCurrentIssue = isCurrentIssue;
        setAdapter(adapter);
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px
     */
    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 30 dp at density 1.33 gives
        // 39.9, plus 0.5 is 40.4, stored as 40.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning false without calling super keeps every touch away from the grid and its
        // cells, so it never scrolls or selects and reports the touch as unhandled to its parent.
        return false;
    }
}

/*
 * Every field is static, so only one set of view references exists in the process, and each
 * assignment replaces what an earlier user stored.
 */
package cn.pririrex.www.utils;

import android.view.View;
import android.widget.TextView;

import com.androidquery.AQuery;

public class FuCaiViewHolder {
    public static AQuery aQuery;
    public static View LayoutRoot;
    public static TextView tag;
    public static View ball;
    public static TextView type;
    public static TextView ISSUE;
    public static View ResultView;
    public static View DanHaoViews;
    public static View JianHaoViews;
    public static View ShaHaoViews;
    public static View hundredView;//百位
    public static View decadeView;//十位
    public static View unitView;//个位
}

package cn.pririrex.www.binder;

import android.view.View;
import android.widget.TextView;

import com.androidquery.AQuery;

import org.apmem.tools.layouts.FlowLayout;

/**
 * Views of the lottery plan row being bound (双色球/大乐透). Every field is static, like
 * FuCaiViewHolder, so each bind overwrites the same shared set.
 */
public class viewHolder {
    public static AQuery aq;
    public static TextView tag;
    public static FlowLayout flowLayout;
    public static View views;
    public static TextView ball;
    public static View resultView;
}

package cn.pririrex.www.views;

import android.widget.TextView;

/**
 * The result text of one SFCResultView cell, kept in the cell's tag.
 */
class SFCHolder {
    TextView result;
}

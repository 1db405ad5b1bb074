/*
 * AQuery callback that runs the base handling and then, for status codes -101, -102 and -103,
 * clears mNetworkOk and shows the networkError toast.
 */
package cn.pririrex.www.utils;

import android.content.Context;

import cn.trinea.android.common.util.ToastUtils;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.app.vipc.R;

public class MyAjaxCallback<T> extends AjaxCallback<T> {
    /**
     * Starts true and is only ever set false here, after super.callback has run; an override can
     * read it after calling this method.
     */
    protected boolean mNetworkOk = true;

    /**
     * Used both to look up the error string and to show the toast.
     */
    private Context mContext;

    public MyAjaxCallback(Context context) {
        mContext = context;
    }

    @Override
    public void callback(String url, T object, final AjaxStatus status) {
        super.callback(url, object, status);
        int code = status.getCode();
        // 网络类错误码时提示网络错误
        switch (code) {
            case -103:
            case -102:
            case -101:
                mNetworkOk = false;
                ToastUtils.show(mContext, mContext.getString(R.string.networkError));
                break;
        }
    }
}

/*
 * Base Retrofit callback that first dismisses an optional progress dialog. It then sends non-2xx
 * responses to responseFail and successful ones to responseSuccessful, which subclasses override
 * to use the body. Transport failures reach onFailure, which shows a generic network-error toast.
 */
package cn.pririrex.www.utils;

import android.app.ProgressDialog;

import cn.trinea.android.common.util.ToastUtils;
import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.entities.ErrorMessage;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * retrofit callback 的包装类
 */
public abstract class MyRetrofitCallback<T> implements Callback<T> {

    /**
     * May be null; both outcomes dismiss it before anything else runs.
     */
    private ProgressDialog dialog;

    public MyRetrofitCallback(ProgressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Response<T> response, Retrofit retrofit) {
        if (dialog != null) {
            dialog.dismiss();
        }

        //判断网络链接
        if (!Common.isNetworkReachable(MyApplication.context)) {
            // A missing network only adds a toast; the response is still dispatched below.
            ToastUtils.show(MyApplication.context, "没有网络链接");
        }

        if (!response.isSuccess()) {
            responseFail(response, retrofit);
        } else {
            responseSuccessful(response, retrofit);
        }
    }

    //当请求状态码不正常，默认会将返回的json解析为ErrorMessage对象，同时弹出一个toast
    //如果自己需要做特殊处理的话，可以覆盖此方法
    protected void responseFail(Response<T> response, Retrofit retrofit) {
        if (response != null && response.errorBody() != null) {
            try {
                // The error body is parsed into ErrorMessage with Retrofit's converter and its
                // message is toasted. Any parse failure is printed and otherwise ignored, so no
                // toast appears.
                ErrorMessage error = (ErrorMessage) retrofit.responseConverter(ErrorMessage.class,
                        ErrorMessage.class.getAnnotations()).convert(response.errorBody());
                //弹出一个toast
                ToastUtils.show(MyApplication.context, error.getMessage(), new Object[]{""});
            } catch (Exception e) {
                //parse json 出现错误,不需要处理
                e.printStackTrace();
            }
        }
    }

    // 当请求状态码正常的话，子类需要自己处理
    protected void responseSuccessful(Response<T> response, Retrofit retrofit) {

    }

    @Override
    public void onFailure(Throwable t) {
        if (dialog != null) {
            dialog.dismiss();
        }
        ToastUtils.show(MyApplication.context, "网络出错，请稍后重试");
    }
}

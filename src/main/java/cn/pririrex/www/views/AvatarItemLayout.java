/*
 * Layout around a CircleImageView with id ivAvatar, which onFinishInflate binds, so setImage and
 * setBitmapImage need an inflated instance. setImage loads the logged-in user's avatar with
 * AQuery, showing a placeholder drawable while it loads and using the same drawable as fallback.
 * setBitmapImage sets a bitmap directly.
 */
package cn.pririrex.www.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import cn.pririrex.www.entities.LoginState;
import cn.pririrex.www.state.StateManager;

import com.androidquery.AQuery;
import com.androidquery.callback.BitmapAjaxCallback;
import com.app.vipc.R;

public class AvatarItemLayout extends RelativeLayout {

    private CircleImageView mCircleImageView;

    public AvatarItemLayout(Context context) {
        super(context);
    }

    public AvatarItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AvatarItemLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        mCircleImageView = (CircleImageView) findViewById(R.id.ivAvatar);
    }

    public void setImage() {
        // A plain AQuery is used, so the avatar URL is not prefixed with the image server the way
        // MyAquery does.
        AQuery aQuery = new AQuery(this);
        String avatar = null;
        if (StateManager.getDefaultInstance().isLogin()) {
            // The cast relies on the current state being a LoginState while logged in; any other
            // type throws ClassCastException.
            LoginState loginState = (LoginState) StateManager.getDefaultInstance().getCurState();
            avatar = loginState.getAvatar();
        }
        BitmapAjaxCallback bitmapAjaxCallback = new BitmapAjaxCallback();
        // Without a login the URL is an empty string rather than null.
        bitmapAjaxCallback.url(avatar != null ? avatar : "");
        bitmapAjaxCallback.fallback(R.drawable.new_avatar_place_holder); //无链接或无网
        bitmapAjaxCallback.preset(aQuery.getCachedImage(R.drawable.new_avatar_place_holder)); //正在加载
        aQuery.id(mCircleImageView).image(bitmapAjaxCallback);
    }

    public void setBitmapImage(Bitmap bitmapImage) {
        mCircleImageView.setImageBitmap(bitmapImage);
    }
}

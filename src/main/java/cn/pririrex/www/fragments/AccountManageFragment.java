/*
 * Builds the account screen from its layout and routes each tap. The avatar row opens the gallery,
 * the rename and password rows swap their fragments into the same container, and logout posts a
 * LogoutState and closes the activity. A picked picture passes through onActivityResult,
 * uploadAvatar and saveAvatar in that order. It is cropped to a square, an upload key is
 * requested, the bytes go to the image server, and the key is saved on the user record. One
 * ProgressDialog covers all three network steps, and the final success redraws the avatar row and
 * posts AvatarUploadSuccessEvent.
 */
package cn.pririrex.www.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import cn.trinea.android.common.util.ToastUtils;
import cn.pririrex.www.activities.AccountManageActivity;
import cn.pririrex.www.entities.LoginState;
import cn.pririrex.www.entities.LogoutState;
import cn.pririrex.www.entities.UploadAvatarRequest;
import cn.pririrex.www.entities.UploadImageInfo;
import cn.pririrex.www.event.AvatarUploadSuccessEvent;
import cn.pririrex.www.state.StateManager;
import cn.pririrex.www.utils.Common;
import cn.pririrex.www.utils.MyRetrofitCallback;
import cn.pririrex.www.views.AvatarItemLayout;

import com.app.vipc.R;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import data.VipcDataClient;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import retrofit.Response;
import retrofit.Retrofit;

/**
 * Account of the logged-in user: a new avatar picked from the gallery, the nickname and password
 * screens, and logging out.
 */
public class AccountManageFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Request code that onActivityResult matches to recognise the result of the gallery pick.
     */
    private static final int PICK_AVATAR = 1;
    /** Side, in pixels, of the square the picked picture is cropped to before upload. */
    private static final int AVATAR_SIZE = 200;

    private AvatarItemLayout mAvatarLayout;

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        setContentView(R.layout.fragment_account_manage);
        mAvatarLayout = (AvatarItemLayout) findViewById(R.id.avatarLayout);
        mAvatarLayout.setImage();
        mAvatarLayout.setOnClickListener(this);
        findViewById(R.id.renameLayout).setOnClickListener(this);
        findViewById(R.id.modifyPasswordLayout).setOnClickListener(this);
        findViewById(R.id.logoutBtn).setOnClickListener(this);
    }

    @Override
    public void onResume() {
        // Runs on every resume, not only at creation, so the title is set again whenever this
        // fragment is shown.
        super.onResume();
        ((AccountManageActivity) getActivity()).setTitle("账户管理");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.avatarLayout:
                startActivityForResult(new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_AVATAR);
                break;
            case R.id.renameLayout:
                replaceFragment(R.id.accountManagerLayout, new RenameFragment());
                break;
            case R.id.modifyPasswordLayout:
                replaceFragment(R.id.accountManagerLayout, new ModifyPasswordFragment());
                break;
            case R.id.logoutBtn:
                StateManager.getDefaultInstance().post(new LogoutState());
                getActivity().finish();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, another request code or missing data falls through with no message.
        if (requestCode == PICK_AVATAR && resultCode == Activity.RESULT_OK && data != null) {
            try {
                Bitmap picked = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), data.getData());
                // extractThumbnail scales the picture so its shorter side fits, then crops the
                // centre. For example, an 800x600 picture becomes 267x200, and its middle 200x200
                // is kept.
                uploadAvatar(ThumbnailUtils.extractThumbnail(picked, AVATAR_SIZE, AVATAR_SIZE));
            } catch (IOException e) {
                // Only a failed read is caught here; the user sees a toast and nothing is
                // uploaded.
                e.printStackTrace();
                ToastUtils.show(getActivity(), "图片读取失败");
            }
        }
    }

    /**
     * Asks for an upload key, stores the picture under it on the image server, then saves the key
     * as the user's avatar.
     */
    private void uploadAvatar(final Bitmap avatar) {
        final ProgressDialog progressDialog = ProgressDialog.show(getActivity(), "", getString(R.string.HoldOn));
        // The request body is empty, and the reply is a list of upload slots.
        VipcDataClient.getMainData().getAvatarUploadKey(new UploadAvatarRequest())
                .enqueue(new MyRetrofitCallback<List<UploadImageInfo>>(progressDialog) {
                    @Override
                    protected void responseSuccessful(Response<List<UploadImageInfo>> response, Retrofit retrofit) {
                        super.responseSuccessful(response, retrofit);
                        // Only the first slot is used, since a single picture is sent.
                        UploadImageInfo info = response.body().get(0);
                        // Shown again for the upload, which reuses the same dialog.
                        progressDialog.show();
                        // The picture is turned into bytes by Common.Bitmap2Bytes and stored under
                        // the slot's key with its token. The final null passes no upload options.
                        new UploadManager().put(Common.Bitmap2Bytes(avatar), info.getKey(), info.getToken(),
                                new UpCompletionHandler() {
                                    @Override
                                    public void complete(String key, ResponseInfo responseInfo, JSONObject res) {
                                        if (responseInfo.isOK()) {
                                            // key is the name the image server stored the file
                                            // under, and it becomes the avatar value saved on the
                                            // user.
                                            saveAvatar(key, avatar, progressDialog);
                                        } else {
                                            // This branch must close the dialog itself, because
                                            // saveAvatar, whose callback receives the dialog,
                                            // never runs here.
                                            progressDialog.dismiss();
                                            ToastUtils.show(getActivity(), getString(R.string.networkError));
                                        }
                                    }
                                }, null);
                    }
                });
    }

    private void saveAvatar(String key, final Bitmap avatar, ProgressDialog progressDialog) {
        // The cast assumes the current state is a login; any other state would throw
        // ClassCastException.
        LoginState loginState = (LoginState) StateManager.getDefaultInstance().getCurState();
        HashMap<String, String> params = new HashMap<String, String>();
        // The user's id and token are sent together with the new avatar key.
        params.put("uid", loginState.get_id());
        params.put("utk", loginState.getToken());
        params.put("avatar", key);
        VipcDataClient.getMainData().userInfoEdit(params).enqueue(new MyRetrofitCallback<LoginState>(progressDialog) {
            @Override
            protected void responseSuccessful(Response<LoginState> response, Retrofit retrofit) {
                super.responseSuccessful(response, retrofit);
                // The local bitmap is shown at once instead of loading the avatar again from the
                // server.
                mAvatarLayout.setBitmapImage(avatar);
                // Other screens receive the avatar address the server returned, not the upload
                // key.
                EventBus.getDefault().post(new AvatarUploadSuccessEvent(response.body().getAvatar()));
            }
        });
    }
}

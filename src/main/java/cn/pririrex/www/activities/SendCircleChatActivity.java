/*
 * Runs the screen where a user writes a chat post and attaches up to nine photos. The photo list
 * lives in the static Bimp lists: the camera path goes into Bimp.drr, and the grid adapter reads
 * that state again after each return to the screen. onDestroy clears it. When the send menu item
 * is tapped and the text is not empty, the post is sent at once if there are no bitmaps. Otherwise
 * getUploadKey asks the server for one upload token and key per photo, uploads each bitmap to
 * Qiniu, and after the last success calls sendChatCircle. sendChatCircle builds the JSON body,
 * converts it to a ChatRequest, posts it, broadcasts a success event and closes the screen.
 */
package cn.pririrex.www.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.databinding.ViewStubProxy;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.trinea.android.common.util.PreferencesUtils;
import cn.trinea.android.common.util.ToastUtils;
import cn.pririrex.www.adapters.PhotoGridViewAdapter;
import cn.pririrex.www.entities.ChatRequest;
import cn.pririrex.www.entities.SolutionBaseRequest;
import cn.pririrex.www.entities.StatusInfo;
import cn.pririrex.www.entities.UploadImageInfo;
import cn.pririrex.www.entities.UploadImagesRequest;
import cn.pririrex.www.event.SendCircleSuccessEvent;
import cn.pririrex.www.utils.Bimp;
import cn.pririrex.www.utils.Common;
import cn.pririrex.www.utils.FileUtils;
import cn.pririrex.www.utils.MyRetrofitCallback;

import com.androidquery.callback.AjaxCallback;
import com.app.vipc.R;
import com.app.vipc.databinding.ActivitySendMainBinding;
import com.google.gson.Gson;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import data.VipcDataClient;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Call;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * 用户发表聊球
 */
public class SendCircleChatActivity extends SendCircleBaseActivity {
    /**
     * The grid and the add-photo button stay null until the view stub inflates, so exec, which
     * uses both, runs from the inflate listener.
     */
    private GridView mGridView;//发布聊球读取本地文件夹的图片
    private PhotoGridViewAdapter adapter;//GridView适配器
    private TextView mTvSharePhoto;//添加图片按钮
    /**
     * Request code that onActivityResult matches to know a camera capture has returned.
     */
    private static final int TAKE_PICTURE = 0;//拍照请求码

    /**
     * Returned by getSendType to mark this screen's send type.
     */
    private static final int CIRCLE_TYPE = 1;

    //路径
    private String path = "";

    @Override
    protected void findViews(ActivitySendMainBinding binding) {
        super.findViews(binding);
        // Sets the binding flag that hides the edit-plan section; this screen only posts text and
        // photos.
        binding.setIsEditplanHide(true);
        getViewStubProxy(binding).setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub stub, View inflated) {
                mGridView = (GridView) inflated.findViewById(R.id.gvPhoto);
                mTvSharePhoto = (TextView) inflated.findViewById(R.id.share_photo_textview);
                exec();
            }
        });
    }

    private void exec() {
        //添加图片按钮点击事件
        mTvSharePhoto.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Common.showIM(false, mContent);
                // The limit is counted on Bimp.bmp, so with nine bitmaps already loaded a tenth
                // tap only shows the PhotoNumberLimit toast.
                if (Bimp.bmp.size() < 9) {
                    popUpMenu();
                } else {
                    ToastUtils.show(SendCircleChatActivity.this, getString(R.string.PhotoNumberLimit));
                }
            }
        });

        adapter = new PhotoGridViewAdapter(this);
        // Loads the adapter from the shared Bimp state; onRestart calls update again so photos
        // added by the camera or AlbumSelectActivity show up after returning.
        adapter.update();
        mGridView.setAdapter(adapter);

        //获取圈类型ID 拿到typeid
        typeId = getIntent().getIntExtra("circle_type", 0);
        // typeId falls back to 0 when the launching intent has no "circle_type" extra, and the
        // same value is saved in preferences under that key.
        PreferencesUtils.putInt(this, "circle_type", typeId);


        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(SendCircleChatActivity.this, PhotoExplorerActivity.class);
                // The tapped position is passed as "ID" so PhotoExplorerActivity can open at that
                // photo.
                intent.putExtra("ID", position);
                startActivity(intent);
            }
        });

        mGridView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Common.showIM(false, mContent);
                // Returning false leaves the touch unconsumed, so item clicks and scrolling on the
                // grid still work.
                return false;
            }
        });
        progressDialog = new ProgressDialog(this);

        progressDialog.setMessage("请稍后……");
        progressDialog.setCanceledOnTouchOutside(false);
        // The dialog cannot be closed by the user; only the upload and send callbacks dismiss it.
        progressDialog.setCancelable(false);
    }

    /**
     * 功能简述:popUpMenu.(弹出菜单)
     * 功能详细描述:popUpMenu.
     */
    public void popUpMenu() {
        RelativeLayout menuView = (RelativeLayout) View.inflate(this,
                R.layout.view_pop_up_window, null);
        // The last argument makes the popup focusable, so it takes key and touch focus while
        // shown.
        final PopupWindow mPopupWindow = new PopupWindow(menuView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);

        //设置触屏属性
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);

        //设置背景
        ColorDrawable black = new ColorDrawable(Color.BLACK);
        // An alpha of 125 out of 255 makes the popup background a roughly half-transparent black.
        black.setAlpha(125);
        mPopupWindow.setBackgroundDrawable(black);


        //设置动画
        mPopupWindow.setAnimationStyle(R.style.popwin_anim_style);

        // Anchored at the bottom of the root layout and raised by the height that
        // Common.getVirtualKeyHeight returns.
        mPopupWindow.showAtLocation(findViewById(R.id.sendCirclesRoot), Gravity.BOTTOM, 0, Common.getVirtualKeyHeight(this));


        //弹出时窗口变暗
        final WindowManager.LayoutParams lpAlpha = getWindow().getAttributes();
        // Dims the whole window to 0.7 while the menu shows; the dismiss listener below restores
        // 1.0, so the camera, album, cancel and outside-tap paths all undim it through dismiss.
        lpAlpha.alpha = 0.7f;
        lpAlpha.windowAnimations = R.style.alphaAnimation;
        getWindow().setAttributes(lpAlpha);

        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lpAlpha.alpha = 1.0f;
                lpAlpha.windowAnimations = R.style.alphaAnimation;
                getWindow().setAttributes(lpAlpha);
            }
        });
        TextView camera = (TextView) menuView.findViewById(R.id.tvOne);
        TextView album = (TextView) menuView.findViewById(R.id.tvTwo);
        TextView cancel = (TextView) menuView.findViewById(R.id.tvThree);

        //照相
        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first so the window is undimmed before the camera activity starts.
                mPopupWindow.dismiss();
                photo();
            }
        });

        //相册
        album.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                Intent intent = new Intent(SendCircleChatActivity.this, AlbumSelectActivity.class);
                startActivity(intent);
            }
        });

        //取消
        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });

        //点击其他区域，消失
        menuView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });

    }

    /**
     * 功能简述:photo.(调用拍照)
     * 功能详细描述:photo.
     */
    public void photo() {
        Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        File file = new File(Environment.getExternalStorageDirectory() + "/vipc_temp/");
        if (!file.exists()) {
            // mkdir creates only the last directory level, which is enough here because external
            // storage itself already exists.
            file.mkdir();

        }
        File photo = new File(Environment.getExternalStorageDirectory() + "/vipc_temp/",
                String.valueOf(System.currentTimeMillis()) + ".jpg");
        // The capture target is kept in a field because onActivityResult reads the file location
        // from here, not from the result intent.
        path = photo.getPath();
        Uri imageUri = Uri.fromFile(photo);
        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(openCameraIntent, TAKE_PICTURE);

    }


    @Override
    protected void onRestart() {
        // Refreshes the grid before super so photos chosen in other activities appear.
        adapter.update();
        super.onRestart();
    }

    public String getString(String s) {
        String path = null;
        if (s == null)
            return "";
        for (int i = s.length() - 1; i > 0; i++) {
            s.charAt(i);
        }
        return path;
    }

    @Override
    protected void onDestroy() {
        // Bimp is static shared state, so it is reset here; otherwise the next opening of this
        // screen would start with the old photos and counters.
        Bimp.bmp.clear();
        Bimp.drr.clear();
        Bimp.max = 0;
        FileUtils.deleteDir();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case TAKE_PICTURE:
                // -1 is Activity.RESULT_OK, so a cancelled capture adds nothing, and the path list
                // is capped at nine.
                if (Bimp.drr.size() < 9 && resultCode == -1) {
                    Bimp.drr.add(path);
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getSendType() {
        return CIRCLE_TYPE;
    }

    @Override
    protected AjaxCallback getAjaxCallback() {
        // Returns null, as the two hooks below do; this screen sends through getJsonObject and
        // sendChatCircle instead.
        return null;
    }

    @Override
    protected org.json.JSONObject getSendParams() {
        return null;
    }

    @Override
    protected SolutionBaseRequest getSendNewParams() {
        return null;
    }

    @Override
    protected String getActionBarTitle() {
        return getString(R.string.sendNotes);
    }


    @Override
    protected boolean isChat() {
        // Tells the base activity this is a chat post.
        return true;
    }


    @Override
    protected ViewStubProxy getViewStubProxy(ActivitySendMainBinding binding) {
        // The sendCircle stub whose inflation triggers the setup in findViews.
        return binding.sendCircle;
    }

    // 发送圈成功
    @Override
    protected void sendSuccessful(Response<StatusInfo> response, Retrofit retrofit) {
    }

    @Override
    protected void sendFail(Throwable t) {
    }

    @Override
    protected void sendException(Response<StatusInfo> response, Retrofit retrofit) {
    }

    @Override
    protected void sendCircle() {

    }

    /**
     * 上传图片，先拿到上传下来的key，再上传到七牛服务器，返回key组装成发送圈的参数数组
     */
    public void getUploadKey() {
        // Collects the uploaded keys in the order their uploads complete, and is cleared on any
        // failure.
        final List<String> mKeyList = new ArrayList<String>();


        final UploadImagesRequest uploadImagesRequest = new UploadImagesRequest();
        // The count comes from Bimp.drr, and the server answers with one token and key pair per
        // requested image.
        uploadImagesRequest.setCount(Bimp.drr.size());

        // Shown here and dismissed on failure; on success, sendChatCircle's callback receives the
        // same dialog and it stays up.
        progressDialog.show();
        Call<List<UploadImageInfo>> call = VipcDataClient.getCircleData().getUploadKey(uploadImagesRequest);
        call.enqueue(new MyRetrofitCallback<List<UploadImageInfo>>(null) {

            @Override
            protected void responseSuccessful(Response<List<UploadImageInfo>> response, retrofit.Retrofit retrofit) {
                super.responseSuccessful(response, retrofit);

                UploadManager uploadManager = new UploadManager();
                // A one-element array lets the anonymous handler change the counter. With three
                // bitmaps, the first two successes raise it to 1 and then 2; the third sees 2 ==
                // 3-1 and sends the post.
                int[] countSuccess = {0};

                for (int i = 0; i < response.body().size(); i++) {
                    UploadImageInfo uploadImageInfo = response.body().get(i);
                    String token = uploadImageInfo.getToken();
                    String key = uploadImageInfo.getKey();

                    // Response item i is paired with bitmap i, so key i holds the i-th bitmap in
                    // Bimp.bmp.
                    final byte[][] bytes = {Common.Bitmap2Bytes(Bimp.bmp.get(i))};
                    uploadManager.put(bytes[0], key, token,
                            new UpCompletionHandler() {
                                @Override
                                public void complete(String key,
                                                     ResponseInfo info,
                                                     JSONObject res) {


                                    //res包含hash、key等信息，具体字段取决于上传策略的设置。
                                    Log.i("qiniu", info.toString());
                                    if (info.isOK()) {
                                        mKeyList.add(key);
                                        if (countSuccess[0] == Bimp.bmp.size() - 1) {
                                            sendChatCircle(mKeyList);
                                        } else {
                                            countSuccess[0]++;

                                        }
                                    } else {
                                        // Any single failed upload ends the attempt: the dialog
                                        // closes, the gathered keys are dropped and a network
                                        // error toast is shown.
                                        progressDialog.dismiss();
                                        mKeyList.clear();

                                        ToastUtils.show(SendCircleChatActivity.this, getString(R.string.networkError));
                                    }

                                }
                            }, new UploadOptions(null, null, false,
                            new UpProgressHandler() {
                                @Override
                                public void progress(String key, double percent) {
                                    Log.i("qiniu", key + ": " + percent);
                                }
                            }, null));

                }


            }

            @Override
            public void onFailure(Throwable t) {
                super.onFailure(t);

                progressDialog.dismiss();

                mKeyList.clear();

            }

            @Override
            protected void responseFail(Response<List<UploadImageInfo>> response, Retrofit retrofit) {
                super.responseFail(response, retrofit);
                mKeyList.clear();
                progressDialog.dismiss();
            }
        });
    }


    public org.json.JSONObject getJsonObject(List<String> keys) {

        JSONObject jsonObject = new JSONObject();


        try {
            // The text is trimmed before it goes into the body.
            jsonObject.put("content", mContent.getText().toString().trim());
            // "images" is added only when there are keys, so a text-only post has just "content",
            // for example {"content":"hi"}.
            if (keys.size() > 0) {
                JSONArray jsonArray = new JSONArray();
                for (String key : keys) {
                    jsonArray.put(key);
                }
                jsonObject.put("images", jsonArray);
            }


        } catch (JSONException e) {
            e.printStackTrace();
            // A JSON error returns null instead of a partly built object.
            jsonObject = null;
        }

        return jsonObject;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean d = false;
        switch (item.getItemId()) {
            case R.id.action_right2:
                // A post needs non-empty text; with empty text only the CirclesEmpty toast is
                // shown, even if photos are attached.
                if (mContent.getText().toString().length() > 0 && mContent.getText().toString() != null) {
                    // With no bitmaps the upload step is skipped and the post goes out with an
                    // empty key list.
                    if (Bimp.bmp.size() == 0) {
                        sendChatCircle(new ArrayList<String>());

                    } else {
                        getUploadKey();
                    }
                } else {
                    ToastUtils.show(SendCircleChatActivity.this, getString(R.string.CirclesEmpty));
                }
                // Returning true marks the send item as handled so the base class does not also
                // process it.
                d = true;
                break;

            default:
                d = super.onOptionsItemSelected(item);
                break;
        }
        return d;
    }

    public void sendChatCircle(List<String> keys) {
        //初始化Json的值
        JSONObject jsonObject = null;

        // A null or empty key list becomes a new empty list, so getJsonObject never receives null.
        if (keys != null && keys.size() > 0) {
            jsonObject = getJsonObject(keys);
        } else {
            jsonObject = getJsonObject(new ArrayList<String>());

        }


        Gson gson = new Gson();
        // Converts the JSON built above into the ChatRequest that the Retrofit sendChat call
        // takes.
        ChatRequest chatRequest = gson.fromJson(jsonObject.toString(), ChatRequest.class);
        Call<StatusInfo> call = VipcDataClient.getCircleData().sendChat(chatRequest);
        // Shows the dialog only if it is not already up, as it is when the upload path calls this
        // method.
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
        // The dialog is handed to MyRetrofitCallback, which this code does not dismiss itself.
        call.enqueue(new MyRetrofitCallback<StatusInfo>(progressDialog) {
            @Override
            protected void responseSuccessful(Response<StatusInfo> response, Retrofit retrofit) {
                super.responseSuccessful(response, retrofit);

                ToastUtils.show(SendCircleChatActivity.this, "发表成功！");
                // Clears mTempContent after a successful post.
                mTempContent = "";
                //发送刷新首页的通知
                EventBus.getDefault().post(new SendCircleSuccessEvent());
                // Finishing runs onDestroy, which empties the shared Bimp lists.
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {

    }
}

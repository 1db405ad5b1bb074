/*
 * Checks the server for a newer app version, shows an update dialog, downloads the package and
 * opens the installer. checkUpdate stores the returned UpdateInfo in UpdateVersionManager, posts
 * UpdateHintEvent and records whether the installed version is under review. When the server
 * version is higher, showUpdateDialog builds a download request whose positive button queues it on
 * a download manager shared across calls. The completion listener then passes the saved file to
 * install. Static downloadId keeps the last queued request id between dialogs.
 */
package cn.pririrex.www.handlers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import cn.trinea.android.common.util.ToastUtils;
import cn.pririrex.www.entities.UpdateInfo;
import cn.pririrex.www.event.UpdateHintEvent;
import cn.pririrex.www.manager.UpdateVersionManager;
import cn.pririrex.www.utils.MyDialog;
import cn.pririrex.www.utils.MyRetrofitCallback;

import com.app.vipc.R;
import com.thin.downloadmanager.DefaultRetryPolicy;
import com.thin.downloadmanager.DownloadRequest;
import com.thin.downloadmanager.DownloadStatusListenerV1;
import com.thin.downloadmanager.RetryPolicy;
import com.thin.downloadmanager.ThinDownloadManager;

import data.VipcDataClient;

import de.greenrobot.event.EventBus;

import java.io.File;

import retrofit.Response;
import retrofit.Retrofit;

public class UpdateHandler {

	/**
	 * Id of the last queued download; it starts at 0 and is checked before another request is
	 * queued.
	 */
	private static int downloadId=0;
	private static ThinDownloadManager sharedDownloadManager;
	
	/**
	 * isFromPersonalFragment makes the check user-visible: the dialog also appears for a
	 * non-forced update, and a toast appears when no update exists. Otherwise the dialog shows
	 * only when isUpdate() is true.
	 */
	public static void checkUpdate(final Activity activity, final boolean isFromPersonalFragment) {
		VipcDataClient.getMainData()
				.checkUpdate(UpdateVersionManager.getInstance().getSelfMarket(activity.getApplicationContext()))
				.enqueue(new MyRetrofitCallback<UpdateInfo>(null) {
					@Override
					protected void responseSuccessful(Response<UpdateInfo> response, Retrofit retrofit) {
						super.responseSuccessful(response, retrofit);
						final UpdateInfo info = response.body();
						UpdateVersionManager.getInstance().setUpdateInfo(info);
						EventBus.getDefault().post(new UpdateHintEvent());
						int versionCode = UpdateVersionManager.getInstance().getSelfVersionCode(activity.getApplicationContext());
						// The check status flag is true only when the server's check value equals
						// the installed versionCode.
						if (info.getCheck() == versionCode)//审核中
							UpdateVersionManager.getInstance().setCheckStatus(activity.getApplicationContext(), true);
						else
							UpdateVersionManager.getInstance().setCheckStatus(activity.getApplicationContext(), false);
						// With server version 12 and installed 11 this takes the dialog branch;
						// with 11 and 11 it takes the toast branch.
						if (info.getCurrentVersion() > versionCode) {
							if (info.isUpdate()) {
								showUpdateDialog(info, activity);
							}else if(isFromPersonalFragment){
								showUpdateDialog(info, activity);
							}
						} else {
							if (isFromPersonalFragment)
								ToastUtils.show(activity.getApplicationContext(), "已是最新版本");
						}
					}
				});
	}

	private static void showUpdateDialog(final UpdateInfo updateInfo, final Activity activity) {
		MyDialog dialog = new MyDialog(activity, R.layout.dialog_update, android.R.style.Theme_Translucent_NoTitleBar);
		final String fileName = UpdateVersionManager.getInstance().getUpdateFileName(activity.getApplicationContext());
		// Target path is the manager's file name inside the app's external files dir, and install
		// later reads the same path.
		final String filesDir = activity.getApplicationContext().getExternalFilesDir("") + "/" + fileName;
		final String targetUrl = UpdateVersionManager.getInstance().getDownloadUrl(activity.getApplicationContext());
		dialog.setTitleText("检测到新版本");
		dialog.setPositiveText("更新");
		dialog.setMessageText(updateInfo.getUpdateInfo());
		// Created once, lazily, and reused, so repeated dialogs share one download queue.
		if (sharedDownloadManager == null)
			sharedDownloadManager = new ThinDownloadManager();
		final ThinDownloadManager downloadManager = sharedDownloadManager;
		final Uri downloadUri = Uri.parse(targetUrl);
		final Uri destinationUri = Uri.parse(filesDir);
		RetryPolicy retryPolicy = new DefaultRetryPolicy();
		final DownloadRequest downloadRequest = new DownloadRequest(downloadUri)
				.setDestinationURI(destinationUri).setPriority(DownloadRequest.Priority.LOW)
				.setRetryPolicy(retryPolicy)
				.setDownloadContext("DownloadUpdate")
				.setStatusListener(new DownloadStatusListenerV1() {
					@Override
					public void onDownloadComplete(DownloadRequest request) {
						install(filesDir, activity.getApplicationContext());
					}

					@Override
					public void onDownloadFailed(DownloadRequest request, int errorCode, String errorMessage) {
						ToastUtils.show(activity.getApplicationContext(), "下载出错，请稍后重试");
					}

					@Override
					public void onProgress(DownloadRequest request, long totalBytes, long downloadedBytes, int progress) {

					}
				});
		dialog.setOnDialogButtonsClickedListener(new MyDialog.DialogButtonsClickedListener() {
			@Override
			public void onPositiveClicked() {
				// A request is added only when query for the stored downloadId returns 64. Any
				// other result makes the click do nothing, and the new id replaces the stored one.
				if(downloadManager.query(downloadId)== 64){
					downloadId = downloadManager.add(downloadRequest);
					ToastUtils.show(activity.getApplicationContext(),"正在下载中……");
				}
			}

			@Override
			public void onNegativeClicked() {

			}
		});
		dialog.show();
	}

	public static boolean install(String filePath, Context context) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		File uri = new File(filePath);
		if (uri != null && uri.length() > 0L && uri.exists() && uri.isFile()) {
			intent.setDataAndType(Uri.parse("file://" + filePath),
					"application/vnd.android.package-archive");
			// NEW_TASK is required because callers pass the application context, and starting an
			// activity from a non-activity context needs it.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
			return true;
		} else
			return false;
	}

}

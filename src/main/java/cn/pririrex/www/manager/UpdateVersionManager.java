/*
 * Holds one shared update state for the process: the app's channel ID and version code, each
 * looked up once and then cached, plus the latest UpdateInfo handed in through setUpdateInfo.
 * isNeedUpdate compares the server version with the local version code. getDownloadUrl joins the
 * download prefix with a file name built from the server version and the channel. The check-update
 * switch is kept in preferences, and every change to it is also posted on the default EventBus.
 */
package cn.pririrex.www.manager;

import android.content.Context;

import cn.trinea.android.common.util.PreferencesUtils;
import cn.pririrex.www.entities.PreferencesNames;
import cn.pririrex.www.entities.UpdateInfo;
import cn.pririrex.www.event.UpdateCheckStatusEvent;
import cn.pririrex.www.utils.Common;

import de.greenrobot.event.EventBus;

public class UpdateVersionManager {

    private String selfMarket;
    private int    selfVersionCode;

    private UpdateInfo updateInfo;

    /**
     * Double-checked locking: the lock is taken only while the instance is still null, and the
     * volatile field lets other threads see the fully built object.
     */
    public static UpdateVersionManager getInstance() {
        if (instance == null) {
            synchronized (UpdateVersionManager.class) {
                if (instance == null) {
                    instance = new UpdateVersionManager();
                }
            }
        }

        return instance;
    }

    private static volatile UpdateVersionManager instance = null;

    public String getSelfMarket(Context context) {
        // Null means not yet looked up; after the first call the cached channel is returned
        // without touching the context again.
        if (this.selfMarket == null) {
            this.selfMarket = Common.getChannelID(context);
        }
        return selfMarket;
    }

    public int getSelfVersionCode(Context context) {
        // Zero doubles as "not loaded", so a real version code of 0 would be looked up again on
        // every call.
        if (this.selfVersionCode == 0) {
            this.selfVersionCode = Common.getVersionCode(context);
        }
        return this.selfVersionCode;
    }

    public UpdateInfo getUpdateInfo() {
        return updateInfo;
    }

    public void setUpdateInfo(UpdateInfo updateInfo) {
        this.updateInfo = updateInfo;
    }

    /**
     * 该方法不判断是否存在以及文件是否完整
     */
    public String getUpdateFileName(Context context) {
        // Reads updateInfo with no null check, so setUpdateInfo must run first; e.g. version 25
        // and channel "abc" give "ssq25-abc.apk".
        return "ssq" + updateInfo.getCurrentVersion() + "-" + getSelfMarket(context) + ".apk";
    }

    public String getDownloadUrl(Context context) {
        String result = "";
        if (updateInfo != null && updateInfo.getDownloadPrefix() != null && updateInfo.getDownloadPrefix().length() > 1) {
            if ("/".equals(updateInfo.getDownloadPrefix().substring(updateInfo.getDownloadPrefix().length() - 1, updateInfo.getDownloadPrefix().length()))) {
                result = updateInfo.getDownloadPrefix() + getUpdateFileName(context);
            } else {
                result = updateInfo.getDownloadPrefix() + "/" + getUpdateFileName(context);
            }
        }
        return result;
    }

    public boolean isNeedUpdate(Context context) {
        if (updateInfo == null) {
            return false;
        } else {
            // Strictly greater, so a server version equal to the local one means no update.
            if (updateInfo.getCurrentVersion() > getSelfVersionCode(context)) {
                return true;
            } else {
                return false;
            }
        }

    }

    public boolean getCheckStatus(Context context) {
        // Defaults to true when the key has never been written.
        return PreferencesUtils.getBoolean(context, PreferencesNames.CHECK_STATUS, true);
    }

    public void setCheckStatus(Context context, boolean status) {
        PreferencesUtils.putBoolean(context, PreferencesNames.CHECK_STATUS, status);//检测更新
        // Posted after the preference write, so a subscriber that calls getCheckStatus already
        // reads the new value.
        UpdateCheckStatusEvent event = new UpdateCheckStatusEvent();
        event.setStatus(status);
        EventBus.getDefault().post(event);//发送检测更新开关更改事件
    }

}

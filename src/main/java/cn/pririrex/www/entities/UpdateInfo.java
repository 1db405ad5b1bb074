/*
 * Mutable bean for an update check result with no logic of its own: each getter returns exactly
 * what its setter stored, and unset fields stay at 0, false or null.
 */
package cn.pririrex.www.entities;

public class UpdateInfo {
    private String _id;
    private int check;
    private int currentVersion;
    private boolean update;
    private String updateInfo;
    private String downloadPrefix;

    public String getDownloadPrefix() {
        return downloadPrefix;
    }

    public void setDownloadPrefix(String downloadPrefix) {
        this.downloadPrefix = downloadPrefix;
    }

    /**
     * The accessors keep the field's leading underscore in their names.
     */
    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public int getCheck() {
        return check;
    }

    public void setCheck(int check) {
        this.check = check;
    }

    public int getCurrentVersion() {
        return currentVersion;
    }

    public void setCurrentVersion(int currentVersion) {
        this.currentVersion = currentVersion;
    }

    public boolean isUpdate() {
        return update;
    }

    public void setUpdate(boolean update) {
        this.update = update;
    }

    public String getUpdateInfo() {
        return updateInfo;
    }

    public void setUpdateInfo(String updateInfo) {
        this.updateInfo = updateInfo;
    }
}

package cn.pririrex.www.event;

/**
 * Posted on EventBus after a new avatar has been uploaded and saved; carries the avatar's address.
 */
public class AvatarUploadSuccessEvent {
    private final String avatar;

    public AvatarUploadSuccessEvent(String avatar) {
        this.avatar = avatar;
    }

    public String getAvatar() {
        return avatar;
    }
}

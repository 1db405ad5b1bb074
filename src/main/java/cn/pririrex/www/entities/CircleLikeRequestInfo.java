package cn.pririrex.www.entities;

/**
 * Sent with wonderful 1 (like) or -1 (dislike); the reply comes back in the same shape with
 * statusCode 200 on success, or a message to show.
 */
public class CircleLikeRequestInfo {
    private int wonderful;
    private String status;
    private int statusCode;
    private String message;

    public void setWonderful(int wonderful) {
        this.wonderful = wonderful;
    }

    public String getStatus() {
        return status;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }
}

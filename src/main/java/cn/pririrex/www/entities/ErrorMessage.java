package cn.pririrex.www.entities;

/**
 * The JSON body of a failed request, e.g. {"message": "..."}; the message is shown to the user.
 */
public class ErrorMessage {
    private String message;

    public String getMessage() {
        return message;
    }
}

/*
 * Stand-in for cn.trinea.android.common.util.ToastUtils (Trinea android-common), which Maven
 * Central does not serve. Written from this app's callers: shows a toast.
 */
package cn.trinea.android.common.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static void show(Context context, int resId) {
        show(context, context.getText(resId));
    }

    public static void show(Context context, int resId, int duration) {
        show(context, context.getText(resId), duration);
    }

    public static void show(Context context, CharSequence text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, CharSequence text, int duration) {
        Toast.makeText(context, text, duration).show();
    }

    /**
     * The text is a format string filled with args.
     */
    public static void show(Context context, String format, Object... args) {
        show(context, String.format(format, args));
    }
}

package android.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Resource look-ups the binding classes make while binding (data binding 1.x generates this class
 * into the app); they resolve against the view's context, as ViewDataBinding does.
 */
public class DynamicUtil {

    public static int getColorFromResource(View view, int resourceId) {
        return ViewDataBinding.getColorFromResource(view, resourceId);
    }

    public static Drawable getDrawableFromResource(View view, int resourceId) {
        return ViewDataBinding.getDrawableFromResource(view, resourceId);
    }
}

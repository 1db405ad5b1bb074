package cn.pririrex.www;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.app.vipc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;

import cn.pririrex.www.state.StateManager;
import data.VipcDataClient;

import java.io.File;
import java.util.HashMap;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README.md): Robolectric hosts the app. It starts the local server stand-in,
 * points the app at it, creates the manifest's application and its launcher activity (or the
 * activity given as start.activity, with the string extras of start.extras "key=value;key=value",
 * as a link from another app would), lets the main looper run for start.seconds, then prints the
 * texts of the visible views and writes a screenshot of the window to start.screenshot.
 * With start.fragment=CLASS it shows that fragment instead, with the same string extras as its
 * arguments, in a plain support FragmentActivity (the host's part and no more).
 * With start.signin=MOBILE:PASSWORD the user signs in first, through the app's own login call.
 * Not part of the default test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        LocalApp.pointAppAtServer();
        String signIn = System.getProperty("start.signin", "");
        if (signIn.contains(":")) {
            HashMap<String, String> form = new HashMap<>();
            form.put("mobile", signIn.substring(0, signIn.indexOf(':')));
            form.put("password", signIn.substring(signIn.indexOf(':') + 1));
            StateManager.getDefaultInstance().post(VipcDataClient.getMainData().login(form).execute().body());
        }
        String name = System.getProperty("start.activity", "");
        String fragment = System.getProperty("start.fragment", "");
        Intent intent;
        if (!fragment.isEmpty()) {
            intent = new Intent();
            name = FragmentActivity.class.getName();
        } else if (name.isEmpty()) {
            intent = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            name = intent.getComponent().getClassName();
        } else {
            intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), name);
        }
        for (String extra : System.getProperty("start.extras", "").split(";")) {
            if (extra.contains("=")) {
                intent.putExtra(extra.substring(0, extra.indexOf('=')), extra.substring(extra.indexOf('=') + 1));
            }
        }
        @SuppressWarnings("unchecked")
        ActivityController<? extends Activity> controller =
                Robolectric.buildActivity((Class<? extends Activity>) Class.forName(name), intent);
        Activity activity = controller.get();
        if (!fragment.isEmpty()) {
            activity.setTheme(R.style.AppTheme);
        }
        controller.setup();
        if (!fragment.isEmpty()) {
            Fragment shown = (Fragment) Class.forName(fragment).newInstance();
            shown.setArguments(intent.getExtras());
            ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, shown).commit();
            ((FragmentActivity) activity).getSupportFragmentManager().executePendingTransactions();
            name = fragment;
        }
        if (activity.findViewById(R.id.webView) instanceof WebView) LocalApp.runPage((WebView) activity.findViewById(R.id.webView));
        LocalApp.runMainLooper(1000L * Integer.getInteger("start.seconds", 3), () -> false);

        System.out.println("== " + name + (activity.isFinishing() ? " (finishing)" : ""));
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        Intent started;
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            System.out.println("== started " + started.getComponent().getClassName());
        }

        File png = new File(System.getProperty("start.screenshot", "target/screenshot.png"));
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot " + png.getAbsolutePath());
    }

    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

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

import java.io.File;
import java.io.FileOutputStream;

import cn.pririrex.www.activities.WelcomeActivity;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README.md): Robolectric hosts the app. It starts the local server stand-in,
 * points the app at it, creates the manifest's application and its launcher activity (or the
 * activity given as start.activity, with the string extras of start.extras "key=value;key=value",
 * as a link from another app would; a value "int:N" is put as an int), lets the main looper run
 * for start.seconds, then prints the
 * texts of the visible views and writes a screenshot of the window to start.screenshot.
 * With start.fragment=CLASS it shows that fragment instead, with the same string extras as its
 * arguments, in a plain support FragmentActivity (the host's part and no more).
 * When the started activity opens the splash (the app's start), the splash runs until it closes
 * first, as a user sees the main window only then.
 * With start.click=TEXT,TEXT it then clicks each shown view whose text (or, while empty, hint)
 * starts so (or its nearest clickable parent), as a user taps, letting the looper run after each;
 * a screen the tap opens is created with the intent it was given and shown instead.
 * With start.signin=MOBILE:PASSWORD the user signs in first, through the app's own login call.
 * Not part of the default test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        LocalApp.pointAppAtServer();
        String signIn = System.getProperty("start.signin", "");
        if (signIn.contains(":")) {
            LocalApp.signIn(signIn.substring(0, signIn.indexOf(':')), signIn.substring(signIn.indexOf(':') + 1));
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
            String value = extra.substring(extra.indexOf('=') + 1);
            if (extra.contains("=") && value.startsWith("int:")) {
                intent.putExtra(extra.substring(0, extra.indexOf('=')), Integer.parseInt(value.substring(4)));
            } else if (extra.contains("=")) {
                intent.putExtra(extra.substring(0, extra.indexOf('=')), value);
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
        Intent splash = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        if (splash != null && WelcomeActivity.class.getName().equals(splash.getComponent().getClassName())) {
            // The splash lies over the main window until it closes; a user taps only after that.
            Activity welcome = Robolectric.buildActivity(WelcomeActivity.class, splash).setup().get();
            LocalApp.runMainLooper(60000, welcome::isFinishing);
        }
        LocalApp.runMainLooper(1000L * Integer.getInteger("start.seconds", 3), () -> false);
        View root = activity.getWindow().getDecorView();
        for (String text : System.getProperty("start.click", "").split(",")) {
            View clicked = text.isEmpty() ? null : shownText(root, text);
            while (clicked != null && !clicked.isClickable() && clicked.getParent() instanceof View) {
                clicked = (View) clicked.getParent();
            }
            if (clicked != null) {
                Intent started;
                while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                    System.out.println("== started " + started.getComponent().getClassName());
                }
                clicked.performClick();
                Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (opened != null) {
                    name = opened.getComponent().getClassName();
                    activity = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(name), opened).setup().get();
                    root = activity.getWindow().getDecorView();
                }
                LocalApp.runMainLooper(1000L * Integer.getInteger("start.seconds", 3), () -> false);
            }
        }

        System.out.println("== " + name + (activity.isFinishing() ? " (finishing)" : ""));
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

    /** The first shown TextView whose text, or while empty its hint, starts with text, or null. */
    private static View shownText(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            CharSequence shown = textView.getText().length() > 0 ? textView.getText() : textView.getHint();
            if (shown != null && shown.toString().startsWith(text)) return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shownText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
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

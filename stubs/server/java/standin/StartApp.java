package standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;

import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.utils.SessionStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

/**
 * The start: plays the Android host's part (Robolectric) for the app. With the stand-in servers running
 * (Standins), it launches the manifest's launcher activity, ActivityStart, under the manifest's application class,
 * follows each activity the app starts, and prints what each screen shows (activity, fragments, visible texts);
 * it writes a PNG of each screen to target/start/ where Robolectric's native graphics runs.
 *
 * Run: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false [-Dstart.as=driver|car]
 * start.as: the device already holds the key of the stand-in's driver (or car terminal) from stubs/data, as after
 * a login, so the start goes on to the work screen (or the car terminal's PIN screen); without it the device is new.
 * start.seconds: how long each screen is given to settle (default 6).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        final Standins standins = Standins.startAll();
        try {
            System.out.println("stand-ins on 127.0.0.1: " + standins.ports());
            final Context context = RuntimeEnvironment.getApplication();
            final String as = System.getProperty("start.as", "");
            if (!as.isEmpty()) {
                storeKey(standins.dispatch, as);
            }
            final long settle = Long.getLong("start.seconds", 6) * 1000;
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            // The six-screen bound ends the walk even when the app keeps starting activities, for
            // example a screen that restarts itself.
            for (int screen = 1; intent != null && screen <= 6; screen++) {
                final Class<? extends Activity> type =
                        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                final Activity activity = Robolectric.buildActivity(type, intent).setup().get();
                settle(settle);
                print(screen, activity);
                intent = shadowOf(activity).getNextStartedActivity();
                if (intent == null) {
                    intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                }
            }
        } finally {
            standins.stopAll();
        }
    }

    /** Stores the stand-in's key of the given owner as the app's SessionStorage keeps it after a login. */
    private static void storeKey(DispatchServer dispatch, String owner) {
        for (JsonObject key : dispatch.keys.values()) {
            if (owner.equals(key.get("owner").getAsString())) {
                final SessionStorage session = ServiceLocator.getSettings();
                session.setIdentity(key.get("identity").getAsString());
                session.setSecret(key.get("secret").getAsString());
                session.setOther(owner);
                return;
            }
        }
        throw new IllegalArgumentException("the dispatch stand-in has no key for " + owner);
    }

    /**
     * Runs the main looper for the given time, its clock going on with the real one, as the host does while the app
     * waits for its servers and timers.
     */
    private static void settle(long millis) throws InterruptedException {
        final long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
    }

    private static void print(int screen, Activity activity) {
        System.out.println();
        System.out.println("== screen " + screen + ": " + activity.getClass().getName()
                + (activity.isFinishing() ? " (finishing)" : ""));
        if (activity instanceof FragmentActivity) {
            printFragments(((FragmentActivity) activity).getSupportFragmentManager().getFragments(), "   ");
        }
        final View root = activity.getWindow().getDecorView();
        final StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("   texts:" + texts);
        savePng(screen, activity, root);
    }

    private static void printFragments(List<Fragment> fragments, String indent) {
        if (fragments == null) {
            return;
        }
        for (Fragment f : fragments) {
            if (f != null && f.isAdded()) {
                System.out.println(indent + "fragment " + f.getClass().getSimpleName() + (f.isVisible() ? "" : " (hidden)"));
                printFragments(f.getChildFragmentManager().getFragments(), indent + "   ");
            }
        }
    }

    private static void collectTexts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            final CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.append(" [").append(text.toString().trim().replace('\n', ' ')).append(']');
            }
        }
        if (view instanceof ViewGroup) {
            final ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), out);
            }
        }
    }

    private static void savePng(int screen, Activity activity, View root) {
        try {
            // A root that was never laid out reports 0, so the picture falls back to 480 by 800
            // pixels rather than failing in createBitmap.
            final int width = root.getWidth() > 0 ? root.getWidth() : 480;
            final int height = root.getHeight() > 0 ? root.getHeight() : 800;
            final Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            final File file = new File("target/start/" + screen + "-" + activity.getClass().getSimpleName() + ".png");
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("   picture: " + file.getPath());
        } catch (Throwable e) {
            System.out.println("   (no picture: " + e + ")");
        }
    }
}

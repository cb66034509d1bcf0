/*
 * Finds the app's launcher activity, then builds each screen in turn with Robolectric, lets the
 * main looper run three seconds of simulated time, and moves on to whatever activity that screen
 * started. The loop stops at the first screen that starts nothing, and that last screen is drawn
 * to a bitmap.
 */
package women.suits.fancysaree.womenfancysareesphotosuit;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as its launcher would, under Robolectric: `mvn test -Dtest=LaunchApp`. Follows
 * the screens that the app opens by itself, prints the one it reached and saves a picture of it
 * as target/screen.png. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        Activity activity = null;
        while (intent != null) {
            // The first intent names only a package and category, so its class comes from the
            // resolved launcher entry; later intents are used by their own component when they
            // carry one.
            String name = intent.getComponent() != null ? intent.getComponent().getClassName() : launcher.activityInfo.name;
            System.out.println("screen: " + name);
            activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
            // Advancing the main looper's clock lets delayed posted work run, which may start the
            // next screen.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            // Null when nothing was started, which ends the loop with activity holding the last
            // screen.
            intent = shadowOf(activity).getNextStartedActivity();
        }
        View screen = activity.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // Try-with-resources closes the stream even if compression fails; the target directory
        // must already exist.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("reached: " + activity.getClass().getSimpleName() + ", picture: target/screen.png");
    }
}

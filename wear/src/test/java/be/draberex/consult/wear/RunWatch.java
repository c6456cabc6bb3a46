package be.draberex.consult.wear;

import static be.draberex.consult.wear.DataLayerFolder.startWatch;
import static be.draberex.consult.wear.DataLayerFolder.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.support.wearable.view.GridViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import be.draberex.consult.wear.consult.ConsultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Not a test (surefire's default includes leave it out): starts the watch app under Robolectric
 * through its launcher on a round watch screen, with the data-layer folder given by -Dwear.data,
 * lets the main looper settle, prints the texts on screen and saves target/watch.png; with the
 * consult pages it also pages through them (target/watch-page-N.png).
 * <pre>mvn -o -q test -pl wear -am -Dtest=RunWatch -Dsurefire.failIfNoSpecifiedTests=false -Dwear.data=/some/folder</pre>
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w227dp-h227dp-round-watch-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunWatch {

    @Test
    public void run() throws Exception {
        System.out.println("data layer folder: " + System.getProperty("wear.data"));
        ConsultActivity activity = startWatch();
        ViewGroup content = activity.findViewById(R.id.content_container);
        waitFor(() -> content.getChildCount() > 0);
        settle();
        File target = new File(System.getProperty("basedir", "."), "target");
        show(activity, new File(target, "watch.png"));

        GridViewPager pager = activity.findViewById(R.id.pager);
        if (pager != null && pager.getAdapter() != null) {
            int pages = pager.getAdapter().getColumnCount(0);
            for (int column = 0; column < pages; column++) {
                pager.setCurrentItem(0, column);
                settle();
                System.out.println("page " + (column + 1) + " of " + pages + ":");
                show(activity, new File(target, "watch-page-" + (column + 1) + ".png"));
            }
        }
    }

    /** Two seconds, on the looper's clock and the real one (the gauge animates on a timer thread). */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
    }

    private static void show(Activity activity, File png) throws Exception {
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        onScreen(root, texts);
        for (String text : texts) {
            System.out.println("  " + text.replace("\n", "\n  "));
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  -> " + png.getPath());
    }

    /** The texts of the text views that can be seen on the screen. */
    private static void onScreen(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                onScreen(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}

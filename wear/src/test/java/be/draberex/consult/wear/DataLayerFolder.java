package be.draberex.consult.wear;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The data-layer folder of a test or a run (system property wear.data), filled by hand as a person
 * would: data item files and message files; and the waiting and screen reading the tests share.
 */
public final class DataLayerFolder {
    public static final String PHONE = "com.base.consult";
    public static final String WATCH = "be.draberex.consult.wear";

    public final File root;

    public DataLayerFolder(File root) {
        this.root = root;
        System.setProperty("wear.data", root.getPath());
    }

    public DataLayerFolder item(String name, String path, String dataJson) throws IOException {
        write(new File(root, name), "{\"path\":\"" + path + "\",\"data\":" + dataJson + "}");
        return this;
    }

    /** A user and two cards (priority 2: 75 %, priority 5: unlimited). */
    public DataLayerFolder userAndTwoCards() throws IOException {
        item("user.json", "/user", "{\"timestamp\":1,\"msisdn\":32470123456,\"contracttype\":\"PREPAID\","
                + "\"remainingcredit\":12.5,\"name\":\"An Peeters\",\"phonenumber\":\"0470 12 34 56\",\"rateplan\":\"Smart\"}");
        return item("consult.json", "/consult/32470123456", "{\"timestamp\":1,\"cards\":["
                + "{\"title\":\"Mobile data\",\"description\":\"1.5 GB of 2 GB\",\"usageinfo\":\"\",\"dateinfo\":\"until 31/12\",\"percentage\":75,\"type\":2,\"priority\":2},"
                + "{\"title\":\"Calls\",\"description\":\"Unlimited calls\",\"usageinfo\":\"\",\"dateinfo\":\"\",\"percentage\":-1,\"type\":2,\"priority\":5,\"unlimited\":true}]}");
    }

    /** Makes the node folder of the other app, as if it had joined the data layer. */
    public File node(String node) {
        File dir = new File(new File(root, "nodes"), node);
        dir.mkdirs();
        return dir;
    }

    public void message(String toNode, String fromNode, String path) throws IOException {
        write(new File(node(toNode), System.currentTimeMillis() + "-test.json"),
                "{\"path\":\"" + path + "\",\"source\":\"" + fromNode + "\",\"data\":null}");
    }

    /** The paths of the messages waiting in a node folder. */
    public List<String> messages(String node) throws IOException {
        List<String> paths = new ArrayList<>();
        File[] files = node(node).listFiles();
        for (File file : files == null ? new File[0] : files) {
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            paths.add(text.replaceAll(".*\"path\":\"([^\"]*)\".*", "$1"));
        }
        return paths;
    }

    private static void write(File file, String text) throws IOException {
        File tmp = new File(file.getPath() + ".tmp");
        Files.write(tmp.toPath(), text.getBytes(StandardCharsets.UTF_8));
        Files.move(tmp.toPath(), file.toPath(), java.nio.file.StandardCopyOption.ATOMIC_MOVE,
                java.nio.file.StandardCopyOption.REPLACE_EXISTING);
    }

    /** Runs the main looper (and its clock) until the condition holds; background threads go on meanwhile. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The texts of the shown text views under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}

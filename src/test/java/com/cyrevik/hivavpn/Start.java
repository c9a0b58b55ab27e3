package com.cyrevik.hivavpn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import local.AppServers;
import local.SdkServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start (README): starts the local servers and runs the app in Robolectric from its launcher
 * activity, then acts on typed commands and shows the screen as text and as a picture.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h740dp")
public class Start {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private int toasts;

    public static void main(String[] args) {
        Result result = new JUnitCore().run(Start.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** The settings that lead the app to the local servers, and the SDK's server. */
    public static SdkServer settings(AppServers servers) throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("key", 0).edit()
                .putString("server_list_url", servers.url()).commit();
        return ads.layout.SdkServerJobsTest.startSdkAndServer();
    }

    /**
     * The SDK server's ad list ("ba") from apps.txt, one app a line: package|text|button text|click
     * URL, each with weight 1; and its offerwall page, offerwall.html.
     */
    static void sdkData(SdkServer server, File data) throws Exception {
        List<String[]> apps = new ArrayList<>();
        for (String line : Files.readAllLines(new File(data, "apps.txt").toPath())) {
            apps.add(line.split("\\|"));
        }
        server.adList = ads.layout.BannerTest.adList(apps);
        server.offerwallPage = Files.readString(new File(data, "offerwall.html").toPath());
    }

    @Test
    public void run() throws Exception {
        File data = new File("stubs/local/data");
        sdkData(settings(AppServers.start(data, 1194).proxy()), data);
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        open(launch);
        System.out.println("commands: show | tap <id> | touch (anywhere) | item <n> | open <activity> | back | wait <seconds> | quit");
        show();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null && !line.trim().equals("quit"); line = in.readLine()) {
            String[] words = (line.trim() + " ").split("\\s+");
            Activity top = stack.peek().get();
            View root = dialog() != null ? dialog().getWindow().getDecorView() : top.getWindow().getDecorView();
            switch (words[0]) {
                case "tap":
                    View view = find(root, words.length > 1 ? words[1] : "");
                    if (view == null) {
                        view = find(top.getWindow().getDecorView(), words.length > 1 ? words[1] : "");
                    }
                    if (view == null) {
                        System.out.println("no view " + (words.length > 1 ? words[1] : ""));
                    } else {
                        view.performClick();
                    }
                    break;
                case "touch":
                    long now = SystemClock.uptimeMillis();
                    for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                        root.dispatchTouchEvent(MotionEvent.obtain(now, now, action, root.getWidth() / 2f, root.getHeight() / 2f, 0));
                    }
                    break;
                case "item":
                    ListView list = first(root, ListView.class);
                    if (list == null) {
                        list = first(top.getWindow().getDecorView(), ListView.class);
                    }
                    if (list == null) {
                        System.out.println("no list");
                        break;
                    }
                    int position = Integer.parseInt(words[1]);
                    list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
                    break;
                case "open":
                    open(new Intent().setClassName(top, top.getPackageName() + ".view." + words[1]));
                    break;
                case "back":
                    top.onBackPressed();
                    break;
                case "wait":
                    pass(words.length > 1 ? Double.parseDouble(words[1]) : 1);
                    break;
                case "show":
                    break;
                default:
                    System.out.println("unknown command");
            }
            pass(0.3);
            show();
        }
        System.exit(0);
    }

    private void open(Intent intent) throws Exception {
        ActivityController<? extends Activity> previous = stack.peek();
        if (previous != null) {
            previous.pause();
        }
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        stack.push(Robolectric.buildActivity(type, intent).setup());
        if (previous != null) {
            previous.stop();
        }
        System.out.println("opened " + type.getSimpleName());
    }

    /** Lets time pass on the main thread, and follows the activities that the app starts and ends. */
    private void pass(double seconds) throws Exception {
        for (int i = 0; i < seconds * 10; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Activity top = stack.peek().get();
            org.robolectric.shadows.ShadowActivity.IntentForResult next = shadowOf(top).getNextStartedActivityForResult();
            Intent started = next == null ? null : next.intent;
            if (started == null) {
                // nothing started
            } else if (started.getComponent() != null && started.getComponent().getPackageName().equals(top.getPackageName())) {
                open(started);
            } else if (next.requestCode >= 0) {
                System.out.println("system VPN consent: granted");
                shadowOf(top).receiveResult(started, Activity.RESULT_OK, null);
            } else {
                System.out.println("opens " + started.getData());
            }
            for (ActivityController<? extends Activity> ended : stack.toArray(new ActivityController<?>[0])) {
                if (ended.get().isFinishing() && stack.size() > 1) {
                    boolean wasTop = ended == stack.peek();
                    stack.remove(ended);
                    ended.pause().stop().destroy();
                    if (wasTop) {
                        stack.peek().start().resume();
                        System.out.println("back to " + stack.peek().get().getClass().getSimpleName());
                    }
                }
            }
        }
    }

    /** The dialog showing over the top activity, if any. */
    private Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        Context owner = dialog.getContext();
        while (owner instanceof ContextWrapper && !(owner instanceof Activity)) {
            owner = ((ContextWrapper) owner).getBaseContext();
        }
        return owner == stack.peek().get() ? dialog : null;
    }

    private void show() throws Exception {
        Activity top = stack.peek().get();
        System.out.println("== " + top.getClass().getSimpleName() + " ==");
        dump(top.getWindow().getDecorView(), "");
        View root = top.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        root.draw(canvas);
        if (dialog() != null) {
            View box = dialog().getWindow().getDecorView();
            System.out.println("-- dialog --");
            dump(box, "");
            canvas.drawARGB(120, 0, 0, 0);
            canvas.translate((root.getWidth() - box.getWidth()) / 2f, (root.getHeight() - box.getHeight()) / 2f);
            box.draw(canvas);
        }
        for (; toasts < ShadowToast.shownToastCount(); toasts++) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        File file = new File(System.getProperty("start.picture", "target/screen.png")).getAbsoluteFile();
        try (OutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: " + file);
    }

    private static void dump(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : null;
        String text = view instanceof TextView ? ((TextView) view).getText().toString()
                : view instanceof WebView ? page((WebView) view) : null;
        if (id != null || text != null && !text.isEmpty()) {
            System.out.println(indent + (id == null ? "" : id + " ") + view.getClass().getSimpleName()
                    + (text == null || text.isEmpty() ? "" : ": " + text));
            indent += "  ";
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                dump(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }

    /** What a web view shows: Robolectric draws no page, so the text of the page at its last URL. */
    private static String page(WebView view) {
        String url = shadowOf(view).getLastLoadedUrl();
        if (url == null) {
            return null;
        }
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8).replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim();
        } catch (IOException e) {
            return url + " (" + e + ")";
        }
    }

    private static View find(View root, String name) {
        for (String pkg : new String[]{root.getContext().getPackageName(), "android"}) {
            int id = root.getResources().getIdentifier(name, "id", pkg);
            if (id != 0 && root.findViewById(id) != null) {
                return root.findViewById(id);
            }
        }
        return null;
    }

    private static <T> T first(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

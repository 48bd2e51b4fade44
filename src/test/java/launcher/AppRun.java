package launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.InputDevice;
import android.view.InputEvent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.config5.DeviceType;
import app.core.manager.NavigationManager;
import com.cylara.app.feature.vodplayer.tv.VodPlayerTVFeatureActivity;

import androidx.test.platform.app.InstrumentationRegistry;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowApplicationPackageManager;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowUIModeManager;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Drives the app under Robolectric the way the device would: starts an activity, runs the main
 * looper until the screen settles, follows the activities that get started and those that finish
 * (back to the one under them), and shows the window (view tree and PNG). Used by the launcher and
 * by the start tests.
 */
public final class AppRun {

    private ActivityController<? extends Activity> controller;
    /** The activities the run opened and that have not finished, the current one last, with the intents that started them. */
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();
    private final List<Intent> openedBy = new ArrayList<>();
    /** The activity each opened one was started from (the current one then). */
    private final List<Activity> openedFrom = new ArrayList<>();
    /** The results of activities that finished under the current one, by the activity each was started from, which gets them when it comes back. */
    private final Map<Activity, List<Runnable>> waitingResults = new HashMap<>();
    private boolean closed;
    private Intent outsideIntent;
    private boolean phone;

    /** Runs the app on a phone (a touch screen, no leanback) rather than on the Android TV it is made for. */
    public AppRun onPhone() {
        phone = true;
        return this;
    }

    /** Starts the activity that the intent names on an Android TV device and lets the screen settle. */
    public Activity start(Intent intent) throws ClassNotFoundException {
        if (!phone) {
            asTelevision();
        }
        // A device has its Android id from its first boot; Robolectric's settings start without one.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID,
                "5a1d0c0ffee0d15c");
        open(intent);
        settle(3000);
        return current();
    }

    /** Starts the app as the launcher does (its launcher intent) and lets it reach its first screen. */
    public Activity startApp() throws ClassNotFoundException {
        Application application = RuntimeEnvironment.getApplication();
        Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        start(launch);
        awaitHandOn(launch);
        settle(10000);
        return current();
    }

    /**
     * Starts the app and plays an episode as a viewer does: the show's page (its URL alias "river-house") opens, and
     * its focused call to action, "Watch S2 E5", is clicked once the page has loaded. Returns the current activity
     * once it is the VOD player (30 s at most).
     */
    public Activity startEpisode() throws ClassNotFoundException {
        startApp();
        current().startActivity(NavigationManager.getInstance().getFeatureIntentBuilder().createUrlIntent("river-house"));
        awaitFocus("Watch S2 E5").performClick();
        settleUntil(() -> current() instanceof VodPlayerTVFeatureActivity);
        return current();
    }

    /** The first shown view under root (depth first) whose text is the given text, or null. */
    public static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * An Android TV device: the leanback feature and the television UI mode, which Robolectric's device lacks. Both are
     * the device's, so they hold before the Application is created (a class with {@code @LazyApplication} creates it
     * at its first use, after this); where it was created already, the app reads its device type again.
     */
    public static void asTelevision() {
        new ShadowApplicationPackageManager().setSystemFeature(PackageManager.FEATURE_LEANBACK, true);
        new ShadowUIModeManager().setCurrentModeType(Configuration.UI_MODE_TYPE_TELEVISION);
        DeviceType.getInstance().detect(RuntimeEnvironment.getApplication());
    }

    /**
     * Lets the screen settle until the activity that the intent launched has handed on, which it does once the app's
     * config has loaded in the background (start may already have seen it).
     */
    public void awaitHandOn(Intent launch) throws ClassNotFoundException {
        settleUntil(() -> !launch.getComponent().equals(current().getComponentName()));
    }

    /** Lets the screen settle until the focused view shows the text (60 s at most); returns the focused view. */
    public View awaitFocus(String text) throws ClassNotFoundException {
        settleUntil(() -> focused() instanceof TextView && text.contentEquals(((TextView) focused()).getText()));
        return focused();
    }

    /**
     * Lets the screen settle, again and again until done holds (60 s at most): the app's background work (loads from
     * the stand-in servers) may outlast one settling on a loaded machine.
     */
    public void settleUntil(BooleanSupplier done) throws ClassNotFoundException {
        long end = System.currentTimeMillis() + 60000;
        do {
            settle(1000);
        } while (!done.getAsBoolean() && System.currentTimeMillis() < end);
    }

    /** The focused view of the current window, or null. */
    public View focused() {
        return current().getWindow().getDecorView().findFocus();
    }

    public Activity current() {
        return controller.get();
    }

    /** The last activity of the app has finished (the app has closed); the current one is that last one. */
    public boolean closed() {
        return closed;
    }

    /** The dialog of the current activity that shows over its window (the latest shown), or null. */
    public Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing()
                && (dialog.getOwnerActivity() == null || dialog.getOwnerActivity() == current()) ? dialog : null;
    }

    /** The decor view of the window on top: the current activity's, or its dialog's while one shows. */
    private View topWindow() {
        return (dialog() != null ? dialog().getWindow() : current().getWindow()).getDecorView();
    }

    /** Another window covers the current activity (it is paused), then goes away (resumed), or Home is pressed (stopped). */
    public void pause() throws ClassNotFoundException {
        controller.pause();
        settle(2000);
    }

    public void resume() throws ClassNotFoundException {
        controller.resume();
        settle(2000);
    }

    public void stop() throws ClassNotFoundException {
        controller.stop();
        settle(2000);
    }

    /** The last intent that the app started for another app (a browser page, a store); the run doesn't follow it. */
    public Intent outsideIntent() {
        return outsideIntent;
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent) throws ClassNotFoundException {
        // Frames come only as the looper's clock is advanced (settle), as on a device: the app's
        // endless loading animations would otherwise keep the looper busy for ever.
        ShadowChoreographer.setPaused(true);
        // A TV's windows are out of touch mode from the start: the app's focus requests take, and a window that asks
        // for none gives the focus to its first focusable view, so the D-pad works before any key. A phone's are in it.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(phone);
        ComponentName component = intent.getComponent();
        Class<? extends Activity> activityClass = (Class<? extends Activity>) Class.forName(component.getClassName());
        // as on a device, the activity under the new one is paused before the new one starts and stopped once it shows
        ActivityController<? extends Activity> under = controller;
        if (under != null) {
            under.pause();
        }
        controller = Robolectric.buildActivity(activityClass, intent).setup();
        if (under != null) {
            under.stop();
        }
        opened.add(controller);
        openedBy.add(intent);
        openedFrom.add(under == null ? null : under.get());
        // its window is attached to its view root at its first frame, which comes as the clock is advanced
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    /**
     * Follows the activities that finished (BACK's default, or their own finish()): one under the current one is
     * destroyed, and its result waits for the one it was started from; when the current one finishes, it is paused,
     * the one under it gets the results that waited for it and then the finished one's if it started that one (each if
     * for a result) and is resumed as the current one, its window drawn, and the finished one is stopped and
     * destroyed. When the last one finishes, the app has closed. Returns whether the current activity changed.
     */
    private boolean followFinished() {
        for (int i = opened.size() - 2; i >= 0; i--) {
            if (opened.get(i).get().isFinishing()) {
                Activity finished = opened.remove(i).destroy().get();
                Intent finishedBy = openedBy.remove(i);
                Activity from = openedFrom.remove(i);
                if (from != null) {
                    waitingResults.computeIfAbsent(from, under -> new ArrayList<>())
                            .add(() -> receiveResult(finishedBy, finished));
                }
            }
        }
        if (closed || !current().isFinishing()) {
            return false;
        }
        ActivityController<? extends Activity> finished = opened.remove(opened.size() - 1);
        Intent finishedBy = openedBy.remove(openedBy.size() - 1);
        Activity from = openedFrom.remove(openedFrom.size() - 1);
        finished.pause();
        if (opened.isEmpty()) {
            finished.stop().destroy();
            closed = true;
            System.out.println("[launcher] " + finished.get().getClass().getName() + " finished: the app has closed");
            return false;
        }
        controller = opened.get(opened.size() - 1);
        System.out.println("[launcher] " + finished.get().getClass().getName() + " finished, back to "
                + current().getClass().getName());
        controller.restart();
        List<Runnable> waiting = waitingResults.remove(current());
        if (waiting != null) {
            waiting.forEach(Runnable::run);
        }
        if (from == current()) {
            receiveResult(finishedBy, finished.get());
        }
        controller.resume();
        finished.stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        return true;
    }

    /** The current activity gets the result of the finished one, if it started it for one (as its intent tells). */
    private void receiveResult(Intent finishedBy, Activity finished) {
        // the request code (and the fragment that asked) the finished one was started for; -1 when not for a result
        Object request = ReflectionHelpers.callInstanceMethod(Shadow.extract(InstrumentationRegistry.getInstrumentation()),
                "getTargetAndRequestCodeForIntent", ReflectionHelpers.ClassParameter.from(Intent.class, finishedBy));
        if (ReflectionHelpers.<Integer>getField(request, "requestCode") >= 0) {
            shadowOf(current()).receiveResult(finishedBy, shadowOf(finished).getResultCode(),
                    shadowOf(finished).getResultIntent());
        }
    }

    /**
     * Runs the main looper, with time for the background work the app waits on (config loads), until
     * nothing is left to do and no new activity was started, or until timeoutMillis passed. It runs at
     * least ten rounds (a second of the looper's clock), however slowly a loaded machine runs them. A
     * started activity of the app becomes the current one.
     */
    public void settle(long timeoutMillis) throws ClassNotFoundException {
        long end = System.currentTimeMillis() + timeoutMillis;
        int quiet = 0;
        for (int round = 0; (round < 10 || System.currentTimeMillis() < end) && quiet < 10; round++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Intent next = nextStartedActivity();
            if (next != null && next.getComponent() != null
                    && next.getComponent().getPackageName().equals(current().getPackageName())) {
                System.out.println("[launcher] started " + next.getComponent().getClassName());
                open(next);
                quiet = 0;
                continue;
            }
            if (next != null) {
                outsideIntent = next;
            }
            if (followFinished()) {
                quiet = 0;
                continue;
            }
            boolean idle = shadowOf(Looper.getMainLooper()).isIdle();
            quiet = idle ? quiet + 1 : 0;
            try {
                Thread.sleep(idle ? 50 : 10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    private Intent nextStartedActivity() {
        Intent next = shadowOf(current()).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return next;
    }

    /**
     * Sends a key press (down and up) to the current window and lets the screen settle. The keys go in through the
     * window's view root, as on a device, whose input stages also move the focus on an unhandled D-pad key.
     */
    public void press(int keyCode) throws ClassNotFoundException {
        Object viewRoot = ReflectionHelpers.callInstanceMethod(topWindow(), "getViewRootImpl");
        // A D-pad device's window is out of touch mode and has the focus, so a key can move the focus.
        ReflectionHelpers.callInstanceMethod(viewRoot, "touchModeChanged", ReflectionHelpers.ClassParameter.from(boolean.class, false));
        ReflectionHelpers.callInstanceMethod(viewRoot, "windowFocusChanged", ReflectionHelpers.ClassParameter.from(boolean.class, true));
        shadowOf(Looper.getMainLooper()).idle();
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            ReflectionHelpers.callInstanceMethod(viewRoot, "dispatchInputEvent",
                    ReflectionHelpers.ClassParameter.from(InputEvent.class, new KeyEvent(now, now, action, keyCode, 0)));
        }
        settle(2000);
    }

    /** Touches the middle of the view's shown part with a finger (down and up), as swipe does with no move. */
    public void tap(View view) throws ClassNotFoundException {
        swipe(view, 0, 0);
    }

    /**
     * Puts a finger on the middle of the view's shown part and moves it by dx, dy, where it rests before it is lifted
     * (a drag that scrolls a list or a row by that much, with no fling; with no move, a tap), through the window's view
     * root, and lets the screen settle.
     */
    public void swipe(View view, float dx, float dy) throws ClassNotFoundException {
        // the finger goes down on the middle of the part of the view that shows
        Rect shown = new Rect();
        view.getGlobalVisibleRect(shown);
        float x = shown.exactCenterX();
        float y = shown.exactCenterY();
        Object viewRoot = ReflectionHelpers.callInstanceMethod(view.getRootView(), "getViewRootImpl");
        long down = SystemClock.uptimeMillis();
        int moves = dx == 0 && dy == 0 ? 0 : 10;
        for (int step = 0; step <= moves + 1; step++) {
            int action = step == 0 ? MotionEvent.ACTION_DOWN : step > moves ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            float part = Math.min(step, moves) / (float) Math.max(moves, 1);
            long at = down + 20L * step + (step > moves && moves > 0 ? 500 : 0);
            MotionEvent touch = MotionEvent.obtain(down, at, action, x + dx * part, y + dy * part, 0);
            touch.setSource(InputDevice.SOURCE_TOUCHSCREEN);
            ReflectionHelpers.callInstanceMethod(viewRoot, "dispatchInputEvent",
                    ReflectionHelpers.ClassParameter.from(InputEvent.class, touch));
        }
        settle(2000);
        if (moves > 0) {
            // A scroll animates as the window is drawn, frame by frame on a device; here no frame draws it, so the
            // window is drawn a few times a second apart, and a scroll that goes on after the finger lifts (a list
            // settling at its end) comes to its end.
            View window = view.getRootView();
            for (int frame = 0; frame < 3; frame++) {
                window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
                settle(1000);
            }
        }
    }

    /** The visible views of the window (and of the dialog over it), one a line: class, id name and text, indented by depth. */
    public String viewTree() {
        StringBuilder out = new StringBuilder();
        out.append(current().getClass().getName()).append('\n');
        appendView(out, current().getWindow().getDecorView(), 0);
        if (dialog() != null) {
            out.append(dialog().getClass().getName()).append('\n');
            appendView(out, dialog().getWindow().getDecorView(), 0);
        }
        return out.toString();
    }

    private void appendView(StringBuilder out, View view, int depth) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        for (int i = 0; i < depth; i++) {
            out.append("  ");
        }
        out.append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException e) {
                out.append(" #0x").append(Integer.toHexString(view.getId()));
            }
        }
        if (view instanceof TextView) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        if (view.isFocused()) {
            out.append(" [focused]");
        }
        out.append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                appendView(out, group.getChildAt(i), depth + 1);
            }
        }
    }

    /** Draws the window into a PNG file. */
    public void writePng(File file) throws IOException {
        View decor = current().getWindow().getDecorView();
        int width = Math.max(1, decor.getWidth());
        int height = Math.max(1, decor.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        blackTextureViews(decor);
        // Some views start an animation at their first draw (a list's items fade in), timed by the frame's drawing
        // time, which only a frame of the view root sets: the window is drawn as a frame at the looper's time, shown
        // for a second, as a device's screen is, and drawn again.
        Object attachInfo = ReflectionHelpers.getField(decor, "mAttachInfo");
        ReflectionHelpers.setField(attachInfo, "mDrawingTime", SystemClock.uptimeMillis());
        decor.draw(new Canvas(bitmap));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        ReflectionHelpers.setField(attachInfo, "mDrawingTime", SystemClock.uptimeMillis());
        bitmap.eraseColor(Color.TRANSPARENT);
        decor.draw(new Canvas(bitmap));
        if (dialog() != null) {
            // the dialog's window over the activity's
            dialog().getWindow().getDecorView().draw(new Canvas(bitmap));
        }
        File dir = file.getAbsoluteFile().getParentFile();
        if (dir != null) {
            dir.mkdirs();
        }
        try (OutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }

    /**
     * A TextureView draws only in a hardware window, where an opaque one shows black until its first frame. Drawn in
     * software it is a layer whose cache nothing draws into, and that blank, opaque cache erased all the window
     * behind it (the PNG was see-through there); its cache is filled black instead.
     */
    private static void blackTextureViews(View view) {
        if (view instanceof TextureView) {
            view.setDrawingCacheBackgroundColor(Color.BLACK);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                blackTextureViews(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

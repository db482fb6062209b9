/*
 * Runs the app under Robolectric for tests against an in-process shop server. launch, click, type,
 * page, pull and back each end in settle. settle runs the main looper in 50 ms steps, draws a
 * frame, and keeps the controller stack in step with started and finishing activities. It returns
 * once OkGo has no pending calls and the looper is idle. Screen lookups start at root(), the
 * topmost shown window, and walk children(), which skips pager pages not in view. The server is
 * static, so a new driver stops the previous one.
 */
package com.dalvanix.slyuopinproject;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.dalvanix.slyuopinproject.component.app.BaseData;
import com.dalvanix.slyuopinproject.component.app.MainActivity;
import com.dalvanix.slyuopinproject.component.app.MyApplication;
import com.dalvanix.slyuopinproject.specific.home.module.Persons;
import com.lzy.okgo.OkGo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Dispatcher;
import shopserver.ShopServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Hosts the app under Robolectric as a phone would: the shop's stand-in server runs in-process and the
 * setting server.url points the app at it; started activities are launched, finished ones closed, and a
 * step can tap a view by its text or id, type into a field, show a tab, page a pager or go back.
 */
public class AppDriver {
    public static final String USER = "13800000000";
    /**
     * Static, so the next AppDriver can stop it and tests can reach it through server().
     */
    private static ShopServer server;
    /**
     * Mirrors the back stack: the last controller is the activity on top.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /**
     * Lets settle print each new toast only once. The same text shown twice in a row is printed
     * once.
     */
    private String lastToast;

    /** A fresh stand-in server from its seed, logged out: each test starts from the same state. */
    public AppDriver() {
        if (server != null) {
            server.stop();
        }
        server = ShopServer.start(0);
        // Set before any activity starts, so every request the app builds goes to this server.
        System.setProperty("server.url", server.url());
        // Clears the logged-in person and the cached user info, so state from an earlier test does
        // not carry over.
        BaseData.setPersons(null);
        BaseData.setUserInfoData(null);
        MyApplication.getInstance().setDataHaveChage(true);
    }

    public static ShopServer server() {
        return server;
    }

    /** Setup for jobs behind the login: the state that a login leaves (the login job has its own test). */
    public AppDriver login(String phone) {
        Persons persons = new Persons();
        // Only the phone is set; the other Persons fields keep their defaults.
        persons.phone = phone;
        BaseData.setPersons(persons);
        return this;
    }

    public Activity main(int tab) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        intent.putExtra(BaseData.DATE_TYPE, tab);
        return launch(MainActivity.class, intent);
    }

    public Activity launch(Class<? extends Activity> cls, Intent intent) {
        Activity top = stack.isEmpty() ? null : top();
        // The covered activity is paused and stopped, as it would be on a phone, but stays on the
        // stack so back can resume it.
        if (top != null) {
            stack.get(stack.size() - 1).pause().stop();
        }
        if (intent == null) {
            intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        }
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
        stack.add(c);
        // setup drives the activity through create, start and resume to visible. settle then lets
        // its first requests answer.
        c.setup();
        settle();
        return top();
    }

    public Activity launcher() throws Exception {
        Intent i = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(i.getComponent().getClassName());
        return launch(cls, i);
    }

    /**
     * Assumes at least one activity has been launched; on an empty stack get(-1) throws
     * IndexOutOfBoundsException.
     */
    public Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    /** Runs the main looper, waits for the server's answers, opens started activities and closes finished ones. */
    @SuppressWarnings("unchecked")
    public void settle() {
        // At most 400 rounds of 50 ms looper time, or 20 s, and each round handles at most one
        // event before looping. Rounds with pending network calls also sleep 20 ms of real time.
        for (int round = 0; round < 400; round++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            frame();
            String toast = ShadowToast.getTextOfLatestToast();
            if (toast != null && !toast.equals(lastToast)) {
                lastToast = toast;
                System.out.println("  toast: " + toast);
            }
            // Each call takes one queued intent, so two activities started together open over two
            // rounds.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                // Intents without a component, such as a share or a dial, are only printed; no
                // activity is opened for them.
                if (next.getComponent() == null) {
                    System.out.println("  intent: " + next);
                    continue;
                }
                try {
                    Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                    int at = indexOf(cls);
                    // Either flag, when an instance of the class is already on the stack, pops
                    // everything above it and hands it the intent. For example, stack [Main, A, B]
                    // plus Main with CLEAR_TOP destroys B and A, and Main gets onNewIntent and
                    // resumes. Without a flag, a second instance is pushed.
                    if (at >= 0 && (next.getFlags() & (Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)) != 0) {
                        while (stack.size() > at + 1) {
                            stack.remove(stack.size() - 1).pause().stop().destroy();
                        }
                        stack.get(at).newIntent(next).restart().resume();
                    } else {
                        launch(cls, next);
                    }
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
                continue;
            }
            // A finishing top activity is destroyed and the one below it is restarted and resumed,
            // as back would.
            if (stack.size() > 0 && top().isFinishing()) {
                stack.remove(stack.size() - 1).pause().stop().destroy();
                if (!stack.isEmpty()) {
                    stack.get(stack.size() - 1).restart().resume();
                }
                continue;
            }
            Dispatcher d = OkGo.getInstance().getOkHttpClient().dispatcher();
            // While OkHttp still has running or queued calls, settle waits real time so the server
            // thread can answer, and the round never counts as quiet.
            if (d.runningCallsCount() + d.queuedCallsCount() > 0) {
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            } else if (round > 4 && shadowOf(Looper.getMainLooper()).isIdle()) {
                return;
            }
        }
    }

    /** Waits, up to 10 s, for a screen that a background thread opens (the Alipay result). */
    public void waitFor(Class<? extends Activity> screen) throws InterruptedException {
        // Up to 100 tries of 100 ms, or 10 s, with a settle after each. It returns quietly when
        // time runs out, so the caller checks top() itself.
        for (int n = 0; n < 100 && !screen.isInstance(top()); n++) {
            Thread.sleep(100);
            settle();
        }
    }

    /** Draws a frame, as the screen would: sliding views (a drawer) move on while they are drawn. */
    private void frame() {
        if (stack.isEmpty()) {
            return;
        }
        View decor = top().getWindow().getDecorView();
        // A window not yet laid out has a zero size, and Bitmap.createBitmap rejects a zero width
        // or height, so no frame is drawn then.
        if (decor.getWidth() > 0 && decor.getHeight() > 0) {
            decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
        }
    }

    private int indexOf(Class<?> cls) {
        for (int i = 0; i < stack.size(); i++) {
            // Matches the exact class and returns the lowest position, so the deepest instance
            // wins when the class appears twice.
            if (stack.get(i).get().getClass() == cls) {
                return i;
            }
        }
        return -1;
    }

    /** The window a person sees: a dialog or popup opened over the top activity (also from its onCreate), else the activity. */
    @SuppressWarnings("unchecked")
    private View root() {
        View decor = top().getWindow().getDecorView();
        // WindowManagerGlobal keeps every added window root in mViews in the order they were
        // added. The loop walks from the newest one.
        List<View> views = (List<View>) ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        Object token = top().getWindow().getAttributes().token;
        for (int i = views.size() - 1; i >= 0; i--) {
            View v = views.get(i);
            // A window counts as over the activity if it was added after the decor, or if it
            // shares the activity's window token, as a dialog shown from onCreate does before the
            // decor is added. If the decor is not in the list, indexOf gives -1 and any shown
            // window qualifies.
            boolean over = i > views.indexOf(decor)
                    || (v != decor && ((WindowManager.LayoutParams) v.getLayoutParams()).token == token);
            if (over && v.isShown()) {
                return v;
            }
        }
        return decor;
    }

    /** "#id" or "#id@n" (the n-th shown view with that id) or a text shown on screen. */
    public View find(String what) {
        List<View> found = new ArrayList<>();
        int nth = 0;
        String key = what;
        // "#recyclerview@1" gives key "#recyclerview" and nth 1, the second shown match in
        // depth-first order. A text key is never split at "@". A non-numeric suffix throws
        // NumberFormatException.
        if (what.startsWith("#") && what.contains("@")) {
            key = what.substring(0, what.indexOf('@'));
            nth = Integer.parseInt(what.substring(what.indexOf('@') + 1));
        }
        collect(root(), key, found);
        if (found.size() <= nth) {
            // The error lists every text on screen, which shows what was there instead.
            throw new AssertionError("not on screen: " + what + " in " + top().getClass().getSimpleName() + "\n" + texts());
        }
        return found.get(nth);
    }

    private void collect(View v, String key, List<View> found) {
        // A hidden view is skipped together with its whole subtree.
        if (!v.isShown()) {
            return;
        }
        if (key.startsWith("#")) {
            int id = v.getId();
            if (id > 0 && id != View.NO_ID) {
                try {
                    // Ids with no resource name, such as generated ones, make getResourceEntryName
                    // throw, which the catch below absorbs.
                    if (v.getResources().getResourceEntryName(id).equals(key.substring(1))) {
                        found.add(v);
                    }
                } catch (RuntimeException ignored) {
                    // a framework or generated id without a name
                }
            }
        } else if (v instanceof TextView && key.contentEquals(((TextView) v).getText())) {
            found.add(v);
        }
        if (v instanceof ViewGroup) {
            for (View child : children((ViewGroup) v)) {
                collect(child, key, found);
            }
        }
    }

    public void click(String what) {
        View v = find(what);
        // Climbs to the nearest clickable ancestor, so a label inside a clickable row clicks the
        // row.
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        settle();
    }

    public void type(String what, String text) {
        ((TextView) find(what)).setText(text);
        settle();
    }

    public void page(String what, int page) {
        ((ViewPager) find(what)).setCurrentItem(page, false);
        settle();
    }

    /** Drags the refresh layout by dy (down > 0 refreshes; up < 0 loads more, from the end of its list). */
    public void pull(float dy) {
        if (dy < 0) {
            // Load-more only triggers at the end of the list. This needs a shown "#recyclerview"
            // with an adapter; an empty adapter gives position -1.
            RecyclerView list = (RecyclerView) find("#recyclerview");
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            settle();
        }
        View layout = find("#refreshLayout");
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        float y = layout.getHeight() / 2f;
        // Down at the centre, a move of a tenth of dy, a move of the full dy, then up, each 10 ms
        // apart. With dy = 600 on a layout 1000 high, the y values are 500, 560, 1100 and 1100,
        // past the layout's bottom.
        float[] ys = {y, y + dy / 10, y + dy, y + dy};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, actions[i], x, ys[i], 0));
        }
        settle();
    }

    public void back() {
        // Calls onBackPressed directly; if the activity finishes, settle pops it.
        top().onBackPressed();
        settle();
    }

    public String toast() {
        // Returns the latest toast of the whole test, which may come from an earlier step if no
        // new one showed.
        return ShadowToast.getTextOfLatestToast();
    }

    /** The texts shown on screen, one a line. */
    public String texts() {
        StringBuilder sb = new StringBuilder();
        texts(root(), sb);
        return sb.toString();
    }

    private void texts(View v, StringBuilder sb) {
        // Uses the same shown-only, depth-first walk as collect, so the output lists what find can
        // match by text.
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (View child : children((ViewGroup) v)) {
                texts(child, sb);
            }
        }
    }

    /** Draws the screen (and a dialog or popup over it, where its window puts it) at phone size into a PNG. */
    public void png(File file) throws Exception {
        View decor = top().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Measures and lays out the real decor at 1080 × 1920, so its size stays that way for
        // later steps.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        decor.draw(canvas);
        View over = root();
        if (over != decor) {
            // Dims the activity with black at alpha 100 under the overlay.
            canvas.drawARGB(100, 0, 0, 0);
            over.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            int w = over.getMeasuredWidth();
            int h = over.getMeasuredHeight();
            int gravity = ((WindowManager.LayoutParams) over.getLayoutParams()).gravity;
            over.layout(0, 0, w, h);
            // The overlay is centred across, and placed down the screen by its gravity: BOTTOM
            // gives 1920 − h, TOP gives 0, and anything else centres it. A 900 × 600 bottom sheet
            // lands at x 90, y 1320.
            canvas.translate((1080 - w) / 2f, (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM ? 1920 - h
                    : (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP ? 0 : (1920 - h) / 2f);
            over.draw(canvas);
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The children a person can see: of a pager, only its current page. */
    private static List<View> children(ViewGroup g) {
        List<View> list = new ArrayList<>();
        for (int i = 0; i < g.getChildCount(); i++) {
            View child = g.getChildAt(i);
            // A page is kept only when its left edge equals the pager's scrollX. At width 1080
            // with item 2 current, scrollX is 2160 and only the child at left 2160 is kept. A
            // pager not yet laid out (width 0) keeps all its children.
            if (!(g instanceof ViewPager) || g.getWidth() == 0 || child.getLeft() == g.getScrollX()) {
                list.add(child);
            }
        }
        return list;
    }
}

/*
 * Stand-in for iwgang's CountdownView (cn.iwgang.countdownview; the served 2.1.6 has start(long) but
 * not the e(long) this project calls): a TextView that counts down from the given milliseconds,
 * showing the time left as HH:mm:ss, updated each second on the main thread and stopping at zero.
 */
package cn.iwgang.countdownview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

public class CountdownView extends TextView {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private long endAt;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long left = Math.max(0, endAt - SystemClock.elapsedRealtime());
            show(left);
            if (left > 0) {
                // wake at the next whole second of the time left
                long wait = left % 1000;
                handler.postDelayed(this, wait == 0 ? 1000 : wait);
            }
        }
    };

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        show(0);
    }

    /** Starts counting down from millis (0 or less shows 00:00:00 and stops). */
    public void e(long millis) {
        handler.removeCallbacks(tick);
        endAt = SystemClock.elapsedRealtime() + Math.max(0, millis);
        tick.run();
    }

    private void show(long millis) {
        long seconds = (millis + 999) / 1000; // a part second still counts as a second left
        setText(String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(tick);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (endAt > SystemClock.elapsedRealtime()) {
            handler.removeCallbacks(tick);
            tick.run();
        }
    }
}

package com.dalvanix.slyuopinproject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The app's start (not part of the test suite): runs the shop's stand-in server, launches the manifest's
 * launcher activity with server.url pointing at it, follows the steps given in -Dsteps, prints what each
 * screen shows and saves the last one as target/screen.png (and "shot:name" as target/name.png).
 * Steps, separated by ';': click:TEXT, click:#id, click:#id@n, type:#id=TEXT, page:#id=N, back, wait:MS, shot:NAME.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        AppDriver app = new AppDriver();
        app.launcher();
        show(app, "start");
        String steps = System.getProperty("steps", "");
        for (String step : steps.split(";")) {
            step = step.trim();
            if (step.isEmpty()) {
                continue;
            }
            String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
            if (step.startsWith("click:")) {
                app.click(arg);
            } else if (step.startsWith("type:")) {
                app.type(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
            } else if (step.startsWith("page:")) {
                app.page(arg.substring(0, arg.indexOf('=')), Integer.parseInt(arg.substring(arg.indexOf('=') + 1)));
            } else if (step.equals("back")) {
                app.back();
            } else if (step.startsWith("wait:")) {
                Thread.sleep(Long.parseLong(arg));
                app.settle();
            } else if (step.startsWith("shot:")) {
                app.png(new File("target/" + arg + ".png"));
                continue;
            } else {
                throw new IllegalArgumentException("unknown step: " + step);
            }
            show(app, step);
        }
        app.png(new File("target/screen.png"));
        System.out.println("== saved target/screen.png");
    }

    private static void show(AppDriver app, String step) {
        System.out.println("== after " + step + ": " + app.top().getClass().getSimpleName());
        System.out.print(app.texts());
    }
}

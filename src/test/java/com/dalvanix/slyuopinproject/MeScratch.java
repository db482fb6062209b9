package com.dalvanix.slyuopinproject;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/** me developer's scratch run (removed before hand-off). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MeScratch {
    @Test
    public void run() throws Exception {
        AppDriver.server();
        AppDriver app = new AppDriver();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), com.dalvanix.slyuopinproject.component.app.MainActivity.class);
        i.putExtra("date_type", 3);
        app.launch(com.dalvanix.slyuopinproject.component.app.MainActivity.class, i);
        System.out.println("== start: " + app.top().getClass().getSimpleName());
        System.out.print(app.texts());
        for (String step : System.getProperty("steps", "").split(";")) {
            step = step.trim();
            if (step.isEmpty()) continue;
            String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
            if (step.startsWith("click:")) app.click(arg);
            else if (step.startsWith("type:")) app.type(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
            else if (step.startsWith("page:")) app.page(arg.substring(0, arg.indexOf('=')), Integer.parseInt(arg.substring(arg.indexOf('=') + 1)));
            else if (step.equals("back")) app.back();
            else if (step.startsWith("sms:")) app.type("#et_verification", AppDriver.server().db.smsCodes.get(arg));
            else if (step.startsWith("shot:")) { app.png(new File("target/" + arg + ".png")); continue; }
            System.out.println("== after " + step + ": " + app.top().getClass().getSimpleName());
            System.out.print(app.texts());
        }
        app.png(new File("target/me-screen.png"));
    }
}

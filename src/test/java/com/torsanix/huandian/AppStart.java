package com.torsanix.huandian;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Map;
import java.util.Properties;

/**
 * The start command (see README): starts the app as the launcher does, lets the splash run, prints
 * the screen that shows and saves a picture of it as target/screen.png. The app's stored settings
 * are kept in target/app-data.properties between starts, as a phone keeps them.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTest {
    private static final File APP_DATA = new File("target/app-data.properties");

    @Test
    public void start() throws Exception {
        Properties saved = new Properties();
        if (APP_DATA.exists()) {
            try (FileInputStream in = new FileInputStream(APP_DATA)) {
                saved.load(in);
            }
            for (String key : saved.stringPropertyNames()) {
                HuanDianApplication.sDataKeeper.put(key, saved.getProperty(key));
            }
        }
        Activity screen = launch();
        pass(2000);
        screen = settle(screen);
        // -Dtap=id1,id2 taps those views in turn, as a person would.
        for (String id : System.getProperty("tap", "").split(",")) {
            if (!id.isEmpty()) {
                System.out.println("Tap: " + id);
                screen.findViewById(screen.getResources().getIdentifier(id, "id", screen.getPackageName())).performClick();
                screen = settle(screen);
            }
        }
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        System.out.println("Screen: " + screen.getLocalClassName());
        System.out.println("Texts: " + texts(root));
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/screen.png");
        Properties now = new Properties();
        for (Map.Entry<String, ?> entry : storedSettings().entrySet()) {
            now.setProperty(entry.getKey(), String.valueOf(entry.getValue()));
        }
        try (FileOutputStream out = new FileOutputStream(APP_DATA)) {
            now.store(out, "the app's stored settings");
        }
    }

    /** Lets the screen run a while; follows it to the screen it starts, if any. */
    private static Activity settle(Activity screen) throws Exception {
        for (int i = 0; i < 50; i++) {
            Thread.sleep(30);
            pass(100);
        }
        Intent started = shadowOf(screen).peekNextStartedActivity();
        return started == null ? screen : settle(next(screen));
    }

    private static Map<String, ?> storedSettings() {
        return HuanDianApplication.getMyApplicationContext().getSharedPreferences("huandian", 0).getAll();
    }
}

/*
 * Runs the real start sequence under Robolectric. It builds SplashScreen and drains the main
 * looper so the splash can finish and start its next activity, then builds MainActivity from the
 * exact intent the splash started. After another drain it walks the window's view tree to print
 * the visible texts and draws the whole window into an ARGB bitmap saved as a PNG. The fixed
 * qualifier and the native graphics mode give the picture a set size and real pixels.
 */
package com.valvonex.germanverblearn;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The app's start under Robolectric, as Android runs it: SplashScreen from its launch, then the
 * MainActivity that it starts. Prints what the home screen shows and writes target/home.png.
 * Not a test: README names the command that runs it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // Idling runs the main-thread work the splash has posted before the test reads the intent
        // it started; without it no started activity may be recorded yet.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("SplashScreen finished: " + splash.isFinishing());
        // Building MainActivity from the splash's own intent gives it the same extras Android
        // would.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        View decor = main.getWindow().getDecorView();
        System.out.println("The home screen shows:");
        print(decor);
        // The decor view needs a laid-out, non-zero size here, since createBitmap throws for a
        // zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(),
                Bitmap.Config.ARGB_8888);
        decor.draw(new android.graphics.Canvas(bitmap));
        // The path is relative to the working directory, so the target folder has to exist or the
        // stream throws.
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture of the home screen: target/home.png");
    }

    private static void print(View view) {
        // An invisible or gone view hides its whole subtree, so the walk stops there.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped, so only words a user would see are printed.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

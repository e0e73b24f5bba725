/*
 * Base for the app's UI tests. startApp runs SplashScreen, drains the main looper and builds
 * MainActivity from the intent the splash started, keeping both for subclasses. The helpers then
 * tap bottom-bar items by their child index, read the fragment shown in main_container, and follow
 * a started intent into the activity it names after checking its class.
 */
package com.valvonex.germanverblearn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Starts the app as Android does, from SplashScreen, and walks its screens.
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected SplashScreen splash;
    protected MainActivity main;

    protected void startApp() {
        splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        idle();
        main = next(splash, MainActivity.class);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // The activity that the given one started last, created and shown.
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        // Each call takes the next intent the activity started; with none left the intent is null
        // and the next line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup runs the activity through create, start and resume, and the idle lets its posted
        // work run.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    protected BottomNavigationBar bar() {
        return (BottomNavigationBar) main.findViewById(R.id.navigation);
    }

    // Taps the bar's item at the given position.
    protected void tab(int position) {
        ((ViewGroup) bar().findViewById(com.ashokvarma.bottomnavigation.R.id
                .bottom_navigation_bar_item_container)).getChildAt(position).performClick();
        // Fragment commits run later on the main looper, so the idle puts the new screen in place
        // before the test reads it.
        idle();
    }

    protected Fragment shown() {
        return main.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }
}

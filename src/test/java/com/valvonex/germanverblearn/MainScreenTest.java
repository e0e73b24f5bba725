/*
 * Checks what MainActivity shows after the start and how the home cards, the bar and the test item
 * move between screens. After each card the bar's selected position is checked too, so the cards
 * and the bar stay in step. The results screen's sliding tabs are checked to be visible only while
 * that screen is shown.
 */
package com.valvonex.germanverblearn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;

public class MainScreenTest extends AppTest {
    @Test
    public void startLoadsTheVerbsAndShowsHome() {
        startApp();
        assertTrue(splash.isFinishing());
        assertEquals(HomeFragment.class, shown().getClass());
        assertEquals(0, bar().getCurrentSelectedPosition());
        assertEquals(View.GONE, main.findViewById(R.id.sliding_tabs).getVisibility());
        // The start loads the whole verb file, and the form names from resources are in place
        // before any tab opens.
        assertEquals(43, VerbRepository.getInstance().getVerbs().size());
        assertEquals("Auxiliary", Verb.lookupForm(5));
    }

    @Test
    public void cardsAndBarItemsOpenTheirScreens() {
        startApp();
        int[] cards = {R.id.resultcardId, R.id.lessoncardId, R.id.listcardId};
        Class<?>[] screens = {ProgressTabsFragment.class, SingleLessonFragment.class,
                LessonFragment.class};
        // Each round goes back home first, since the cards are on the home screen; card i selects
        // bar position i + 2.
        for (int i = 0; i < cards.length; i++) {
            tab(0);
            assertEquals(HomeFragment.class, shown().getClass());
            main.findViewById(cards[i]).performClick();
            idle();
            assertEquals(screens[i], shown().getClass());
            assertEquals(i + 2, bar().getCurrentSelectedPosition());
        }
        tab(2);
        assertEquals(View.VISIBLE, main.findViewById(R.id.sliding_tabs).getVisibility());
        tab(0);
        assertEquals(View.GONE, main.findViewById(R.id.sliding_tabs).getVisibility());

        // The start card starts a test the same way the bar's test item does, with total and an
        // empty marks array.
        main.findViewById(R.id.startcardId).performClick();
        TestActivity test = next(main, TestActivity.class);
        assertEquals(MainActivity.TEST_TOTAL, test.getIntent().getIntExtra("total", 0));
        assertEquals(0, test.getIntent().getIntArrayExtra("marks").length);
        // Tapped again, the test item starts another test.
        tab(1);
        // next fails unless this tap also started a TestActivity.
        next(main, TestActivity.class);
    }
}

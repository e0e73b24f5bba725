/*
 * Changes settings through the real SettingsActivity and FormOrderActivity, then checks their
 * effect on screens opened afterwards: the translation language in the verb list, a given form in
 * a new test, and the order of a test's fields. Preference setters persist to the default shared
 * preferences, so finishing the settings screen is enough before the next tab reads them.
 */
package com.valvonex.germanverblearn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.preference.ListPreference;
import android.preference.MultiSelectListPreference;
import android.preference.Preference;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.woxthebox.draglistview.DragItemAdapter;
import com.woxthebox.draglistview.DragListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

public class SettingsTest extends AppTest {
    private SettingsActivity openSettings() {
        // A null item is enough, since any menu item opens settings.
        main.onOptionsItemSelected(null);
        return next(main, SettingsActivity.class);
    }

    @Test
    public void languageAndGivenFormsTakeEffect() {
        startApp();
        SettingsActivity settings = openSettings();
        ((ListPreference) settings.findPreference("prefLanguage")).setValue("fr");
        ((MultiSelectListPreference) settings.findPreference("givenFormsInTest"))
                .setValues(Collections.singleton("2"));
        settings.finish();

        tab(4);
        ExpandableListAdapter verbs = ((ExpandableListView) main.findViewById(R.id.lesson_list))
                .getExpandableListAdapter();
        // With French chosen, this group's translation is French, so the list reads the language
        // setting again when the tab opens.
        assertEquals("Translation : être", verbs.getChild(30, 4));

        tab(1);
        TestActivity test = next(main, TestActivity.class);
        EditText participle = (EditText) test.findViewById(R.id.participe);
        // Given form 2 is the participle: its field is locked and filled with one of the verb's
        // variants, while the other fields stay editable.
        assertFalse(participle.isEnabled());
        assertTrue(test.currentVerb.getParticiple().contains(participle.getText().toString()));
        assertTrue(((EditText) test.findViewById(R.id.infinitive)).isEnabled());
    }

    @Test
    public void formOrderIsDraggedAndATestLaysItsFieldsOut() {
        startApp();
        // The preference's own intent opens FormOrderActivity, the same screen a tap on the
        // preference would open.
        Preference formOrder = openSettings().findPreference("openFormOrder");
        ActivityController<FormOrderActivity> order = Robolectric.buildActivity(
                FormOrderActivity.class, formOrder.getIntent()).setup();
        DragListView list = (DragListView) order.get().findViewById(R.id.drag_list_view);
        RecyclerView rows = list.getRecyclerView();
        // Six rows, one for each form, in the default order before any drag.
        assertEquals(6, rows.getChildCount());
        assertEquals("Infinitive", ((TextView) rows.getChildAt(0).findViewById(R.id.text)).getText());
        assertEquals("Auxiliary", ((TextView) rows.getChildAt(5).findViewById(R.id.text)).getText());
        // What a drag of the auxiliary to the top does when it is dropped.
        ((DragItemAdapter) list.getAdapter()).changeItemPosition(5, 0);
        order.pause();

        tab(1);
        TestActivity test = next(main, TestActivity.class);
        RelativeLayout.LayoutParams infinitive = (RelativeLayout.LayoutParams) test
                .findViewById(R.id.infinitive).getLayoutParams();
        // With the auxiliary first, the infinitive is laid out below it, and the verify button
        // sits below the translation field, now the last form.
        assertEquals(R.id.auxiliary, infinitive.getRules()[RelativeLayout.BELOW]);
        RelativeLayout.LayoutParams verify = (RelativeLayout.LayoutParams) test
                .findViewById(R.id.verify).getLayoutParams();
        assertEquals(R.id.traduction, verify.getRules()[RelativeLayout.BELOW]);
    }
}

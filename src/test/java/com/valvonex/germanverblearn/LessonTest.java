/*
 * Checks the lesson tab and the verb list tab in the running app. The single lesson shows a random
 * verb, so the test finds that verb in VerbRepository by its participle and compares the other
 * views with it. The list test reads the adapter the tab sets up, sets queries on its search view
 * and reads the adapter again after each one.
 */
package com.valvonex.germanverblearn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.SearchView;
import android.widget.TextView;

import org.junit.Test;

import java.util.Vector;

public class LessonTest extends AppTest {
    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void lessonShowsARandomVerbWholeAndNextAnother() {
        startApp();
        tab(3);
        Fragment lesson = shown();
        Verb verb = null;
        // The loop keeps the last verb whose first participle matches; if none does, verb stays
        // null and the next assertion throws.
        for (Verb v : VerbRepository.getInstance().getVerbs()) {
            if (v.getParticiple().get(0).equals(text(R.id.participe_single_lesson))) {
                verb = v;
            }
        }
        assertEquals(verb.getInfinitive().get(0), text(R.id.infinitif_single_lesson));
        assertEquals(verb.getPreterit().get(0), text(R.id.preterit_single_lesson));
        assertEquals(verb.getThirdPerson().get(0), text(R.id.troisieme_personne_single_lesson));
        assertEquals(Verb.auxiliaryPresent(verb.getUsesSein()) + " ",
                text(R.id.auxiliary_single_lesson));
        // Only the start is compared, since the English translation differs from verb to verb.
        assertTrue(text(R.id.traduction_single_lesson).startsWith("to "));
        main.findViewById(R.id.next_single_lesson).performClick();
        idle();
        assertEquals(SingleLessonFragment.class, shown().getClass());
        // Next puts in a new fragment instance instead of updating the one shown.
        assertNotSame(lesson, shown());
    }

    @Test
    public void verbListShowsEveryVerbAndTheSearchNarrowsIt() {
        startApp();
        tab(4);
        ExpandableListView list = (ExpandableListView) main.findViewById(R.id.lesson_list);
        ExpandableListAdapter verbs = list.getExpandableListAdapter();
        // 43 is the number of verbs MainScreenTest finds in the repository, so every verb has a
        // group.
        assertEquals(43, verbs.getGroupCount());
        assertEquals("backen", verbs.getGroup(0));
        assertEquals(6, verbs.getChildrenCount(0));
        // Children follow form order, so child 1 is the preterite with its variants joined by a
        // comma, and child 4 is the translation.
        assertEquals("Preterite : buk, backte", verbs.getChild(0, 1));
        assertEquals("Translation : to bake", verbs.getChild(0, 4));
        assertEquals("Auxiliary : haben", verbs.getChild(0, 5));

        SearchView search = (SearchView) main.findViewById(R.id.lesson_search);
        // The query has a space where the file has an underscore, so it matches the parsed
        // preterite of anfangen.
        search.setQuery("fing an", false);
        // The adapter is read again after each query because filtering may put in another adapter.
        verbs = list.getExpandableListAdapter();
        assertEquals(1, verbs.getGroupCount());
        assertEquals("anfangen", verbs.getGroup(0));
        // Both "hängen" show, each with its own forms and translation.
        search.setQuery("to hang", false);
        verbs = list.getExpandableListAdapter();
        assertEquals(2, verbs.getGroupCount());
        assertEquals("Preterite : hing", verbs.getChild(0, 1));
        assertEquals("Translation : to hang up", verbs.getChild(1, 4));
        // A third "hängen" in the repository leaves the second one its own forms.
        Vector<Verb> all = VerbRepository.getInstance().getVerbs();
        for (Verb v : all) {
            if (v.getInfinitive().contains("hängen")) {
                all.add(v);
                break;
            }
        }
        search.setQuery("hang", false);
        verbs = list.getExpandableListAdapter();
        // Three groups match now, and the second still shows its own translation, so each group
        // takes its forms from its own entry and not from the first one with that infinitive.
        assertEquals(3, verbs.getGroupCount());
        assertEquals("Translation : to hang up", verbs.getChild(1, 4));
    }
}

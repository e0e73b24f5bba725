/*
 * Plays a whole test through TestActivity and ResultActivity and checks the marks shown and the
 * row saved. It then starts ResultActivity directly with chosen answers to check the marking
 * rules. The answer helper fills every field with a right answer or leaves it empty, sets the
 * auxiliary box to match or not, and presses verify, which finishes the question and starts its
 * result screen.
 */
package com.valvonex.germanverblearn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.Cursor;
import android.preference.PreferenceManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class TestAndResultTest extends AppTest {
    /**
     * Field ids for forms 0 to 4 in form order; the auxiliary is a checkbox rather than a field.
     */
    private static final int[] FIELDS = {R.id.infinitive, R.id.preterite, R.id.participe,
            R.id.third_person, R.id.traduction};

    private static void answer(TestActivity test, boolean right) {
        // A right answer uses each form's first variant and the test's formTexts[0] as the
        // translation; a wrong one leaves the fields empty and sets the box opposite to the verb's
        // auxiliary.
        Verb verb = test.currentVerb;
        for (int i = 0; i < 4; i++) {
            ((EditText) test.findViewById(FIELDS[i])).setText(
                    right ? verb.getForms().get(i).get(0) : "");
        }
        ((EditText) test.findViewById(R.id.traduction)).setText(right ? test.formTexts[0] : "");
        ((CheckBox) test.findViewById(R.id.auxiliary)).setChecked(right == verb.getUsesSein());
        test.findViewById(R.id.verify).performClick();
    }

    private static String mark(ResultActivity result) {
        return ((TextView) result.findViewById(R.id.result_mark)).getText().toString();
    }

    @Test
    public void aWholeTestIsMarkedAndSaved() {
        startApp();
        tab(1);
        TestActivity test = next(main, TestActivity.class);
        for (int q = 0; q < MainActivity.TEST_TOTAL; q++) {
            // Even questions are all right and odd ones all wrong, so the marks alternate 5 and 0.
            answer(test, q % 2 == 0);
            assertTrue(test.isFinishing());
            ResultActivity result = next(test, ResultActivity.class);
            // Only the first line is compared, since the last question's text has a second line
            // with the final result.
            assertEquals(q % 2 == 0 ? "Mark: 5 / 5" : "Mark: 0 / 5", mark(result).split("\n")[0]);
            result.findViewById(R.id.result_next).performClick();
            if (q < MainActivity.TEST_TOTAL - 1) {
                test = next(result, TestActivity.class);
                // The dialog flag that ResultActivity forwards from the question before is true
                // here.
                assertTrue(test.getIntent().getBooleanExtra("dialog", false));
                // After question q the array holds q + 1 marks.
                assertEquals(q + 1, test.getIntent().getIntArrayExtra("marks").length);
            } else {
                // Five right questions of ten give 25 of 50 points, that is 50%.
                assertEquals("Mark: 0 / 5\nFinal result: 50%", mark(result));
                assertTrue(result.isFinishing());
            }
        }
        Cursor saved = new ResultsDatabase(main).queryAllMarks();
        assertTrue(saved.moveToNext());
        // The time varies, so only the shape and the final 50 are matched; column 1 of the cursor
        // holds DATA and column 2 holds MARKS.
        assertTrue(saved.getString(1), saved.getString(1).matches("\\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d 50"));
        assertEquals("5 0 5 0 5 0 5 0 5 0", saved.getString(2));
        // One row only: the whole test is saved once.
        assertFalse(saved.moveToNext());
    }

    private ResultActivity result(int givenFormType, String... answers) {
        // total 2 and an empty marks array make each result the first of two questions, so nothing
        // is saved and only the mark is shown.
        Intent intent = new Intent(main, ResultActivity.class)
                .putExtra("givenAnswers", answers).putExtra("verbIndex", 0)
                .putExtra("givenFormType", givenFormType).putExtra("total", 2)
                .putExtra("marks", new int[0]);
        return Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
    }

    @Test
    public void markingRules() {
        startApp();
        // backen: buk/backte, gebacken, bäckt/backt, haben. Any variant counts; the given form
        // (here the infinitive) doesn't.
        assertEquals("Mark: 5 / 5",
                mark(result(0, "backen", "backte", "gebacken", "backt", "to bake", "haben")));
        // A wrong form, the wrong auxiliary and a translation in another language count nothing.
        ResultActivity wrong = result(1, "backen", "buk", "gebackt", "bäckt", "cuire", "sein");
        // backen, buk and bäckt are shared; with form 1 given, the mark is 3 - 1 = 2.
        assertEquals("Mark: 2 / 5", mark(wrong));
        String details = ((TextView) wrong.findViewById(R.id.result_answers)).getText().toString();
        assertTrue(details, details.contains("Past participle: gebackt  ✘ wrong → gebacken\n"));
        assertTrue(details, details.contains("Auxiliary: sein  ✘ wrong → haben\n"));
        // With the language setting on French, the French translation counts.
        PreferenceManager.getDefaultSharedPreferences(main).edit()
                .putString("prefLanguage", "fr").commit();
        // The same answers now share the translation too, so the mark rises to 3.
        assertEquals("Mark: 3 / 5",
                mark(result(1, "backen", "buk", "gebackt", "bäckt", "cuire", "sein")));
    }
}

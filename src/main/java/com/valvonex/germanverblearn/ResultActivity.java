/*
 * Marks one test question and keeps the test going. It reads the answers, the asked verb's index,
 * the form type and the marks so far from the intent extras. It rebuilds the right verb with its
 * translations in the preferred language and compares it, form by form, with a verb made from the
 * answers. It shows each form as right or wrong and appends the new mark to a copy of the marks
 * array. It then either sends that array on to a new TestActivity or, once it reaches total, saves
 * the whole test to ResultsDatabase and may load an interstitial ad.
 */
package com.valvonex.germanverblearn;

import android.content.ContentValues;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.Vector;

// Corrige as respostas de uma questão do teste e, depois da última, salva o teste.
public class ResultActivity extends AppCompatActivity {
    /**
     * Kept in a field so the listener, which runs after loadAd has returned, can show the ad it
     * belongs to.
     */
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);

        final Bundle extras = getIntent().getExtras();
        // Six strings in form order: infinitive, preterite, participle, third person, translation,
        // then the auxiliary word.
        String[] answers = extras.getStringArray("givenAnswers");
        int formType = extras.getInt("givenFormType");
        final int total = extras.getInt("total");
        final boolean isDialogAd = extras.getBoolean("dialog");

        // As respostas formam um verbo, comparado ao verbo perguntado com suas traduções.
        Vector<Verb> verbsVector = VerbRepository.getInstance().getVerbs();
        // Translations come in the language chosen in settings, so with French chosen a French
        // translation counts and an English one doesn't.
        Resources current = VerbUtils.getLocalizedResources(this, VerbUtils.getPreferredLocale(
                PreferenceManager.getDefaultSharedPreferences(this)));
        ExtendedVerb rightVerb = VerbUtils.createVerbTable(verbsVector,
                verbsVector.get(extras.getInt("verbIndex")), this, current);
        // Id -1 marks a verb built from answers rather than taken from the repository; each answer
        // becomes a one-element variant list, and only the exact word sein gives true, so any
        // other auxiliary answer is taken as haben.
        ExtendedVerb givenVerb = new ExtendedVerb(new Verb(-1,
                VerbUtils.singletonVector(answers[0].trim()),
                VerbUtils.singletonVector(answers[1].trim()),
                VerbUtils.singletonVector(answers[2].trim()),
                VerbUtils.singletonVector(answers[3].trim()), answers[5].equals("sein")),
                VerbUtils.singletonVector(answers[4].trim()));
        // Each answered form that matches any variant of the verb's counts, and so does the
        // auxiliary; the form given in the question doesn't, so the mark is 0 to 5.
        Vector<Integer> sharedForms = givenVerb.findSharedForms(rightVerb);
        // When all six forms are shared and formType is 0, the mark is 6 - 1 = 5.
        int mark = sharedForms.size() - (sharedForms.contains(formType) ? 1 : 0);

        String details = "";
        // Six rows, forms 0 to 5 in index order; a wrong row also shows the right verb's text for
        // that form.
        for (int i = 0; i < 6; i++) {
            details += Verb.lookupForm(i) + ": " + givenVerb.getFormText(i, false) + "  ";
            if (sharedForms.contains(i)) {
                details += getString(R.string.right) + "\n";
            } else {
                details += getString(R.string.wrong) + " → " + rightVerb.getFormText(i, false)
                        + "\n";
            }
        }
        ((TextView) findViewById(R.id.result_answers)).setText(details);

        int[] earlierMarks = extras.getIntArray("marks");
        // The intent's array is left as it is; a copy one longer carries the new mark last, so
        // after question n it holds n marks.
        final int[] marks = Arrays.copyOf(earlierMarks, earlierMarks.length + 1);
        marks[marks.length - 1] = mark;
        TextView markText = (TextView) findViewById(R.id.result_mark);
        markText.setText(getString(R.string.question_mark, mark));

        Button nextButton = (Button) findViewById(R.id.result_next);
        // While fewer than total questions have a mark, the button starts the next question with
        // the grown array and the same ad flag, and finishes this screen so it drops off the back
        // stack.
        if (marks.length < total) {
            nextButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent newIntent = new Intent(ResultActivity.this, TestActivity.class);
                    newIntent.putExtra("total", total);
                    newIntent.putExtra("marks", marks);
                    newIntent.putExtra("dialog", isDialogAd);
                    startActivity(newIntent);
                    finish();
                }
            });
            // Returning here skips saving, so only the last question's result writes to the
            // database.
            return;
        }

        // Teste terminado: salvamos "data hora percentual" e as notas separadas por espaços.
        int sum = 0;
        // The first mark gets no leading space, so marks 5, 0, 5 give "5 0 5".
        String allMarks = "";
        for (int m : marks) {
            sum += m;
            allMarks += (allMarks.isEmpty() ? "" : " ") + m;
        }
        // Each question is worth 5 points, so ten marks alternating 5 and 0 give 25 of 50, that is
        // 50; float division keeps the fraction for rounding, as 11 of 15 gives 73.3, rounded to
        // 73.
        int percent = Math.round(sum * 100.0f / (marks.length * 5));
        ContentValues values = new ContentValues();
        // Locale.US keeps ASCII digits whatever the device locale, so the stored text matches
        // dd/MM/yyyy HH:mm followed by the percent.
        values.put("DATA", new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.US).format(new Date())
                + " " + percent);
        values.put("MARKS", allMarks);
        // The save runs in onCreate, so it happens each time the last question's result screen is
        // created.
        new ResultsDatabase(this).saveResult(values);

        // append keeps the question's own mark as the first line and puts the final percentage
        // under it.
        markText.append("\n" + getString(R.string.final_mark, percent));
        nextButton.setText(R.string.finish);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The flag arrives with the intent and is passed on unchanged from question to question,
        // and only the last result screen acts on it.
        if (isDialogAd) {
            // Um anúncio, como na SplashScreen, quando o teste foi respondido depressa.
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // The ad shows as soon as it loads; no failure callback is overridden, so a
                    // failed load shows nothing.
                    interstitialAd.show();
                }
            });
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }
}

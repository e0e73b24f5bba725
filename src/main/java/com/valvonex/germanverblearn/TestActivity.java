package com.valvonex.germanverblearn;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;
import java.util.Vector;

// Classe que gerencia as funcionalidades principais do teste
public class TestActivity extends AppCompatActivity {
    protected Verb currentVerb; // Verbo que e exibido
    protected int verbIndex; // Índice do verbo na lista total de verbos.
    /**
     * Values 0–3 prefill one of the first four verb fields. Value 4 prefills the translation
     * field.
     */
    protected int formType; // Índice da forma verbal no array fixo de 6 elementos.
    protected String[] formTexts; // Traduções do verbo no idioma do usuário.

    // Preenche um campo com o texto dado e o desabilita.
    protected void fillFormField(EditText field, String text) {
        field.setText(text);
        field.setEnabled(false);
        field.setTextColor(getResources().getColor(android.R.color.black));
    }

    // Verifica se se passaram menos de 20s desde o instante dado.
    protected boolean isRecent(long timeFirst) {
        long timeFinal = System.currentTimeMillis();
        // Integer division truncates, so 19999 ms counts as 19 s and is recent, while 20000 ms
        // counts as 20 s and is not.
        long timePassed = (timeFinal - timeFirst) / 1000;
        if (timePassed < 20) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * formPositions.get(i) is the row of field i. The field in row 0 keeps its XML position, and
     * every other field is placed below the field one row above it. Example: positions [2,0,1,...]
     * put field 2 below field 1 and field 0 below field 2. Each row 0..size-1 must appear exactly
     * once, otherwise indexOf returns -1.
     */
    protected void layoutFields(final Vector<View> formFields, Vector<Integer> formPositions) {
        for (int i = 0; i < formFields.size(); i++) {
            if (formPositions.get(i) != 0) {
                // 165 dp converted to pixels with the system density, for example 330 px at
                // density 2.0.
                int width = (int) (165 * Resources.getSystem().getDisplayMetrics().density);

                // Index 5 is the auxiliary checkbox. It wraps its content and is centred instead
                // of taking the fixed width.
                if (i == 5) {
                    width = RelativeLayout.LayoutParams.WRAP_CONTENT;
                }

                RelativeLayout.LayoutParams fieldParams = new RelativeLayout.LayoutParams(
                        width, RelativeLayout.LayoutParams.WRAP_CONTENT);
                // Colocamos cada um dos campos abaixo do seu precessor na activity.
                fieldParams.addRule(RelativeLayout.BELOW,
                        formFields.get(formPositions.indexOf((formPositions.get(i) - 1))).getId());
                if (i == 5) {
                    fieldParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                }
                formFields.get(i).setLayoutParams(fieldParams);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);

        // Conjuntos de formas de verbos preferidas pelo usuário.
        Set<String> givenForms = new HashSet<String>(Arrays.asList(
                getResources().getStringArray(R.array.forms_index)));
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // formOrder holds one digit per form in display order, for example "310245". A null value
        // means the default order 0..5.
        String formOrder = prefs.getString("formOrder", null);
        Set<String> prefsForms = prefs.getStringSet("givenFormsInTest", givenForms);
        // An empty stored set falls back to all of forms_index, so the random choice below never
        // gets a bound of 0.
        if (prefsForms.isEmpty() == false) {
            givenForms = prefsForms;
        }

        // Lista de ordem das seis formas verbais, lida das preferências.
        final Vector<Integer> formOrderList = new Vector<>();
        if (formOrder == null) {
            for (int i = 0; i < 6; i++) {
                formOrderList.addElement(i);
            }
        } else {
            for (char ch : formOrder.toCharArray()) {
                formOrderList.addElement(Character.getNumericValue(ch));
            }
        }
        // Para encontrarmos quanto cada uma das seis posições do elemento verbal deverão
        // ser empurradas para baixo
        Vector<Integer> formPositions = new Vector<>();
        // This is the inverse of formOrderList, mapping form index to row. With "310245", form 3
        // gets row 0, form 1 row 1 and form 0 row 2. setSize(6) makes every index 0..5 settable.
        formPositions.setSize(6);
        for (int i = 0; i < formOrderList.size(); i++) {
            formPositions.set(formOrderList.get(i), i);
        }

        // Vetor de referências para campos textuais.
        final Vector<EditText> formFields = new Vector<EditText>();
        formFields.addElement((EditText) findViewById(R.id.infinitive));
        formFields.addElement((EditText) findViewById(R.id.preterite));
        formFields.addElement((EditText) findViewById(R.id.participe));
        formFields.addElement((EditText) findViewById(R.id.third_person));
        formFields.addElement((EditText) findViewById(R.id.traduction));
        // Outro vetor contém todas as formas, mas também referencia o checkbox do auxiliar.
        final CheckBox auxiliaryBox = (CheckBox) findViewById(R.id.auxiliary);
        Vector<View> allFields = new Vector<View>();
        for (View field : formFields) {
            allFields.addElement(field);
        }
        allFields.addElement(auxiliaryBox);

        layoutFields(allFields, formPositions);

        // Reposiciona o botão para a posição adequada.
        final Button verifyButton = (Button) findViewById(R.id.verify);
        RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The button sits below whichever field is in the last row, which is the last entry of
        // formOrderList.
        buttonParams.addRule(RelativeLayout.BELOW,
                allFields.get(formOrderList.get(formOrderList.size()-1)).getId());
        buttonParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        verifyButton.setLayoutParams(buttonParams);

        // Configurar textos de dica para campos textuais.
        for (int i = 0; i < formFields.size(); i++) {
            formFields.get(i).setHint(Verb.lookupForm(i));
        }

        Vector<Verb> verbsVector = VerbRepository.getInstance().getVerbs();

        // Para exibir um verbo aleatório da lista inteira, selecionamos um índice do array
        // de verbos aleatoriamente.
        Random rand = new Random();
        // The repository must hold at least one verb, because nextInt(0) throws.
        verbIndex = rand.nextInt(verbsVector.size());
        currentVerb = verbsVector.get(verbIndex);

        // Selecionar as tradução correta para o idioma do usuário.
        Resources current = VerbUtils.getLocalizedResources(this,
                VerbUtils.getPreferredLocale(prefs));

        // Obter as traduções do verbo.
        formTexts = VerbUtils.getVerbForms(verbsVector,
                currentVerb, this, current);

        // Escolher um dos casos de uso do verbo aleatoriamente dentre as opções selecionadas
        // pelo usuário.
        String[] array = givenForms.toArray(new String[0]);
        int index = rand.nextInt(givenForms.size());
        // Form identifiers are numeric strings and parse directly to formType.
        formType = Integer.parseInt(array[index]);

        // Preencher o campo com um caso de uso aleatório.
        for (int i = 0; i < 4; i++) {
            // Types 0–3 prefill the matching field with one random variant of that form. Type 4
            // prefills the first translation. Any other value leaves every field empty.
            if (formType == i) {
                // Selecionar uma das variantes da forma escolhida.
                int ix = rand.nextInt(currentVerb.getForms().get(formType).size());
                fillFormField(formFields.get(i), currentVerb.getForms().get(formType).get(ix));
            }
        }
        // Se o caso de uso não se encaixar nos mostrados antes, a tradução neste caso será exibida.
        if (formType == 4) {
            fillFormField(formFields.get(4), formTexts[0]);
        }

        // Dados passados nos extras do intent.
        final int total = getIntent().getExtras().getInt("total");
        // The caller must pass extras with total and marks; getExtras() is dereferenced without a
        // check.
        final int[] marks = getIntent().getExtras().getIntArray("marks");

        // Start time of this question, compared by isRecent when the answers are sent.
        final long timeFirst = System.currentTimeMillis();
        final RelativeLayout testLayout = (RelativeLayout) findViewById(R.id.test_layout);

        // Adiciona-se um listener para ocultar o teclado quando o usuário pressiona qualquer
        // ponto fora dos campos de texto.
        testLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ocultar o teclado de forma programada
                if (getCurrentFocus() != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                    testLayout.requestFocus();
                }
            }
        });

        // Ao pressionar o botão para corrigir o teste, encerramos esta activity e passamos
        // as variáveis ...
        verifyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() only schedules the close, so the rest of this handler still runs and
                // starts ResultActivity.
                finish();
                Intent newIntent = new Intent(TestActivity.this, ResultActivity.class);

                // ..., juntamente com o parâmetro "dialog", que está nos extras de getIntent().
                Boolean isDialogAd = getIntent().getExtras().getBoolean("dialog");
                // dialog is true if the caller already set it or if the answer came within 20
                // seconds.
                newIntent.putExtra("dialog", isRecent(timeFirst) || isDialogAd);
                // Nesta array salvamos as respostas do usuário como strings.
                String[] wordsList = new String[6];
                // The five text fields fill indices 0–4 in their fixed XML order, not the
                // displayed order. Index 5 is set next from the checkbox.
                for (int i = 0; i < formFields.size(); i++) {
                    wordsList[i] = formFields.get(i).getText().toString();
                }
                // A última posição recebe o auxiliar correspondente ao valor do checkbox.
                wordsList[5] = Verb.auxiliaryInfinitive(auxiliaryBox.isChecked());
                newIntent.putExtra("givenAnswers", wordsList);
                newIntent.putExtra("verbIndex", verbIndex);
                newIntent.putExtra("givenFormType", formType);
                newIntent.putExtra("total", total);
                newIntent.putExtra("marks", marks);
                startActivity(newIntent);
            }
        });
    }
}

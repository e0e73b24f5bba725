package com.valvonex.germanverblearn;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.SearchView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

/* Exibe a lista de verbos com todas as suas formas verbais e o auxiliar. */
public class LessonFragment extends Fragment {
    List<String> groupTitles; // Lista de títulos a serem mostrados na lista.
    HashMap<String, List<String>> childItems; // Array associativo contendo dados de um verbo.
    ExpandableListView lessonList;

    // Carrega a lista de verbos para a activity de lição.
    private void loadLessons(String filter) {
        // Both collections are rebuilt from scratch on every call, and an empty filter keeps every
        // verb.
        groupTitles = new ArrayList<String>();
        childItems = new HashMap<>();

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        Locale currentLocale = VerbUtils.getPreferredLocale(prefs);
        Resources current = VerbUtils.getLocalizedResources(getActivity(), currentLocale);
        // Array contendo todos os verbos da base, na repetição abaixo é criado um vetor com os
        // dados completos de cada verbo, inclusive suas respectivas formas verbais.
        Vector<Verb> verbsVector = VerbRepository.getInstance().getVerbs();
        Vector<ExtendedVerb> hierarchicalVerbList = new Vector<>();
        for (Verb verb: verbsVector) {
            hierarchicalVerbList.add(VerbUtils.createVerbTable(verbsVector, verb,
                    getActivity(), current));
        }
        // Repetimos para todos os verbos da lista.
        for (ExtendedVerb verb : hierarchicalVerbList) {
            Boolean isFiltered = false;
            List<String> formList = new ArrayList<String>();
            // Repetimos para itens de cada categoria e formamos os subtítulos que serão exibidos
            // na lista hierárquica.
            for (int i = 0; i < verb.getForms().size(); i++) {
                String s = Verb.lookupForm(i) + " : " +
                        verb.getFormText(i,false);
                for (int j = 0; j < verb.getForms().get(i).size(); j++) {
                    // Matching is a case-sensitive substring test on every variant of every form
                    // of the verb.
                    if (verb.getForms().get(i).get(j).contains(filter)) {
                        isFiltered = true;
                    }
                }
                formList.add(s);
            }
            // Adicionamos o auxiliar contido no banco de dados a parte.
            formList.add(Verb.lookupForm(5) + " : " + Verb.auxiliaryInfinitive(verb.getUsesSein()));
            if (isFiltered || filter.isEmpty()) {
                // Para evitar múltiplos verbos com chaves idênticas na lista associativa,
                // acrescentamos caracteres NUL até que a chave seja nova.
                // Each further occurrence gets one more trailing NUL character, so "sein" becomes
                // "sein\0", then "sein\0\0": separate keys in childItems that display the same text.
                String paddingString = "";
                while (groupTitles.contains(verb.getInfinitive().get(0) + paddingString)) {
                    paddingString += "\0";
                }
                groupTitles.add(verb.getInfinitive().get(0) + paddingString);
                childItems.put(groupTitles.get(groupTitles.size() - 1), formList);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View lessonView = inflater.inflate(R.layout.activity_lesson, container, false);
        BottomNavigationBar bottomNavigationBar =
                (BottomNavigationBar) getActivity().findViewById(R.id.navigation);
        bottomNavigationBar.setFirstSelectedPosition(4);
        bottomNavigationBar.initialise();

        // The search view is handed over through a cast, so the host activity must be a
        // MainActivity.
        SearchView searchView = (SearchView) lessonView.findViewById(R.id.lesson_search);

        // Entrega a barra de busca à activity principal.
        ((MainActivity) getActivity()).registerSearchView(searchView);
        lessonList = (ExpandableListView)lessonView.findViewById(R.id.lesson_list);
        // Carregar (possivelmente todas as entradas) da lista.
        String queryString = "";
        filterLessons(queryString);

        return lessonView;
    }

    // Carregar listas com filtro e atualizar a lista com base nestes dados.
    protected void filterLessons(String queryString) {
        // lessonList must already be set by onCreateView before this runs.
        loadLessons(queryString);

        TwoLevelListAdapter lessonAdapter = new TwoLevelListAdapter(getActivity(), groupTitles,
                childItems);
        lessonList.setAdapter(lessonAdapter);
    }
}

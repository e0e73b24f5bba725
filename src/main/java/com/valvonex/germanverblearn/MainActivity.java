/*
 * Hosts the app's main screen. onCreate loads the verbs and the form names into VerbRepository
 * before any screen can read them, then builds a five-item bottom bar. Choosing an item either
 * swaps a fragment into main_container or starts a fresh TestActivity. The test item never holds a
 * fragment: it launches an activity with an empty marks array, and each ResultActivity extends
 * that array one question at a time. A fragment can hand in its SearchView so typing filters the
 * verb list, and the options menu's one item opens SettingsActivity.
 */
package com.valvonex.germanverblearn;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.SearchView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;

// Activity principal: a barra de navegação inferior troca a tela mostrada em main_container.
public class MainActivity extends AppCompatActivity {
    // Número de questões de um teste.
    static final int TEST_TOTAL = 10;

    // Abre a tela da posição dada da barra: 0 início, 1 teste, 2 resultados, 3 lição, 4 verbos.
    private void openTab(int position) {
        Fragment fragment;
        switch (position) {
            case 1:
                Intent i = new Intent(this, TestActivity.class);
                // An empty marks array marks the first question; each result screen appends one
                // mark and passes the array on until its length reaches total.
                i.putExtra("total", TEST_TOTAL);
                i.putExtra("marks", new int[0]);
                startActivity(i);
                // Returns before the fragment transaction, so whatever screen main_container held
                // stays under the test.
                return;
            case 2:
                fragment = new ProgressTabsFragment();
                break;
            case 3:
                fragment = new SingleLessonFragment();
                break;
            case 4:
                fragment = new LessonFragment();
                break;
            // Position 0 and any position without a case show the home screen.
            default:
                fragment = new HomeFragment();
        }
        // replace removes the fragment main_container held, so only one screen sits in it at a
        // time.
        getSupportFragmentManager().beginTransaction().replace(R.id.main_container, fragment)
                .commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        try {
            // Verbs load before anything reads VerbRepository; a failure ends the activity's
            // creation with an unchecked exception instead of showing screens without verbs.
            VerbUtils.loadVerbs(this);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        String[] formNames = getResources().getStringArray(R.array.form_names);
        // Each name is stored under its index in the resource array, so the array's order decides
        // which name each form index gets.
        for (int i = 0; i < formNames.length; i++) {
            VerbRepository.getInstance().setForm(i, formNames[i]);
        }

        BottomNavigationBar bottomNavigationBar = (BottomNavigationBar) findViewById(R.id.navigation);
        // The order of these calls fixes the positions openTab switches on; inserting an item
        // shifts every later position.
        bottomNavigationBar
                .addItem(new BottomNavigationItem(R.drawable.ic_home, R.string.home))
                .addItem(new BottomNavigationItem(R.drawable.ic_test, R.string.test))
                .addItem(new BottomNavigationItem(R.drawable.ic_results, R.string.results))
                .addItem(new BottomNavigationItem(R.drawable.ic_lesson, R.string.lesson_tab))
                .addItem(new BottomNavigationItem(R.drawable.ic_verbs, R.string.verbs));
        bottomNavigationBar.setTabSelectedListener(new BottomNavigationBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                openTab(position);
            }

            @Override
            public void onTabUnselected(int position) {
            }

            @Override
            public void onTabReselected(int position) {
                // Um novo teste começa também quando a aba de teste é tocada de novo.
                if (position == 1) {
                    openTab(position);
                }
            }
        });
        // On recreation the fragment manager restores the earlier fragment, so home opens only on
        // a first start; opening it here again would replace the restored screen.
        if (savedInstanceState == null) {
            openTab(0);
        }
    }

    // Filtra a lista de verbos mostrada enquanto o usuário digita na busca.
    public void registerSearchView(SearchView searchView) {
        // The listener filters on every change of the text, not on submit.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling, since
                // filtering has already run on each change.
                return false;
            }

            // The cast requires the fragment in main_container to be a LessonFragment while this
            // search view is in use; any other fragment there throws ClassCastException.
            @Override
            public boolean onQueryTextChange(String query) {
                ((LessonFragment) getSupportFragmentManager()
                        .findFragmentById(R.id.main_container)).filterLessons(query);
                return true;
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu has one item, so onOptionsItemSelected opens settings without checking which
        // item was chosen, and SettingsTest calls it with null.
        menu.add(R.string.settings);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        startActivity(new Intent(this, SettingsActivity.class));
        return true;
    }
}

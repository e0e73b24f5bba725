/*
 * Lists saved test results, from the cursor's last row to its first, in an expandable list. Each
 * group is one stored result's date, time and score, and its children are that result's separate
 * marks. onCreateView opens the results database, loadProgress rebuilds groupTitles and childItems
 * from a cursor over every row, and those two collections are then handed to a new
 * TwoLevelListAdapter.
 */
package com.valvonex.germanverblearn;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

// Faz exibição (em ordem temporal inversa) das datas e horários em que o usuário fez testes.
public class ProgressFragment extends Fragment {
    ExpandableListView progressList;
    List<String> groupTitles;
    HashMap<String, List<String>> childItems;
    TwoLevelListAdapter progressAdapter;
    ResultsDatabase resultsDatabase;

    // Carrega os resultados do banco de dados com formato semelhante ao usado por activity do mesmo tipo.
    private void loadProgress() {
        groupTitles = new ArrayList<>();
        childItems = new HashMap<>();
        Cursor marks = resultsDatabase.queryAllMarks();
        // moveToLast followed by moveToNext parks the cursor just past the final row, so the first
        // moveToPrevious lands on the last row and the loop walks every row backwards; on an empty
        // table the loop body never runs and both collections stay empty.
        marks.moveToLast();
        marks.moveToNext();
        while (marks.moveToPrevious()) {
            String[] dataParts = marks.getString(1).split(" ");
            // Column 1 holds date, time and percentage separated by spaces, and the percentage is
            // rescaled to a mark out of 20: for example, 73 gives 146 / 10.0 = 14.6, rounded to
            // 15.
            int finalMark = Math.round((Integer.parseInt(dataParts[2])*2)/10.0f);
            groupTitles.add(dataParts[0] + " " + getString(R.string.at) + " "
                    + dataParts[1] + " : " + dataParts[2] + "% - (" + String.valueOf(finalMark) + "/20)");
            List<String> formList = new ArrayList<String>();
            String[] allMarks = marks.getString(2).split(" ");
            for (int i = 0; i < allMarks.length; i++) {
                formList.add(allMarks[i] + " / 5");
            }
            childItems.put(groupTitles.get(groupTitles.size() - 1), formList);
        }
        marks.close();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View progressView = inflater.inflate(R.layout.activity_progress, container, false);

        BottomNavigationBar bottomNavigationBar =
                (BottomNavigationBar) getActivity().findViewById(R.id.navigation);
        bottomNavigationBar.setFirstSelectedPosition(2);
        bottomNavigationBar.initialise();

        FragmentActivity context = getActivity();
        resultsDatabase = new ResultsDatabase(context);
        progressList = (ExpandableListView)progressView.findViewById(R.id.progress_list);

        // Carregar lista de progresso.
        loadProgress();
        progressAdapter = new TwoLevelListAdapter(context, groupTitles, childItems);
        progressList.setAdapter(progressAdapter);

        return progressView;
    }
}

/*
 * Builds the home screen, whose four cards move the host activity's bottom navigation bar to
 * another tab. On creation the bar is reset to position 0. Each card's click handler later finds
 * the bar again through the activity and applies its own index with the same select, set-first and
 * initialise sequence. The fragment keeps no state of its own; the bar is shared with the lesson
 * and progress screens, which set their own positions the same way.
 */
package com.valvonex.germanverblearn;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;

public class HomeFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View homeView = inflater.inflate(R.layout.activity_home, container, false);
        // The bar belongs to the activity's layout, not to the inflated homeView, so it is looked
        // up through getActivity().
        BottomNavigationBar bottomNavigationBar =
                (BottomNavigationBar) getActivity().findViewById(R.id.navigation);
        // The first selected position takes effect only when initialise rebuilds the bar, so the
        // two calls must come in this order.
        bottomNavigationBar.setFirstSelectedPosition(0);
        bottomNavigationBar.initialise();

        // Cada um dos quatro cartões da tela inicial atualiza a barra de navegação inferior
        // para a posição correspondente.
        homeView.findViewById(R.id.startcardId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bar is fetched again when the click happens, from the activity the fragment
                // is attached to at that moment.
                BottomNavigationBar bottomNavigationBar =
                        (BottomNavigationBar) getActivity().findViewById(R.id.navigation);
                // Cards map to bar indices in order: start 1, result 2, lesson 3, list 4. Each
                // handler passes the same index to selectTab and setFirstSelectedPosition before
                // calling initialise.
                bottomNavigationBar.selectTab(1);
                bottomNavigationBar.setFirstSelectedPosition(1);
                bottomNavigationBar.initialise();
            }
        });

        homeView.findViewById(R.id.resultcardId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BottomNavigationBar bottomNavigationBar =
                        (BottomNavigationBar) getActivity().findViewById(R.id.navigation);
                bottomNavigationBar.selectTab(2);
                bottomNavigationBar.setFirstSelectedPosition(2);
                bottomNavigationBar.initialise();
            }
        });

        homeView.findViewById(R.id.lessoncardId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BottomNavigationBar bottomNavigationBar =
                        (BottomNavigationBar) getActivity().findViewById(R.id.navigation);
                bottomNavigationBar.selectTab(3);
                bottomNavigationBar.setFirstSelectedPosition(3);
                bottomNavigationBar.initialise();
            }
        });

        homeView.findViewById(R.id.listcardId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BottomNavigationBar bottomNavigationBar =
                        (BottomNavigationBar) getActivity().findViewById(R.id.navigation);
                bottomNavigationBar.selectTab(4);
                bottomNavigationBar.setFirstSelectedPosition(4);
                bottomNavigationBar.initialise();
            }
        });

        // The view is not yet attached to container, because inflate was called with attachToRoot
        // false; the fragment manager adds it.
        return homeView;
    }
}

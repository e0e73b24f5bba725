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
        BottomNavigationBar bottomNavigationBar =
                (BottomNavigationBar) getActivity().findViewById(R.id.navigation);
        // This screen uses bar index 0. ProgressFragment passes 2 and LessonFragment passes 4 in
        // the same way.
        bottomNavigationBar.en(0);
        bottomNavigationBar.oW();

        // Cada um dos quatro cartões da tela inicial atualiza a barra de navegação inferior
        // para a posição correspondente.
        homeView.findViewById(R.id.startcardId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bar is looked up through getActivity() on every click, so the fragment must
                // still be attached when a card is tapped.
                BottomNavigationBar bottomNavigationBar =
                        (BottomNavigationBar) getActivity().findViewById(R.id.navigation);
                // Cards map to bar indices in order: start 1, result 2, lesson 3, list 4. Each
                // handler passes the same index to ep and en before calling oW.
                bottomNavigationBar.ep(1);
                bottomNavigationBar.en(1);
                bottomNavigationBar.oW();
            }
        });

        homeView.findViewById(R.id.resultcardId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BottomNavigationBar bottomNavigationBar =
                        (BottomNavigationBar) getActivity().findViewById(R.id.navigation);
                bottomNavigationBar.ep(2);
                bottomNavigationBar.en(2);
                bottomNavigationBar.oW();
            }
        });

        homeView.findViewById(R.id.lessoncardId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BottomNavigationBar bottomNavigationBar =
                        (BottomNavigationBar) getActivity().findViewById(R.id.navigation);
                bottomNavigationBar.ep(3);
                bottomNavigationBar.en(3);
                bottomNavigationBar.oW();
            }
        });

        homeView.findViewById(R.id.listcardId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BottomNavigationBar bottomNavigationBar =
                        (BottomNavigationBar) getActivity().findViewById(R.id.navigation);
                bottomNavigationBar.ep(4);
                bottomNavigationBar.en(4);
                bottomNavigationBar.oW();
            }
        });

        return homeView;
    }
}

package com.valvonex.germanverblearn;

import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;

import java.util.Locale;
import java.util.Random;

/**
 * Select one verb at random, display all of its forms and allow the user to check the answers.
 */
public class SingleLessonFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //Inflate this view and display it to the user.
        View view = inflater.inflate(R.layout.activity_single_lesson, container, false);
        //Update the button location so the user sees he has come back here as opposed to a different place.
        BottomNavigationBar bottomNavigationBar = (BottomNavigationBar) getActivity().findViewById(R.id.navigation);
        bottomNavigationBar.setFirstSelectedPosition(3);
        bottomNavigationBar.initialise();

        //Get the UI elements as view objects.
        TextView infinitif = (TextView) view.findViewById(R.id.infinitif_single_lesson);
        TextView preterit = (TextView) view.findViewById(R.id.preterit_single_lesson);
        TextView participe = (TextView) view.findViewById(R.id.participe_single_lesson);
        TextView troisiemePrs = (TextView) view.findViewById(R.id.troisieme_personne_single_lesson);
        TextView traduction = (TextView) view.findViewById(R.id.traduction_single_lesson);
        TextView auxiliary = (TextView) view.findViewById(R.id.auxiliary_single_lesson);

        //Get a random integer from 0 to the size of the chosen verb vector.
        Random r = new Random();
        // The bound is exclusive, so rand runs from 0 to size - 1. An empty verb vector throws
        // IllegalArgumentException, and a null one (setVerbs never called) throws
        // NullPointerException.
        int rand = r.nextInt(VerbRepository.getInstance().getVerbs().size());
        //Get verb object from this random number.
        Verb verb = VerbRepository.getInstance().getVerbs().get(rand);
        String aux;
        //Determine the auxiliary verb for this object in the form of a string
        if (verb.getUsesSein()) {
            // The trailing space is part of the shown text. Verb.auxiliaryPresent returns the same
            // words without it.
            aux = "ist ";
        } else {
            aux = "hat ";
        }
        //Get the preferred locale for the app and then get the shared resources to display.
        Locale lang = VerbUtils.getPreferredLocale(PreferenceManager.getDefaultSharedPreferences(getActivity()));
        Resources resources = VerbUtils.getLocalizedResources(getActivity(), lang);
        //Get the localized forms of the verb object and store them in an array.
        String[] translations = VerbUtils.getVerbForms(VerbRepository.getInstance().getVerbs(), verb, getActivity(), resources);
        //Concatenate the array elements.
        String translationText = "";
        // The separator goes only between elements: ["a", "b"] gives "a, b".
        for (int i = 0; i < translations.length; i++) {
            translationText += translations[i];
            if (i != translations.length - 1) {
                translationText += ", ";
            }
        }
        //Set the text for the UI elements to display the verb forms.
        infinitif.setText(verb.getInfinitive().get(0));
        preterit.setText(verb.getPreterit().get(0));
        participe.setText(verb.getParticiple().get(0));
        troisiemePrs.setText(verb.getThirdPerson().get(0));
        traduction.setText(translationText);
        auxiliary.setText(aux);


        //All you have to do to restart is press the button
        Button next = (Button) view.findViewById(R.id.next_single_lesson);
        // Each press builds a new SingleLessonFragment whose onCreateView picks a new random verb,
        // so the same verb can come up again.
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Back to beginning.
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.main_container, new SingleLessonFragment());
                transaction.commit();
            }
        });
        return view;
    }
}

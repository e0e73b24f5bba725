package com.valvonex.germanverblearn;

import java.util.Vector;

/**
 * Create an extended verb class that includes an extra form.
 */
class ExtendedVerb extends Verb {

    //Create a variables for the extra forms
    Vector<String> extraForms;

    //Create a constructor for this class
    public ExtendedVerb(Verb v, Vector<String> extras) {
        // super(v) takes only v's first four form lists, so an ExtendedVerb passed as v keeps its
        // extras only if they are passed again here.
        super(v);
        this.extraForms = extras;
    }

    /**
     * Get a textual representation of a form object
     *
     * @param f   Integer from 0 to 5
     * @param pre Boolean for tense when getting auxiliary
     * @return String for the desired form.
     */
    @Override
    public String getFormText(int f, Boolean pre) {
        //Use an if to allow the auxiliary verb to be shown in present tense or as infinitive
        if (f == 5) {
            // f = 4 reaches extraForms through the overridden getForms, and 5 is still the
            // auxiliary.
            if (pre) return auxiliaryPresent(usesSein);
            else return auxiliaryInfinitive(usesSein);
        }
        //Return the current forms if above is not necessary
        return VerbUtils.joinStrings(getForms().get(f), ", ");
    }

    /**
     * Returns a vector of integers from 0 to 5 representing the indexes of identical forms between v and this verb.
     *
     * @param v Verb to compare this verb against
     * @return a Vector of Integers with indexes where the verbs are identical, including auxiliary verb if the two verbs use the same one.
     */
    @Override
    public Vector<Integer> findSharedForms(Verb v) {
        // Against a plain Verb the loop stops after four lists, so the extras are compared only
        // when both sides have them.
        Vector<Integer> output = new Vector<Integer>();
        int i;
        //We stop at the end of the shorter object
        for (i = 0; i < getForms().size() && i < v.getForms().size(); i++) {
            //Iterate through each element and check if they are equivalent
            for (String form : getForms().get(i)) {
                if (v.getForms().get(i).contains(form)) {
                    //If they are, add its index to the vector
                    output.add(i);
                }
            }
        }
        //If the verbs use the same auxiliary verb, add its index
        if (usesSein == v.usesSein) {
            output.add(5);
        }
        return output;
    }

    /**
     * Get the four forms plus the extra forms as a vector of vectors of strings
     *
     * @return Vector of the four form vectors followed by the extra forms vector
     */
    @Override
    public Vector<Vector<String>> getForms() {
        //Call the not overridden method and add an additional form to the outcome.
        Vector<Vector<String>> forms = super.getForms();
        //Add extra elements to the form vector
        forms.add(extraForms);
        // super.getForms() returns a fresh vector, so adding to it doesn't change the stored
        // forms. The extras always land at index 4.
        return forms;
    }
}

package com.valvonex.germanverblearn;

import java.util.Vector;

/**
 * A class representing a German Verb
 */
class Verb {

    //Data for a verb
    protected int verbId = -1;
    protected Vector<String> infinitive = new Vector<String>();
    protected Vector<String> preterit = new Vector<String>();
    protected Vector<String> participle = new Vector<String>();
    protected Vector<String> thirdPerson = new Vector<String>();
    protected Boolean usesSein = false;

    //Empty constructor
    public Verb() {
    }

    /**
     * Construct verb object from id, a vector of vectors representing the infinitive, preterit, past participle, and third person forms, and a boolean for if the verb uses sein
     *
     * @param verbId   Integer identifier of the verb
     * @param forms    Vector of String vectors representing the four different forms of the verb
     * @param usesSein Boolean if the verb uses the verb sein or not
     */
    public Verb(int verbId, Vector<Vector<String>> forms, Boolean usesSein) {
        // forms must have at least four entries, read as infinitive, preterit, participle and
        // third person. Later entries, such as an ExtendedVerb's extras, are ignored.
        this(verbId, forms.get(0), forms.get(1), forms.get(2), forms.get(3), usesSein);
    }

    /**
     * Construct verb object from id, four string vectors representing the four different forms of the verb, and a boolean representing if it uses sein or not.
     *
     * @param verbId      Integer identifier of the verb
     * @param infinitive  String vector for infinitive form
     * @param preterit    String vector for preterit form
     * @param participle  String vector for past participle form
     * @param thirdPerson String vector for third person present form
     * @param usesSein    Boolean representing if this verb uses sein or not
     */
    public Verb(int verbId, Vector<String> infinitive, Vector<String> preterit, Vector<String> participle, Vector<String> thirdPerson, Boolean usesSein) {
        this.verbId = verbId;
        // The vectors are stored as given, not copied.
        this.infinitive = infinitive;
        this.preterit = preterit;
        this.participle = participle;
        this.thirdPerson = thirdPerson;
        this.usesSein = usesSein;
    }

    /**
     * Create a copy of a verb object; the form vectors themselves are shared
     *
     * @param v Verb to create copy of
     */
    public Verb(Verb v) {
        // getForms already builds a fresh outer vector, so the clone only copies that list. The
        // form vectors are v's own objects, and only the first four are kept.
        this(v.verbId, (Vector<Vector<String>>) v.getForms().clone(), v.usesSein);
    }

    /**
     * Creates textual representation of the infinitve form of haben and sein depending on the Boolean.
     *
     * @param usesSein Boolean for if the verb in question uses sein or not.
     * @return Infinitive form of correct auxiliary verb.
     */
    public static String auxiliaryInfinitive(Boolean usesSein) {

        // A null usesSein throws NullPointerException when unboxed.
        if (usesSein) {
            return "sein";
        } else {
            return "haben";
        }

    }


    /**
     * Creates textual representation of the present tense of haben and sein depending on the Boolean.
     *
     * @param usesSein Boolean for if the verb in question uses sein or not.
     * @return present tense form of correct auxiliary verb.
     */
    public static String auxiliaryPresent(Boolean usesSein) {

        if (usesSein) {
            return "ist";
        } else {
            return "hat";
        }

    }

    /**
     * Static method for looking up the text label of a form name.
     *
     * @param f Integer value for a form of the verb.
     * @return String representing the name of the form.
     */
    public static String lookupForm(int f) {

        // f must be 0 to 5, the size of the repository's forms array.
        return VerbRepository.getInstance().getForm(f);
    }

    /**
     * Get a textual representation of a form object
     *
     * @param f   Integer from 0 to 5
     * @param pre Boolean for tense when getting auxiliary
     * @return String for the desired form.
     */
    public String getFormText(int f, Boolean pre) {
        //Use an if to allow the auxiliary verb to be shown in present tense or as infinitive
        if (f == 5) {
            // A null pre throws when unboxed. Any f other than 5 indexes getForms, so for a plain
            // Verb only 0 to 3 work and 4 throws ArrayIndexOutOfBoundsException.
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
    public Vector<Integer> findSharedForms(Verb v) {
        // An index is added once per form of this verb found in v's list at that index, so it can
        // appear more than once.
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
            // The auxiliary is index 5, as in getFormText, however many form lists were compared.
            output.add(5);
        }
        return output;
    }

    /**
     * Clones this object and returns the clone.
     *
     * @return Object clone of this Verb.
     */
    @Override
    public Object clone() {
        // This returns a plain Verb even for an ExtendedVerb, because copy is not overridden.
        return this.copy();
    }

    /**
     * Get the infinitive form as a vector
     *
     * @return String vector for infinitive forms
     */
    public Vector<String> getInfinitive() {
        return infinitive;
    }

    /**
     * Get the preterit form as a vector
     *
     * @return String vector for preterit forms
     */
    public Vector<String> getPreterit() {
        return preterit;
    }

    /**
     * Get the past participle as a vector
     *
     * @return String vector for past participle forms
     */
    public Vector<String> getParticiple() {
        return participle;
    }

    /**
     * Get the third person present form as a vector
     *
     * @return String vector for third person present forms
     */
    public Vector<String> getThirdPerson() {
        return thirdPerson;
    }

    /**
     * Get the usesSein Boolean
     *
     * @return Boolean on if the verb used sein or not.
     */
    public Boolean getUsesSein() {
        return usesSein;
    }

    /**
     * Get the four forms as a vector of vectors of strings
     *
     * @return Vector of four string vectors for each of the four forms
     */
    public Vector<Vector<String>> getForms() {
        // A new outer vector is built each call, so changing it leaves this verb alone, but the
        // inner vectors are the live fields. The order 0 to 3 is what getFormText and
        // findSharedForms index by.
        Vector<Vector<String>> output = new Vector<Vector<String>>();
        output.addElement(infinitive);
        output.addElement(preterit);
        output.addElement(participle);
        output.addElement(thirdPerson);
        return output;
    }

    /**
     * Returns a copy of this verb; the form vectors themselves are shared
     *
     * @return Verb that is a clone of this verb object
     */
    public Verb copy() {
        return new Verb(this.verbId, (Vector<Vector<String>>) getForms().clone(), this.usesSein);
    }
}

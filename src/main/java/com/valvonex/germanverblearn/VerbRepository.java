package com.valvonex.germanverblearn;

import java.util.Vector;

/**
 * a repository class for keeping track of the state of the lesson and the verbs being chozen
 */
class VerbRepository {

    //Singleton object.
    private static VerbRepository instance = new VerbRepository();
    //Store states of selected verbs, the forms to be learned and if it is a sein verb or not.
    protected Vector<Verb> verbs;
    /**
     * Six slots, indexes 0 to 5, matching the range of getFormText, where 5 is the auxiliary.
     * Entries stay null until set.
     */
    protected String[] forms = new String[6];
    protected Boolean useSein = false;

    /**
     * Empty constructor.
     */
    public VerbRepository() { }

    /**
     * Get an instance of this repository class.
     * @return VerbRepository singleton object.
     */
    public static VerbRepository getInstance() { return instance; }

    /**
     * Set an element of the forms array.  If the given index is out of the bounds of the forms array, throw an ArrayIndexOutOfBoundsException.
     * @param i Index to set.
     * @param s String to set it to.
     */
    public void setForm(int i, String s) {

        forms[i] = s;
    }

    /**
     * Set the value of the useSein field.
     * @param b Value to set it to.
     */
    public void setUseSein(Boolean b) {

        useSein = b;
    }

    /**
     * Set the value of the verbs field.
     * @param verbs Vector of verbs to set it to.
     */
    public void setVerbs(Vector<Verb> verbs) {

        // The caller's vector is stored itself, so later changes to it show here. getVerbs returns
        // null until this is called.
        this.verbs = verbs;
    }

    /**
     * Get an element of the forms array.
     * @param i Index to get.
     * @return String from index i.
     */
    public String getForm(int i) {

        return forms[i];
    }

    /**
     * Get a vector of verbs.
     * @return Vector of Verb objects.
     */
    public Vector<Verb> getVerbs() {

        return verbs;
    }

    /**
     * Get the useSein value as a Boolean object.
     * @return Boolean value of useSein.
     */
    public Boolean getUseSein() {
        return useSein;
    }
}

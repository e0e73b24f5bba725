/*
 * Helpers behind the verb screens: they build a Resources view for a chosen locale, turn a verb
 * into the name of its translation string resource, split that string into translations, and load
 * the verb list from an asset into VerbRepository. getVerbForms chains uniqueLabel and
 * replaceUmlauts to build the resource name, and createVerbTable wraps its result together with
 * the verb in an ExtendedVerb.
 */
package com.valvonex.germanverblearn;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Locale;
import java.util.Vector;

class VerbUtils {
    public static Resources getLocalizedResources(Context context, Locale desiredLocale) {
        Configuration conf = context.getResources().getConfiguration();
        // The configuration is copied so that changing its locale does not alter the caller's
        // context; only the new context's resources use the chosen locale.
        conf = new Configuration(conf);
        conf.setLocale(desiredLocale);
        Context localizedContext = context.createConfigurationContext(conf);
        return localizedContext.getResources();
    }

    public static String uniqueLabel(Vector<Verb> allVerbs, Verb currentVerb) {
        int repetitions = 0;
        String label = null;

        for (Verb element : allVerbs) {
            // Verbs are compared by identity, and only entries before currentVerb are counted. For
            // example, if one earlier verb's infinitives contain "sein", the label is "sein1".
            if (element == currentVerb) {
                break;
            }
            if (element.getInfinitive().contains(currentVerb.getInfinitive().get(0))) {
                repetitions++;
            }
        }
        if (repetitions == 0) {
            label = currentVerb.getInfinitive().get(0);
        } else {
            label = currentVerb.getInfinitive().get(0).concat(String.valueOf(repetitions));
        }
        return label;
    }

    public static String joinStrings(Vector<String> verbArray, String separator) {
        return joinArray(verbArray.toArray(new String[0]), separator);
    }

    public static String joinArray(String verbArray[], String separator) {
        String word = new String();
        for (String string : verbArray) {
            word += string + separator;
        }
        // Every element is followed by the separator, so the last separator is cut off: ["a", "b"]
        // with "/" builds "a/b/" and returns "a/b".
        word = word.substring(0, word.length() - separator.length());
        return word;
    }

    // Obter código referente ao idioma atual do dispositivo.
    public static Locale getPreferredLocale(SharedPreferences prefs) {
        Locale currentLocale = null;
        // An absent or empty prefLanguage falls back to the device's default locale; otherwise the
        // stored value is used as the language code.
        if (prefs.getString("prefLanguage", "").equals("")) {
            currentLocale = Locale.getDefault();
        } else {
            currentLocale = new Locale(prefs.getString("prefLanguage", ""));
        }
        return currentLocale;
    }

    public static String[] getVerbForms(Vector<Verb> verbsVector, Verb currentVerb,
                                        Context context, Resources current) {
        // getIdentifier returns 0 when no string resource has that name, and getString then throws
        // Resources.NotFoundException. Each verb therefore needs a resource named by its
        // umlaut-free label; for example, "schließen" becomes "schliessen".
        String fullString = current.getString(current.getIdentifier(
                replaceUmlauts(uniqueLabel(verbsVector, currentVerb)), "string",
                context.getPackageName()));

        // Fazer separação por vírgulas.
        // split keeps surrounding spaces and drops trailing empty entries. Element 0 is the
        // translation that TestActivity shows.
        return fullString.split(",");
    }

    // Cria um vetor contendo apenas o elemento dado.
    public static <T> Vector<T> singletonVector(T element) {
        Vector<T> vector = new Vector<T>();
        vector.add(element);
        return vector;
    }

    // Retorna o verbo junto com suas traduções.
    public static ExtendedVerb createVerbTable(Vector<Verb> verbsVector, Verb currentVerb,
                                               Context context, Resources current) {
        String[] formTexts = getVerbForms(verbsVector, currentVerb, context, current);

        Vector<String> completeForms = new Vector<>(Arrays.asList(formTexts));
        return new ExtendedVerb(currentVerb, completeForms);
    }

    // ß -> ss, ü -> u, ä -> a, ö -> o
    public static String replaceUmlauts(String word) {
        // Only lowercase letters are mapped; capital Ä, Ö and Ü pass through unchanged.
        word = word.replace("ß", "ss");
        word = word.replace("ü", "u");
        word = word.replace("ä", "a");
        word = word.replace("ö", "o");

        return word;
    }

    // Carregamos os verbos do arquivo de assets no repositório.
    // Assim, podemos obter a partir dele os dados de cada verbo sem necessidade de recarregá-lo.
    public static void loadVerbs(Context context) throws Exception {
        BufferedReader br = new BufferedReader(new InputStreamReader(context.
                getAssets().open("verbs.txt"), "UTF-8"));
        try {
            VerbFileParser vfp = new VerbFileParser();
            vfp.parse(br);
            VerbRepository.getInstance().setVerbs(vfp.getParsedVerbs());
        } finally {
            br.close();
        }
    }
}

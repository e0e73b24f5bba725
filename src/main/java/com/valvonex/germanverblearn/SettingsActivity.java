/*
 * Shows the preference screen from R.xml.preferences; the values it edits go to the default shared
 * preferences, where the other screens read them.
 */
package com.valvonex.germanverblearn;

import android.os.Bundle;
import android.preference.PreferenceActivity;

// Tela de configurações: idioma das traduções, formas dadas no teste e ordem das formas.
public class SettingsActivity extends PreferenceActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);
    }
}

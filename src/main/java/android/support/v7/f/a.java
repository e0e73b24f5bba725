/*
 * Shows text in upper case using the locale read once, at construction, from the context's
 * configuration. The source text itself stays unchanged, and focus changes have no effect.
 */
package android.support.v7.f;

import android.content.Context;
import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import java.util.Locale;

/**
 * Shows text in upper case, using the locale of the given context.
 */
public class a implements TransformationMethod {
    private Locale locale;

    public a(Context context) {
        locale = context.getResources().getConfiguration().locale;
    }

    @Override
    public CharSequence getTransformation(CharSequence charSequence, View view) {
        // Null input yields null rather than throwing.
        return (charSequence != null) ? charSequence.toString().toUpperCase(locale) : null;
    }

    @Override
    public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction,
                               Rect previouslyFocusedRect) {
        // do nothing
    }
}

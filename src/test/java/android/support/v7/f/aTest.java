/*
 * Runs the class a under Robolectric with the tr qualifier, so the application context it is given
 * carries a Turkish locale, and checks what getTransformation returns for a mixed string and for
 * null.
 */
package android.support.v7.f;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class aTest {
    @Test
    @Config(qualifiers = "tr")
    public void upperCasesInTheContextsLocale() {
        a upperCase = new a(RuntimeEnvironment.getApplication());
        // Turkish upper-cases "i" to a dotted "İ"; "ß" becomes "SS" in any locale.
        assertEquals("İSS", upperCase.getTransformation("iß", null));
        assertNull(upperCase.getTransformation(null, null));
    }
}

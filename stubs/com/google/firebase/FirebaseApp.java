// Stand-in for Firebase's FirebaseApp (no Firebase service is reachable here): initializeApp
// starts nothing.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    /**
     * Each call gives a new object here, whereas the library keeps a single default app.
     */
    public static FirebaseApp initializeApp(Context context) {
        return new FirebaseApp();
    }
}

// Stand-in for the ads SDK's AdRequest (no ad service is reachable here): an empty request.
package com.google.android.gms.ads;

public class AdRequest {
    // The ad service never has an ad here.
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        /**
         * The builder has no keyword, extras or other options here, unlike the SDK's.
         */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}

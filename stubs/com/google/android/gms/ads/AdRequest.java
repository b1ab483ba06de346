// Stand-in for the Mobile Ads SDK's AdRequest.
package com.google.android.gms.ads;

/**
 * A request for one ad. The stand-in request carries nothing.
 */
public final class AdRequest {

    AdRequest() {
    }

    public static final class Builder {
        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}

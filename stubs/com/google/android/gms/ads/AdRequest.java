/*
 * Stand-in for the ad library's AdRequest: no registry serves that library and an ad service is
 * not rebuilt here. The builder takes the request agent that the app sets and builds a request.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public Builder setRequestAgent(String requestAgent) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}

// Stand-in for the old ads SDK's AdRequest: a request that AdView's loadAd never sends.
package com.google.ads;

public class AdRequest {

    /** Nothing is ever sent, so test mode changes nothing. */
    public void setTesting(boolean testing) {
    }
}

// Stand-in for the old ads SDK's AdSize: only the banner size that DescriptionActivity names.
package com.google.ads;

public class AdSize {

    /**
     * Carries no size, unlike the real 320x50 banner.
     */
    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}

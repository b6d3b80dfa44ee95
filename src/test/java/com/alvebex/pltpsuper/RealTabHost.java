package com.alvebex.pltpsuper;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Lets the platform's own TabHost run under Robolectric (robolectric.properties names it), in place of Robolectric's
 * legacy TabHost and TabSpec shadows, which puts every tab indicator into the host itself, where they lie on top of each other
 * and cannot be tapped.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

    /** The platform's own TabSpec, in place of Robolectric's, which keeps the indicator for its TabHost shadow. */
    @Implements(TabHost.TabSpec.class)
    public static class Spec {
    }
}

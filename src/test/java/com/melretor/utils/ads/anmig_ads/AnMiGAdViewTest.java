/*
 * Builds AnMiGAdView from code with no attributes and checks that it inflates two children, sets
 * installButton and adImage, and starts out gone.
 */
package com.melretor.utils.ads.anmig_ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnMiGAdViewTest {

    @Test
    public void inflatesItsChildrenAndStaysHidden() {
        AnMiGAdView view = new AnMiGAdView(RuntimeEnvironment.getApplication(), null);
        assertEquals(2, view.getChildCount());
        assertNotNull(view.installButton);
        assertNotNull(view.adImage);
        assertEquals(View.GONE, view.getVisibility());
    }
}

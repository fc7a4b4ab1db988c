package com.fendano.live.ipl.watchandearn.cricpro;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.support.v4.view.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class OfflineTest extends AppFixture {

    /** Opens every tab of the two teams with news, player and video lists. */
    private static void openTeamTabs() {
        for (Class<? extends Team_tabs> screen : new Class[]{Team_csk.class, Team_srh.class}) {
            Team_tabs activity = Robolectric.buildActivity(screen).setup().get();
            ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(2);
            idle();
        }
    }

    @Test
    public void newsPlayerAndVideoListsWarnWhenOffline() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        openTeamTabs();
        assertEquals(0, ShadowDialog.getShownDialogs().size());

        shadowOf(connectivity).setActiveNetworkInfo(null);
        openTeamTabs();

        assertEquals(4, ShadowDialog.getShownDialogs().size());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertEquals("No Internet Connection", shadowOf((AlertDialog) dialog).getTitle().toString());
        }
    }
}

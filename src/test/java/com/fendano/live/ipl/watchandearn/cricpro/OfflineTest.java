/*
 * Checks that the team screens warn when the device is offline. With the default connectivity,
 * openTeamTabs shows no dialog. After the active network is cleared, opening them again must show
 * four alert dialogs, each titled "No Internet Connection".
 */
package com.fendano.live.ipl.watchandearn.cricpro;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class OfflineTest extends AppFixture {

    @Test
    public void newsPlayerAndVideoListsWarnWhenOffline() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        openTeamTabs();
        // ShadowDialog keeps every dialog shown during the test, so a dialog here would also count
        // toward the later total of four.
        assertEquals(0, ShadowDialog.getShownDialogs().size());

        shadowOf(connectivity).setActiveNetworkInfo(null);
        openTeamTabs();

        assertEquals(4, ShadowDialog.getShownDialogs().size());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertEquals("No Internet Connection", shadowOf((AlertDialog) dialog).getTitle().toString());
        }
    }
}

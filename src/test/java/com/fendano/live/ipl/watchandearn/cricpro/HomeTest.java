/*
 * Tests the launcher against the fixture data. The balance and both match lists show, and tapping
 * a live match opens its page with that row's address. Each home button opens its own screen.
 * Every screen also opens without throwing when the user record is missing.
 */
package com.fendano.live.ipl.watchandearn.cricpro;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class HomeTest extends AppFixture {

    private MainActivity startApp() {
        // setup runs create, start and resume; idling then delivers the database data to the
        // lists.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    @Test
    public void startShowsPointsLiveAndNextMatches() {
        MainActivity activity = startApp();

        assertEquals("120", text(activity.getWindow().getDecorView(), R.id.userpoints));
        // The fixture writes two live match children, which give two adapter items.
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.myRecycleView)).getAdapter().getItemCount());
        View next = row(activity.findViewById(R.id.myRecycleViewb), 0);
        assertEquals("KKR v RCB", text(next, R.id.post_text));
        assertEquals("Eden Gardens", text(next, R.id.post_stadium));
    }

    @Test
    public void tappingLiveMatchOpensItsPage() {
        MainActivity activity = startApp();

        // Position 1 holds key 2 in key order, so the started page must carry the second live
        // match's address.
        row(activity.findViewById(R.id.myRecycleView), 1).performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Livematch.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://example.com/live/2", intent.getStringExtra("id"));
    }

    @Test
    public void buttonsOpenTheirScreens() {
        MainActivity activity = startApp();
        int[] buttons = {R.id.bt_result, R.id.bt_pointtabel, R.id.bt_stats, R.id.bt_dreem11, R.id.team_csk,
                R.id.team_dc, R.id.team_kkr, R.id.team_kxi, R.id.team_mi, R.id.team_rcb, R.id.team_rr, R.id.team_srh};
        Class<?>[] screens = {MatchResult.class, Point_tabel.class, Stats.class, DreamTeam.class, Team_csk.class,
                Team_dc.class, Team_kkr.class, Team_kxi.class, Team_mi.class, Team_rcb.class, Team_rr.class, Team_srh.class};

        // The two arrays are parallel: button i must open screen i. getNextStartedActivity removes
        // the intent it returns, so each check sees only that click's activity.
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void screensOpenWithoutAUserRecordOrSignIn() {
        // Writing null deletes the u1 record.
        users().child(UID).setValue(null);
        // Each pass sets one uid value, then opens the wallet tab, all team tabs, the redeem form,
        // a live match page and a news page. Idling 21 seconds lets the news page's timer run.
        // There are no asserts, so the test fails only if something throws.
        for (String uid : new String[]{UID, ""}) {
            System.setProperty("firebase.auth.uid", uid);
            ((BottomNavigationView) startApp().findViewById(R.id.navigation)).setSelectedItemId(R.id.nav_wallet);
            openTeamTabs();
            Robolectric.buildActivity(Redeem.class).setup();
            Intent page = new Intent().putExtra("id", "https://example.com/1");
            Robolectric.buildActivity(Livematch.class, page).setup();
            Robolectric.buildActivity(News_privew.class, page).setup();
            idleFor(Duration.ofSeconds(21));
        }
    }
}

/*
 * Tests the Content_list screens. Each test writes its node under users, opens the screen and
 * idles so the adapter receives the data. It then checks the text in laid-out rows, and for the
 * dream team list it also checks the intent started by a tap.
 */
package com.fendano.live.ipl.watchandearn.cricpro;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ListsTest extends AppFixture {

    /**
     * Sets up the activity, delivers the first data by idling and returns its RecyclerView.
     */
    private static View list(Class<? extends Activity> screen) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        idle();
        return activity.findViewById(R.id.myRecycleView);
    }

    /**
     * ids and texts are paired by index; only ids.length pairs are compared.
     */
    private static void assertTexts(View row, int[] ids, String... texts) {
        for (int i = 0; i < ids.length; i++) {
            assertEquals(texts[i], text(row, ids[i]));
        }
    }

    @Test
    public void resultsShowEveryFieldInKeyOrder() {
        Object result = map("match", "Final", "win", "Chennai won", "tai", IMG, "tan", "Mumbai", "tar", "165/8",
                "tao", "20", "tbi", IMG, "tbn", "Chennai", "tbr", "166/4", "tbo", "19.2");
        // Keys are written as 10, 2, b, a. Key order gives 2, 10, a, b, so the full result comes
        // first, then ten, a and b.
        users().child("(2)results").setValue(map("10", map("match", "ten"), "2", result, "b", map("match", "b"),
                "a", map("match", "a")));

        View results = list(MatchResult.class);

        // Image views are left out because only TextViews are read.
        assertTexts(row(results, 0), new int[]{R.id.id_match, R.id.id_win, R.id.id_teama_name, R.id.id_teama_run,
                        R.id.id_teama_over, R.id.id_teamb_name, R.id.id_teamb_run, R.id.id_teamb_over},
                "Final", "Chennai won", "Mumbai", "165/8", "20", "Chennai", "166/4", "19.2");
        assertEquals("ten", text(row(results, 1), R.id.id_match));
        assertEquals("a", text(row(results, 2), R.id.id_match));
        assertEquals("b", text(row(results, 3), R.id.id_match));
    }

    @Test
    public void pointTableShowsEveryField() {
        users().child("(3)pointtable").setValue(map("1", map("no", "1", "ti", IMG, "tn", "Chennai", "tmatch", "4",
                "twin", "3", "tloss", "1", "tdro", "0", "tpoint", "6")));

        // id_ti is the image view, so it is left out of the text check.
        assertTexts(row(list(Point_tabel.class), 0), new int[]{R.id.id_no, R.id.id_tn, R.id.id_tmatch, R.id.id_twin,
                R.id.id_tloss, R.id.id_tdro, R.id.id_tpoint}, "1", "Chennai", "4", "3", "1", "0", "6");
    }

    @Test
    public void statsShowEveryField() {
        users().child("(4)stats").setValue(map("1", map("cap", "Orange cap", "tpi", IMG, "tpn", "A. Batter",
                "tn", "Chennai", "pr", "312", "prt", "runs")));

        // id_tpi is the image view, so only the five text fields are compared.
        assertTexts(row(list(Stats.class), 0), new int[]{R.id.id_cap, R.id.id_tpn, R.id.id_tn, R.id.id_pr, R.id.id_prt},
                "Orange cap", "A. Batter", "Chennai", "312", "runs");
    }

    @Test
    public void dreamTeamTapOpensThePost() {
        users().child("(5)dreamteam").setValue(map("1", map("title", "Dream 11 tips", "image", IMG,
                "url", "https://example.com/dream/1")));
        View posts = list(DreamTeam.class);

        View post = row(posts, 0);
        assertEquals("Dream 11 tips", text(post, R.id.id_news_tt));
        post.performClick();

        // The list's context is the DreamTeam activity, whose shadow records the intent started by
        // the tap.
        Intent intent = shadowOf((Activity) posts.getContext()).getNextStartedActivity();
        assertEquals(News_privew.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://example.com/dream/1", intent.getStringExtra("id"));
        assertEquals("Dream 11 tips", intent.getStringExtra("title"));
    }
}

/*
 * Opens the team pages in Robolectric and checks their lists through the views: the matches tab,
 * the csk news tab and its tap to News_privew, the two-column players tab, and the srh video tab
 * and its tap to Video_privew. It also checks that the news adapter stops and restarts with the
 * page. start and list idle the main looper after acting, because list data arrives through posted
 * callbacks.
 */
package com.fendano.live.ipl.watchandearn.cricpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class TeamTest extends AppFixture {
    /**
     * Entry i must be the screen for TEAMS[i], since eachTeamShowsItsMatches pairs the two arrays
     * by position.
     */
    private static final Class<?>[] SCREENS = {Team_csk.class, Team_dc.class, Team_kkr.class, Team_kxi.class,
            Team_mi.class, Team_rcb.class, Team_rr.class, Team_srh.class};

    private static Team_tabs start(Class<?> screen) {
        Team_tabs activity = (Team_tabs) Robolectric.buildActivity(screen.asSubclass(Team_tabs.class)).setup().get();
        idle();
        return activity;
    }

    /** The list on the team's page at a tab. */
    private static View list(Team_tabs activity, int tab) {
        ViewPager pager = activity.findViewById(R.id.pager);
        // Switching tabs and then idling lets the pager create and lay out that page before its
        // view is looked up.
        pager.setCurrentItem(tab);
        idle();
        // Relies on getItem returning the fragment the pager is showing; a fresh fragment would
        // have no view yet, and getView() would give null.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView().findViewById(R.id.myRecycleView);
    }

    @Test
    public void eachTeamShowsItsMatches() {
        for (int i = 0; i < TEAMS.length; i++) {
            Team_tabs activity = start(SCREENS[i]);

            View match = row(list(activity, 0), 0);
            assertEquals(TEAMS[i] + " match", text(match, R.id.is_match));
            assertEquals("7:30 PM", text(match, R.id.id_time));
            assertEquals("Ground", text(match, R.id.id_sd));
            TabLayout tabs = activity.findViewById(R.id.tabs);
            // Only csk and srh have tabs, three each; every other team's tab bar is empty and
            // GONE.
            boolean tabbed = TEAMS[i].equals("csk") || TEAMS[i].equals("srh");
            assertEquals(tabbed ? 3 : 0, tabs.getTabCount());
            assertEquals(tabbed ? View.VISIBLE : View.GONE, tabs.getVisibility());
        }
    }

    @Test
    public void cskNewsTapOpensTheStory() {
        Team_tabs activity = start(Team_csk.class);
        View news = list(activity, 1);
        assertEquals("news", ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(1).getText().toString());

        View story = row(news, 0);
        assertEquals("CSK news", text(story, R.id.id_news_tt));
        story.performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(News_privew.class.getName(), intent.getComponent().getClassName());
        // The story's url travels in the "id" extra, not a separate url extra.
        assertEquals("https://example.com/news/1", intent.getStringExtra("id"));
        assertEquals("CSK news", intent.getStringExtra("title"));
    }

    @Test
    public void playersShowInTwoColumns() {
        for (Class<?> screen : new Class<?>[]{Team_csk.class, Team_srh.class}) {
            Team_tabs activity = start(screen);
            String team = screen == Team_csk.class ? "csk" : "srh";
            // csk shows players at tab 2, after its news tab; srh shows them at tab 1, with videos
            // at tab 2.
            View players = list(activity, screen == Team_csk.class ? 2 : 1);

            View first = row(players, 0);
            View second = row(players, 1);
            assertEquals("First", text(first, R.id.id_play_fn));
            assertEquals(team + " two", text(second, R.id.id_play_sn));
            // An equal top and edges that do not overlap mean the two rows sit side by side in one
            // line, not stacked.
            assertEquals(first.getTop(), second.getTop());
            assertTrue(first.getRight() <= second.getLeft());
        }
    }

    @Test
    public void srhVideoTapOpensThePlayer() {
        Team_tabs activity = start(Team_srh.class);

        View video = row(list(activity, 2), 0);
        assertEquals("SRH video", text(video, R.id.title_video));
        video.performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Video_privew.class.getName(), intent.getComponent().getClassName());
        assertEquals("video-id-1", intent.getStringExtra("id"));
        assertEquals("SRH video", intent.getStringExtra("title"));
    }

    @Test
    public void videoPreviewPlaysTheVideo() {
        Intent intent = new Intent().putExtra("id", "video-id-1").putExtra("title", "SRH video");

        Video_privew player = Robolectric.buildActivity(Video_privew.class, intent).setup().get();

        ViewGroup content = player.findViewById(android.R.id.content);
        // YouTubePlayerView is a TextView that shows the loaded id, and it is the content's first
        // child, so its text proves loadVideo ran with the extra.
        assertEquals("Playing video-id-1", ((TextView) content.getChildAt(0)).getText().toString());
    }

    @Test
    public void newsStopsListeningWhileThePageIsStopped() {
        ActivityController<Team_csk> page = Robolectric.buildActivity(Team_csk.class).setup();
        RecyclerView news = (RecyclerView) list(page.get(), 1);

        // Stopping the page must stop the adapter: the write below reaches no listener, and
        // stopListening has already emptied the list.
        page.pause().stop();
        users().child("(1)csk").child("news").child("2").setValue(map("title", "More news", "image", IMG, "url", "u"));
        idle();
        assertEquals(0, news.getAdapter().getItemCount());

        page.start().resume();
        idle();
        // The restarted listener reloads the whole news node, giving the earlier story plus the
        // one at key 2.
        assertEquals(2, news.getAdapter().getItemCount());
    }
}

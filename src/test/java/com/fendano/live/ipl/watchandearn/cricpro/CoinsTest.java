/*
 * Tests the coin awards and web pages. A live match page shows a coin after five minutes that adds
 * ten points when tapped. A news page adds five points after twenty seconds. Back first steps
 * through the page history and then closes the page. A failed news load shows the error page and
 * hides the progress view. Balances are read from the database through AppFixture.read.
 */
package com.fendano.live.ipl.watchandearn.cricpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

public class CoinsTest extends AppFixture {

    /**
     * Explicit intent by package and class name, carrying the page address in extra id and a title
     * in extra title.
     */
    private static Intent page(Class<?> screen, String url) {
        return new Intent().setClassName("com.fendano.live.ipl.watchandearn.cricpro", screen.getName())
                .putExtra("id", url).putExtra("title", "Title");
    }

    /**
     * Untyped reads return integers as Long, hence the cast.
     */
    private static long points() {
        return (Long) ((Map<?, ?>) read(UID)).get("points");
    }

    @Test
    public void liveMatchPaysTenCoinsForTheCoinAfterFiveMinutes() {
        Livematch activity = Robolectric.buildActivity(Livematch.class, page(Livematch.class, "https://example.com/live/1")).setup().get();
        idle();
        View coin = activity.findViewById(R.id.coin);

        // The WebView loads exactly the address passed in extra id.
        assertEquals("https://example.com/live/1", shadowOf((WebView) activity.findViewById(R.id.livescore)).getLastLoadedUrl());
        assertEquals("120", text(activity.getWindow().getDecorView(), R.id.userpoints));
        // 298 seconds is just under five minutes, so the coin must still be hidden.
        idleFor(Duration.ofSeconds(298));
        assertFalse(coin.getVisibility() == View.VISIBLE);

        // Three more seconds reach 301, past the five-minute mark, so the coin is now shown.
        idleFor(Duration.ofSeconds(3));
        assertEquals(View.VISIBLE, coin.getVisibility());
        coin.performClick();
        idle();

        // 120 plus 10 gives 130, both in the database and in the displayed balance.
        assertEquals(130, points());
        assertEquals("130", text(activity.getWindow().getDecorView(), R.id.userpoints));
        assertEquals("10 coins added", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void newsPaysFiveCoinsAfterTwentySeconds() {
        Robolectric.buildActivity(News_privew.class, page(News_privew.class, "https://example.com/news/1")).setup();
        idle();

        // At 19 seconds nothing has been awarded. At 21 the award has run: 120 plus 5 gives 125.
        idleFor(Duration.ofSeconds(19));
        assertEquals(120, points());

        idleFor(Duration.ofSeconds(2));
        assertEquals(125, points());
        assertEquals("5 coins added", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void newsBackGoesBackInThePageElseCloses() {
        ActivityController<News_privew> controller = Robolectric.buildActivity(News_privew.class, page(News_privew.class, "https://example.com/news/1")).setup();
        News_privew activity = controller.get();
        WebView web = activity.findViewById(R.id.news_web);
        assertEquals("https://example.com/news/1", shadowOf(web).getLastLoadedUrl());
        // With two history entries the page can go back, so the first back press stays in the
        // activity. The second finds no earlier entry and finishes it.
        shadowOf(web).pushEntryToHistory("https://example.com/news/1");
        shadowOf(web).pushEntryToHistory("https://example.com/news/1/more");

        activity.onBackPressed();
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aNewsPageThatFailsShowsTheErrorPage() {
        String url = "https://example.com/news/1";
        News_privew activity = Robolectric.buildActivity(News_privew.class, page(News_privew.class, url)).setup().get();
        WebView web = activity.findViewById(R.id.news_web);
        View progress = activity.findViewById(R.id.progress);
        WebViewClient client = shadowOf(web).getWebViewClient();

        // The client is driven by hand. Starting shows the progress view, the error replaces the
        // page with the bundled error page, and finishing hides the progress view.
        client.onPageStarted(web, url, null);
        assertEquals(View.VISIBLE, progress.getVisibility());
        client.onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "offline", url);
        client.onPageFinished(web, url);

        assertEquals("file:///android_asset/error.html", shadowOf(web).getLastLoadedUrl());
        assertEquals(View.GONE, progress.getVisibility());
    }
}

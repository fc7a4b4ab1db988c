/*
 * Tests the wallet tab of MainActivity and the Redeem screen. Wallet links are checked through the
 * intents they start. Redeem requests are checked through the nodes they leave in the in-memory
 * database and the toast they show. writeUser sets the starting balance before each redeem.
 */
package com.fendano.live.ipl.watchandearn.cricpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

public class WalletTest extends AppFixture {

    private MainActivity openWallet() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.navigation)).setSelectedItemId(R.id.nav_wallet);
        // Selecting the wallet item swaps in the wallet fragment; idling lets it load the points
        // before the caller reads them.
        idle();
        return activity;
    }

    private Intent tap(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        // Each getNextStartedActivity call consumes the intent, so every tap's intent is read
        // right after that tap.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void walletShowsPointsAndOpensItsPages() {
        MainActivity activity = openWallet();

        assertEquals("120", text(activity.getWindow().getDecorView(), R.id.userpointss));
        assertEquals(Redeem.class.getName(), tap(activity, R.id.redeem).getComponent().getClassName());
        Intent howTo = tap(activity, R.id.howto);
        assertEquals(How_it_works.class.getName(), howTo.getComponent().getClassName());
        // How_it_works is built from the intent the tap produced, and its banner must be visible.
        View banner = Robolectric.buildActivity(How_it_works.class, howTo).setup().get().findViewById(R.id.adView1);
        assertEquals(View.VISIBLE, banner.getVisibility());
        Intent rate = tap(activity, R.id.rateus);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.fendano.live.ipl.watchandearn.cricpro", rate.getDataString());
        Intent privacy = tap(activity, R.id.privacy);
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("https://policy-pages.example/2019/03/app-privacy-policy.html", privacy.getDataString());
        Intent share = tap(activity, R.id.share);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("com.whatsapp", share.getPackage());
        assertEquals("text/plain", share.getType());

        // From here on, startActivity throws ActivityNotFoundException for intents that nothing
        // installed can handle. The share intent, bound to one package, then fails, and the app
        // must show a toast instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.findViewById(R.id.share).performClick();
        assertEquals("WhatsApp is not installed", ShadowToast.getTextOfLatestToast());
    }

    private static FragmentActivity redeem(String amount, String paytm) {
        FragmentActivity activity = Robolectric.buildActivity(Redeem.class).setup().get();
        // The user's node arrives through a posted callback, so the balance has to be loaded
        // before the button is pressed.
        idle();
        ((EditText) activity.findViewById(R.id.idpoint)).setText(amount);
        ((EditText) activity.findViewById(R.id.idpaytm)).setText(paytm);
        activity.findViewById(R.id.idgetpay).performClick();
        // Lets the writes and their listener deliveries finish before the test reads the tree.
        idle();
        return activity;
    }

    @Test
    public void redeemSendsThePaymentRequest() {
        writeUser(7500);

        redeem("7000", "9123456789");

        Map<?, ?> request = (Map<?, ?>) read("(8)PaypalPayment/" + UID);
        assertEquals("User One", request.get("name"));
        assertEquals("u1@example.com", request.get("email"));
        assertEquals("9000000001", request.get("number"));
        assertEquals("9123456789", request.get("paytmNumber"));
        assertEquals("7000", request.get("amount"));
        // The balance recorded is the one before the deduction, and it reads back as a Long
        // because the tree keeps whole numbers as Long.
        assertEquals(7500L, request.get("balance"));
        Map<?, ?> user = (Map<?, ?>) read(UID);
        // 7500 minus the 7000 redeemed leaves 500, and the name is still present, so the user node
        // was updated rather than replaced.
        assertEquals(500L, user.get("points"));
        assertEquals("User One", user.get("name"));
        // The requested amount is also kept in the default shared preferences under "label".
        assertEquals("7000", PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString("label", null));
        assertEquals("Payment Request Sent!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void redeemNeedsBothFields() {
        writeUser(7500);

        redeem("7000", "");

        // Not even the parent node exists: the whole (8)PaypalPayment path reads as null.
        assertNull(read("(8)PaypalPayment"));
        assertEquals("Fill the Fields First", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void redeemNeedsSevenThousandPoints() {
        // One point below the 7000 threshold tests the boundary.
        writeUser(6999);

        redeem("7000", "9123456789");

        assertNull(read("(8)PaypalPayment"));
        assertEquals("our Balance Less than 7000", ShadowToast.getTextOfLatestToast());
    }
}

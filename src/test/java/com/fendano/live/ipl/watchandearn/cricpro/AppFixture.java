/*
 * Robolectric base class for the app tests. Before every test it sets the uid property and
 * registers Picasso's content provider. It then writes a user record and the sample content under
 * users, and idles the main looper so queued callbacks run. The static helpers read values back,
 * lay out a RecyclerView to reach its rows, and advance the main looper's clock so the app's
 * delayed tasks run.
 */
package com.fendano.live.ipl.watchandearn.cricpro;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/**
 * Signs user u1 in and writes the content that the screens read, through FirebaseDatabase, before
 * each test; helpers to run the main thread and read rows.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppFixture {
    /**
     * The uid written to the firebase.auth.uid property; writeUser stores the record under this
     * key.
     */
    static final String UID = "u1";
    /**
     * Every image value points at one bundled asset file, so Picasso reads it locally.
     */
    static final String IMG = "file:///android_asset/sample/team_a.png";
    /**
     * Team keys: each one gets a match list under (1) followed by the key.
     */
    static final String[] TEAMS = {"csk", "dc", "kkr", "kxi", "mi", "rcb", "rr", "srh"};

    @Before
    public void signInAndWriteContent() {
        // Set before any screen is built. One HomeTest changes it to run the screens under other
        // uid values.
        System.setProperty("firebase.auth.uid", UID);
        Robolectric.setupContentProvider(PicassoProvider.class);
        // 120 is the starting balance the coin tests count from: ten coins make 130 and five make
        // 125.
        writeUser(120);
        // Two live matches, keyed 1 and 2. HomeTest expects two rows and opens the one at position
        // 1, key 2.
        users().child("(1)livematch").setValue(map(
                "1", map("title", "Live one", "image", IMG, "url", "https://example.com/live/1"),
                "2", map("title", "Live two", "image", IMG, "url", "https://example.com/live/2")));
        users().child("(1)nextmatch").setValue(map(
                "1", map("teama", IMG, "teamb", IMG, "title", "KKR v RCB", "sd", "Eden Gardens")));
        for (String team : TEAMS) {
            users().child("(1)" + team).child("match").setValue(map(
                    "1", map("match", team + " match", "tai", IMG, "tbi", IMG, "mt", "7:30 PM", "sd", "Ground")));
        }
        users().child("(1)csk").child("news").setValue(map(
                "1", map("title", "CSK news", "image", IMG, "url", "https://example.com/news/1")));
        // Only csk and srh get player lists, matching the two team pages that have player tabs.
        for (String team : new String[]{"csk", "srh"}) {
            users().child("(1)" + team).child("player").setValue(map(
                    "1", map("pi", IMG, "pfn", "First", "psn", team + " one"),
                    "2", map("pi", IMG, "pfn", "Second", "psn", team + " two")));
        }
        // This url holds a bare video id rather than a page address, since Video_privew loads it
        // as an id.
        users().child("(1)srh").child("video").setValue(map(
                "1", map("title", "SRH video", "image", IMG, "url", "video-id-1")));
        idle();
    }

    static DatabaseReference users() {
        return FirebaseDatabase.getInstance().getReference("users");
    }

    static void writeUser(int points) {
        users().child(UID).setValue(map("email", "u1@example.com", "name", "User One", "number", "9000000001",
                "password", "secret", "points", points));
    }

    /**
     * Builds a map from alternating keys and values: map("a", 1, "b", 2) gives {a=1, b=2}. Keys
     * must be strings, and a repeated key keeps the later value. An odd count throws
     * ArrayIndexOutOfBoundsException at the last key.
     */
    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /** The value now at a path under users, as plain maps and leaves. */
    static Object read(String path) {
        // A one-element array lets the anonymous listener store a value, since it can only capture
        // final locals.
        final Object[] value = new Object[1];
        ValueEventListener listener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // Object.class gives maps for inner nodes and Long, String or Boolean for leaves,
                // so integer points come back as Long.
                value[0] = snapshot.getValue(Object.class);
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        };
        DatabaseReference ref = users().child(path);
        // The first snapshot arrives through the main looper, so idle delivers it before the value
        // is returned. Removing the listener afterwards stops later writes from changing value[0].
        // A missing path gives null.
        ref.addValueEventListener(listener);
        idle();
        ref.removeEventListener(listener);
        return value[0];
    }

    /** Opens every tab of the two teams with news, player and video lists. */
    static void openTeamTabs() {
        for (Class<? extends Team_tabs> screen : new Class[]{Team_csk.class, Team_srh.class}) {
            // Selecting item 2 makes the pager build page 1 next to it, and page 0 was built at
            // setup, so every tab gets created.
            Team_tabs activity = Robolectric.buildActivity(screen).setup().get();
            ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(2);
            idle();
        }
    }

    static void idle() {
        // Runs every task already queued on the paused main looper, without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idleFor(Duration duration) {
        // Moves the clock forward by the duration, running each delayed task as its time comes
        // due.
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /** The list's row at a position, laid out. */
    static View row(View list, int position) {
        RecyclerView recyclerView = (RecyclerView) list;
        // An exact 480 by 2000 measure and layout make the RecyclerView create holders for the
        // rows that fit. A position with no holder gives null, and .itemView then throws
        // NullPointerException.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 480, 2000);
        return recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View view, int id) {
        // The id must name a TextView inside the given view's tree.
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}

/*
 * Shows the signed-in user's point balance next to a menu of actions. Each action first shows the
 * shared interstitial ad if one is ready, then opens another screen, the store page, WhatsApp or
 * the policy page. onCreateView calls settingupfirebase first, because the live listener on
 * users/<uid> needs both the reference and the uid it sets. That listener copies the user record
 * into the profile fields and previouspoint and writes the points into the balance view.
 * onDestroyView removes the same listener so updates stop once the view is gone.
 */
package com.fendano.live.ipl.watchandearn.cricpro;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.fendano.live.ipl.watchandearn.cricpro.Model.UserInformation;
import com.sdsmdg.tastytoast.TastyToast;

public class WalletFragment extends Fragment {

    private TextView currentPoint;
    String firebaseId;
    /**
     * previouspoint holds the points last read from the database; savingnewdataFirebase adds
     * currentpoint to it before writing the record back.
     */
    private int currentpoint, previouspoint;
    private FirebaseDatabase database;
    private DatabaseReference ref;
    private DatabaseReference userInfoDatabase;
    private FirebaseAuth mAuth;
    private FirebaseUser user;
    private ValueEventListener userListener;
    /**
     * Filled from each database snapshot so that savingnewdataFirebase can rebuild the full user
     * record, since setValue replaces every field under the user's node.
     */
    private String name, email, number, password;

    LinearLayout redeem;
    LinearLayout share;
    LinearLayout rate;
    LinearLayout policy;

    LinearLayout howto;
    private InterstitialAd interstitialAd;
    AdView adView1;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_wallet, container, false);

        // Must run before the listener below: it sets userInfoDatabase and firebaseId, and with no
        // signed-in user firebaseId stays null so no listener is added.
        settingupfirebase();

        currentPoint = rootView.findViewById(R.id.userpointss);
        redeem = rootView.findViewById(R.id.redeem);
        howto = rootView.findViewById(R.id.howto);
        rate = rootView.findViewById(R.id.rateus);
        share = rootView.findViewById(R.id.share);
        policy = rootView.findViewById(R.id.privacy);

        // One interstitial serves all five buttons; it is requested here and reloaded after each
        // close, so a tap before a load finishes simply skips the ad.
        MobileAds.initialize(getContext(), getString(R.string.appid));
        interstitialAd = new InterstitialAd(getContext());
        interstitialAd.setAdUnitId(getString(R.string.addunitinterstial));
        interstitialAd.loadAd(new AdRequest.Builder().build());



        adView1 = rootView.findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView1.loadAd(adRequest);

        redeem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only a fully loaded ad is shown, and the navigation below runs either way, so a
                // missing ad never blocks the action.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }

                Intent intent = new Intent(getContext(), Redeem.class);
                startActivity(intent);
            }
        });

        howto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }

                Intent intent = new Intent(getContext(), How_it_works.class);
                startActivity(intent);
            }
        });


        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }

                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.fendano.live.ipl.watchandearn.cricpro"));
                startActivity(i);
            }
        });

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "My app name");
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // This second EXTRA_TEXT replaces the one set two lines above, so the invite
                // message with the store link is what gets shared.
                shareIntent.putExtra(Intent.EXTRA_TEXT, "\n" + "Hey!  I Got new amazing App Watch Live Cricket and earn real cash Download Now!" + "\n\n" + "https://play.google.com/store/apps/details?id=com.fendano.live.ipl.watchandearn.cricpro");
                // Restricting the share to WhatsApp makes startActivity throw
                // ActivityNotFoundException when it is absent, which the catch turns into an error
                // toast instead of a crash.
                shareIntent.setPackage("com.whatsapp");
                try {
                    startActivity(shareIntent);
                } catch (ActivityNotFoundException e) {
                    TastyToast.makeText(getContext(), "WhatsApp is not installed", TastyToast.LENGTH_SHORT, TastyToast.ERROR);
                }

            }
        });

        policy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }

                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://policy-pages.example/2019/03/app-privacy-policy.html"));
                startActivity(intent);
            }
        });
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            // Without this reload isLoaded would stay false after the first ad is dismissed, and
            // no later tap would show an ad.
            @Override
            public void onAdClosed() {
                // Load the next interstitial.
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }

        });




        // Keeps the returned listener so onDestroyView can detach exactly this one; it fires once
        // with the current record and again on every change to users/<uid>.
        if (firebaseId != null) userListener = userInfoDatabase.child(firebaseId).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {


                UserInformation userInformation = dataSnapshot.getValue(UserInformation.class);
                // A missing node yields a null object, and then the balance text keeps whatever
                // the layout shows.
                if (userInformation != null) {


                    name = userInformation.getName();
                    email = userInformation.getEmail();
                    password = userInformation.getPassword();
                    number = userInformation.getNumber();

                    previouspoint = userInformation.getPoints();

                    // Integer.toString turns the stored points into the label text, for example
                    // 250 becomes "250".
                    currentPoint.setText(Integer.toString(userInformation.getPoints()));


                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // userListener is assigned only when firebaseId was non-null, so this detaches from the
        // same users/<uid> child it was attached to.
        if (userListener != null) userInfoDatabase.child(firebaseId).removeEventListener(userListener);
    }

    private void showingdatafrom(DataSnapshot dataSnapshot) {

    }

    private void savingnewdataFirebase() {

        // Adds the pending currentpoint to the last known balance, for example 250 + 10 = 260, and
        // that sum becomes the stored points.
        previouspoint = previouspoint + currentpoint;
        UserInformation userInformation = new UserInformation(email,
                name,
                number, password, previouspoint);

        // Overwrites the whole users/<uid> node with the rebuilt record, so the profile fields
        // must already hold the latest snapshot values.
        userInfoDatabase.child(firebaseId).setValue(userInformation);

    }

    private void settingupfirebase() {

        database = FirebaseDatabase.getInstance();
        ref = database.getReference();
        userInfoDatabase = database.getReference("users");


        mAuth = FirebaseAuth.getInstance();
        user = mAuth.getCurrentUser();

        // When nobody is signed in, firebaseId stays null and the fragment shows no balance.
        if (user != null) {
            firebaseId = user.getUid();
        }
    }
}

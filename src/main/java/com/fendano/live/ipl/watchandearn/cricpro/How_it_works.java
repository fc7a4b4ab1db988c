/*
 * Screen that shows the how-it-works layout with a banner ad at the bottom of its setup. The ads
 * SDK is initialized with the app id from resources before the banner request is made.
 */
package com.fendano.live.ipl.watchandearn.cricpro;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class How_it_works extends AppCompatActivity {
    AdView adView1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_how_it_works);

        MobileAds.initialize(this, getString(R.string.appid));
        adView1 = findViewById(R.id.adView1);

        // A default request with no targeting; the banner loads asynchronously and this method
        // does not wait for it.
        AdRequest adRequest1 = new AdRequest.Builder().build();
        adView1.loadAd(adRequest1);
    }
}

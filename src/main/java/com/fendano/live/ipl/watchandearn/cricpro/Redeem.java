/*
 * Activity whose whole content is a single Paypalfrag, placed in the platform's content view.
 */
package com.fendano.live.ipl.watchandearn.cricpro;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Hosts the payment request form.
 */
public class Redeem extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager restores the fragment itself, so adding it only
        // here avoids a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new Paypalfrag()).commit();
        }
    }
}

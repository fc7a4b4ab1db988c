/*
 * Launcher activity that shows one fragment at a time in a single container. The bottom navigation
 * shows the wallet for the wallet item and Home for any other item. Each selection replaces the
 * fragment that was shown before.
 */
package com.fendano.live.ipl.watchandearn.cricpro;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import com.fendano.live.ipl.watchandearn.cricpro.Fragment.Home;

/**
 * The launcher: shows Home, and the wallet from the bottom navigation.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        BottomNavigationView navigation = findViewById(R.id.navigation);
        navigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Every selection builds a new fragment, even when the item is already shown.
                // Returning true marks the item as selected.
                show(item.getItemId() == R.id.nav_wallet ? new WalletFragment() : new Home());
                return true;
            }
        });
        // Only on first launch. After recreation the fragment manager restores the earlier
        // fragment, and replacing it here would discard that state.
        if (savedInstanceState == null) {
            show(new Home());
        }
    }

    private void show(Fragment fragment) {
        // replace removes whatever fragment the container holds. commit applies the change later
        // on the main thread.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}

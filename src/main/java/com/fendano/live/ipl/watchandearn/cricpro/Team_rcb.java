/*
 * Team page with a single fragment, so Team_tabs hides the tab strip.
 */
package com.fendano.live.ipl.watchandearn.cricpro;

import android.support.v4.app.Fragment;

public class Team_rcb extends Team_tabs {

    @Override
    protected Fragment[] pages() {
        return new Fragment[]{new rcb_match()};
    }
}

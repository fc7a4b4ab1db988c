/*
 * Team page with three tabs, which Team_tabs titles match, news and player from the fragment class
 * names.
 */
package com.fendano.live.ipl.watchandearn.cricpro;

import android.support.v4.app.Fragment;

import com.fendano.live.ipl.watchandearn.cricpro.Fragment.csk_news;
import com.fendano.live.ipl.watchandearn.cricpro.Fragment.csk_player;

public class Team_csk extends Team_tabs {

    @Override
    protected Fragment[] pages() {
        return new Fragment[]{new csk_match(), new csk_news(), new csk_player()};
    }
}

/*
 * Team page with three tabs, which Team_tabs titles match, player and video from the fragment
 * class names.
 */
package com.fendano.live.ipl.watchandearn.cricpro;

import android.support.v4.app.Fragment;

import com.fendano.live.ipl.watchandearn.cricpro.Fragment.srh_player;
import com.fendano.live.ipl.watchandearn.cricpro.Fragment.srh_video;

public class Team_srh extends Team_tabs {

    @Override
    protected Fragment[] pages() {
        return new Fragment[]{new srh_match(), new srh_player(), new srh_video()};
    }
}

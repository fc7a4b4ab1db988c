package com.fendano.live.ipl.watchandearn.cricpro.Fragment;

/**
 * A video row: its title, thumbnail image and, as url, the video's id.
 */
public class model_csk_video extends model_csk_news {
}

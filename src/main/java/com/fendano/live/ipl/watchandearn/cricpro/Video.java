package com.fendano.live.ipl.watchandearn.cricpro;

import com.fendano.live.ipl.watchandearn.cricpro.Fragment.model_csk_news;

/**
 * A live match row: its title, image and the address of its live page.
 */
public class Video extends model_csk_news {
}

/*
 * Holds a static YouTube Data API key constant; the private constructor blocks instantiation.
 */
package com.fendano.live.ipl.watchandearn.cricpro;

public class Config {

    private Config() {
    }

    /**
     * Youtube Data API Key
     */
    public static final String YOUTUBE_API_KEY = "YOUR_YOUTUBE_API_KEY";
}

/*
 * Stand-in for the YouTube Android Player API's activity base (not served by any registry here).
 */
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}

/*
 * Opens the link passed in the intent extra id in a WebView and gives the signed-in user 5 coins
 * for watching an interstitial ad. onCreate sets up Firebase, the ads and the page, then starts a
 * 20-second countdown; when it ends, the interstitial is shown if it has loaded. Closing that ad
 * adds 5 to the user's points through a server-side increment. A value listener keeps the user's
 * profile cached while the activity lives, and onDestroy cancels the timer and removes that
 * listener. The back button steps through the web history before it closes the screen.
 */
package com.fendano.live.ipl.watchandearn.cricpro;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;
import com.fendano.live.ipl.watchandearn.cricpro.Model.UserInformation;
import com.sdsmdg.tastytoast.TastyToast;

public class News_privew extends AppCompatActivity {
    private DatabaseReference ref;
    private FirebaseDatabase database;
    private FirebaseAuth mAuth;
    private FirebaseUser user;
    /**
     * Kept so that onDestroy can remove exactly the listener added in onCreate; it stays null when
     * no user is signed in.
     */
    private ValueEventListener userListener;
    //personal database
    private DatabaseReference userInfoDatabase;
    //personal info
    private String name, email, password, number;
    private int previouspoint, currentpoint;
    String firebaseId;
    private InterstitialAd interstitialAd;
    AdView adView1;
    WebView myWebView;
    SwipeRefreshLayout swipe;
    private ProgressBar progressBar;
    TextView time;
    CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, otherwise Android
        // throws.
        this.getWindow().requestFeature(Window.FEATURE_PROGRESS);
        setContentView(R.layout.activity_news_privew);
        //getinstance of database and authentication
        settingupfirebase();
        //for admob ads
        MobileAds.initialize(this, getString(R.string.appid));
        adView1 = findViewById(R.id.adView1);
        AdRequest adRequest0 = new AdRequest.Builder().build();
        adView1.loadAd(adRequest0);
        //admob end
        //FOR INTERSTITAL ADMOB
        MobileAds.initialize(this, getString(R.string.appid));
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.addunitinterstial));
        AdRequest adrequestinter = new AdRequest.Builder().build();
        interstitialAd.loadAd(adrequestinter);
        //================for progressbar
        this.getWindow().setFeatureInt(Window.FEATURE_PROGRESS, Window.PROGRESS_VISIBILITY_ON);
        progressBar = findViewById(R.id.progress);
        swipe = findViewById(R.id.swipe);
        // LoadWeb assigns myWebView, so it has to run before the client setters below use it.
        LoadWeb();
        progressBar.setMax(100);
        progressBar.setProgress(1);

       //admob
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdClosed() {
                // With no signed-in user there is no points node to credit, so closing the ad
                // gives nothing.
                if (firebaseId == null) return;
                currentpoint = 5;
                // Adds the 5 set just above; for example, 120 points on the server become 125.
                savingnewdataFirebase();
                TastyToast.makeText(News_privew.this, "5 coins added", TastyToast.LENGTH_LONG, TastyToast.SUCCESS);
            }

            @Override
            public void onAdFailedToLoad(int i) {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLeftApplication() {
            }
        });
        //admob end

        myWebView.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int newProgress) {
                // The WebView reports progress from 0 to 100, which matches the bar maximum set in
                // onCreate.
                progressBar.setProgress(newProgress);
            }


        });

        // Extends HelloWebViewClient so links still open inside this WebView, while these
        // overrides drive the progress bar and the swipe indicator.
        myWebView.setWebViewClient(new HelloWebViewClient() {
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
            }

            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // On a load error, the bundled asset page error.html replaces the failed page.
                myWebView.loadUrl("file:///android_asset/error.html");
            }

            @Override
            public void onLoadResource(WebView view, String url) {
            }

            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
                // stopping swipe refresh
                swipe.setRefreshing(false);

            }
        });

        //=======================fetchdatafrom firebase ====================
        if (firebaseId != null) userListener = userInfoDatabase.child(firebaseId).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Every change at users/firebaseId refreshes the cached profile fields. A missing
                // record gives null and leaves the earlier values in place.
                UserInformation udata = dataSnapshot.getValue(UserInformation.class);
                if (udata != null) {
                    //set data
                    name = udata.getName();
                    email = udata.getEmail();
                    password = udata.getPassword();
                    number = udata.getNumber();
                    previouspoint = udata.getPoints();
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

        //==================== count down getting coin after 20 sec =================
        time = findViewById(R.id.livetime);
        // Counts down 20000 ms in 1000 ms ticks; onFinish runs once at the end.
        countDownTimer = new CountDownTimer(20000, 1000) {
            public void onTick(long millisUntilFinished) {
                // Shows whole seconds left with no zero padding: 15200 ms shows 00:15 and 9400 ms
                // shows 00:9.
                time.setText("00:" + millisUntilFinished / 1000);
            }

            public void onFinish() {
                time.setVisibility(View.INVISIBLE);

                // If the interstitial has not loaded by now, nothing is shown, and since coins are
                // only given when the ad closes, this visit earns none.
                if (interstitialAd.isLoaded()) interstitialAd.show();
            }

        }.start();
        //==========count donw end

        //for enabling javascript
        myWebView.getSettings().setJavaScriptEnabled(true);
        myWebView = findViewById(R.id.news_web);
    }

    //same urls will load webview
    private class HelloWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

    private void savingnewdataFirebase() {
        // ServerValue.increment adds currentpoint to the stored total on the server atomically,
        // working from the current stored value and not from the cached previouspoint.
        userInfoDatabase.child(firebaseId).child("points").setValue(ServerValue.increment(currentpoint));
    }

    private void settingupfirebase() {
        //getinstance of database and authentication
        database = FirebaseDatabase.getInstance();
        ref = database.getReference();
        userInfoDatabase = database.getReference("users");
        mAuth = FirebaseAuth.getInstance();
        user = mAuth.getCurrentUser();
        if (user != null) {
            firebaseId = user.getUid();
        }
    }

    public void LoadWeb() {
        myWebView = findViewById(R.id.news_web);
        WebSettings webSettings = myWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAppCacheEnabled(true);
        //link to open, passed with the intent
        Bundle bundle=getIntent().getExtras();
        String linknews=bundle.getString("id");
        myWebView.loadUrl(String.valueOf(linknews));
    }

    //     ======================add onbackpress for webview ===============================
    public void onBackPressed() {

        // Steps back through the WebView's history first; back closes the activity only when there
        // is no page to return to.
        if (myWebView.canGoBack()) {
            myWebView.goBack();

        } else {

            finish();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling prevents onFinish from trying to show the interstitial after the activity is
        // gone.
        countDownTimer.cancel();
        // userListener is only set after firebaseId passed its null check, so firebaseId is
        // non-null here whenever the listener is removed.
        if (userListener != null) userInfoDatabase.child(firebaseId).removeEventListener(userListener);
    }
}

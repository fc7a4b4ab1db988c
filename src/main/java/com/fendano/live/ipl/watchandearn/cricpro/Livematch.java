/*
 * Screen that shows a web page and pays the signed-in user coins. The page URL comes from the
 * launching intent's "id" extra. A five-minute countdown reveals a coin, and tapping it shows an
 * interstitial ad. Closing that ad adds 10 to the user's points under users/<uid>/points in the
 * Firebase Realtime Database. A value listener on the same record keeps the on-screen total
 * current. Firebase setup must run before the listener and the reward use firebaseId, and both
 * steps skip their work when no user is signed in.
 */
package com.fendano.live.ipl.watchandearn.cricpro;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.youtube.player.YouTubeBaseActivity;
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

public class Livematch extends YouTubeBaseActivity {
    private DatabaseReference ref;
    private  DatabaseReference userInfoDatabase;
    private  FirebaseAuth mAuth;
    private  FirebaseDatabase database;
    private FirebaseUser user;
    /**
     * Kept so onDestroy can detach the same listener; it stays null when no user was signed in at
     * creation.
     */
    private ValueEventListener userListener;
    private CountDownTimer countDownTimer;
    TextView userpoints;
    String firebaseId;
    TextView time;
    private ProgressBar progressBar;
    SwipeRefreshLayout swipe;
    ImageView coin;
    WebView myWebView;
    AdView adView1;
    private InterstitialAd interstitialAd;
    private RewardedVideoAd mRewardedVideoAd;

    private static final int RECOVERY_REQUEST = 1;
    private String name;
    private String  email;
    private String password;
    private String number;
    /**
     * previouspoint mirrors the stored total from the listener; currentpoint is the amount
     * savingnewdataFirebase adds.
     */
    private int previouspoint;
    private int currentpoint;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_livematch);
        // Runs first because it sets userInfoDatabase and firebaseId, which the listener
        // registration and the ad-close reward both read.
        settingupfirebase();
        MobileAds.initialize(this, getString(R.string.appid));
        adView1 = findViewById(R.id.adView1);

        AdRequest adRequest1 = new AdRequest.Builder().build();
        adView1.loadAd(adRequest1);
        userpoints = findViewById(R.id.userpoints);
        progressBar = findViewById(R.id.progress);
        swipe = findViewById(R.id.swipe);


        // The interstitial is requested now so it has the whole countdown to load before the coin
        // can be tapped.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.addunitinterstial));
        interstitialAd.loadAd(new AdRequest.Builder().build());

      Bundle bundle=  getIntent().getExtras();
      final String channel= bundle.getString("id");
      // LoadWeb assigns myWebView, so it must run before setWebViewClient dereferences it.
      LoadWeb();

       interstitialAd.setAdListener(new AdListener() {
           @Override
           public void onAdLoaded() {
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

           @Override
           public void onAdClosed() {
               // With no signed-in user there is no database path to write, so no coins are given.
               if (firebaseId == null) return;
               // The value is sent as a server-side increment, so a stored 50 becomes 60 even if
               // another write lands at the same time.
               currentpoint = 10;
               savingnewdataFirebase();
               TastyToast.makeText(Livematch.this, "10 coins added", Toast.LENGTH_LONG, TastyToast.SUCCESS);

           }
       });


        // Shows the progress bar while a page loads. Hides it and stops the swipe spinner when
        // loading finishes. On a load error it swaps in a bundled asset page.
        myWebView.setWebViewClient(new HelloWebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
            }
            @Override
            public void onReceivedError(WebView webview, int errorCode, String description, String failingUrl) {
                myWebView.loadUrl("file:///android_asset/error.html");
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
                swipe.setRefreshing(false);
            }

            @Override
            public void onLoadResource(WebView view, String url) {

            }
        });
        // The listener fires once with the current record and again on each change, so increments
        // from savingnewdataFirebase show up in the points label.
        if (firebaseId != null) userListener = userInfoDatabase.child(firebaseId).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                UserInformation uInfo = dataSnapshot.getValue(UserInformation.class);
                // The value is null when no record exists at the user's path; then the fields and
                // label keep their earlier values.
                if (uInfo != null) {
                    name = uInfo.getName();
                    email = uInfo.getEmail();
                    password=uInfo.getPassword();
                    number=uInfo.getNumber();
                    previouspoint=uInfo.getPoints();
                    userpoints.setText(Integer.toString(uInfo.getPoints()));

                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });


      time = findViewById(R.id.livetime);
      coin = findViewById(R.id.coin);
        // 300000 ms in total with one tick per 1000 ms gives a five-minute countdown.
        countDownTimer =new CountDownTimer(300000,1000) {
            @Override
            public void onTick(long l) {
                // l is milliseconds left, and integer division shows whole seconds: l = 299400
                // displays "299".
                time.setText(""+l/1000);
            }
            @Override
            public void onFinish() {
              time.setVisibility(View.INVISIBLE);
                TastyToast.makeText(Livematch.this,"tap on coin",TastyToast.LENGTH_SHORT,TastyToast.DEFAULT);
                coin.setVisibility(View.VISIBLE);
                // The click handler is attached only when the timer finishes, so the coin does
                // nothing before the countdown ends.
                coin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A tap does nothing while the ad is still loading. When the ad is ready,
                        // the coin is disabled before it shows, so one countdown yields at most
                        // one ad close.
                        if (interstitialAd.isLoaded()) {
                            coin.setEnabled(false);
                            interstitialAd.show();
                        }
                    }
                });

            }
        }.start();
        myWebView.getSettings().setJavaScriptEnabled(true);

       myWebView=findViewById(R.id.livescore);



    }
    /**
     * Uses the "id" extra directly as the URL, with JavaScript and the app cache turned on.
     */
    public void LoadWeb(){
        Bundle bundle = getIntent().getExtras();
        final String channel = bundle.getString("id");
        myWebView = findViewById(R.id.livescore);
        myWebView.getSettings().setJavaScriptEnabled(true);
       myWebView.getSettings().setAppCacheEnabled(true);
        myWebView.loadUrl("" + channel + "");
    }

    /**
     * Assumes firebaseId is non-null; the only caller, onAdClosed, checks this first.
     */
    private void savingnewdataFirebase() {
        userInfoDatabase.child(firebaseId).child("points").setValue(ServerValue.increment(currentpoint));
    }
    /**
     * firebaseId stays null when no user is signed in, and later code tests it before touching the
     * user's record.
     */
    private void settingupfirebase() {
        database = FirebaseDatabase.getInstance();
        ref = database.getReference();
        userInfoDatabase = database.getReference("users");
        mAuth = FirebaseAuth.getInstance();
        user = mAuth.getCurrentUser();
        if (user != null) {
            firebaseId = user.getUid();
        }
    }
    /**
     * Loads every followed link inside this WebView; returning true tells the WebView the
     * navigation has already been handled.
     */
    private class HelloWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from touching views after the activity is gone.
        countDownTimer.cancel();
        // Detaches the listener from the same users/<uid> path it was added to, so no further
        // updates reach this activity.
        if (userListener != null) userInfoDatabase.child(firebaseId).removeEventListener(userListener);
    }
}

/*
 * Lists the children of users/(1)srh/video from the Firebase Realtime Database as a vertical list
 * of thumbnail-and-title rows. Tapping a row opens Video_privew with that entry's url and title,
 * then shows a preloaded interstitial if one is ready. onCreateView does all setup: it resolves
 * the signed-in user, loads the ads, shows a spinner and an offline warning, attaches a live
 * profile listener, and builds a FirebaseRecyclerAdapter over a key-ordered query. onStart and
 * onStop start and stop that adapter, and onDestroyView removes the profile listener.
 */
package com.fendano.live.ipl.watchandearn.cricpro.Fragment;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;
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
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.fendano.live.ipl.watchandearn.cricpro.Model.UserInformation;
import com.fendano.live.ipl.watchandearn.cricpro.R;
import com.fendano.live.ipl.watchandearn.cricpro.Video_privew;
import com.squareup.picasso.Picasso;
import com.victor.loading.rotate.RotateLoading;

public class srh_video extends Fragment {
    private int STORAGE_PERMISSION_CODE = 1;
    private RecyclerView mPeopleRV;
    /**
     * Points at the same video node the query reads; it is kept only to mark that node for offline
     * sync.
     */
    private DatabaseReference mDatabase;

    private FirebaseAuth mAuth;
    private FirebaseUser user;
    private FirebaseDatabase database;
    private DatabaseReference ref, userInfoDatabase;
    /**
     * The signed-in user's UID from settingupfirebase; when it is null, the profile listener is
     * never attached or removed.
     */
    String firebaseId;
    /**
     * Kept so onDestroyView can remove the same listener that was attached in onCreateView.
     */
    private ValueEventListener userListener;

    private String  name, email,password, number;
    private int previouspoint,currentpoint;
    DrawerLayout drawerLayout;
    ActionBarDrawerToggle actionBarDrawerToggle;
    Toolbar toolbar;
    NavigationView navigationView;
    ProgressBar progressBar;
    private TextView currentPoint;
    private boolean doubleBackToExitPressedOnce = false;
    CountDownTimer counterTimer;
    private int adscount= 0;

    AdView adView1;
    private RotateLoading rotateLoading;
    /**
     * Built in onCreateView, which the lifecycle runs before onStart, so it is ready for
     * startListening.
     */
    private FirebaseRecyclerAdapter<model_csk_video, NewsViewHolder> mPeopleRVAdapter;
    ProgressDialog progressDialog;
    private InterstitialAd interstitialAd;
    Button dialogu,greetin,punjabi,funny,english,party,gujrati,sad,inspiration,sufi,btlove,emotional,devotional,festival;

    TextView viewcount;

    public srh_video() {
    }



    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_cskvideo, container, false);



        // Must precede the profile listener, which uses userInfoDatabase and firebaseId.
        settingupfirebase();
        MobileAds.initialize(getActivity(),
                getString(R.string.appid));

        interstitialAd = new InterstitialAd(getContext());
        interstitialAd.setAdUnitId(getString(R.string.addunitinterstial));
        // Loaded here so an ad may be ready by the first tap; the row click shows it only if
        // loading has finished.
        interstitialAd.loadAd(new AdRequest.Builder().build());

        rotateLoading = rootView.findViewById(R.id.rotateloading);
        // Stopped by whichever comes first: creating the first row view or the adapter reporting
        // its data.
        rotateLoading.start();
        MobileAds.initialize(getContext(),
                getString(R.string.appid));


        adView1 =  rootView.findViewById(R.id.adView1);
        AdRequest adRequest1 = new AdRequest.Builder().build();
        adView1.loadAd(adRequest1);

        // Only a warning; the list, ads and listeners are set up even when offline.
        if (!isConnected(getActivity())) buildDialog(getActivity()).show();



        // Reads the signed-in user's stored profile and points
        if (firebaseId != null) userListener = userInfoDatabase.child(firebaseId).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // A missing profile node gives null, leaving the fields at their earlier values.
                // Every later stored change fires this again.
                UserInformation userDetails = dataSnapshot.getValue(UserInformation.class);
                if (userDetails != null) {

                    name = userDetails.getName();
                    email = userDetails.getEmail();
                    password = userDetails.getPassword();
                    number = userDetails.getNumber();
                    previouspoint = userDetails.getPoints();
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });




        mDatabase = FirebaseDatabase.getInstance().getReference().child("users").child("(1)srh").child("video");
        // Keeps this node cached and current locally, so the list can appear from cache without a
        // fresh fetch.
        mDatabase.keepSynced(true);
        mPeopleRV = rootView.findViewById(R.id.myRecycleView);
        // Rows follow Firebase key order: integer-like keys numerically first, then the rest in
        // string order.
        final Query personsQuery = FirebaseDatabase.getInstance().getReference().child("users").child("(1)srh").child("video").orderByKey();
        mPeopleRV.setHasFixedSize(true);
        mPeopleRV.setLayoutManager(new LinearLayoutManager(getContext()));

        // Each child is deserialized into model_csk_video before binding.
        FirebaseRecyclerOptions<model_csk_video> personsOptions = new FirebaseRecyclerOptions.Builder<model_csk_video>()
                .setQuery(personsQuery, model_csk_video.class).build();


        mPeopleRVAdapter = new FirebaseRecyclerAdapter<model_csk_video, NewsViewHolder>(personsOptions) {
            @Override
            protected void onBindViewHolder(final NewsViewHolder newsViewHolder, int position, final model_csk_video model) {

                // The Context passed to setImage is not used by the holder.
                newsViewHolder.setTitle(model.getTitle());

                newsViewHolder.setImage(getContext(),model.getImage());




newsViewHolder.mView.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View view) {

        // The entry's url is passed under the "id" extra and its title under "title"; Video_privew
        // reads them by those keys.
        String the_id = model.getUrl();
        Intent intent = new Intent(getContext(),Video_privew.class);
        intent.putExtra("id",the_id);
        intent.putExtra("title",model.getTitle());
        startActivity(intent);

        // The video activity starts first, and the interstitial is shown only if one has finished
        // loading. Otherwise the tap just opens the video, and no ad is shown or requested here.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }

    }
});
                // Replaced on every bind with the same behavior: after an ad closes, a new one is
                // requested so a later tap can show it.
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() { }
                    @Override
                    public void onAdFailedToLoad(int errorCode) { }
                    @Override
                    public void onAdOpened() { }
                    @Override
                    public void onAdLeftApplication() { }
                    @Override
                    public void onAdClosed() {
                        interstitialAd.loadAd(new AdRequest.Builder().build());
                    }
                });


            }

            @Override
            public void onDataChanged() {
                // Called after the initial load completes, even for an empty result, so the
                // spinner always stops.
                rotateLoading.stop();
            }

            @Override
            public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Passing the parent lets row_csk_video's layout params resolve, and false leaves
                // attaching to RecyclerView.
                View newsViews = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_csk_video, parent, false);
               // Stops the spinner as soon as the first row is created.
               rotateLoading.stop();
                return new NewsViewHolder(newsViews);
            }



        };


        mPeopleRV.setAdapter(mPeopleRVAdapter);

        return rootView;

    }


    @Override
    public void onStart() {
        super.onStart();
        // Starts the query listener; no rows are bound before this.
        mPeopleRVAdapter.startListening();


    }


    @Override
    public void onStop() {
        super.onStop();
        // Stops updates while the fragment is hidden; onStart re-reads and refreshes.
        mPeopleRVAdapter.stopListening();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // firebaseId is set whenever userListener is, as both need a signed-in user.
        if (userListener != null) userInfoDatabase.child(firebaseId).removeEventListener(userListener);
    }


    /**
     * True only if an active network is connected or connecting and the Wi-Fi or mobile network is
     * too. For example, with no active network it returns false immediately.
     */
    public boolean isConnected(Context context)
    {
        ConnectivityManager connect = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if ( connect.getActiveNetworkInfo() != null && connect.getActiveNetworkInfo().isConnectedOrConnecting())
        {
            NetworkInfo wifi = connect.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile = connect.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            if( (mobile != null&&mobile.isConnectedOrConnecting()) || (wifi != null&&wifi.isConnectedOrConnecting()) ) return true;
            else return false;
        } else
            return false;
    }
    /**
     * The builder is returned unshown; onCreateView shows it on the fragment's activity.
     */
    public AlertDialog.Builder buildDialog(Context c)
    {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("No Internet Connection");
        builder.setMessage("You need to have Mobile Data or wifi to access this. Press ok to Exit");

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener()
        {

            @Override
            public void onClick(DialogInterface dialog, int which)
            {

            }
        });

        return builder;
    }

    /**
     * Caches the row root; each setter finds its view by id on every bind.
     */
    public static class NewsViewHolder extends RecyclerView.ViewHolder {
        View mView;
        CardView cardView;
        public NewsViewHolder(View itemView) {
            super(itemView);
            mView = itemView;

            cardView = itemView.findViewById(R.id.cardrow);
        }

        public void setTitle(String title) {
            TextView mtit = mView.findViewById(R.id.title_video);
            mtit.setText(title);

        }

        public void setImage(Context ctx, String url) {
            ImageView mpimage = mView.findViewById(R.id.thumb);
            // Picasso fetches the thumbnail asynchronously and sets it when it arrives.
            Picasso.get().load(url).into(mpimage);
        }




    }


    private void savingnewdataFirebase() {

        previouspoint=previouspoint+currentpoint;

        UserInformation userinfo = new UserInformation(email, name, number,password,previouspoint);
        userInfoDatabase.child(firebaseId).setValue(userinfo);

    }

    /**
     * Reads the auth user once per view creation, so a later sign-in is not seen until the view is
     * rebuilt.
     */
    private void settingupfirebase(){
        database = FirebaseDatabase.getInstance();
        ref = database.getReference();
        userInfoDatabase = database.getReference("users");
        mAuth = FirebaseAuth.getInstance();
        user = mAuth.getCurrentUser();
        if (user != null) {
            firebaseId = user.getUid();
        }
    }

    private void showingdatafrom(DataSnapshot dataSnapshot) {

    }

}

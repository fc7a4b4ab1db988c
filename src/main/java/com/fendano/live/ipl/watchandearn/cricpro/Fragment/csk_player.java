/*
 * Shows player cards read live from the "users/(1)csk/player" node of Firebase Realtime Database
 * in a two-column staggered grid, with a banner ad and an interstitial ad. onCreateView resolves
 * the signed-in uid, starts both ad loads and the spinner, checks connectivity, attaches a profile
 * listener for the uid, and then builds a FirebaseRecyclerAdapter over a key-ordered query. The
 * adapter's listening follows onStart and onStop, and onDestroyView removes the profile listener.
 * Each card binds an image and two text lines from the pi, pfn and psn fields, and tapping a card
 * does nothing.
 */
package com.fendano.live.ipl.watchandearn.cricpro.Fragment;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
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
import com.squareup.picasso.Picasso;
import com.victor.loading.rotate.RotateLoading;

public class csk_player extends Fragment {
    private FirebaseDatabase database;
    private DatabaseReference ref,userInfoDatabase;
    private String  name, email, password, number;
    private FirebaseAuth mAuth;
    private FirebaseUser user;
    private TextView currentPoint;
    /**
     * previouspoint holds the points read from the profile; savingnewdataFirebase adds
     * currentpoint to it and writes the sum back.
     */
    private int currentpoint, previouspoint;
    /**
     * Holds the signed-in uid, or null when nobody is signed in; it guards both attaching and
     * removing the profile listener.
     */
    String firebaseId;
    /**
     * Stored so that onDestroyView can remove the same listener instance.
     */
    private ValueEventListener userListener;
    DrawerLayout drawerLayout;
    NavigationView navigationView;
    ProgressBar progressBar;
    ActionBarDrawerToggle actionBarDrawerToggle;
    Toolbar toolbar;
    ProgressDialog progressDialog; private InterstitialAd interstitialAd;
    TextView viewcount;
    private RotateLoading rotateLoading;
    Button inspiration,greetin,gujrati,punjabi,english,devotional,emotional,sad,funny,sufi,festival,party,btlove,dialogu;
    CountDownTimer counterTimer;

    AdView adView1;

    private int STORAGE_PERMISSION_CODE = 1;
    private boolean doubleBackToExitPressedOnce = false;
    private RecyclerView mPeopleRV;
    private DatabaseReference mDatabase;
    /**
     * Built in onCreateView and used by onStart, so the view must be created before the fragment
     * starts.
     */
    private FirebaseRecyclerAdapter<model_csk_player, NewsViewHolder> mPeopleRVAdapter;
    private int adscount=0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_csk_player, container, false);

        // Sets userInfoDatabase and firebaseId, which the profile listener below depends on, so it
        // has to run first.
        settingupfirebase();

        MobileAds.initialize(getActivity(), getString(R.string.appid));

        // Loads an interstitial up front; the close callback set on bind requests the next one.
        interstitialAd = new InterstitialAd(getContext());
        interstitialAd.setAdUnitId(getString(R.string.addunitinterstial));
        AdRequest adInterstitialRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adInterstitialRequest);

        //Ad Start

        MobileAds.initialize(getContext(), getString(R.string.appid));

        adView1 = view.findViewById(R.id.adView1);


        AdRequest adRequest = new AdRequest.Builder().build();
        adView1.loadAd(adRequest);




        //Ad End

        rotateLoading = view.findViewById(R.id.rotateloading);
        // The spinner stops when the adapter first reports data or creates a cell.
        rotateLoading.start();



        boolean connected = isConnected(getActivity());
        // Only a missing connection triggers an action, and setup still continues; the dialog's Ok
        // handler is empty, so Ok only dismisses it.
        if(connected){

        }
        else{
            buildDialog(getActivity()).show();
        }



        // Keeps the signed-in user's profile and points up to date
        if (firebaseId != null) userListener = userInfoDatabase.child(firebaseId).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // A null result means the uid has no profile node, and the fields are then left
                // unchanged.
                UserInformation uInfo = dataSnapshot.getValue(UserInformation.class);
                if (uInfo != null) {
                    name = uInfo.getName();
                    email = uInfo.getEmail();
                    password = uInfo.getPassword();
                    number = uInfo.getNumber();
                    // This becomes the base total that savingnewdataFirebase adds to.
                    previouspoint = uInfo.getPoints();




                }
            }

            // Errors are ignored, and the last profile values stay in place.
            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });

        mDatabase = FirebaseDatabase.getInstance().getReference("users").child("(1)csk").child("player");
        // Keeps the player node cached on the device, so the grid can still fill from cache while
        // offline.
        mDatabase.keepSynced(true);

        mPeopleRV=view.findViewById(R.id.myRecycleView);



        DatabaseReference personsRef =FirebaseDatabase.getInstance().getReference("users").child("(1)csk").child("player");
        // orderByKey puts integer-like keys first in numeric order and then string keys in string
        // order; for example, "10", "2" and "b" list as 2, 10, b.
        Query personsQuery = personsRef.orderByKey();
        mPeopleRV.setHasFixedSize(true);

        // Two columns flowing vertically, where each cell takes the height of its own content, so
        // cells with different image sizes do not leave gaps.
        StaggeredGridLayoutManager mGrid = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mPeopleRV.setLayoutManager(mGrid);


        FirebaseRecyclerOptions<model_csk_player> options =
                new FirebaseRecyclerOptions.Builder<model_csk_player>()
                        .setQuery(personsQuery, model_csk_player.class)
                        .build();
        // Maps each child snapshot to a model_csk_player and binds it to a NewsViewHolder; updates
        // only arrive while the adapter is listening.
        mPeopleRVAdapter=new FirebaseRecyclerAdapter<model_csk_player, NewsViewHolder>(options) {
            @Override
            protected void onBindViewHolder(@NonNull final NewsViewHolder holder, int position, @NonNull final model_csk_player model) {
                // The zoom animation replays on each bind, including cells recycled during
                // scrolling.
                YoYo.with(Techniques.ZoomIn)
                        .playOn(holder.cardView);


                // pi is loaded as the image, while pfn and psn fill the two text views of the
                // cell.
                holder.setPi(getContext(), model.getPi());
                holder.setPfn(getContext(), model.getPfn());
                holder.setPsn(getContext(), model.getPsn());

                // The tap handler has an empty body, so tapping a cell has no effect.
                holder.mView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                    }

                });

                // Each bind installs an identical ad listener, and the last one installed is
                // active. When an ad closes, a new load starts, because an interstitial can only
                // be shown once per load.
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
                        AdRequest adInterstitialRequest = new AdRequest.Builder().build();
                        interstitialAd.loadAd(adInterstitialRequest);

                    }
                });

            }




            @Override
            public void onDataChanged() {
                // Fires after the first result even when the node is empty, so the spinner does
                // not keep running forever.
                rotateLoading.stop();
            }

            @NonNull
            @Override
            public NewsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view1= LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.row_csk_play, parent, false);
                // Also stops the spinner once the first cell exists; calling stop again is
                // harmless.
                rotateLoading.stop();

                return new NewsViewHolder(view1);
            }
        };
        mPeopleRV.setAdapter(mPeopleRVAdapter);



        return view;
    }

    /**
     * The setters look up their views by id each time they are called, and the Context parameters
     * are not used.
     */
    public static class NewsViewHolder extends RecyclerView.ViewHolder{

        View mView;
        /**
         * The cell's CardView with id cardrow is what the zoom animation plays on.
         */
        CardView cardView;

        public NewsViewHolder(@NonNull View itemView) {
            super(itemView);
            mView=itemView;
            cardView=mView.findViewById(R.id.cardrow);
        }

        public  void setPi(Context context, String pi){
            ImageView i=mView.findViewById(R.id.id_play_img);

            // Picasso fetches the image off the main thread, and a new load into a recycled
            // ImageView replaces the earlier request.
            Picasso.get().load(pi).into(i);

        }

        public  void setPfn(Context context, String pfn){
            TextView p=mView.findViewById(R.id.id_play_fn);
            p.setText(pfn);
        }

        public  void setPsn(Context context, String psn){
            TextView p=mView.findViewById(R.id.id_play_sn);
            p.setText(psn);

        }

    }


    @Override
    public void onStart() {
        super.onStart();
        // Starts receiving the player node; without this call the grid stays empty.
        mPeopleRVAdapter.startListening();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops receiving updates while the fragment is hidden; onStart resumes them.
        mPeopleRVAdapter.stopListening();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // userListener is only set when firebaseId was non-null, so this path matches the one used
        // when attaching.
        if (userListener != null) userInfoDatabase.child(firebaseId).removeEventListener(userListener);
    }
    /**
     * True only when the active network is connected or connecting and Wi-Fi or mobile is as well;
     * for example, an active Ethernet link alone gives false.
     */
    public boolean isConnected(Context context) {

        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo nInfo = connectivityManager.getActiveNetworkInfo();
        if (nInfo != null && nInfo.isConnectedOrConnecting()) {
            NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            return (mobileNetworkInfo != null && mobileNetworkInfo.isConnectedOrConnecting())
                    || (networkInfo != null && networkInfo.isConnectedOrConnecting());
        }
        return false;
    }

    /**
     * The caller gets a builder back and has to call show() itself.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("No Internet Connection");
        builder.setMessage("You need to have Mobile Data or wifi to access this. Press ok to Exit");

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        return builder;
    }

    /**
     * Adds currentpoint to the stored points and overwrites the whole profile node; for example,
     * 50 stored plus 10 earned writes 60. firebaseId must be non-null.
     */
    private void savingnewdataFirebase() {
        previouspoint = previouspoint+currentpoint;
        UserInformation information = new UserInformation(email,name,number,password,previouspoint);
        userInfoDatabase.child(firebaseId).setValue(information);
    }
    /**
     * When nobody is signed in, firebaseId stays null, and the profile listener is never attached.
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
    private void showingdatafrom(DataSnapshot dataSnapshot){

    }

}

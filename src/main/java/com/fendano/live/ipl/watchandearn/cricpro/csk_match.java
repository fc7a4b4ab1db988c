/*
 * Lists the matches stored under users/(1)csk/match as cards in key order, using a FirebaseUI
 * adapter that maps each child to model_csk_match and binds it through NewsViewHolder. A rotating
 * loader runs from view creation until the adapter reports data or builds its first row. The
 * adapter receives updates only between onStart and onStop, which call startListening and
 * stopListening. The point-saving and connectivity helpers below work on their own fields and do
 * not touch the adapter.
 */
package com.fendano.live.ipl.watchandearn.cricpro;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.fendano.live.ipl.watchandearn.cricpro.Model.UserInformation;
import com.squareup.picasso.Picasso;
import com.victor.loading.rotate.RotateLoading;

public class csk_match extends Fragment {




    private RecyclerView mPeopleRV;
    private DatabaseReference mDatabase;
    private FirebaseRecyclerAdapter<model_csk_match, NewsViewHolder> mPeopleRVAdapter;


    DrawerLayout drawerLayout;
    private int STORAGE_PERMISSION_CODE = 1;
    Toolbar toolbar;
    int score = 0;
    private TextView currentPoint;
    String firebaseId;
    private int currentpoint, previouspoint;
    private FirebaseDatabase database;
    private DatabaseReference ref;
    private DatabaseReference userInfoDatabase;
    private FirebaseAuth mAuth;
    private FirebaseUser user;
    private String name, email, number, password;
    ProgressBar progressBar;
    ProgressDialog progressDialog;
    AdView adView1;
    private InterstitialAd interstitialAd;

    private RotateLoading rotateLoading;
    private RotateLoading rotateLoadingb;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_cskmatch, container, false);


        rotateLoading = rootView.findViewById(R.id.rotateloading);
        rotateLoading.start();

        MobileAds.initialize(getContext(), getString(R.string.appid));

        adView1 = rootView.findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView1.loadAd(adRequest);

        // keepSynced(true) keeps this path cached and refreshed locally, so the list can appear
        // from the cache before the network answers.
        mDatabase = FirebaseDatabase.getInstance().getReference("users").child("(1)csk").child("match");
        mDatabase.keepSynced(true);

        mPeopleRV = rootView.findViewById(R.id.myRecycleView);
        // orderByKey puts keys that parse as 32-bit integers first in numeric order, then other
        // keys in string order, so "2" comes before "10".
        Query personsQuery = FirebaseDatabase.getInstance().getReference("users").child("(1)csk").child("match").orderByKey();

        mPeopleRV.setHasFixedSize(true);
        mPeopleRV.setLayoutManager(new LinearLayoutManager(getContext()));
        // Ties the query to model_csk_match so each child snapshot is deserialized into that class
        // before onBindViewHolder receives it.
        FirebaseRecyclerOptions peopleOptions = new FirebaseRecyclerOptions.Builder<model_csk_match>()
                .setQuery(personsQuery, model_csk_match.class)
                .build();

        mPeopleRVAdapter = new FirebaseRecyclerAdapter<model_csk_match, NewsViewHolder>(peopleOptions) {
            @Override
            protected void onBindViewHolder(NewsViewHolder holder, int position, final model_csk_match model) {

                // Each setter looks up its own view inside the row and writes one field; the
                // Context argument is passed but the setters do not read it.
                holder.setMatch(getContext(), model.getMatch());
                holder.setTai(getContext(), model.getTai());
                holder.setTbi(getContext(), model.getTbi());
                holder.setMt(getContext(), model.getMt());
                holder.setSd(getContext(), model.getSd());


                holder.mView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                    }
                });
            }

            // FirebaseUI calls this after each batch of snapshot changes, including a first load
            // with no children, so the loader stops even when there are no matches.
            @Override
            public void onDataChanged() {
                rotateLoading.stop();
            }

            @Override
            public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_csk_match, parent, false);


                // Stopping here too ends the spinner as soon as the first row is built, without
                // waiting for onDataChanged.
                rotateLoading.stop();

                return new NewsViewHolder(view);
            }

        };

        mPeopleRV.setAdapter(mPeopleRVAdapter);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with stopListening in onStop; until startListening runs the adapter holds no
        // data, so the list stays empty and the loader keeps spinning.
        mPeopleRVAdapter.startListening();
    }

    @Override
    public void onStop() {
        super.onStop();
        mPeopleRVAdapter.stopListening();
    }


    /**
     * Static, so it holds no reference to the fragment; mView is the whole row, and each setter
     * finds its child view by id on every bind.
     */
    public static class NewsViewHolder extends RecyclerView.ViewHolder {
        View mView;

        public NewsViewHolder(View itemView) {
            super(itemView);
            mView = itemView;
        }

        public void setMatch(Context ctx, String match) {
            TextView m = mView.findViewById(R.id.is_match);
            m.setText(match);
        }

        public void setTai(Context ctx, String t1i) {
            ImageView t1imagevi = mView.findViewById(R.id.teama_i);
            // Picasso loads the image asynchronously and cancels any earlier request aimed at this
            // ImageView, so a recycled row does not end up with the previous match's image.
            Picasso.get().load(t1i).into(t1imagevi);
        }

        public void setTbi(Context ctx, String t2i) {
            ImageView t2imagevi = mView.findViewById(R.id.teamb_i);
            Picasso.get().load(t2i).into(t2imagevi);
        }

        public void setMt(Context ctx, String mt) {
            TextView v = mView.findViewById(R.id.id_time);
            v.setText(mt);
        }

        public void setSd(Context ctx, String sd) {
            TextView vs = mView.findViewById(R.id.id_sd);
            vs.setText(sd);
        }

    }

    /**
     * Returns true only when an active network exists and either the Wi-Fi or the mobile network
     * reports connected or connecting; a null NetworkInfo counts as not connected.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            if ((mobile != null && mobile.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting()))
                return true;
            else
                return false;
        } else
            return false;
    }

    private void showingdatafrom(DataSnapshot dataSnapshot) {

    }

    private void savingnewdataFirebase() {

        // Adds currentpoint to the previous total, for example 100 + 5 = 105, and stores that as
        // the points of the rebuilt user record.
        previouspoint = previouspoint + currentpoint;
        UserInformation userInformation = new UserInformation(email,
                name,
                number, password, previouspoint);

        // setValue replaces the whole users/<uid> node, so name, email, number and password must
        // already hold current values, and firebaseId must be non-null.
        userInfoDatabase.child(firebaseId).setValue(userInformation);

    }

    private void settingupfirebase() {

        database = FirebaseDatabase.getInstance();
        ref = database.getReference();
        userInfoDatabase = database.getReference("users");


        mAuth = FirebaseAuth.getInstance();
        user = mAuth.getCurrentUser();

        // With no signed-in user, firebaseId stays null.
        if (user != null) {
            firebaseId = user.getUid();
        }
    }


}

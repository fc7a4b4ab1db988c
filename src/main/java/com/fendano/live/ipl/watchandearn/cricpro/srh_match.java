/*
 * Lists the children of the users/(1)srh/match node of the Firebase Realtime Database, one row per
 * child in key order. Each child is mapped to model_csk_match and shown as a match text, two
 * images loaded by Picasso, and the mt and sd texts. onCreateView loads a banner ad, starts the
 * spinner and wires a FirebaseRecyclerAdapter to the query. onStart and onStop attach and detach
 * the adapter's listener, so rows update live only while the fragment is started. Private helpers
 * read the signed-in user's uid and write a UserInformation record with a running point total
 * under users.
 */
package com.fendano.live.ipl.watchandearn.cricpro;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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

public class srh_match extends Fragment {
    AdView adView1;
    private InterstitialAd interstitialAd;
    private String name, number, email, password;

    Toolbar toolbar;
    ProgressBar progressBar;
    DrawerLayout drawerLayout;
    /**
     * savingnewdataFirebase adds currentpoint into previouspoint on each call, so previouspoint is
     * a running total rather than a per-call value.
     */
    private int currentpoint, previouspoint;
    private int STORAGE_PERMISSION_CODE = 1;
    ProgressDialog progressDialog;
    int score = 0;
    private TextView currentPoint;
    private FirebaseDatabase database;
    private DatabaseReference ref;
    private DatabaseReference userInfoDatabase;
    /**
     * Set only by settingupfirebase, and only when a user is signed in; it names the child of
     * users that savingnewdataFirebase overwrites.
     */
    String firebaseId;
    private FirebaseAuth mAuth;
    private FirebaseUser user;
    private DatabaseReference mDatabase;
    /**
     * Created in onCreateView and attached and detached in onStart and onStop, so it must exist
     * before onStart runs.
     */
    private FirebaseRecyclerAdapter<model_csk_match, NewsViewHolder> mPeopleRVAdapter;
    private RecyclerView mPeopleRV;
    private RotateLoading rotateLoading, rotateLoadingb;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_cskmatch, container, false);

        // Initializes the Mobile Ads SDK with the app id from resources before the banner request
        // is built and loaded.
        MobileAds.initialize(getContext(), getString(R.string.appid));
        adView1 = v.findViewById(R.id.adView1);
        AdRequest adRequest2 = new AdRequest.Builder().build();
        adView1.loadAd(adRequest2);

        rotateLoading = v.findViewById(R.id.rotateloading);
        // The spinner starts before anything loads and stops once the adapter has loaded the
        // node, also when the node has no children.
        rotateLoading.start();

        // keepSynced(true) keeps the local copy of this node up to date even while no listener is
        // attached, so the cache is current when the adapter starts listening again.
        mDatabase = FirebaseDatabase.getInstance().getReference("users").child("(1)srh").child("match");
        mDatabase.keepSynced(true);
        mPeopleRV = v.findViewById(R.id.myRecycleView);

        // orderByKey sorts rows by child key, and keys that parse as 32-bit integers come first in
        // numeric order. For example, keys 1, 2 and 10 list as 1, 2, 10, not 1, 10, 2.
        Query personQuery = FirebaseDatabase.getInstance()
                .getReference("users").child("(1)srh").child("match")
                .orderByKey();

        // setHasFixedSize tells RecyclerView that item changes never alter its own size, so it
        // skips re-laying itself out on each insert or removal.
        mPeopleRV.setHasFixedSize(true);
        mPeopleRV.setLayoutManager(new LinearLayoutManager(getContext()));

        // Firebase's class mapper reads each child's names as bean properties of model_csk_match,
        // so a child missing a field gives null from that getter.
        FirebaseRecyclerOptions personsOptions =
                new FirebaseRecyclerOptions.Builder<model_csk_match>()
                        .setQuery(personQuery, model_csk_match.class)
                        .build();


        mPeopleRVAdapter = new FirebaseRecyclerAdapter<model_csk_match, NewsViewHolder>(personsOptions) {
            @Override
            protected void onBindViewHolder(@NonNull NewsViewHolder holder, int position, @NonNull model_csk_match model) {

                holder.setMatch(getContext(), model.getMatch());
                holder.setTai(getContext(), model.getTai());
                holder.setTbi(getContext(), model.getTbi());
                holder.setMt(getContext(), model.getMt());
                holder.setSd(getContext(), model.getSd());


                holder.mView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });

            }

            @Override
            public void onDataChanged() {
                rotateLoading.stop();
            }

            @Override
            public NewsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Stopping the spinner here hides it as soon as the first row view exists, which
                // can happen before onDataChanged fires.
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.row_csk_match, parent, false);
                rotateLoading.stop();

                return new NewsViewHolder(view);

            }


        };
        mPeopleRV.setAdapter(mPeopleRVAdapter);


        return v;

    }

    @Override
    public void onStart() {
        super.onStart();
        // onCreateView has already built the adapter by now; this attaches the query listener, so
        // rows fill only between onStart and onStop.
        mPeopleRVAdapter.startListening();
    }

    @Override
    public void onStop() {
        super.onStop();        //While the fragment is stopped, stop listening for data
        mPeopleRVAdapter.stopListening();
    }

    /**
     * Keeps the row's root view; each setter looks up its child view by id on every bind instead
     * of caching it.
     */
    public static class NewsViewHolder extends RecyclerView.ViewHolder {

        View mView;

        public NewsViewHolder(View itemView) {
            super(itemView);
            mView = itemView;
        }

        public void setMatch(Context ctx, String match) {
            TextView textView = mView.findViewById(R.id.is_match);
            textView.setText(match);

        }

        public void setTai(Context ctx, String tai) {

            ImageView imageView = mView.findViewById(R.id.teama_i);
            // Picasso loads the image named by the tai string in the background and puts it into
            // the view when it arrives.
            Picasso.get().load(tai).into(imageView);

        }

        public void setTbi(Context ctx, String tbi) {

            ImageView imageView = mView.findViewById(R.id.teamb_i);
            // Same loading path as setTai, but into the second team image view.
            Picasso.get().load(tbi).into(imageView);

        }

        public void setMt(Context ctx, String mt) {
            TextView textView = mView.findViewById(R.id.id_time);
            textView.setText(mt);

        }

        public void setSd(Context ctx, String sd) {
            TextView textView = mView.findViewById(R.id.id_sd);
            textView.setText(sd);

        }


    }

    /**
     * Returns true only when an active network exists and is connected or connecting, and the
     * Wi-Fi or mobile network is also connected or connecting. If the active network is of another
     * type while both of those are down, the result is false. A null NetworkInfo for either type
     * counts as not connected.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            if ((mobile != null && mobile.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting()))
                return true;
            else return false;
        } else {
            return false;
        }
    }



    /**
     * Adds currentpoint into previouspoint, then writes a new UserInformation with setValue under
     * users/firebaseId, replacing that whole child. For example, previouspoint 40 and currentpoint
     * 10 write 50, and previouspoint stays 50. settingupfirebase must run first so that
     * userInfoDatabase and firebaseId are set.
     */
    private void savingnewdataFirebase() {
        previouspoint = previouspoint + currentpoint;
        UserInformation information = new UserInformation(email, name, number, password, previouspoint);
        userInfoDatabase.child(firebaseId).setValue(information);
    }


    /**
     * Caches the database root, the users reference and the current auth user; when no user is
     * signed in, firebaseId keeps its previous value.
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

    private void showingdatafrom(@NonNull DataSnapshot snapshot) {


    }
}

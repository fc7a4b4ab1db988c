/*
 * Lists the matches stored under users/(1)kxi/match, using the same layout, row model and view
 * holder as the other team screens, together with a banner ad and a loading spinner. onCreateView
 * wires a key-ordered FirebaseRecyclerAdapter to that node, onBindViewHolder copies each
 * model_csk_match's five strings into a row, and onStart and onStop switch the adapter's listener
 * on and off. It also carries profile fields and helpers that look up the signed-in user's id and
 * write a points total to users/<id>.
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

public class kxi_match extends Fragment {

    DrawerLayout drawerLayout;
    Toolbar toolbar;
    ProgressBar progressBar;
    ProgressDialog progressDialog;


    private int STORAGE_PERMISSION_CODE = 1;


    /**
     * Used in this class only so that keepSynced can be enabled on the (1)kxi match node.
     */
    private DatabaseReference mDatabase;
    private RecyclerView mPeopleRV;
    /**
     * Built in onCreateView; onStart and onStop dereference it, so they rely on onCreateView
     * having run first.
     */
    private FirebaseRecyclerAdapter<model_csk_match, NewsViewHolder> mPeopleRVAdapter;

    AdView adView1;
    private InterstitialAd interstitialAd;
    private RotateLoading rotateLoading;
    private RotateLoading rotateLoadingb;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The screen and row layouts are the same ones the other team fragments use; only the
        // database path differs.
        final View view = inflater.inflate(R.layout.fragment_cskmatch, container, false);
        rotateLoading = view.findViewById(R.id.rotateloading);

        // The spinner keeps running until the adapter has loaded the match node, also when the
        // node has no children.
        rotateLoading.start();
        // The mobile ads SDK is initialised with the app id string before the banner's first
        // request.
        MobileAds.initialize(getContext(), getString(R.string.appid));
        adView1 = view.findViewById(R.id.adView1);
        AdRequest adRequest1 = new AdRequest.Builder().build();
        adView1.loadAd(adRequest1);


        ///////READING DATABASE////

        mDatabase = FirebaseDatabase.getInstance().getReference().child("users").child("(1)kxi").child("match");


        // Keeps a local copy of the node in sync even while the adapter is stopped, so returning
        // to this screen can show cached rows at once.
        mDatabase.keepSynced(true);

        mPeopleRV =view.findViewById(R.id.myRecycleView);


        // The query is built from the same path as mDatabase. Key ordering places integer-like
        // keys first, in numeric order (3 before 12), and the remaining keys after them in string
        // order (g12 before g3).
        Query query = FirebaseDatabase.getInstance().getReference().child("users").child("(1)kxi").child("match").orderByKey();
        mPeopleRV.setHasFixedSize(true);
        mPeopleRV.setLayoutManager(new LinearLayoutManager(getContext()));



        // Child keys must match model_csk_match's property names for Firebase's mapping to fill
        // them; any missing key leaves that field null.
        FirebaseRecyclerOptions<model_csk_match> options=new FirebaseRecyclerOptions.Builder<model_csk_match>()
                .setQuery(query, model_csk_match.class)
                .build();


        // Each row shows one child of the match node, and rows are added, changed or removed as
        // the node changes while the adapter is listening.
        mPeopleRVAdapter =new FirebaseRecyclerAdapter<model_csk_match, NewsViewHolder >(options) {
            @Override
            protected void onBindViewHolder(NewsViewHolder newsViewHolder, int i, final model_csk_match model) {
                // The values are passed through unchanged, so an absent child reaches setText or
                // Picasso as null.
                newsViewHolder.setMatch(getContext(),model.getMatch());
                newsViewHolder.setTai(getContext(),model.getTai());
                newsViewHolder.setTbi(getContext(),model.getTbi());
                newsViewHolder.setMt(getContext(),model.getMt());
                newsViewHolder.setSd(getContext(),model.getSd());

                // Replaced on every bind, and the body is empty, so taps on a row do nothing.
                newsViewHolder.mView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }

            // Runs after each batch of updates, including the first one, so the spinner is stopped
            // again whenever the list changes.
            @Override
            public void onDataChanged() {
                rotateLoading.stop();
            }

            @Override
            public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.row_csk_match, parent, false);
                // Also stops the spinner when the first row view is created, which does not wait
                // for onDataChanged.
                rotateLoading.stop();
                return new NewsViewHolder(itemView);

            }
        };

        mPeopleRV.setAdapter(mPeopleRVAdapter);  // for DATA reading from FIREBASE..//
        return view;
    }
    @Override
    public void onStart() {
        super.onStart();
        // From this point the query listener is attached and rows start to arrive.
        mPeopleRVAdapter.startListening();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Removes the listener, so the list stops receiving updates until onStart runs again.
        mPeopleRVAdapter.stopListening();
    }

    /**
     * A true result needs both an active network that is connected or connecting and Wi-Fi or
     * mobile reporting the same. For example, with no active network it returns false without
     * checking either one.
     */
    public boolean isConnected(Context context){
        ConnectivityManager connectivityManager =(ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo=connectivityManager.getActiveNetworkInfo();

        if(networkInfo!=null && networkInfo.isConnectedOrConnecting()){
            NetworkInfo wifi=connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile=connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if((mobile!=null && mobile.isConnectedOrConnecting()) || (wifi!=null && wifi.isConnectedOrConnecting()))
                return true;
            else
                return false;
        }
        else {
            return false;
        }
    }
///////adding to Firebase///////

    private void savingnewdataFirebase() {
        // The total grows in place before it is written; for example, 25 stored points and 5
        // current points become 25 + 5 = 30 in both the field and the database.
        previouspoint=previouspoint+currentpoint;
        UserInformation userInformation= new UserInformation(
                email,
                name,
                number,
                password,
                previouspoint
        );
        // setValue replaces the whole users/<id> node with these five fields, so any other child
        // under it is removed. firebaseId is set only by settingupfirebase, and only when a user is
        // signed in.
        userInfoDatabase.child(firebaseId).setValue(userInformation);
    }

    /**
     * Sets up userInfoDatabase and firebaseId for savingnewdataFirebase, so it has to be called
     * before that method.
     */
    private void settingupfirebase() {

        database=FirebaseDatabase.getInstance();
        reference= database.getReference();
        // The same users root that holds the (1)kxi match list also holds each user's profile
        // under their uid.
        userInfoDatabase= database.getReference("users");

        mAuth=FirebaseAuth.getInstance();
        user=mAuth.getCurrentUser();


        if(user!=null)
        {
            firebaseId =user.getUid();
        }
    }

    private void showingdatafrom(DataSnapshot dataSnapshot) {
    }

    private FirebaseDatabase database;
    private DatabaseReference reference;
    private DatabaseReference userInfoDatabase;

    private FirebaseAuth mAuth;
    private FirebaseUser user;
    String firebaseId;
    private String email;
    private String name;
    private String number;
    private String password;
    /**
     * Running points total that savingnewdataFirebase updates and writes.
     */
    private int previouspoint;
    private TextView currentPoint;
    private int currentpoint;
    int score=0;

    /**
     * Keeps the row's root view, and each setter finds its child view by id on every call.
     */
    public static class NewsViewHolder extends RecyclerView.ViewHolder{

        View mView;
        public NewsViewHolder(View itemView) {
            super(itemView);

            mView=itemView; //for pass itemView in onBindViewHolder
        }

        public void setMatch(Context context, String match_time){

            TextView tvmatch=mView.findViewById(R.id.is_match);

            tvmatch.setText(match_time);
        }

        public void setTai(Context context, String tai){

            ImageView tpi= mView.findViewById(R.id.teama_i);
            // Picasso fetches the image off the main thread and cancels any earlier pending load
            // for the same ImageView when the row is reused.
            Picasso.get().load(tai).into(tpi);

        }
        public void setTbi(Context context, String tbi){

            ImageView tpi= mView.findViewById(R.id.teamb_i);
            Picasso.get().load(tbi).into(tpi);

        }
        public void setMt(Context context,String mt){

            TextView mtt=mView.findViewById(R.id.id_time);

            mtt.setText(mt);
        }
        public void setSd(Context context,String sd){

            TextView sdd=mView.findViewById(R.id.id_sd);

            sdd.setText(sd);
        }

    }
}

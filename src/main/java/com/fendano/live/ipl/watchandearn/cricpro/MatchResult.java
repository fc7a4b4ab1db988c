/*
 * Shows the match results stored under users/(2)results in the realtime database as rows in a
 * RecyclerView, ordered by key, with a banner ad on the screen. onCreate builds a
 * FirebaseRecyclerAdapter over that query, and each record's ten string fields are bound into a
 * row through the NewsViewHolder setters. The adapter only receives data between onStart and
 * onStop, where it starts and stops listening. A rotating spinner turns from onCreate until the
 * adapter reports data or builds its first row. The connectivity check and the point writer sit
 * outside that flow, and the point writer needs settingupfirebase to have run first.
 */
package com.fendano.live.ipl.watchandearn.cricpro;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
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

public class MatchResult extends AppCompatActivity {
    private DatabaseReference ref;
    private FirebaseDatabase database;
    private RotateLoading rotateLoading;
    private FirebaseAuth mAuth;
    private FirebaseUser user;
    private int STORAGE_PERMISSION_CODE = 1;
    //personal database
    private DatabaseReference userInfoDatabase;
    //personal info
    private TextView currentPoint;
    private String name, email, password, number;
    private int previouspoint, currentpoint;
    String firebaseId;
    private InterstitialAd interstitialAd;
    private RotateLoading rotateLoadingb;
    AdView adView1;
    private DatabaseReference mDatabase;
    ProgressBar progressBar;
    /**
     * Created in onCreate, so it must exist before onStart calls startListening on it.
     */
    private FirebaseRecyclerAdapter<matchresult_model, NewsViewHolder> mPeopleRVAdapter;
    private RecyclerView mPeopleRV;
    Toolbar toolbar;
    DrawerLayout drawerLayout;
    ProgressDialog progressDialog;
    int score = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_result);
        //for admob
        MobileAds.initialize(this, getString(R.string.appid));
        adView1 = findViewById(R.id.adView1);
        AdRequest adRequest0 = new AdRequest.Builder().build();
        adView1.loadAd(adRequest0);
        //admob end
        //for rotate loading
        rotateLoading = findViewById(R.id.rotateloading);
        // Keeps turning until onDataChanged or onCreateViewHolder in the adapter stops it.
        rotateLoading.start();
        mDatabase = FirebaseDatabase.getInstance().getReference().child("users").child("(2)results");
        // keepSynced keeps this path mirrored in the local cache even while no listener is
        // attached, so a later visit can show the last results straight from the cache.
        mDatabase.keepSynced(true);

        mPeopleRV = findViewById(R.id.myRecycleView);
        DatabaseReference personsRef = FirebaseDatabase.getInstance().getReference().child("users").child("(2)results");
        // Children come back in database key order, so rows follow their keys and not any field
        // value.
        Query personsQuery = personsRef.orderByKey();
        mPeopleRV.setHasFixedSize(true);
        mPeopleRV.setLayoutManager(new LinearLayoutManager(MatchResult.this));
        // The Firebase class mapper turns each child snapshot into a matchresult_model, so that
        // class's property names must match the child keys.
        FirebaseRecyclerOptions<matchresult_model> options = new FirebaseRecyclerOptions.Builder<matchresult_model>().setQuery(personsQuery, matchresult_model.class).build();
        mPeopleRVAdapter = new FirebaseRecyclerAdapter<matchresult_model, NewsViewHolder>(options) {

            @Override
            protected void onBindViewHolder(NewsViewHolder holder, int position, matchresult_model person) {
                // Each setter finds its own view inside the row and fills it: tai and tbi go to
                // image views through Picasso, and the rest are shown as text.
                holder.setMatch(getBaseContext(), person.getMatch());
                holder.setWin(getBaseContext(),person.getWin());
                holder.setTai(getBaseContext(),person.getTai());
                holder.setTan(getBaseContext(), person.getTan());
                holder.setTar(getBaseContext(), person.getTar());
                holder.setTao(getBaseContext(), person.getTao());
                holder.setTbi(getBaseContext(), person.getTbi());
                holder.setTbn(getBaseContext(), person.getTbn());
                holder.setTbr(getBaseContext(), person.getTbr());
                holder.setTbo(getBaseContext(), person.getTbo());

                holder.mView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }

            @Override
            public void onDataChanged() {
                // FirebaseUI calls this after the adapter has processed a change set, including an
                // initial empty result, so the spinner also stops when there are no rows.
                rotateLoading.stop();
            }

            @Override
            public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_model_mtresult, parent, false);
                // Stopping here as well means the spinner goes away as soon as the first row is
                // built.
                rotateLoading.stop();
                return new NewsViewHolder(view);
            }
        };
        mPeopleRV.setAdapter(mPeopleRVAdapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        // FirebaseRecyclerAdapter shows nothing until startListening is called, so data flows only
        // while the activity is started.
        mPeopleRVAdapter.startListening();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Detaches the query listener while the activity is not visible; onStart attaches it
        // again.
        mPeopleRVAdapter.stopListening();
    }

    //     =======================connectivity area for checking telemit ===============================
    public boolean isConnected(Context context) {

        // Returns true only when the active network is connected or connecting and the Wi-Fi or
        // mobile network also reports connected or connecting. Any other active transport, or no
        // active network, gives false.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {

            NetworkInfo wifiNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

            NetworkInfo mDataNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            boolean hasDataPlan = mDataNetwork != null && mDataNetwork.isConnectedOrConnecting();

            boolean hasWifi = wifiNetwork != null && wifiNetwork.isConnectedOrConnecting();

            // For example, with Wi-Fi connected and mobile data off, hasWifi is true and the
            // result is true.
            if (hasDataPlan || hasWifi)

                return true;
            else
                return false;

        }

        return false;

    }

    /**
     * Adds currentpoint to the cached previouspoint (40 plus 5 gives 45). It then writes a whole
     * UserInformation record for firebaseId, replacing every field at users/firebaseId with the
     * cached values. userInfoDatabase and firebaseId must already be set by settingupfirebase.
     */
    private void savingnewdataFirebase() {
        previouspoint = previouspoint + currentpoint;
        UserInformation newdata = new UserInformation(email, name, number, password, previouspoint);
        userInfoDatabase.child(firebaseId).setValue(newdata);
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


    private void showingdatafrom(DataSnapshot child) {
    }

    /**
     * Holds the inflated row view; each setter looks up its child view again on every bind instead
     * of caching it.
     */
    public static class NewsViewHolder extends RecyclerView.ViewHolder {
        public View mView;

        public NewsViewHolder(View itemView) {
            super(itemView);
            mView = itemView;
        }
        public void setMatch(Context ctx,String match) {
            TextView idmatch = mView.findViewById(R.id.id_match);
            idmatch.setText(match);
        }
        public void setWin(Context ctx,String win) {
            TextView idwin = mView.findViewById(R.id.id_win);
            idwin.setText(win);
        }
        public void setTai(Context ctx,String tai) {
            ImageView idtai = mView.findViewById(R.id.teama_image);
            // Picasso fetches the image asynchronously and cancels any earlier request on the same
            // ImageView, so a recycled row does not end up showing its previous row's image.
            Picasso.get().load(tai).into(idtai);
        }
        public void setTan(Context ctx,String tan) {
            TextView idtan = mView.findViewById(R.id.id_teama_name);
            idtan.setText(tan);
        }
        public void setTar(Context ctx,String tar) {
            TextView idtar = mView.findViewById(R.id.id_teama_run);
            idtar.setText(tar);
        }
        public void setTao(Context ctx,String tao) {
            TextView idtao = mView.findViewById(R.id.id_teama_over);
            idtao.setText(tao);
        }

//=========================teamb=======================================
        public void setTbi(Context ctx,String tbi) {
            ImageView idtbi = mView.findViewById(R.id.id_teambimage);
            Picasso.get().load(tbi).into(idtbi);
        }
        public void setTbn(Context ctx,String tbn) {
            TextView idtbn = mView.findViewById(R.id.id_teamb_name);
            idtbn.setText(tbn);
        }

        public void setTbr(Context ctx,String tbr) {
            TextView idtbr = mView.findViewById(R.id.id_teamb_run);
            idtbr.setText(tbr);
        }
        public void setTbo(Context ctx,String tbo) {
            TextView idtbo = mView.findViewById(R.id.id_teamb_over);
            idtbo.setText(tbo);
        }
    }
}

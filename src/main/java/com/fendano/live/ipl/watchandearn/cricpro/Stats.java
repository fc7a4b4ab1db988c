package com.fendano.live.ipl.watchandearn.cricpro;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.victor.loading.rotate.RotateLoading;

/**
 * Lists the season's stats, users/(4)stats, one row per cap or record, ordered by key.
 */
public class Stats extends AppCompatActivity {
    private RotateLoading rotateLoading;
    AdView adView1;
    private FirebaseRecyclerAdapter<model_stats, Point_tabel.NewsViewHolder> mPeopleRVAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_result);
        MobileAds.initialize(this, getString(R.string.appid));
        adView1 = findViewById(R.id.adView1);
        adView1.loadAd(new AdRequest.Builder().build());
        rotateLoading = findViewById(R.id.rotateloading);
        rotateLoading.start();

        RecyclerView mPeopleRV = findViewById(R.id.myRecycleView);
        Query query = FirebaseDatabase.getInstance().getReference().child("users").child("(4)stats").orderByKey();
        mPeopleRV.setLayoutManager(new LinearLayoutManager(this));
        FirebaseRecyclerOptions<model_stats> options = new FirebaseRecyclerOptions.Builder<model_stats>().setQuery(query, model_stats.class).build();
        mPeopleRVAdapter = new FirebaseRecyclerAdapter<model_stats, Point_tabel.NewsViewHolder>(options) {
            @Override
            protected void onBindViewHolder(Point_tabel.NewsViewHolder holder, int position, model_stats stat) {
                holder.setText(R.id.id_cap, stat.getCap());
                holder.setImage(R.id.id_tpi, stat.getTpi());
                holder.setText(R.id.id_tpn, stat.getTpn());
                holder.setText(R.id.id_tn, stat.getTn());
                holder.setText(R.id.id_pr, stat.getPr());
                holder.setText(R.id.id_prt, stat.getPrt());
            }

            @Override
            public void onDataChanged() {
                rotateLoading.stop();
            }

            @Override
            public Point_tabel.NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_stats, parent, false);
                return new Point_tabel.NewsViewHolder(view);
            }
        };
        mPeopleRV.setAdapter(mPeopleRVAdapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        mPeopleRVAdapter.startListening();
    }

    @Override
    public void onStop() {
        super.onStop();
        mPeopleRVAdapter.stopListening();
    }
}

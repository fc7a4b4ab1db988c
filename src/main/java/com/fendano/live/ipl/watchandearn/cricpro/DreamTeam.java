package com.fendano.live.ipl.watchandearn.cricpro;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fendano.live.ipl.watchandearn.cricpro.Fragment.csk_news;
import com.fendano.live.ipl.watchandearn.cricpro.Fragment.model_csk_news;
import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.victor.loading.rotate.RotateLoading;

/**
 * Lists the Dream 11 team posts, users/(5)dreamteam; a tap opens the post.
 */
public class DreamTeam extends AppCompatActivity {
    private RotateLoading rotateLoading;
    AdView adView1;
    private FirebaseRecyclerAdapter<model_csk_news, csk_news.NewsViewHolder> mPeopleRVAdapter;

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
        Query query = FirebaseDatabase.getInstance().getReference().child("users").child("(5)dreamteam").orderByKey();
        mPeopleRV.setLayoutManager(new LinearLayoutManager(this));
        FirebaseRecyclerOptions<model_csk_news> options = new FirebaseRecyclerOptions.Builder<model_csk_news>().setQuery(query, model_csk_news.class).build();
        mPeopleRVAdapter = new FirebaseRecyclerAdapter<model_csk_news, csk_news.NewsViewHolder>(options) {
            @Override
            protected void onBindViewHolder(csk_news.NewsViewHolder holder, int position, final model_csk_news post) {
                holder.setTitle(post.getTitle());
                holder.setImage(DreamTeam.this, post.getImage());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(DreamTeam.this, News_privew.class);
                        intent.putExtra("id", post.getUrl());
                        intent.putExtra("title", post.getTitle());
                        startActivity(intent);
                    }
                });
            }

            @Override
            public void onDataChanged() {
                rotateLoading.stop();
            }

            @Override
            public csk_news.NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_csk_news, parent, false);
                return new csk_news.NewsViewHolder(view);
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

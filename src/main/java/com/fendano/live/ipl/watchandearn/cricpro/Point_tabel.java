package com.fendano.live.ipl.watchandearn.cricpro;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.squareup.picasso.Picasso;
import com.victor.loading.rotate.RotateLoading;

/**
 * Lists the point table, users/(3)pointtable, one row per team, ordered by key.
 */
public class Point_tabel extends AppCompatActivity {
    private RotateLoading rotateLoading;
    AdView adView1;
    private FirebaseRecyclerAdapter<model_pointtable, NewsViewHolder> mPeopleRVAdapter;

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
        Query query = FirebaseDatabase.getInstance().getReference().child("users").child("(3)pointtable").orderByKey();
        mPeopleRV.setLayoutManager(new LinearLayoutManager(this));
        FirebaseRecyclerOptions<model_pointtable> options = new FirebaseRecyclerOptions.Builder<model_pointtable>().setQuery(query, model_pointtable.class).build();
        mPeopleRVAdapter = new FirebaseRecyclerAdapter<model_pointtable, NewsViewHolder>(options) {
            @Override
            protected void onBindViewHolder(NewsViewHolder holder, int position, model_pointtable team) {
                holder.setText(R.id.id_no, team.getNo());
                holder.setImage(R.id.id_ti, team.getTi());
                holder.setText(R.id.id_tn, team.getTn());
                holder.setText(R.id.id_tmatch, team.getTmatch());
                holder.setText(R.id.id_twin, team.getTwin());
                holder.setText(R.id.id_tloss, team.getTloss());
                holder.setText(R.id.id_tdro, team.getTdro());
                holder.setText(R.id.id_tpoint, team.getTpoint());
            }

            @Override
            public void onDataChanged() {
                rotateLoading.stop();
            }

            @Override
            public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_pointtable, parent, false);
                return new NewsViewHolder(view);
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

    /**
     * A row whose views are filled by id.
     */
    public static class NewsViewHolder extends RecyclerView.ViewHolder {
        public View mView;

        public NewsViewHolder(View itemView) {
            super(itemView);
            mView = itemView;
        }

        public void setText(int id, String text) {
            ((TextView) mView.findViewById(id)).setText(text);
        }

        public void setImage(int id, String image) {
            Picasso.get().load(image).into((ImageView) mView.findViewById(id));
        }
    }
}

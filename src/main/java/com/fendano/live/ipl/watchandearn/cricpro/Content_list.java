/*
 * Generic list activity backed by the Firebase database. A subclass passes a child name, a model
 * class and a row layout to the constructor. onCreate then builds a FirebaseRecyclerAdapter over
 * that child, and the adapter hands each bound row back to the subclass's bind. The adapter gets
 * data only between startListening in onStart and stopListening in onStop, so it must already
 * exist from onCreate. Rows are NewsViewHolder objects, whose helpers look views up by id.
 */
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
 * A screen that lists one content node under users, one row per child, ordered by key, with a
 * banner below. Its spinner runs until the node has loaded. Each screen names its node, model and
 * row layout, and fills a row.
 */
public abstract class Content_list<T> extends AppCompatActivity {
    /**
     * Name of the child under users whose own children become the rows; each subclass fixes it in
     * its constructor call.
     */
    private final String node;
    /**
     * Class that FirebaseUI converts each child snapshot into, through its no-argument constructor
     * and bean properties.
     */
    private final Class<T> model;
    private final int row;
    private RotateLoading rotateLoading;
    AdView adView1;
    /**
     * Created in onCreate and used by onStart and onStop, so those two rely on the lifecycle
     * calling onCreate first.
     */
    private FirebaseRecyclerAdapter<T, NewsViewHolder> mPeopleRVAdapter;

    protected Content_list(String node, Class<T> model, int row) {
        this.node = node;
        this.model = model;
        this.row = row;
    }

    /**
     * Called for every bind, including when a holder is recycled for another item, so it must set
     * every view the row shows.
     */
    protected abstract void bind(NewsViewHolder holder, T item);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every list screen shares this layout, so it must contain the ids adView1, rotateloading
        // and myRecycleView.
        setContentView(R.layout.activity_match_result);
        MobileAds.initialize(this, getString(R.string.appid));
        adView1 = findViewById(R.id.adView1);
        adView1.loadAd(new AdRequest.Builder().build());
        rotateLoading = findViewById(R.id.rotateloading);
        rotateLoading.start();

        RecyclerView mPeopleRV = findViewById(R.id.myRecycleView);
        // orderByKey puts integer-like keys first in numeric order, then string keys in lexical
        // order. Keys 10, 2, b and a therefore come out as 2, 10, a, b.
        Query query = FirebaseDatabase.getInstance().getReference().child("users").child(node).orderByKey();
        mPeopleRV.setLayoutManager(new LinearLayoutManager(this));
        FirebaseRecyclerOptions<T> options = new FirebaseRecyclerOptions.Builder<T>().setQuery(query, model).build();
        mPeopleRVAdapter = new FirebaseRecyclerAdapter<T, NewsViewHolder>(options) {
            @Override
            protected void onBindViewHolder(NewsViewHolder holder, int position, T item) {
                bind(holder, item);
            }

            @Override
            public void onDataChanged() {
                // Runs after each complete update of the query results, an empty result included,
                // so the spinner stops even when the node has no children.
                rotateLoading.stop();
            }

            @Override
            public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // attachToRoot is false because the RecyclerView adds the row itself. Passing
                // parent still lets the row's layout params be read.
                View view = LayoutInflater.from(parent.getContext()).inflate(row, parent, false);
                return new NewsViewHolder(view);
            }
        };
        mPeopleRV.setAdapter(mPeopleRVAdapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Without this the adapter receives no snapshots, the list stays empty and the spinner
        // never stops.
        mPeopleRVAdapter.startListening();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Detaches the database listener while the screen is hidden; the next onStart fetches the
        // rows again.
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

        /**
         * Looks the view up on every call and casts it, so the id must name a TextView in the row
         * layout.
         */
        public void setText(int id, String text) {
            ((TextView) mView.findViewById(id)).setText(text);
        }

        /**
         * Picasso loads the image asynchronously into the ImageView found by this id.
         */
        public void setImage(int id, String image) {
            Picasso.get().load(image).into((ImageView) mView.findViewById(id));
        }
    }
}

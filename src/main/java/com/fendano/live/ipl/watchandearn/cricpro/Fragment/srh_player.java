/*
 * Shows the children of users/(1)srh/player from the Firebase Realtime Database as a two-column
 * staggered grid of cards, each with an image and two text lines. All setup happens in
 * onCreateView. It resolves the signed-in user, starts banner and interstitial ad loads, starts a
 * spinner, warns when offline, attaches a live listener that copies the user's profile into
 * fields, and builds a FirebaseRecyclerAdapter over a key-ordered query. The adapter only receives
 * data between onStart and onStop, and onDestroyView detaches the profile listener attached at
 * creation.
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

public class srh_player extends Fragment {
        private int STORAGE_PERMISSION_CODE = 1;
    private RecyclerView mPeopleRV;
    /**
     * Points at the same node the adapter's query reads; it is kept only so that node can be
     * marked for offline sync.
     */
    private DatabaseReference mDatabase;

    private FirebaseAuth mAuth;
    private FirebaseUser user;
    private FirebaseDatabase database;
    private DatabaseReference ref, userInfoDatabase;
    /**
     * Set by settingupfirebase from the current user's UID. It stays null when nobody is signed
     * in, which skips both attaching and removing the profile listener.
     */
    String firebaseId;
    /**
     * Held so onDestroyView can detach exactly the listener attached in onCreateView; null when no
     * user was signed in.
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
    /**
     * Created in onCreateView and started and stopped in onStart and onStop. The fragment
     * lifecycle calls onCreateView before onStart, so the adapter already exists there.
     */
    private FirebaseRecyclerAdapter<model_csk_player, NewsViewHolder> mPeopleRVAdapter;
    ProgressDialog progressDialog;
    private InterstitialAd interstitialAd;
    AdView adView1;
    private RotateLoading rotateLoading;
    Button dialogu,greetin,punjabi,funny,english,party,gujrati,sad,inspiration,sufi,btlove,emotional,devotional,festival;

    TextView viewcount;

    public srh_player() {
    }



    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_csk_player, container, false);



        // Must run before the profile listener below, which dereferences userInfoDatabase and is
        // guarded by firebaseId.
        settingupfirebase();

        MobileAds.initialize(getActivity(),
                getString(R.string.appid));

        // One interstitial is loaded here; the listener set during binding requests a new one
        // after each close.
        interstitialAd = new InterstitialAd(getContext());
        interstitialAd.setAdUnitId(getString(R.string.addunitinterstial));
        interstitialAd.loadAd(new AdRequest.Builder().build());

         MobileAds.initialize(getContext(),
                getString(R.string.appid));
        adView1 =  rootView.findViewById(R.id.adView1);
        AdRequest adRequest1 = new AdRequest.Builder().build();
        adView1.loadAd(adRequest1);

        rotateLoading = rootView.findViewById(R.id.rotateloading);
        // The spinner stops either when the first row view is created or when the adapter reports
        // its data, whichever comes first.
        rotateLoading.start();



        // Checked once at creation; the dialog does not stop setup, so the list, ads and listeners
        // are built whatever the result.
        if (!isConnected(getActivity())) buildDialog(getActivity()).show();



        // Reads the signed-in user's stored profile and points
        if (firebaseId != null) userListener = userInfoDatabase.child(firebaseId).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // A missing profile node yields null, so the fields keep their previous values
                // (null strings and 0 points at first). The listener fires again on every stored
                // change, so these fields follow the database.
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




        mDatabase = FirebaseDatabase.getInstance().getReference().child("users").child("(1)srh").child("player");
        // Keeps a local copy of this node up to date, so the grid can fill from cache when the
        // network is slow or gone.
        mDatabase.keepSynced(true);
        mPeopleRV = rootView.findViewById(R.id.myRecycleView);
        // orderByKey makes rows appear in Firebase key order: integer-like keys first in numeric
        // order, then other keys in string order.
        final Query personsQuery = FirebaseDatabase.getInstance().getReference().child("users").child("(1)srh").child("player").orderByKey();
        mPeopleRV.setHasFixedSize(true);


        // Two vertical columns; each new card goes into whichever column is currently shorter, so
        // cards of uneven height pack without gaps.
        StaggeredGridLayoutManager staggeredGridLayoutManager=new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL);
        mPeopleRV.setLayoutManager(staggeredGridLayoutManager);

        // Each child of the query is deserialized into model_csk_player before onBindViewHolder
        // receives it.
        FirebaseRecyclerOptions<model_csk_player> personsOptions = new FirebaseRecyclerOptions.Builder<model_csk_player>()
                .setQuery(personsQuery, model_csk_player.class).build();


        mPeopleRVAdapter = new FirebaseRecyclerAdapter<model_csk_player, NewsViewHolder>(personsOptions) {
            @Override
            protected void onBindViewHolder(final NewsViewHolder newsViewHolder, int position, final model_csk_player model)
            {


                // Runs on every bind, so a recycled card zooms in again whenever it scrolls back
                // into view.
                YoYo.with(Techniques.ZoomIn)
                        .playOn(newsViewHolder.cardView);

                // Each setter looks up its view inside this row; the Context argument is not used
                // by them.
                newsViewHolder.setPi(getContext(),model.getPi());
                newsViewHolder.setPfn(getContext(),model.getPfn());

                newsViewHolder.setPsn(getContext(),model.getPsn());


newsViewHolder.mView.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View view) {
    }
});
                // The single shared interstitial gets its listener replaced on every bind. Every
                // copy is identical, so only the effect matters: closing an ad loads the next one.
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
                    public void onAdClosed() {            interstitialAd.loadAd(new AdRequest.Builder().build());
                    }
                });


            }



            @Override
            public void onDataChanged() {
                // FirebaseUI calls this once the initial load has finished, even when the query
                // has no children, and again after later changes. This guarantees the spinner
                // stops on an empty list.
                rotateLoading.stop();
            }

            @Override
            public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // attachToRoot is false because RecyclerView attaches the row itself.
                View newsViews = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_csk_play, parent, false);
                // Hides the spinner as soon as the first row exists, before onDataChanged runs.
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
        // Begins listening to the query; rows are bound only from this point.
        mPeopleRVAdapter.startListening();


    }


    @Override
    public void onStop() {
        super.onStop();
        // Stops updates while the fragment is not visible; the next onStart re-reads the query and
        // refreshes the list.
        mPeopleRVAdapter.stopListening();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // firebaseId is non-null whenever userListener is, because both are set only when a user
        // was signed in.
        if (userListener != null) userInfoDatabase.child(firebaseId).removeEventListener(userListener);
    }


    /**
     * Returns true only when there is an active network that is connected or connecting, and the
     * Wi-Fi or mobile network is also connected or connecting. With no active network it returns
     * false without checking either type.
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
     * Returns the builder rather than a dialog, so the caller decides when to show it.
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
     * Holds the row root and its card; each setter looks its target view up by id on every bind.
     */
    public static class NewsViewHolder extends RecyclerView.ViewHolder {
        View mView;
        CardView cardView;
        public NewsViewHolder(View itemView) {
            super(itemView);
            mView = itemView;

            cardView = itemView.findViewById(R.id.cardrow);
        }

        public void setPi(Context ctx, String url) {
            ImageView mImage = mView.findViewById(R.id.id_play_img);
            // Picasso loads the image asynchronously from the model's URL and places it in the
            // view when it arrives.
            Picasso.get().load(url).into(mImage);
        }


        public void setPfn(Context ctx, String title) {
            TextView mtitle = mView.findViewById(R.id.id_play_fn);
            mtitle.setText(title);

            }
        public void setPsn(Context ctx, String view) {
            TextView mview = mView.findViewById(R.id.id_play_sn);
            mview.setText(view);

        }


    }


    private void savingnewdataFirebase() {

        previouspoint=previouspoint+currentpoint;

        UserInformation userinfo = new UserInformation(email, name, number,password,previouspoint);
        userInfoDatabase.child(firebaseId).setValue(userinfo);

    }

    /**
     * Reads the current auth user once. A user who signs in later is not seen until the view is
     * created again.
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

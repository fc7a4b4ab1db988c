/*
 * Builds the app's home screen. It inflates a layout of tappable tiles that each open another
 * activity, loads a banner ad and an interstitial ad, shows the signed-in user's points, and fills
 * two lists from the Firebase Realtime Database. onCreateView does all the wiring, and it calls
 * settingupfirebase before attaching the profile listener, because that listener needs
 * userInfoDatabase and firebaseId. The two FirebaseRecyclerAdapters are created in onCreateView,
 * then started in onStart and stopped in onStop. The profile listener is kept in userListener and
 * removed in onDestroyView, and one interstitialAd is shared by every click handler and reloaded
 * after each close.
 */
package com.fendano.live.ipl.watchandearn.cricpro.Fragment;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.fendano.live.ipl.watchandearn.cricpro.DreamTeam;
import com.fendano.live.ipl.watchandearn.cricpro.Livematch;
import com.fendano.live.ipl.watchandearn.cricpro.MatchResult;
import com.fendano.live.ipl.watchandearn.cricpro.Model.UserInformation;
import com.fendano.live.ipl.watchandearn.cricpro.Nextmatch;
import com.fendano.live.ipl.watchandearn.cricpro.Point_tabel;
import com.fendano.live.ipl.watchandearn.cricpro.R;
import com.fendano.live.ipl.watchandearn.cricpro.Stats;
import com.fendano.live.ipl.watchandearn.cricpro.Team_csk;
import com.fendano.live.ipl.watchandearn.cricpro.Team_dc;
import com.fendano.live.ipl.watchandearn.cricpro.Team_kkr;
import com.fendano.live.ipl.watchandearn.cricpro.Team_kxi;
import com.fendano.live.ipl.watchandearn.cricpro.Team_mi;
import com.fendano.live.ipl.watchandearn.cricpro.Team_rcb;
import com.fendano.live.ipl.watchandearn.cricpro.Team_rr;
import com.fendano.live.ipl.watchandearn.cricpro.Team_srh;
import com.fendano.live.ipl.watchandearn.cricpro.Video;
import com.squareup.picasso.Picasso;
import com.victor.loading.rotate.RotateLoading;

public class Home extends Fragment {
    ImageView toolimage;
    AdView adView1 ;


    /**
     * Tile containers looked up in onCreateView; each one gets a click listener that starts its
     * own activity class.
     */
    private LinearLayout result,pointtable,stats,csk,kkr,dream,mi,rr,dc,kxi,rcb,srh;

    private RecyclerView mPeopleRV,recyclerView;
    private DatabaseReference mDatabase;

    /**
     * Adapter for the vertical list backed by users/(1)livematch, turning each child into a Video
     * and binding it into a NewsViewHolder.
     */
    private FirebaseRecyclerAdapter<Video, NewsViewHolder> mPeopleRVAdapter;

    /**
     * Adapter for the horizontal list backed by users/(1)nextmatch, turning each child into a
     * Nextmatch and binding it into a NewsViewHolderb.
     */
    private FirebaseRecyclerAdapter<Nextmatch, NewsViewHolderb> mPeopleRVAdapterb;

    TextView viewcount ;
    ProgressBar progressBar ;
    ProgressDialog progressDialog ;

    private boolean doubleBackToExitPressedOnce = false;

    // Firebase details
    private FirebaseDatabase database;
    /**
     * Points at the "users" node; the child keyed by firebaseId holds the profile read into
     * UserInformation. Set in settingupfirebase.
     */
    private DatabaseReference userInfoDatabase;
    private DatabaseReference ref;

    private FirebaseAuth mAuth;
    private FirebaseUser user;
    /**
     * Uid of the current Firebase user; it stays null when nobody is signed in, and then no
     * profile listener is attached.
     */
    String firebaseId;
    /**
     * Kept so onDestroyView can detach exactly the listener added in onCreateView; it stays null
     * when no user was signed in.
     */
    private ValueEventListener userListener;

    // Users profile Details
    private String name;
    private String email;
    private String password;
    private String number;
    private TextView currentPoint;

    private int currentpoint;
    /**
     * Overwritten with the stored points every time the profile snapshot changes.
     */
    private int previouspoint;
    private int adscount = 0;
    CountDownTimer counterTimer;

    /**
     * One spinner per list; each keeps turning until its adapter reports data or creates a row.
     */
    private RotateLoading rotateLoading,rotateLoadingb;
    /**
     * Single interstitial shared by every tap handler; loaded once in onCreateView and loaded
     * again in onAdClosed.
     */
    private InterstitialAd interstitialAd;


    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {


        View root = inflater.inflate(R.layout.fragment_home, container, false);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);


        currentPoint = root.findViewById(R.id.userpoints);
        rotateLoading = root.findViewById(R.id.rotateloading);
        result = root.findViewById(R.id.bt_result);
        pointtable = root.findViewById(R.id.bt_pointtabel);
        stats = root.findViewById(R.id.bt_stats);
        csk = root.findViewById(R.id.team_csk);
        dream= root.findViewById(R.id.bt_dreem11);



        kkr = root.findViewById(R.id.team_kkr);
        mi= root.findViewById(R.id.team_mi);
        rr= root.findViewById(R.id.team_rr);
        dc= root.findViewById(R.id.team_dc);
        kxi= root.findViewById(R.id.team_kxi);
        rcb= root.findViewById(R.id.team_rcb);
        srh= root.findViewById(R.id.team_srh);


        toolimage= root.findViewById(R.id.toolimage);

        // Ads are initialised with the app id from resources before the first ad request below.
        MobileAds.initialize(getActivity(), getString(R.string.appid));
        interstitialAd = new InterstitialAd(getContext());
        interstitialAd.setAdUnitId(getString(R.string.addunitinterstial));
        // The first load starts when the view is created; until it finishes, isLoaded is false and
        // taps only open activities.
        interstitialAd.loadAd(new AdRequest.Builder().build());

        adView1 = root.findViewById(R.id.adView1);
        AdRequest adRequest1 = new AdRequest.Builder().build();
        adView1.loadAd(adRequest1);



        // Each ZoomIn plays once every time the view is created, on four tiles and the toolbar
        // image.
        YoYo.with(Techniques.ZoomIn).playOn(result);
        YoYo.with(Techniques.ZoomIn).playOn(pointtable);
        YoYo.with(Techniques.ZoomIn).playOn(stats);
        YoYo.with(Techniques.ZoomIn).playOn(dream);
        YoYo.with(Techniques.ZoomIn).playOn(toolimage);

        // Must run before the profile block further down, which reads userInfoDatabase and
        // firebaseId set here.
        settingupfirebase();


        // Loading Indicator
        rotateLoading.start();
        // Spinner for the second list; the adapter callbacks stop it, not a timer.
        rotateLoadingb = root.findViewById(R.id.rotateloadingb);
        rotateLoadingb.start();



        // Each tile handler starts its activity first and then shows the interstitial only if one
        // has finished loading, so one tap can bring up both.
        result.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent =new Intent(getContext(), MatchResult.class);
                startActivity(intent);

                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
            }
        });
        dream.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent =new Intent(getContext(), DreamTeam.class);
                startActivity(intent);

                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
            }
        });

        pointtable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent =new Intent(getContext(), Point_tabel.class);
                startActivity(intent);

                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
            }
        });

        stats.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent =new Intent(getContext(), Stats.class);
                startActivity(intent);

                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
            }
        });

        // The eight team tiles below repeat the same pattern, differing only in the activity class
        // they start.
        csk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent =new Intent(getContext(), Team_csk.class);
                startActivity(intent);

                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
            }
        });

        kkr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent =new Intent(getContext(), Team_kkr.class);
                startActivity(intent);

                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
            }
        });

        mi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent =new Intent(getContext(), Team_mi.class);
                startActivity(intent);

                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
            }
        });

        rcb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent =new Intent(getContext(), Team_rcb.class);
                startActivity(intent);

                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
            }
        });

        kxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent =new Intent(getContext(), Team_kxi.class);
                startActivity(intent);

                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
            }
        });

        rr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent =new Intent(getContext(), Team_rr.class);
                startActivity(intent);

                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
            }
        });

        dc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent =new Intent(getContext(), Team_dc.class);
                startActivity(intent);

                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
            }
        });


        srh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent =new Intent(getContext(), Team_srh.class);
                startActivity(intent);

                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
            }
        });




        // Only onAdClosed does anything here.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

            }

            // No retry is made on failure; isLoaded stays false, so taps open their activities
            // without an ad until a later load succeeds.
            @Override
            public void onAdFailedToLoad(int errorCode) {

            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdClosed() {
                // A shown interstitial cannot be shown again, so a new request is made at once,
                // letting the next tap find a loaded ad.
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });




        ////////////////////////////////// Profile Information ///////////////////////////////



        if (firebaseId != null) userListener = userInfoDatabase.child(firebaseId).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Snapshot of users/<uid>. When that node does not exist the value is null and
                // every field and the points text are left as they were.
                UserInformation information = dataSnapshot.getValue(UserInformation.class);
                if (information != null) {

                    name=information.getName();
                    email=information.getEmail();
                    password=information.getPassword();
                    number=information.getNumber();
                    previouspoint =information.getPoints();
                    // The listener fires once with the current value and again on every change, so
                    // the displayed points follow the database while the view exists.
                    currentPoint.setText(Integer.toString( information.getPoints()));

                }
            }

            // Errors are ignored, so the points text keeps whatever it last showed.
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

/////////////////////////////////// Livematch ///////////////////////////////////////////

        mDatabase = FirebaseDatabase.getInstance().getReference("users").child("(1)livematch");
        // Keeps this node synchronised locally, so the list below can fill from the cached copy.
        mDatabase.keepSynced(true);

        mPeopleRV = root.findViewById(R.id.myRecycleView);
        // The adapter reads through this query rather than mDatabase, and ordering by key decides
        // the row order.
        Query Personsquery = FirebaseDatabase.getInstance()
                .getReference("users").child("(1)livematch")
                .orderByKey();

        mPeopleRV.hasFixedSize();

        // Default vertical layout, so the first key appears at the top.
        mPeopleRV.setLayoutManager( new LinearLayoutManager(getContext()));

        // Each child of the queried node is deserialised into a Video for onBindViewHolder.
        FirebaseRecyclerOptions<Video> options = new FirebaseRecyclerOptions.Builder<Video>()
                .setQuery(Personsquery, Video.class).build();

        mPeopleRVAdapter = new FirebaseRecyclerAdapter<Video, NewsViewHolder>(options) {
            @Override
            protected void onBindViewHolder(NewsViewHolder holder, int position, final Video model) {

                holder.setTitle(model.getTitle());
                holder.setImage(getContext(),model.getImage());


                // The listener is set on every bind and replaces any earlier one on a recycled
                // holder, so a tap always uses the model now bound to that row.
                holder.mView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The row's url travels to Livematch under the extra key "id".
                        String url=model.getUrl();

                        Intent intent=new Intent(getContext(),Livematch.class);
                        intent.putExtra("id",url);
                        String id=model.getTitle();
                        // Unlike the tile handlers, this one shows the ad before starting the
                        // activity.
                        if (interstitialAd.isLoaded()) {
                            interstitialAd.show();

                        }


                        startActivity(intent);
                    }
                });
            }

            @Override
            public void onDataChanged() {
                // Called after the adapter finishes applying a batch of snapshot changes, so the
                // spinner also stops when the node has no children.
                rotateLoading.stop();
            }

            @Override
            public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.row_livematch,parent,false);

                // Creating the first row also stops the spinner; whichever callback comes first
                // ends it.
                rotateLoading.stop();

                return new NewsViewHolder(view);


            }
        };

        mPeopleRV.setAdapter(mPeopleRVAdapter);

///////////////////////////////// Next match ////////////////////////////////////

        mDatabase = FirebaseDatabase.getInstance().getReference("users").child("(1)nextmatch");
        // mDatabase is reassigned to the nextmatch node; the list below again reads through its
        // own query.
        mDatabase.keepSynced(true);

        recyclerView = root.findViewById(R.id.myRecycleViewb);
        Query personsquery = FirebaseDatabase.getInstance()
                .getReference("users").child("(1)nextmatch") .orderByKey();


        recyclerView.hasFixedSize();


        // Horizontal with reverseLayout set to true, so position 0 is laid out at the end. For
        // keys a, b and c, ordered by key to positions 0, 1 and 2, the row reads c, b, a from left
        // to right in a left-to-right locale.
        recyclerView.setLayoutManager( new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,true));

        FirebaseRecyclerOptions<Nextmatch> optionsb = new FirebaseRecyclerOptions.Builder<Nextmatch>()
                .setQuery(personsquery, Nextmatch.class).build();

        mPeopleRVAdapterb = new FirebaseRecyclerAdapter<Nextmatch, NewsViewHolderb>(optionsb) {
            @Override
            protected void onBindViewHolder(NewsViewHolderb holderb, int position, Nextmatch model) {

                // Both team images are loaded from the URLs held in the model; the title and
                // stadium are plain text.
                holderb.setTeama(getContext(),model.getTeama());
                holderb.setTeamb(getContext(),model.getTeamb());
                holderb.setTitle(model.getTitle());
                holderb.setSd(model.getSd());


            }

            @Override
            public void onDataChanged() {
                // Same stop rule as the first list, applied to the second spinner.
                rotateLoadingb.stop();
            }

            @Override
            public NewsViewHolderb onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.row_model_nextmatch,parent,false);

                rotateLoadingb.stop();
                return new NewsViewHolderb(view);


            }
        };

        recyclerView.setAdapter(mPeopleRVAdapterb);


        return root;
    }

    /**
     * Adapters only receive data while listening. They are created in onCreateView, which runs
     * before onStart, so both exist by the time startListening is called here.
     */
    @Override
    public void onStart(){
        super.onStart();
        mPeopleRVAdapter.startListening();
        mPeopleRVAdapterb.startListening();
    }
    @Override
    public void onStop(){
        super.onStop();
        mPeopleRVAdapter.stopListening();
        mPeopleRVAdapterb.stopListening();
    }

    /**
     * userListener is only non-null when firebaseId was non-null at attach time, so
     * child(firebaseId) names the same path the listener was added to.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (userListener != null) userInfoDatabase.child(firebaseId).removeEventListener(userListener);
    }


    /**
     * Returns true only when an active network exists and either the Wi-Fi or the mobile network
     * reports connected or connecting. It returns false when there is no active network.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connectivityManager=(ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if(activeNetwork != null && activeNetwork.isConnectedOrConnecting()){
            NetworkInfo wifi=connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile=connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            return (mobile != null && mobile.isConnectedOrConnecting())  || (wifi != null && wifi.isConnectedOrConnecting());

        }
        else {
            return false;
        }
    }

    /**
     * Returns the builder without showing it; the caller must call show(). The Ok handler is
     * empty, so pressing Ok only dismisses the dialog.
     */
    public AlertDialog.Builder buildDialog(Context context){
        AlertDialog.Builder  builder=new AlertDialog.Builder(context);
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
     * Row holder for the live list; it keeps the root view so each setter can look up its child
     * view by id when called.
     */
    public static class NewsViewHolder extends RecyclerView.ViewHolder {


        View mView;

        CardView cardView;

        public NewsViewHolder(View itemView){
            super(itemView);
            mView = itemView;
            cardView= mView.findViewById(R.id.cardrow);
        }

        public void setTitle(String title){



        }

        public void setImage(Context con,String image){

            ImageView img_lives = mView.findViewById(R.id.img_live);
            // Picasso fetches the URL asynchronously and fills img_live once the image arrives, so
            // the row can appear before its image does.
            Picasso.get().load(image).into(img_lives);

        }

    }
    /**
     * Row holder for the next-match list; each setter finds its view in mView and fills it.
     */
    public static class NewsViewHolderb extends RecyclerView.ViewHolder{


        View mView;

        public NewsViewHolderb(View itemView){
            super(itemView);
            mView = itemView;

        }

        public void setTitle(String title){

            TextView textView = mView.findViewById(R.id.post_text);
            textView.setText(title);

        }
        /**
         * Despite the parameter name, this fills the stadium text view, post_stadium, with the
         * model's sd value.
         */
        public void setSd(String title){

            TextView textView = mView.findViewById(R.id.post_stadium);
            textView.setText(title);

        }
        /**
         * Loads the team image URL into post_teama through Picasso, asynchronously, like the
         * live-list image.
         */
        public void setTeama(Context context,String img){

            ImageView img_team = mView.findViewById(R.id.post_teama);
            Picasso.get().load(img).into(img_team);

        }
        public void setTeamb(Context context,String img){

            ImageView img_team = mView.findViewById(R.id.post_teamb);
            Picasso.get().load(img).into(img_team);

        }

    }

    /**
     * Looks up the database root, the "users" node and the current auth user. firebaseId is only
     * assigned when someone is signed in; otherwise it keeps its initial null, and onCreateView
     * then skips the profile listener.
     */
    private void settingupfirebase(){

        database = FirebaseDatabase.getInstance();
        ref = database.getReference();
        userInfoDatabase = database.getReference("users");

        mAuth = FirebaseAuth.getInstance();
        user = mAuth.getCurrentUser();
        if (user != null){
            firebaseId=user.getUid();

        }
    }


}

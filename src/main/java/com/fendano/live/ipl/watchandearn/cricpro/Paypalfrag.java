/*
 * Lets a signed-in user file a payout request once their stored points reach 7000. onCreateView
 * caches the user's email, name, number and points from users/<uid> through a value listener. The
 * button handler checks that cached balance, writes a RequestPayment under
 * users/(8)PaypalPayment/<uid>, and subtracts 7000 points with a server-side increment.
 * onDestroyView removes both listeners that were attached.
 */
package com.fendano.live.ipl.watchandearn.cricpro;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;
import com.fendano.live.ipl.watchandearn.cricpro.Model.RequestPayment;
import com.fendano.live.ipl.watchandearn.cricpro.Model.UserInformation;
import com.sdsmdg.tastytoast.TastyToast;

import java.text.DateFormat;
import java.util.Date;

public class Paypalfrag extends Fragment {


    private DatabaseReference ref;
    private FirebaseDatabase database;
    private FirebaseAuth mAuth;
    private FirebaseUser user;
    //personal database
    private DatabaseReference userInfoDatabase, requestDatabase;
    //personal info
    private TextView currentPoint;
    private String name, email, password, number;
    private int previouspoint, currentpoint;
    private FirebaseAuth.AuthStateListener stateListener;
    private ValueEventListener userListener, refListener;
    String firebaseId;
    private DatabaseReference userdata;
    private ImageView imageView;
    private EditText etAmount, etPaytmNumber;
    private Button btngetpayment;
    String emailGT, usernameGT, numberGT,currentDateTime;
    int balanceGT;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_paypal, container, false);
        etAmount = view.findViewById(R.id.idpoint);
        etPaytmNumber = view.findViewById(R.id.idpaytm);
        btngetpayment = view.findViewById(R.id.idgetpay);
        //getinstance of database and authentication
        database = FirebaseDatabase.getInstance();
        // userInfoDatabase and ref both point at the database root; the user's data is read and
        // written through userdata, the users node.
        userInfoDatabase = database.getReference();
        requestDatabase = database.getReference("users").child("(8)PaypalPayment");
        ref = database.getReference();
        userdata = database.getReference("users");
        mAuth = FirebaseAuth.getInstance();
        user = mAuth.getCurrentUser();
        // Without a signed-in user, firebaseId stays null and no listener is attached. balanceGT
        // then stays 0, so the button always reports a low balance and never writes.
        if (user != null) firebaseId = user.getUid();
        //=========================================fetching area=====================
        if (firebaseId != null) userListener = userdata.child(firebaseId).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                showingdatafrom(dataSnapshot);

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
        //=========================================fetching area ended====================
        if (firebaseId != null) refListener = userdata.child(firebaseId).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
//===========================================payment request==========================

        btngetpayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String paytmNumber = etPaytmNumber.getText().toString();
                String point = etAmount.getText().toString();
                // balanceGT is 0 until the first snapshot arrives, so a tap before then is
                // rejected; a cached balance of 6999 is rejected and 7000 passes.
                if (balanceGT >= 7000) {
                    // Both fields must be non-empty. The amount is stored as typed text and is
                    // never compared with the balance.
                    if (!TextUtils.isEmpty(paytmNumber) && !TextUtils.isEmpty(point)) {
                        //current date time
                        currentDateTime = DateFormat.getDateTimeInstance().format(new Date());
                        RequestPayment requestPayment = new RequestPayment(usernameGT, emailGT, numberGT, paytmNumber, point,currentDateTime,balanceGT);
                           // setValue replaces any earlier request at this user's key, so each
                           // user has at most one stored request at a time.
                           requestDatabase.child(firebaseId).setValue(requestPayment);
                        TastyToast.makeText(getContext(), "Payment Request Sent!", TastyToast.LENGTH_SHORT, TastyToast.SUCCESS);
                        // The deduction is always 7000, whatever amount was typed; for example, a
                        // balance of 7350 becomes 350 after savingnewdataFirebase.
                        currentpoint = -7000;
                        //=====================saved in preference==============
                        saveStringToPreferences(etAmount.getText());
                        savingnewdataFirebase();

                    } else {
                        TastyToast.makeText(getContext(), "Fill the Fields First", TastyToast.LENGTH_SHORT, TastyToast.ERROR);
                    }
                }
                //if point low
                else {
                    TastyToast.makeText(getContext(), "our Balance Less than " + "7000", TastyToast.LENGTH_SHORT, TastyToast.ERROR);
                }



            }
        });



        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both listeners were only attached after firebaseId passed its null check, so it is
        // non-null whenever a listener is removed here.
        if (userListener != null) userdata.child(firebaseId).removeEventListener(userListener);
        if (refListener != null) userdata.child(firebaseId).removeEventListener(refListener);
    }

    //=============shared preference for storing data========
    private void saveStringToPreferences(Editable text) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getContext()).edit();
        editor.putString("label", String.valueOf(text));
        editor.apply();
    }

    private void savingnewdataFirebase() {

        // The server applies the increment atomically to the stored points, so a negative
        // currentpoint subtracts from the latest stored value and not from balanceGT.
        userdata.child(firebaseId).child("points").setValue(ServerValue.increment(currentpoint));
    }


    private void showingdatafrom(DataSnapshot dataSnapshot) {
        // Refreshes the cached payment fields on every change to the user record. A missing record
        // leaves the earlier values, including balanceGT, as they were.
        UserInformation udata = dataSnapshot.getValue(UserInformation.class);
        if (udata != null) {
            //set data======for payment============
            emailGT = udata.getEmail();
            usernameGT = udata.getName();
            numberGT = udata.getNumber();
            balanceGT = udata.getPoints();

        }
    }

}

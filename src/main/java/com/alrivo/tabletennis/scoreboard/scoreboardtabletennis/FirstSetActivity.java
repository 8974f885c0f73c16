package com.alrivo.tabletennis.scoreboard.scoreboardtabletennis;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Settings screen that saves player names, set point and set count, then opens FullscreenActivity
 * in its place.
 */
public class FirstSetActivity extends AppCompatActivity {

    //------GUI
        TextView tvTeamName;
        TextView tvTeamName2;
        TextView tvTeamName3;
        TextView tvTeamName4;
        TextView tvSetTitle;
        EditText etPlayer1;
        EditText etPlayer2;
        EditText etPlayer3;
        EditText etPlayer4;
        EditText etGamePoint;
        EditText etSet;

        //-----TEXT
        String mode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shares activity_set with SetActivity, so every id looked up below must exist in that
        // layout.
        setContentView(R.layout.activity_set);



        //-------Ads
        AdView adView = findViewById(R.id.spanduk);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        //-----GUI
        etPlayer1 = findViewById(R.id.etPlayer1);
        etPlayer2 = findViewById(R.id.etPlayer2);
        etPlayer3 = findViewById(R.id.etPlayer3);
        etPlayer4 = findViewById(R.id.etPlayer4);
        etGamePoint = findViewById(R.id.etGamePoint);
        etSet = findViewById(R.id.etSet);
        tvTeamName = findViewById(R.id.tvTeamName);
        tvTeamName2 = findViewById(R.id.tvTeamName2);
        tvTeamName3 = findViewById(R.id.tvTeamName3);
        tvTeamName4 = findViewById(R.id.tvTeamName4);
        tvSetTitle = findViewById(R.id.tvSetTitle);

        mode = (Utils.LoadKey(this, "Mode","Full"));
        //set default value or load value
        etPlayer1.setText(Utils.LoadKey(this, "Player1","Player1"));
        etPlayer2.setText(Utils.LoadKey(this, "Player2","Player2"));
        etPlayer3.setText(Utils.LoadKey(this, "Player3","Player3"));
        etPlayer4.setText(Utils.LoadKey(this, "Player4","Player4"));
        etGamePoint.setText(Utils.LoadKey(this, "SetPoint","7"));
        etSet.setText(Utils.LoadKey(this, "Set","5"));

        // Full2 hides players 3 and 4, but their fields keep the loaded text and OK still saves it
        // back.
        if (mode.equals("Full2")){
            tvTeamName3.setVisibility(View.GONE);
            tvTeamName4.setVisibility(View.GONE);
            etPlayer3.setVisibility(View.GONE);
            etPlayer4.setVisibility(View.GONE);
        }


        //------End GUI

        Button btnOK = findViewById(R.id.btnOK);
        // Key names must match the LoadKey calls above, or edits will not reappear. The two number
        // fields are stored as typed, with no check.
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //save value
                Utils.SaveKey(FirstSetActivity.this, "Player1", String.valueOf(etPlayer1.getText()));
                Utils.SaveKey(FirstSetActivity.this, "Player2", String.valueOf(etPlayer2.getText()));
                Utils.SaveKey(FirstSetActivity.this, "Player3", String.valueOf(etPlayer3.getText()));
                Utils.SaveKey(FirstSetActivity.this, "Player4", String.valueOf(etPlayer4.getText()));
                Utils.SaveKey(FirstSetActivity.this, "SetPoint", String.valueOf(etGamePoint.getText()));
                Utils.SaveKey(FirstSetActivity.this, "Set", String.valueOf(etSet.getText()));

                // Finishing first drops this screen from the back stack, so Back from
                // FullscreenActivity does not return here.
                finish();
                Intent intent = new Intent(getApplicationContext(), FullscreenActivity.class);
                startActivity(intent);
            }
        });
        // Refills the fields from string resources only; nothing is stored until OK is pressed.
        Button btnDef = findViewById(R.id.btnDef);
        btnDef.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Default
                etPlayer1.setText(getResources().getString(R.string.strPlayer1));
                etPlayer2.setText(getResources().getString(R.string.strPlayer2));
                etPlayer3.setText(getResources().getString(R.string.strPlayer3));
                etPlayer4.setText(getResources().getString(R.string.strPlayer4));
                etGamePoint.setText(getResources().getString(R.string.strSetPoint));
                etSet.setText(getResources().getString(R.string.str5));
            }
        });


    }



    /**
     * Returns true without calling super, so every menu selection, including Up, is consumed and
     * does nothing.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return true;
    }


}

package com.alrivo.tabletennis.scoreboard.scoreboardtabletennis;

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
 * Same form as FirstSetActivity, but OK saves and just closes, returning to whichever screen
 * opened it.
 */
public class SetActivity extends AppCompatActivity {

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
        // Shares activity_set with FirstSetActivity, so every id looked up here must exist in that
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

        // Full2 hides players 3 and 4; their fields still hold the loaded text, so OK saves it
        // back unchanged.
        if (mode.equals("Full2")){
            tvTeamName3.setVisibility(View.GONE);
            tvTeamName4.setVisibility(View.GONE);
            etPlayer3.setVisibility(View.GONE);
            etPlayer4.setVisibility(View.GONE);
        }

        //------End GUI

        Button btnOK = findViewById(R.id.btnOK);
        // No result is sent back; other screens see the new values only by reading these keys
        // again. The two number fields are saved as typed, unchecked.
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //save value
                Utils.SaveKey(SetActivity.this, "Player1", String.valueOf(etPlayer1.getText()));
                Utils.SaveKey(SetActivity.this, "Player2", String.valueOf(etPlayer2.getText()));
                Utils.SaveKey(SetActivity.this, "Player3", String.valueOf(etPlayer3.getText()));
                Utils.SaveKey(SetActivity.this, "Player4", String.valueOf(etPlayer4.getText()));
                Utils.SaveKey(SetActivity.this, "SetPoint", String.valueOf(etGamePoint.getText()));
                Utils.SaveKey(SetActivity.this, "Set", String.valueOf(etSet.getText()));

                finish();
            }
        });
        // Only refills the fields from string resources; nothing is saved unless OK is pressed.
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
     * Returns true without calling super, so every menu selection is consumed and does nothing.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return true;
    }


}

package com.alrivo.tabletennis.scoreboard.scoreboardtabletennis;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

/**
 * Fullscreen table tennis scoreboard. It tracks points per set, sets won by each side, the set
 * number (1 to 5) and which player serves, for two players ("Full2") or four ("Full4").
 */
public class FullscreenActivity extends AppCompatActivity {

    Context ctx;

    TextView tvLScore, tvLScore2, tvRScore, tvRScore2, tvLMatchPoint, tvRMatchPoint, tvPlayer1, tvPlayer2, tvPlayer3, tvPlayer4, tvPeriod;
    TextView tvLSet1, tvLSet2, tvLSet3, tvLSet4, tvLSet5, tvRSet1, tvRSet2, tvRSet3, tvRSet4, tvRSet5;
    Button btnPrev, btnNext, btnSave, btnBallPlayer, btnBallPlayer2, btnBallPlayer3, btnBallPlayer4;
    Toolbar tbLScoreBg, tbRScoreBg, toolbar4, toolbar7, toolbar8, toolbar9;
    /**
     * Index of the server, starting at 1. It stays in 1..2 in "Full2" and 1..4 in any other mode,
     * through the wrap in btnNext and btnPrev.
     */
    int Player = 1;
    String mode = "Full2";
    boolean autoStartSC = false;
    /**
     * SetPoint is the score that wins the current set. Each deuce raises it by one, so it is not a
     * fixed setting. The 5 here is replaced by getDefaultData() before any tap is handled.
     */
    int LScore = 0, RScore = 0, LSetWin = 0, RSetWin = 0, Period = 1, SetPoint = 5;
    MediaPlayer mp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features have to be requested before setContentView(), or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        requestWindowFeature(Window.FEATURE_ACTION_BAR);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_fullscreen);
        ctx = getBaseContext();

        // Inisiasi Ads
        MobileAds.initialize(this, getResources().getString(R.string.AdAppId));

        // Iklan Banner
        AdView adView = findViewById(R.id.adView);
        // The banner loads on its own; the listener only shows short toasts for ad events.
        AdRequest request = new AdRequest.Builder().build();
        adView.loadAd(request);
        adView.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
                Toast.makeText(getApplicationContext(), "Iklan ditutup...", Toast.LENGTH_SHORT).show();
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Toast.makeText(getApplicationContext(), "Iklan gagal dimuat...", Toast.LENGTH_SHORT).show();
                super.onAdFailedToLoad(errorCode);
            }

            @Override
            public void onAdLeftApplication() {
                Toast.makeText(getApplicationContext(), "Iklan ditinggalkan...", Toast.LENGTH_SHORT).show();
                super.onAdLeftApplication();
            }

            @Override
            public void onAdOpened() {
                Toast.makeText(getApplicationContext(), "Iklan diklik...", Toast.LENGTH_SHORT).show();
                super.onAdOpened();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }
        });

        tvPeriod = findViewById(R.id.tvPeriod);
        tvLScore = findViewById(R.id.tvLScore);
        tvLScore2 = findViewById(R.id.tvLScore2);
        tvLMatchPoint = findViewById(R.id.tvLMatchPoint);
        tvRScore = findViewById(R.id.tvRScore);
        tvRScore2 = findViewById(R.id.tvRScore2);
        tvRMatchPoint = findViewById(R.id.tvRMatchPoint);
        tvLSet1 = findViewById(R.id.tvLSet1);
        tvLSet2 = findViewById(R.id.tvLSet2);
        tvLSet3 = findViewById(R.id.tvLSet3);
        tvLSet4 = findViewById(R.id.tvLSet4);
        tvLSet5 = findViewById(R.id.tvLSet5);
        tvRSet1 = findViewById(R.id.tvRSet1);
        tvRSet2 = findViewById(R.id.tvRSet2);
        tvRSet3 = findViewById(R.id.tvRSet3);
        tvRSet4 = findViewById(R.id.tvRSet4);
        tvRSet5 = findViewById(R.id.tvRSet5);
        mp = new MediaPlayer();

        tvPlayer1 = findViewById(R.id.tvPlayer1);
        tvPlayer2 = findViewById(R.id.tvPlayer2);
        tvPlayer3 = findViewById(R.id.tvPlayer3);
        tvPlayer4 = findViewById(R.id.tvPlayer4);

        Button btnReset = findViewById(R.id.btnReset);
        Button btnMenu = findViewById(R.id.btnMenu);
        Button btnMode = findViewById(R.id.btnMode);
        Button btnLScoreMin = findViewById(R.id.btnLScoreMin);
        Button btnRScoreMin = findViewById(R.id.btnRScoreMin);
        btnPrev = findViewById(R.id.btnPrev);
        btnNext = findViewById(R.id.btnNext);
        btnSave = findViewById(R.id.btnSave);
        btnBallPlayer = findViewById(R.id.btnBallPlayer);
        btnBallPlayer2 = findViewById(R.id.btnBallPlayer2);
        btnBallPlayer3 = findViewById(R.id.btnBallPlayer3);
        btnBallPlayer4 = findViewById(R.id.btnBallPlayer4);
        tbLScoreBg = findViewById(R.id.tbLScoreBg);
        tbRScoreBg = findViewById(R.id.tbRScoreBg);
        toolbar4 = findViewById(R.id.toolbar4);
        toolbar7 = findViewById(R.id.toolbar7);
        toolbar8 = findViewById(R.id.toolbar8);
        toolbar9 = findViewById(R.id.toolbar9);

        //region Default
        getDefaultData();
        // This must come after getDefaultData(), because updatePlayer() reads the mode that
        // getDefaultData() loads.
        updatePlayer();
        //endregion

        //region set onclick

        //take back a point
        btnLScoreMin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A score never goes below zero. At zero the rest of the handler still runs, so
                // the display is refreshed anyway.
                if (LScore > 0)
                    LScore--;
                // Undoes a deuce step: a target raised above what the points still need drops by one.
                if (SetPoint > Math.max(Integer.valueOf(Utils.LoadKey(FullscreenActivity.this, "SetPoint", "11")), Math.min(LScore, RScore) + 2))
                    SetPoint--;
                tvLScore.setText(String.format("%d", LScore));
                if (LScore < (SetPoint)) {
                    // The colour is not yellow only when the score was red, which marks a
                    // set-winning score. So the save button is turned off only when the take-back
                    // undoes a win.
                    if (tvLScore.getCurrentTextColor() != getResources().getColor(R.color.md_yellow_A200)) {
                        tvLScore.setTextColor(getResources().getColor(R.color.md_yellow_A200));
                        btnSave.setEnabled(false);
                        btnSave.setTextColor(getResources().getColor(R.color.colorAccent));
                    }
                }
                // This mirrors the deuce step in the add handler. When the lowered score ties the
                // other side at one below the target, the target drops by one and both sides show
                // "Deuce" again.
                if (LScore == (SetPoint - 1)) {
                    if (LScore == RScore) {
                        SetPoint--;
                        tvLMatchPoint.setVisibility(View.VISIBLE);
                        tvRMatchPoint.setVisibility(View.VISIBLE);
                        tvLMatchPoint.setText("Deuce");
                        tvRMatchPoint.setText("Deuce");
                    } else {
                        tvLMatchPoint.setVisibility(View.VISIBLE);
                        tvRMatchPoint.setVisibility(View.INVISIBLE);
                        tvLMatchPoint.setText("Game Point");
                    }
                } else if (LScore == SetPoint) {
                    tvLMatchPoint.setVisibility(View.INVISIBLE);
                    tvRMatchPoint.setVisibility(View.INVISIBLE);
                    if (tvLScore.getCurrentTextColor() != getResources().getColor(R.color.md_red_A700)) {
                        tvLScore.setTextColor(getResources().getColor(R.color.md_red_A700));
                    }
                } else if (LScore < (SetPoint - 1)) {
                    // Hides only this side's label; the other side's game-point label is left as
                    // it is.
                    tvLMatchPoint.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Right-side copy of the take-back handler above. Change both together.
        btnRScoreMin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (RScore > 0)
                    RScore--;
                if (SetPoint > Math.max(Integer.valueOf(Utils.LoadKey(FullscreenActivity.this, "SetPoint", "11")), Math.min(LScore, RScore) + 2))
                    SetPoint--;
                tvRScore.setText(String.format("%d", RScore));
                if (RScore < (SetPoint)) {
                    if (tvRScore.getCurrentTextColor() != getResources().getColor(R.color.md_yellow_A200)) {
                        tvRScore.setTextColor(getResources().getColor(R.color.md_yellow_A200));
                        btnSave.setEnabled(false);
                        btnSave.setTextColor(getResources().getColor(R.color.colorAccent));
                    }
                }
                if (RScore == (SetPoint - 1)) {
                    if (RScore == LScore) {
                        SetPoint--;
                        tvRMatchPoint.setVisibility(View.VISIBLE);
                        tvLMatchPoint.setVisibility(View.VISIBLE);
                        tvRMatchPoint.setText("Deuce");
                        tvLMatchPoint.setText("Deuce");
                    } else {
                        tvRMatchPoint.setVisibility(View.VISIBLE);
                        tvLMatchPoint.setVisibility(View.INVISIBLE);
                        tvRMatchPoint.setText("Game Point");
                    }
                } else if (RScore == SetPoint) {
                    tvRMatchPoint.setVisibility(View.INVISIBLE);
                    tvLMatchPoint.setVisibility(View.INVISIBLE);
                    if (tvRScore.getCurrentTextColor() != getResources().getColor(R.color.md_red_A700)) {
                        tvRScore.setTextColor(getResources().getColor(R.color.md_red_A700));
                    }
                } else if (RScore < (SetPoint - 1)) {
                    tvRMatchPoint.setVisibility(View.INVISIBLE);
                }
            }
        });

        //get point scoreboard
        tvLScore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Once either side has reached SetPoint, the set is decided. Further taps on
                // either score are ignored until the set is saved or reset.
                if (RScore < SetPoint) {
                    if (LScore < SetPoint) {
                        LScore++;
                        if (tvLScore.getCurrentTextColor() != getResources().getColor(R.color.md_yellow_A200)) {
                            tvLScore.setTextColor(getResources().getColor(R.color.md_yellow_A200));

                        }
                    }

                    // A tie at one below the target is a deuce. For example, with SetPoint 11 at
                    // 10-10, SetPoint becomes 12. At 11-10 the leader then has game point, and
                    // 12-10 wins. If the other side levels at 11-11, SetPoint becomes 13. This
                    // keeps the two-point margin.
                    if (LScore == (SetPoint - 1)) {
                        if (LScore == RScore) {
                            SetPoint++;
                            tvLMatchPoint.setVisibility(View.VISIBLE);
                            tvRMatchPoint.setVisibility(View.VISIBLE);
                            tvLMatchPoint.setText("Deuce");
                            tvRMatchPoint.setText("Deuce");
                        } else {
                            tvLMatchPoint.setVisibility(View.VISIBLE);
                            tvRMatchPoint.setVisibility(View.INVISIBLE);
                            tvLMatchPoint.setText("Game Point");
                        }

                    } else if (LScore == SetPoint) {
                        // Reaching SetPoint wins the set. Red marks the winner, and this is the
                        // only place in the left handler that turns the save button on.
                        tvLMatchPoint.setVisibility(View.INVISIBLE);
                        tvRMatchPoint.setVisibility(View.INVISIBLE);
                        if (tvLScore.getCurrentTextColor() != getResources().getColor(R.color.md_red_A700)) {
                            tvLScore.setTextColor(getResources().getColor(R.color.md_red_A700));
                            // Save is enabled only on the change to red, so tapping again while
                            // already red does nothing new.
                            btnSave.setEnabled(true);
                            btnSave.setTextColor(getResources().getColor(R.color.md_white_1000));
                        }
                    } else if (LScore < (SetPoint - 1)) {
                        tvLMatchPoint.setVisibility(View.INVISIBLE);
                    }
                    // The text is written after the branches, so it also shows the score when no
                    // point was added.
                    tvLScore.setText(String.format("%d", LScore));
                }
            }
        });

        // Right-side copy of the add handler. It must stay in step with the left one and with
        // tbRScoreBg.
        tvRScore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (LScore < SetPoint) {
                    if (RScore < SetPoint) {
                        RScore++;
                        if (tvRScore.getCurrentTextColor() != getResources().getColor(R.color.md_yellow_A200)) {
                            tvRScore.setTextColor(getResources().getColor(R.color.md_yellow_A200));
                        }
                    }

                    if (RScore == (SetPoint - 1)) {
                        if (RScore == LScore) {
                            SetPoint++;
                            tvRMatchPoint.setVisibility(View.VISIBLE);
                            tvLMatchPoint.setVisibility(View.VISIBLE);
                            tvRMatchPoint.setText("Deuce");
                            tvLMatchPoint.setText("Deuce");
                        } else {
                            tvRMatchPoint.setVisibility(View.VISIBLE);
                            tvLMatchPoint.setVisibility(View.INVISIBLE);
                            tvRMatchPoint.setText("Game Point");
                        }
                    } else if (RScore == SetPoint) {
                        tvRMatchPoint.setVisibility(View.INVISIBLE);
                        tvLMatchPoint.setVisibility(View.INVISIBLE);
                        if (tvRScore.getCurrentTextColor() != getResources().getColor(R.color.md_red_A700)) {
                            tvRScore.setTextColor(getResources().getColor(R.color.md_red_A700));
                            btnSave.setEnabled(true);
                            btnSave.setTextColor(getResources().getColor(R.color.md_white_1000));
                        }
                    } else if (RScore < (SetPoint - 1)) {
                        tvRMatchPoint.setVisibility(View.INVISIBLE);
                    }
                    tvRScore.setText(String.format("%d", RScore));
                }
            }
        });

        // Tapping the left background adds a point just like tapping tvLScore. The two blocks
        // repeat the same logic and must be changed together.
        tbLScoreBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (RScore < SetPoint) {
                    if (LScore < SetPoint) {
                        LScore++;
                        if (tvLScore.getCurrentTextColor() != getResources().getColor(R.color.md_yellow_A200)) {
                            tvLScore.setTextColor(getResources().getColor(R.color.md_yellow_A200));
                        }
                    }

                    if (LScore == (SetPoint - 1)) {
                        if (LScore == RScore) {
                            SetPoint++;
                            tvLMatchPoint.setVisibility(View.VISIBLE);
                            tvRMatchPoint.setVisibility(View.VISIBLE);
                            tvLMatchPoint.setText("Deuce");
                            tvRMatchPoint.setText("Deuce");
                        } else {
                            tvLMatchPoint.setVisibility(View.VISIBLE);
                            tvRMatchPoint.setVisibility(View.INVISIBLE);
                            tvLMatchPoint.setText("Game Point");
                        }
                    } else if (LScore == SetPoint) {
                        tvLMatchPoint.setVisibility(View.INVISIBLE);
                        tvRMatchPoint.setVisibility(View.INVISIBLE);
                        if (tvLScore.getCurrentTextColor() != getResources().getColor(R.color.md_red_A700)) {
                            tvLScore.setTextColor(getResources().getColor(R.color.md_red_A700));
                            btnSave.setEnabled(true);
                            btnSave.setTextColor(getResources().getColor(R.color.md_white_1000));
                        }
                    } else if (LScore < (SetPoint - 1)) {
                        tvLMatchPoint.setVisibility(View.INVISIBLE);
                    }
                    tvLScore.setText(String.format("%d", LScore));
                }
            }
        });

        // Right background: same logic as tvRScore's handler.
        tbRScoreBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (LScore < SetPoint) {
                    if (RScore < SetPoint) {
                        RScore++;
                        if (tvRScore.getCurrentTextColor() != getResources().getColor(R.color.md_yellow_A200)) {
                            tvRScore.setTextColor(getResources().getColor(R.color.md_yellow_A200));
                        }
                    }

                    if (RScore == (SetPoint - 1)) {
                        if (RScore == LScore) {
                            SetPoint++;
                            tvRMatchPoint.setVisibility(View.VISIBLE);
                            tvLMatchPoint.setVisibility(View.VISIBLE);
                            tvRMatchPoint.setText("Deuce");
                            tvLMatchPoint.setText("Deuce");
                        } else {
                            tvRMatchPoint.setVisibility(View.VISIBLE);
                            tvLMatchPoint.setVisibility(View.INVISIBLE);
                            tvRMatchPoint.setText("Game Point");
                        }
                    } else if (RScore == SetPoint) {
                        tvRMatchPoint.setVisibility(View.INVISIBLE);
                        tvLMatchPoint.setVisibility(View.INVISIBLE);
                        if (tvRScore.getCurrentTextColor() != getResources().getColor(R.color.md_red_A700)) {
                            tvRScore.setTextColor(getResources().getColor(R.color.md_red_A700));
                            btnSave.setEnabled(true);
                            btnSave.setTextColor(getResources().getColor(R.color.md_white_1000));
                        }
                    } else if (RScore < (SetPoint - 1)) {
                        tvRMatchPoint.setVisibility(View.INVISIBLE);
                    }
                    tvRScore.setText(String.format("%d", RScore));
                }
            }
        });

        //save game set
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Save works only after a set has been won, which is when the add handlers enabled
                // the button.
                if (btnSave.isEnabled()) {
                    // Sets 1 to 4 record the set score, move Period forward and clear the points
                    // for the next set.
                    if (Period == 1) {

                        tvLSet1.setText(String.format("%d", LScore));
                        tvRSet1.setText(String.format("%d", RScore));
                        Period++;
                        tvPeriod.setText(String.format("%s %d )", getResources().getString(R.string.strPeriod), Period));

                        // The winner is found by comparing against the current SetPoint. This has
                        // to happen before SetPoint is reloaded, because a deuce may have raised
                        // it above the stored value.
                        if (LScore == SetPoint) {
                            LSetWin++;
                            tvLScore2.setText(String.format("%d", LSetWin));
                        } else if (RScore == SetPoint) {
                            RSetWin++;
                            tvRScore2.setText(String.format("%d", RSetWin));
                        }

                        // Brings back the stored target and drops any deuce extension. The stored
                        // value must parse as an integer; the default is "11".
                        SetPoint = Integer.valueOf(Utils.LoadKey(FullscreenActivity.this, "SetPoint", "11"));
                        LScore = 0;
                        RScore = 0;
                        tvLScore.setText("0");
                        tvRScore.setText("0");
                        tvLScore.setTextColor(getResources().getColor(R.color.md_yellow_A200));
                        tvRScore.setTextColor(getResources().getColor(R.color.md_yellow_A200));
                        btnSave.setEnabled(false);
                        btnSave.setTextColor(getResources().getColor(R.color.colorAccent));
                    } else if (Period == 2) {

                        tvLSet2.setText(String.format("%d", LScore));
                        tvRSet2.setText(String.format("%d", RScore));
                        Period++;
                        tvPeriod.setText(String.format("%s %d )", getResources().getString(R.string.strPeriod), Period));

                        if (LScore == SetPoint) {
                            LSetWin++;
                            tvLScore2.setText(String.format("%d", LSetWin));
                        } else if (RScore == SetPoint) {
                            RSetWin++;
                            tvRScore2.setText(String.format("%d", RSetWin));
                        }

                        SetPoint = Integer.valueOf(Utils.LoadKey(FullscreenActivity.this, "SetPoint", "11"));
                        LScore = 0;
                        RScore = 0;
                        tvLScore.setText("0");
                        tvRScore.setText("0");
                        tvLScore.setTextColor(getResources().getColor(R.color.md_yellow_A200));
                        tvRScore.setTextColor(getResources().getColor(R.color.md_yellow_A200));
                        btnSave.setEnabled(false);
                        btnSave.setTextColor(getResources().getColor(R.color.colorAccent));

                    } else if (Period == 3) {

                        tvLSet3.setText(String.format("%d", LScore));
                        tvRSet3.setText(String.format("%d", RScore));
                        Period++;
                        tvPeriod.setText(String.format("%s %d )", getResources().getString(R.string.strPeriod), Period));

                        if (LScore == SetPoint) {
                            LSetWin++;
                            tvLScore2.setText(String.format("%d", LSetWin));
                        } else if (RScore == SetPoint) {
                            RSetWin++;
                            tvRScore2.setText(String.format("%d", RSetWin));
                        }

                        SetPoint = Integer.valueOf(Utils.LoadKey(FullscreenActivity.this, "SetPoint", "11"));
                        LScore = 0;
                        RScore = 0;
                        tvLScore.setText("0");
                        tvRScore.setText("0");
                        tvLScore.setTextColor(getResources().getColor(R.color.md_yellow_A200));
                        tvRScore.setTextColor(getResources().getColor(R.color.md_yellow_A200));
                        btnSave.setEnabled(false);
                        btnSave.setTextColor(getResources().getColor(R.color.colorAccent));

                    } else if (Period == 4) {
                        tvLSet4.setText(String.format("%d", LScore));
                        tvRSet4.setText(String.format("%d", RScore));
                        Period++;
                        tvPeriod.setText(String.format("%s %d )", getResources().getString(R.string.strPeriod), Period));

                        if (LScore == SetPoint) {
                            LSetWin++;
                            tvLScore2.setText(String.format("%d", LSetWin));
                        } else if (RScore == SetPoint) {
                            RSetWin++;
                            tvRScore2.setText(String.format("%d", RSetWin));
                        }

                        SetPoint = Integer.valueOf(Utils.LoadKey(FullscreenActivity.this, "SetPoint", "11"));
                        LScore = 0;
                        RScore = 0;
                        tvLScore.setText("0");
                        tvRScore.setText("0");
                        tvLScore.setTextColor(getResources().getColor(R.color.md_yellow_A200));
                        tvRScore.setTextColor(getResources().getColor(R.color.md_yellow_A200));
                        btnSave.setEnabled(false);
                        btnSave.setTextColor(getResources().getColor(R.color.colorAccent));

                    } else if (Period == 5) {

                        // Set 5 is the last. It records the score and counts the winner, but
                        // Period does not move forward and the points are not cleared.
                        tvLSet5.setText(String.format("%d", LScore));
                        tvRSet5.setText(String.format("%d", RScore));
                        tvPeriod.setText(String.format("%s %d )", getResources().getString(R.string.strPeriod), Period));

                        if (LScore == SetPoint) {
                            LSetWin++;
                            tvLScore2.setText(String.format("%d", LSetWin));
                        } else if (RScore == SetPoint) {
                            RSetWin++;
                            tvRScore2.setText(String.format("%d", RSetWin));
                        }

                        // The stored target is reloaded here too, but the points stay as they
                        // were, so the final score remains on screen.
                        SetPoint = Integer.valueOf(Utils.LoadKey(FullscreenActivity.this, "SetPoint", "11"));
                        btnSave.setEnabled(false);
                        btnSave.setTextColor(getResources().getColor(R.color.colorAccent));
                    }
                }
            }
        });

        btnMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens SetActivity. When the user comes back, onResume() reloads the stored
                // settings.
                Intent iSet = new Intent(FullscreenActivity.this, SetActivity.class);
                startActivity(iSet);
            }
        });

        btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PopupMenu popupMenu = new PopupMenu(FullscreenActivity.this, view);
                popupMenu.getMenuInflater().inflate(R.menu.menu_reset, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {

                        switch (item.getItemId()) {
                            // Full reset: names, points, sets won, set scores and the period all
                            // go back to their start values. The names are changed only on screen,
                            // so the stored names return on the next onResume().
                            case R.id.menuResetAll:
                                tvPlayer1.setText("Player 1");
                                tvPlayer2.setText("Player 2");
                                tvPlayer3.setText("Player 3");
                                tvPlayer4.setText("Player 4");

                                LScore = 0;
                                RScore = 0;
                                tvLScore.setText("0");
                                if (tvLScore.getCurrentTextColor() != getResources().getColor(R.color.md_yellow_A200)) {
                                    tvLScore.setTextColor(getResources().getColor(R.color.md_yellow_A200));
                                }
                                tvRScore.setText("0");
                                if (tvRScore.getCurrentTextColor() != getResources().getColor(R.color.md_yellow_A200)) {
                                    tvRScore.setTextColor(getResources().getColor(R.color.md_yellow_A200));
                                }

                                LSetWin = 0;
                                RSetWin = 0;
                                tvLScore2.setText(String.format("%d", LSetWin));
                                tvRScore2.setText(String.format("%d", RSetWin));

                                tvRMatchPoint.setVisibility(View.INVISIBLE);
                                tvLMatchPoint.setVisibility(View.INVISIBLE);

                                // Drops any deuce extension of the current set.
                                SetPoint = Integer.valueOf(Utils.LoadKey(FullscreenActivity.this, "SetPoint", "11"));

                                Period = 1;
                                tvPeriod.setText(String.format("%s %d )", getResources().getString(R.string.strPeriod), Period));
                                tvLSet1.setText("0");
                                tvLSet2.setText("0");
                                tvLSet3.setText("0");
                                tvLSet4.setText("0");
                                tvLSet5.setText("0");
                                tvRSet1.setText("0");
                                tvRSet2.setText("0");
                                tvRSet3.setText("0");
                                tvRSet4.setText("0");
                                tvRSet5.setText("0");

                                btnSave.setEnabled(false);
                                btnSave.setTextColor(getResources().getColor(R.color.colorAccent));
                                break;

                            // Clears only the current set's points and target. Period, set scores
                            // and sets won are kept.
                            case R.id.menuResetScore:
                                LScore = 0;
                                RScore = 0;
                                tvLScore.setText("0");
                                if (tvLScore.getCurrentTextColor() != getResources().getColor(R.color.md_yellow_A200)) {
                                    tvLScore.setTextColor(getResources().getColor(R.color.md_yellow_A200));
                                }
                                tvRScore.setText("0");
                                if (tvRScore.getCurrentTextColor() != getResources().getColor(R.color.md_yellow_A200)) {
                                    tvRScore.setTextColor(getResources().getColor(R.color.md_yellow_A200));
                                }
                                tvRMatchPoint.setVisibility(View.INVISIBLE);
                                tvLMatchPoint.setVisibility(View.INVISIBLE);
                                SetPoint = Integer.valueOf(Utils.LoadKey(FullscreenActivity.this, "SetPoint", "11"));
                                btnSave.setEnabled(false);
                                btnSave.setTextColor(getResources().getColor(R.color.colorAccent));
                                break;
                        }
                        return true;
                    }
                });
                popupMenu.show();
            }
        });

        btnMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PopupMenu popupMenu = new PopupMenu(FullscreenActivity.this, view);
                popupMenu.getMenuInflater().inflate(R.menu.menu_mode, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.menuFullMode2:
                                mode = "Full2";
                                // The mode is saved before getDefaultData() runs, because that
                                // method reads the mode back from storage. In the other order, the
                                // old mode would be loaded again.
                                Utils.SaveKey(FullscreenActivity.this, "Mode", mode);
                                getDefaultData();
                                // A mode change always hands the serve back to the first player,
                                // which is in range for both modes.
                                Player = 1;
                                updatePlayer();
                                Toast.makeText(getApplicationContext(), getResources().getString(R.string.already_chosen) + item.getTitle(), Toast.LENGTH_SHORT).show();
                                break;
                            case R.id.menuFullMode4:
                                mode = "Full4";
                                Utils.SaveKey(FullscreenActivity.this, "Mode", mode);
                                getDefaultData();
                                Player = 1;
                                updatePlayer();
                                Toast.makeText(getApplicationContext(), getResources().getString(R.string.already_chosen) + item.getTitle(), Toast.LENGTH_SHORT).show();
                                break;
                        }
                        return true;
                    }
                });
                popupMenu.show();
            }
        });

        //next ball to service
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Moves forward to the next server, wrapping to 1 after the last player of the
                // current mode.
                Player++;
                if (mode.equals("Full2")) {
                    if (Player > 2) {
                        Player = 1;
                    }
                } else {
                    if (Player > 4) {
                        Player = 1;
                    }
                }
                updatePlayer();
            }
        });

        btnPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Moves back to the previous server, wrapping from 1 to the last player of the
                // mode (2 or 4).
                Player--;
                if (mode.equals("Full2")) {
                    if (Player < 1) {
                        Player = 2;
                    }
                } else {
                    if (Player < 1) {
                        Player = 4;
                    }
                }
                updatePlayer();
            }
        });
        //endregion
    }

    void updatePlayer() {
        // All four markers are cleared first, so only one player is highlighted after the update.
        btnBallPlayer.setBackgroundResource(R.drawable.demo_file);
        btnBallPlayer2.setBackgroundResource(R.drawable.demo_file);
        btnBallPlayer3.setBackgroundResource(R.drawable.demo_file);
        btnBallPlayer4.setBackgroundResource(R.drawable.demo_file);

        // In "Full2" the Player values 3 and 4 set no marker. Any other mode string is treated as
        // four players.
        if (mode.equals("Full2")) {
            if (Player == 1) {
                btnBallPlayer.setBackgroundResource(R.drawable.btn_circle_white);
            } else if (Player == 2) {
                btnBallPlayer2.setBackgroundResource(R.drawable.btn_circle_white);
            }
        } else {
            if (Player == 1) {
                btnBallPlayer.setBackgroundResource(R.drawable.btn_circle_white);
            } else if (Player == 2) {
                btnBallPlayer2.setBackgroundResource(R.drawable.btn_circle_white);
            } else if (Player == 3) {
                btnBallPlayer3.setBackgroundResource(R.drawable.btn_circle_white);
            } else if (Player == 4) {
                btnBallPlayer4.setBackgroundResource(R.drawable.btn_circle_white);
            }
        }
    }

    void getDefaultData() {
        // Loads the mode, target, names and auto-start flag from stored keys. The points, Period,
        // set scores and sets won are left as they are.
        mode = Utils.LoadKey(this, "Mode", "Full2");
        // The stored target must be an integer string; when no key is stored, 11 is used.
        SetPoint = Integer.valueOf(Utils.LoadKey(this, "SetPoint", "11"));
        // Keeps the deuce raise of a set in play: from a tie at SetPoint - 1 on, a side wins by two.
        if (Math.min(LScore, RScore) > 0 && Math.min(LScore, RScore) >= SetPoint - 1)
            SetPoint = Math.min(LScore, RScore) + 2;

        tvPlayer1.setText(Utils.LoadKey(this, "Player1", "Player1"));
        tvPlayer2.setText(Utils.LoadKey(this, "Player2", "Player2"));
        tvPlayer3.setText(Utils.LoadKey(this, "Player3", "Player3"));
        tvPlayer4.setText(Utils.LoadKey(this, "Player4", "Player4"));
        tvPeriod.setText(String.format("%s %d )", getResources().getString(R.string.strPeriod), Period));

        // Only the stored string "1" turns this on; any other value leaves it off.
        autoStartSC = Utils.LoadKey(this, "autoSC", "0").equals("1");

        // Sets which views are visible for the mode. A mode other than "Full2" or "Full4" leaves
        // the visibility as it was.
        if (mode.equals("Full2")) {
            tvPlayer3.setVisibility(View.INVISIBLE);
            tvPlayer4.setVisibility(View.INVISIBLE);
            toolbar4.setVisibility(View.VISIBLE);
            toolbar7.setVisibility(View.VISIBLE);
            toolbar8.setVisibility(View.INVISIBLE);
            toolbar9.setVisibility(View.INVISIBLE);
            btnBallPlayer3.setVisibility(View.INVISIBLE);
            btnBallPlayer4.setVisibility(View.INVISIBLE);
        } else if (mode.equals("Full4")) {
            tvPlayer3.setVisibility(View.VISIBLE);
            tvPlayer4.setVisibility(View.VISIBLE);
            toolbar4.setVisibility(View.VISIBLE);
            toolbar7.setVisibility(View.VISIBLE);
            toolbar8.setVisibility(View.VISIBLE);
            toolbar9.setVisibility(View.VISIBLE);
            btnBallPlayer3.setVisibility(View.VISIBLE);
            btnBallPlayer4.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs every time the activity resumes, including right after onCreate() and on return
        // from SetActivity. So stored settings replace the in-memory mode and target each time.
        getDefaultData();
    }

    @Override
    protected void onDestroy() {
        mp.release();
        super.onDestroy();
    }
}

package com.alrivo.tabletennis.scoreboard.scoreboardtabletennis;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.io.IOException;

/**
 * Full-screen shot clock. Every stored time is kept 1000 ms above the shown value, so the clock
 * shows 0 during its last second. For example, a saved "24000" becomes 25000 ms and shows 24.
 */
public class ShotClockActivity extends AppCompatActivity {
    CountDownTimer timer24;
    MediaPlayer mp;
    TextView tvSecondaryTime;
    TextView tvSecondaryTimeBg;
    ConstraintLayout frameLayout2;
    Button btn14;
    Button btn24;
    Drawable bg;

    String mode = "Full";
    /**
     * A running clock counts down from tempTime24Run. Pausing keeps its last tick value, so
     * resuming continues from there.
     */
    int timer24State = 0;   //  0 = Stopped, 1 = Running, 2 = Paused
    long timer24SettingValue = 25 * 1000;
    long tempTime24Run = 0;
    long timer14SettingValue = 15 * 1000;
    Context ctx;

    @SuppressLint("ClickableViewAccessibility")
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView or the call throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        requestWindowFeature(Window.FEATURE_ACTION_BAR);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getSupportActionBar().hide();

        setContentView(R.layout.activity_shot_clock);

        ctx = getBaseContext();


        MobileAds.initialize(this,"ca-app-pub-0000000000000000~0000000000");
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mAdView.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                Toast.makeText(getApplicationContext(),"Iklan ditutup...",Toast.LENGTH_SHORT).show();
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
            }

            @Override
            public void onAdLeftApplication() {
                Toast.makeText(getApplicationContext(),"Iklan ditinggalkan...",Toast.LENGTH_SHORT).show();
                super.onAdLeftApplication();
            }

            @Override
            public void onAdOpened() {
                Toast.makeText(getApplicationContext(),"Iklan diklik...",Toast.LENGTH_SHORT).show();
                super.onAdOpened();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }
        });

        tvSecondaryTime = findViewById(R.id.tvSecondaryTime);
        tvSecondaryTimeBg = findViewById(R.id.tvSecondaryTimeBg);
        frameLayout2 = findViewById(R.id.frameLayout2);
        mp = new MediaPlayer();
        mp = MediaPlayer.create(ctx, R.raw.buzzer2second);

        Button btnReset = findViewById(R.id.btnReset);
        Button btnMenu = findViewById(R.id.btnMenu);
        Button btnMode = findViewById(R.id.btnMode);
        btn14 = findViewById(R.id.btn14);
        btn24 = findViewById(R.id.btn24);

        getDefaultData();

        tvSecondaryTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setBgColor(true);
                if(timer24State == 0) {
                    timer24State = 1;
                    // Falls back to the full setting when no remaining time has been stored yet.
                    if(tempTime24Run == 0){
                        tempTime24Run = timer24SettingValue;
                    }
                    if (tvSecondaryTime.getCurrentTextColor() != getResources().getColor(R.color.md_light_green_A400)){
                        tvSecondaryTime.setTextColor(getResources().getColor(R.color.md_light_green_A400));
                    }
                    timer24Start(tempTime24Run);
                } else if(timer24State == 1){
                    timer24State = 2;
                    timer24Pause();
                } else{
                    timer24State = 1;
                    if (tvSecondaryTime.getCurrentTextColor() != getResources().getColor(R.color.md_light_green_A400)){
                        tvSecondaryTime.setTextColor(getResources().getColor(R.color.md_light_green_A400));
                    }
                    timer24Start(tempTime24Run);
                }
            }
        });

        btn14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setBgColor(true);
                if(timer24State == 1){
                    // 15000 ms divided by 1000 is 15, which fails this test. So the 14 button acts
                    // only below 15000 ms, and never adds time to the clock.
                    if(tempTime24Run/1000 <= (timer14SettingValue-1000)/1000){
                        timer24Pause();
                        tempTime24Run = timer14SettingValue;
                        if (tvSecondaryTime.getCurrentTextColor() != getResources().getColor(R.color.md_light_green_A400)){
                            tvSecondaryTime.setTextColor(getResources().getColor(R.color.md_light_green_A400));
                        }
                        timer24Start(tempTime24Run);
                    }
                }else {
                    if(tempTime24Run/1000 <= (timer14SettingValue-1000)/1000){
                        tempTime24Run = timer14SettingValue;
                        // When not running, only the remaining time and the shown value change.
                        // The next tap on the clock starts from 15000 ms, which shows 14.
                        tvSecondaryTime.setText(String.format("%2d",(timer14SettingValue - 1000) / 1000L));
                    }
                }
            }
        });

        btn24.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setBgColor(true);
                if(timer24State==1) {
                    if(tempTime24Run/1000 <= timer24SettingValue){
                        timer24Pause();
                        tempTime24Run = timer24SettingValue;
                        if (tvSecondaryTime.getCurrentTextColor() != getResources().getColor(R.color.md_light_green_A400)){
                            tvSecondaryTime.setTextColor(getResources().getColor(R.color.md_light_green_A400));
                        }
                        timer24Start(tempTime24Run);
                    }
                }else {
                    tempTime24Run = timer24SettingValue;
                    tvSecondaryTime.setText(String.format("%2d",(timer24SettingValue - 1000) / 1000L));
                }
            }
        });

        btnMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(ShotClockActivity.this, SetActivity.class);
                setBgColor(true);
                startActivity(i);
            }
        });

        btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The timer is cancelled before the display is set, so a late tick cannot
                // overwrite the reset value.
                timer24State = 0;
                if (timer24 != null) {
                    timer24Pause();
                }
                tempTime24Run = timer24SettingValue;
                tvSecondaryTime.setText(String.format("%2d",(timer24SettingValue - 1000) / 1000L));
                setBgColor(true);
            }
        });

        btnMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popupMenu = new PopupMenu(ShotClockActivity.this, v);
                popupMenu.getMenuInflater().inflate(R.menu.menu_mode,
                        popupMenu.getMenu());

                setBgColor(true);

                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.menuFullMode2:
                                mode = "Full2";
                                // Stops ticks before this activity is finished. The finish() call
                                // keeps it off the back stack once the saved mode switches
                                // screens.
                                timer24Pause();
                                Utils.SaveKey(ShotClockActivity.this,"Mode",mode);
                                Intent intent2 = new Intent(ShotClockActivity.this, FullscreenActivity.class);
                                startActivity(intent2);
                                finish();
                                return true;
                            case R.id.menuFullMode4:
                                mode = "Full4";
                                timer24Pause();
                                Utils.SaveKey(ShotClockActivity.this,"Mode",mode);
                                Intent intent4 = new Intent(ShotClockActivity.this, FullscreenActivity.class);
                                startActivity(intent4);
                                finish();
                                return true;
                        }
                        return true;
                    }
                });
                popupMenu.show();
            }
        });
    }

    @Override
    public void onResume(){
        super.onResume();
        // Reloads saved settings whenever the screen returns. This also sets the remaining time
        // back to the full setting.
        getDefaultData();
    }

    @Override
    protected void onDestroy() {
        timer24Pause();
        mp.release();
        super.onDestroy();
    }

    /**
     * Recolours the existing background in place. It does nothing unless the background is a
     * ColorDrawable. normal must not be null, because it is unboxed.
     */
    private void setBgColor(Boolean normal){
        /*dark background normally, red when the shot clock runs out*/
        bg = frameLayout2.getBackground();

        if (bg instanceof ColorDrawable) {
            int color = ((ColorDrawable) bg).getColor();
            if(normal) {
                if (color != Color.parseColor("#202020"))
                    ((ColorDrawable) bg).setColor(Color.parseColor("#202020"));
            }else{
                if (color != this.getResources().getColor(R.color.md_red_A700))
                    ((ColorDrawable) bg).setColor(this.getResources().getColor(R.color.md_red_A700));
            }
        }
    }

    private void getDefaultData(){
        mode = Utils.LoadKey(this,"Mode","Full");
        // Throws NumberFormatException if the stored "Time24" value is not a whole number.
        timer24SettingValue = Long.valueOf(Utils.LoadKey(this,"Time24","24000")) + 1000;
        tempTime24Run = timer24SettingValue;
        tvSecondaryTime.setText(String.format("%2d",(timer24SettingValue - 1000) / 1000L));
        btn14.setText(String.format("%d",((timer14SettingValue - 1000)/1000)));
        btn24.setText(String.format("%d",((timer24SettingValue - 1000)/1000)));
    }

    public void timer24Start(long time24Run) {
        // Ticks every 10 ms, so the buzzer window below is hit several times.
        timer24 = new CountDownTimer(time24Run, 10) {
            @Override
            public void onTick(long millisUntilFinished) {
                tempTime24Run = millisUntilFinished;
                // The same 1000 ms offset is applied here. Only seconds within the current minute
                // are shown, so q24 = 62000 shows 2.
                long q24 = millisUntilFinished - 1000;
                long min24 = q24 / 60000L;
                long sec24 = (q24 / 1000L) - (min24 * 60);
                long millis24 = q24 - (sec24*1000);
                tvSecondaryTime.setText(String.format("%d",sec24));
                // Highlights the 14 button once the shown time is at or below the 14-second value.
                if(sec24 <= ((timer14SettingValue-1000)/1000)) {
                    if(btn14.getCurrentTextColor() != getResources().getColor(R.color.md_white_1000)) {
                        btn14.setTextColor(getResources().getColor(R.color.md_white_1000));
                    }
                }else{
                    if(btn14.getCurrentTextColor() != getResources().getColor(R.color.md_black_1000)){
                        btn14.setTextColor(getResources().getColor(R.color.md_black_1000));
                    }
                }
                // Sound and red background start when 1700 to 2000 ms remain. In that range q24 is
                // 700 to 1000, so the display reads 0. Below 1000 ms, q24 is negative, so millis24
                // is never above 700. A whole minute left also shows 0, so min24 must be 0 too.
                if(min24 == 0 && sec24 == 0 && millis24 > 700){
                    tvSecondaryTime.setTextColor(getResources().getColor(R.color.md_red_600));
                    setBgColor(false);
                    // The isPlaying check stops repeated ticks from restarting the sound. A player
                    // that has finished must be stopped and prepared again before start() will
                    // replay it.
                    if(!mp.isPlaying()){
                        mp.stop();
                        try {
                            mp.prepare();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        mp.start();
                    }
                }
            }
            @Override
            public void onFinish() {
                tvSecondaryTime.setText(getString(R.string.str0));
                tvSecondaryTime.setTextColor(getResources().getColor(R.color.md_red_600));
                // Zero makes the next tap start from the full setting.
                tempTime24Run = 0;
                timer24State = 0;
                btn14.setTextColor(getResources().getColor(R.color.md_black_1000));
            }
        }.start();
    }

    public void timer24Pause(){
        if (timer24 != null) {
            timer24.cancel();
            // Red text marks a stopped clock.
            tvSecondaryTime.setTextColor(getResources().getColor(R.color.md_red_A700));
        }
    }
}

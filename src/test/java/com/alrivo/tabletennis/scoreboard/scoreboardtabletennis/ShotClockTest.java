package com.alrivo.tabletennis.scoreboard.scoreboardtabletennis;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shot clock, opened from its launcher entry. */
@RunWith(RobolectricTestRunner.class)
public class ShotClockTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private ActivityController<ShotClockActivity> controller;
    private ShotClockActivity clock;

    @Before
    public void openFromLauncher() {
        // The host's set-up: Robolectric's media player plays only sounds that it is told about.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                + context.getPackageName() + "/" + R.raw.buzzer2second), new ShadowMediaPlayer.MediaInfo(2000, 0));
        Intent intent = new Intent(Intent.ACTION_MAIN).setClass(context, ShotClockActivity.class);
        controller = Robolectric.buildActivity(ShotClockActivity.class, intent);
        clock = controller.setup().get();
    }

    private void tap(int id) {
        clock.findViewById(id).performClick();
    }

    private void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private TextView view(int id) {
        return clock.findViewById(id);
    }

    private int color(int colorId) {
        return context.getResources().getColor(colorId);
    }

    private int background() {
        return ((ColorDrawable) clock.findViewById(R.id.frameLayout2).getBackground()).getColor();
    }

    @Test
    public void tapStartsPausesAndResumesAndTheEndBuzzes() {
        assertEquals("24", view(R.id.tvSecondaryTime).getText().toString());
        tap(R.id.tvSecondaryTime);
        advance(500);
        assertEquals("23", view(R.id.tvSecondaryTime).getText().toString());
        assertEquals(color(R.color.md_light_green_A400), view(R.id.tvSecondaryTime).getCurrentTextColor());
        assertEquals(color(R.color.md_black_1000), view(R.id.btn14).getCurrentTextColor());
        advance(10000);
        assertEquals("13", view(R.id.tvSecondaryTime).getText().toString());
        assertEquals(color(R.color.md_white_1000), view(R.id.btn14).getCurrentTextColor());

        tap(R.id.tvSecondaryTime);
        advance(5000);
        assertEquals("13", view(R.id.tvSecondaryTime).getText().toString());
        assertEquals(color(R.color.md_red_A700), view(R.id.tvSecondaryTime).getCurrentTextColor());
        tap(R.id.tvSecondaryTime);
        advance(1000);
        assertEquals("12", view(R.id.tvSecondaryTime).getText().toString());

        assertFalse(clock.mp.isPlaying());
        advance(11700);
        assertEquals("0", view(R.id.tvSecondaryTime).getText().toString());
        assertTrue(clock.mp.isPlaying());
        assertEquals(color(R.color.md_red_A700), background());
        assertEquals(color(R.color.md_red_600), view(R.id.tvSecondaryTime).getCurrentTextColor());
        advance(2000);
        assertEquals(context.getString(R.string.str0), view(R.id.tvSecondaryTime).getText().toString());
        assertEquals(color(R.color.md_black_1000), view(R.id.btn14).getCurrentTextColor());

        tap(R.id.btnReset);
        assertEquals(Color.parseColor("#202020"), background());
    }

    @Test
    public void anEndedClockStartsAgainFromTheFullTimeAndLeavingStopsIt() {
        tap(R.id.tvSecondaryTime);
        advance(26000);
        tap(R.id.tvSecondaryTime);
        advance(500);
        assertEquals("23", view(R.id.tvSecondaryTime).getText().toString());
        controller.pause().stop().destroy();
        advance(1000);
        assertEquals("23", view(R.id.tvSecondaryTime).getText().toString());
    }

    @Test
    public void fourteenOnlyBelow15SecondsTwentyFourRestoresResetStops() {
        tap(R.id.btn14);
        assertEquals("24", view(R.id.tvSecondaryTime).getText().toString());

        tap(R.id.tvSecondaryTime);
        advance(10500);
        tap(R.id.btn14);
        advance(0);
        assertEquals("14", view(R.id.tvSecondaryTime).getText().toString());
        advance(1500);
        tap(R.id.btn24);
        advance(0);
        assertEquals("24", view(R.id.tvSecondaryTime).getText().toString());

        advance(10500);
        tap(R.id.tvSecondaryTime);
        tap(R.id.btn14);
        assertEquals("14", view(R.id.tvSecondaryTime).getText().toString());
        tap(R.id.tvSecondaryTime);
        advance(1500);
        assertEquals("12", view(R.id.tvSecondaryTime).getText().toString());

        tap(R.id.btnReset);
        assertEquals("24", view(R.id.tvSecondaryTime).getText().toString());
        advance(2000);
        assertEquals("24", view(R.id.tvSecondaryTime).getText().toString());
    }

    @Test
    public void modeOpensTheScoreboardInPlaceAndMenuOpensSettings() {
        assertTrue(clock.findViewById(R.id.adView) instanceof AdView);
        tap(R.id.btnMenu);
        assertEquals(SetActivity.class.getName(),
                shadowOf(clock).getNextStartedActivity().getComponent().getClassName());

        tap(R.id.btnMode);
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.menuFullMode4));
        assertEquals("Full4", Utils.LoadKey(context, "Mode", null));
        assertEquals(FullscreenActivity.class.getName(),
                shadowOf(clock).getNextStartedActivity().getComponent().getClassName());
        assertTrue(clock.isFinishing());
    }
}

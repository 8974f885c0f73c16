package com.alrivo.tabletennis.scoreboard.scoreboardtabletennis;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The scoreboard that the first settings form opens, and its banner. */
@RunWith(RobolectricTestRunner.class)
public class ScoreboardTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private ActivityController<FullscreenActivity> controller;
    private FullscreenActivity board;

    /** Opens the scoreboard the way the app does: the first form's OK, here with a set point of 3. */
    @Before
    public void openFromFirstForm() {
        FirstSetActivity form = Robolectric.buildActivity(FirstSetActivity.class).setup().get();
        ((EditText) form.findViewById(R.id.etGamePoint)).setText("3");
        form.findViewById(R.id.btnOK).performClick();
        controller = Robolectric.buildActivity(FullscreenActivity.class, shadowOf(form).getNextStartedActivity());
        board = controller.setup().get();
    }

    private void tap(int id, int times) {
        for (int i = 0; i < times; i++) {
            board.findViewById(id).performClick();
        }
    }

    private String text(int id) {
        return ((TextView) board.findViewById(id)).getText().toString();
    }

    private int visibility(int id) {
        return board.findViewById(id).getVisibility();
    }

    private int color(int colorId) {
        return context.getResources().getColor(colorId);
    }

    private void choose(int buttonId, int itemId) {
        tap(buttonId, 1);
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
    }

    /** The player whose marker is btn_circle_white: 0 when none is, -1 when more than one is. */
    private int server() {
        int[] markers = {R.id.btnBallPlayer, R.id.btnBallPlayer2, R.id.btnBallPlayer3, R.id.btnBallPlayer4};
        int found = 0;
        for (int i = 0; i < markers.length; i++) {
            if (shadowOf(board.findViewById(markers[i]).getBackground()).getCreatedFromResId()
                    == R.drawable.btn_circle_white) {
                found = found == 0 ? i + 1 : -1;
            }
        }
        return found;
    }

    @Test
    public void pointsShowGamePointDeuceRaisesTargetAndWinEndsTheSet() {
        tap(R.id.tvLScore, 2);
        assertEquals("2", text(R.id.tvLScore));
        assertEquals("Game Point", text(R.id.tvLMatchPoint));
        assertEquals(View.VISIBLE, visibility(R.id.tvLMatchPoint));
        tap(R.id.tbRScoreBg, 2);
        assertEquals("Deuce", text(R.id.tvLMatchPoint));
        assertEquals("Deuce", text(R.id.tvRMatchPoint));
        tap(R.id.tbLScoreBg, 1);
        assertEquals(View.INVISIBLE, visibility(R.id.tvRMatchPoint));
        tap(R.id.tvRScore, 1);
        assertEquals("Deuce", text(R.id.tvRMatchPoint));
        tap(R.id.tvLScore, 1);
        assertFalse(board.findViewById(R.id.btnSave).isEnabled());
        assertEquals(color(R.color.md_yellow_A200), ((TextView) board.findViewById(R.id.tvLScore)).getCurrentTextColor());

        tap(R.id.tvLScore, 1);
        assertEquals("5", text(R.id.tvLScore));
        assertEquals(color(R.color.md_red_A700), ((TextView) board.findViewById(R.id.tvLScore)).getCurrentTextColor());
        assertTrue(board.findViewById(R.id.btnSave).isEnabled());
        assertEquals(View.INVISIBLE, visibility(R.id.tvLMatchPoint));
        tap(R.id.tvRScore, 1);
        tap(R.id.tbLScoreBg, 1);
        assertEquals("3", text(R.id.tvRScore));
        assertEquals("5", text(R.id.tvLScore));
    }

    @Test
    public void takeBackStopsAtZeroAndUndoesAWin() {
        tap(R.id.btnRScoreMin, 1);
        assertEquals("0", text(R.id.tvRScore));
        tap(R.id.tbRScoreBg, 3);
        assertTrue(board.findViewById(R.id.btnSave).isEnabled());
        tap(R.id.btnRScoreMin, 1);
        assertEquals("2", text(R.id.tvRScore));
        assertFalse(board.findViewById(R.id.btnSave).isEnabled());
        assertEquals(color(R.color.md_yellow_A200), ((TextView) board.findViewById(R.id.tvRScore)).getCurrentTextColor());
        assertEquals("Game Point", text(R.id.tvRMatchPoint));

        // At the deuce tie 2-2 the target is 4; taking a point back to 1-2 brings it back to 3.
        tap(R.id.tvLScore, 2);
        tap(R.id.btnLScoreMin, 1);
        tap(R.id.tvRScore, 1);
        assertTrue(board.findViewById(R.id.btnSave).isEnabled());
    }

    @Test
    public void saveWorksOnlyAfterAWonSetAndRecordsFiveSets() {
        tap(R.id.tvLScore, 1);
        tap(R.id.btnSave, 1);
        assertEquals("0", text(R.id.tvLSet1));
        assertEquals("( Set 1 )", text(R.id.tvPeriod));

        int[] leftSets = {R.id.tvLSet1, R.id.tvLSet2, R.id.tvLSet3, R.id.tvLSet4, R.id.tvLSet5};
        int[] rightSets = {R.id.tvRSet1, R.id.tvRSet2, R.id.tvRSet3, R.id.tvRSet4, R.id.tvRSet5};
        for (int set = 1; set <= 5; set++) {
            boolean leftWins = set % 2 == 1;
            tap(leftWins ? R.id.tvRScore : R.id.tvLScore, 1);
            tap(leftWins ? R.id.tvLScore : R.id.tvRScore, set == 1 ? 2 : 3);
            tap(R.id.btnSave, 1);
            assertEquals(leftWins ? "3" : "1", text(leftSets[set - 1]));
            assertEquals(leftWins ? "1" : "3", text(rightSets[set - 1]));
            assertEquals("( Set " + Math.min(set + 1, 5) + " )", text(R.id.tvPeriod));
            assertFalse(board.findViewById(R.id.btnSave).isEnabled());
        }
        assertEquals("3", text(R.id.tvLScore2));
        assertEquals("2", text(R.id.tvRScore2));
        // The last set's points stay on screen.
        assertEquals("3", text(R.id.tvLScore));
    }

    @Test
    public void pauseAndResumeKeepTheSetInPlayAndItsDeuce() {
        tap(R.id.tvLScore, 3);
        tap(R.id.btnSave, 1);
        tap(R.id.tvLScore, 2);
        tap(R.id.tvRScore, 2);
        controller.pause().resume();
        tap(R.id.tvLScore, 2);
        assertEquals("4", text(R.id.tvLScore));
        tap(R.id.btnSave, 1);
        assertEquals("3", text(R.id.tvLSet1));
        assertEquals("4", text(R.id.tvLSet2));
        assertEquals("2", text(R.id.tvRSet2));
        assertEquals("2", text(R.id.tvLScore2));
        assertEquals("( Set 3 )", text(R.id.tvPeriod));
    }

    @Test
    public void resetScoreKeepsTheMatchAndResetAllClearsIt() {
        tap(R.id.tvLScore, 3);
        tap(R.id.btnSave, 1);
        tap(R.id.tvLScore, 2);
        tap(R.id.tvRScore, 2);
        choose(R.id.btnReset, R.id.menuResetScore);
        assertEquals("0", text(R.id.tvLScore));
        assertEquals("0", text(R.id.tvRScore));
        assertEquals(View.INVISIBLE, visibility(R.id.tvLMatchPoint));
        assertEquals("3", text(R.id.tvLSet1));
        assertEquals("1", text(R.id.tvLScore2));
        assertEquals("( Set 2 )", text(R.id.tvPeriod));
        tap(R.id.tvLScore, 3);
        assertTrue("the deuce target is dropped", board.findViewById(R.id.btnSave).isEnabled());

        choose(R.id.btnReset, R.id.menuResetAll);
        assertEquals("Player 1", text(R.id.tvPlayer1));
        assertEquals("Player 4", text(R.id.tvPlayer4));
        assertEquals("0", text(R.id.tvLScore));
        assertEquals("0", text(R.id.tvLSet1));
        assertEquals("0", text(R.id.tvLScore2));
        assertEquals("( Set 1 )", text(R.id.tvPeriod));
        assertFalse(board.findViewById(R.id.btnSave).isEnabled());
    }

    @Test
    public void modeShowsTwoOrFourPlayersAndHandsServeToPlayer1() {
        assertEquals(View.INVISIBLE, visibility(R.id.tvPlayer3));
        choose(R.id.btnMode, R.id.menuFullMode4);
        assertEquals("Full4", Utils.LoadKey(context, "Mode", null));
        assertEquals(View.VISIBLE, visibility(R.id.tvPlayer3));
        assertEquals(View.VISIBLE, visibility(R.id.toolbar9));
        assertEquals(View.VISIBLE, visibility(R.id.btnBallPlayer4));
        assertEquals("Mode chosen: 4 players", ShadowToast.getTextOfLatestToast());

        tap(R.id.btnNext, 2);
        assertEquals(3, server());
        choose(R.id.btnMode, R.id.menuFullMode2);
        assertEquals("Full2", Utils.LoadKey(context, "Mode", null));
        assertEquals(View.INVISIBLE, visibility(R.id.tvPlayer4));
        assertEquals(View.INVISIBLE, visibility(R.id.toolbar8));
        assertEquals(1, server());
    }

    @Test
    public void serverMarkerWrapsWithinTheMode() {
        assertEquals(1, server());
        tap(R.id.btnNext, 1);
        assertEquals(2, server());
        tap(R.id.btnNext, 1);
        assertEquals(1, server());
        tap(R.id.btnPrev, 1);
        assertEquals(2, server());

        choose(R.id.btnMode, R.id.menuFullMode4);
        tap(R.id.btnPrev, 1);
        assertEquals(4, server());
        tap(R.id.btnNext, 1);
        assertEquals(1, server());
    }

    @Test
    public void bannerFailsToLoadAndTheAppsListenerSaysSo() {
        assertTrue(board.findViewById(R.id.adView) instanceof AdView);
        ShadowLooper.idleMainLooper();
        assertEquals("Iklan gagal dimuat...", ShadowToast.getTextOfLatestToast());
    }
}

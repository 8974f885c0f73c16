package com.alrivo.tabletennis.scoreboard.scoreboardtabletennis;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings form, from the launcher entry and from the scoreboard. */
@RunWith(RobolectricTestRunner.class)
public class SettingsFormTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private Activity launch(String activityClass) throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).setClassName(context, activityClass);
        return Robolectric.buildActivity(Class.forName(activityClass).asSubclass(Activity.class), intent)
                .setup().get();
    }

    private String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void eachLauncherEntryOpensItsScreen() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        List<String> entries = new ArrayList<>();
        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(launcher, 0)) {
            entries.add(info.activityInfo.name);
        }
        assertEquals(Arrays.asList(FirstSetActivity.class.getName(), ShotClockActivity.class.getName()), entries);
        assertEquals(entries.get(0), context.getPackageManager()
                .getLaunchIntentForPackage(context.getPackageName()).getComponent().getClassName());
        assertEquals("Player1", text(launch(entries.get(0)), R.id.etPlayer1));
        assertEquals("24", text(launch(entries.get(1)), R.id.tvSecondaryTime));
    }

    @Test
    public void firstFormFillsDefaultsAndOkSavesAndOpensScoreboard() throws Exception {
        Utils.SaveKey(context, "Player2", "Bea");
        Activity form = launch(FirstSetActivity.class.getName());
        assertEquals("Player1", text(form, R.id.etPlayer1));
        assertEquals("Bea", text(form, R.id.etPlayer2));
        assertEquals("7", text(form, R.id.etGamePoint));
        assertEquals("5", text(form, R.id.etSet));
        assertEquals(View.VISIBLE, form.findViewById(R.id.etPlayer4).getVisibility());

        ((EditText) form.findViewById(R.id.etPlayer1)).setText("Ann");
        ((EditText) form.findViewById(R.id.etPlayer4)).setText("Dan");
        ((EditText) form.findViewById(R.id.etGamePoint)).setText("11");
        ((EditText) form.findViewById(R.id.etSet)).setText("3");
        form.findViewById(R.id.btnOK).performClick();

        assertEquals("Ann", Utils.LoadKey(context, "Player1", null));
        assertEquals("Bea", Utils.LoadKey(context, "Player2", null));
        assertEquals("Player3", Utils.LoadKey(context, "Player3", null));
        assertEquals("Dan", Utils.LoadKey(context, "Player4", null));
        assertEquals("11", Utils.LoadKey(context, "SetPoint", null));
        assertEquals("3", Utils.LoadKey(context, "Set", null));
        assertTrue(form.isFinishing());
        assertEquals(FullscreenActivity.class.getName(),
                shadowOf(form).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void defaultRefillsFromStringsWithoutSaving() throws Exception {
        Utils.SaveKey(context, "Player3", "Cid");
        Utils.SaveKey(context, "SetPoint", "21");
        Activity form = launch(FirstSetActivity.class.getName());
        form.findViewById(R.id.btnDef).performClick();
        assertEquals(context.getString(R.string.strPlayer3), text(form, R.id.etPlayer3));
        assertEquals(context.getString(R.string.strSetPoint), text(form, R.id.etGamePoint));
        assertEquals(context.getString(R.string.str5), text(form, R.id.etSet));
        assertEquals("Cid", Utils.LoadKey(context, "Player3", null));
    }

    @Test
    public void modeFull2HidesPlayers3And4InBothForms() throws Exception {
        Utils.SaveKey(context, "Mode", "Full2");
        for (String form : new String[] {FirstSetActivity.class.getName(), SetActivity.class.getName()}) {
            Activity activity = launch(form);
            assertEquals(View.GONE, activity.findViewById(R.id.etPlayer3).getVisibility());
            assertEquals(View.GONE, activity.findViewById(R.id.tvTeamName4).getVisibility());
            assertEquals(View.VISIBLE, activity.findViewById(R.id.etPlayer2).getVisibility());
        }
    }

    @Test
    public void formFromScoreboardSavesAndScoreboardShowsNewNameOnReturn() {
        ActivityController<FullscreenActivity> board = Robolectric.buildActivity(FullscreenActivity.class).setup();
        board.get().findViewById(R.id.btnMenu).performClick();
        Intent opened = shadowOf(board.get()).getNextStartedActivity();
        assertEquals(SetActivity.class.getName(), opened.getComponent().getClassName());

        board.pause();
        SetActivity form = Robolectric.buildActivity(SetActivity.class, opened).setup().get();
        ((EditText) form.findViewById(R.id.etPlayer1)).setText("Eve");
        form.findViewById(R.id.btnOK).performClick();
        assertTrue(form.isFinishing());
        assertEquals("Eve", Utils.LoadKey(context, "Player1", null));

        board.resume();
        assertEquals("Eve", text(board.get(), R.id.tvPlayer1));
    }
}

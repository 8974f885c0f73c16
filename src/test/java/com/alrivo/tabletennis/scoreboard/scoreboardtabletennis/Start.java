/*
 * Finds the activity class from the package's launch intent and builds it with that same intent
 * through create, start and resume. It lets queued main-thread work run, then walks the view tree
 * from the window's decor view and prints the screen's texts.
 */
package com.alrivo.tabletennis.scoreboard.scoreboardtabletennis;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: opens the app under Robolectric as a phone's launcher does, through the package's
 * launch intent, and prints the texts on its laid-out screen.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> entry =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(entry, intent).setup().get();
        // Idling runs the callbacks posted during set-up before the screen is printed, so the
        // output reflects them.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Started " + entry.getSimpleName());
        print(activity.getWindow().getDecorView());
    }

    private void print(View view) {
        // Only views that have an id and are visible along with every ancestor are printed, under
        // their id's resource entry name. Button and EditText extend TextView, so their texts
        // print too.
        if (view instanceof TextView && view.getId() != View.NO_ID && view.isShown()) {
            String name = view.getResources().getResourceEntryName(view.getId());
            System.out.println(name + ": " + ((TextView) view).getText());
        }
        // Children are visited in order, depth first, so the printed lines follow the layout's
        // tree order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

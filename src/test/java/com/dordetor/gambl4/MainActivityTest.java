/*
 * Drives MainActivity through Robolectric and reads its rows straight from the view tree: row 0 is
 * the section title, and later rows are cards whose names must match Mod.items for the tag shown.
 * The tests cover launch, each menu entry and both card buttons.
 */
package com.dordetor.gambl4;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dordetor.gambl4.utils.Mod;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * setup() runs the activity from create through visible, so the options menu and the first
     * section are already in place.
     */
    private final Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    private ViewGroup rows() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The content view's only child is the RecyclerView, whose first child is the layout
        // holding every row.
        return (ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private void assertShows(String title, String tag) {
        List<Mod> items = Mod.items(activity, tag);
        assertEquals(items.size(), rows().getChildCount());
        assertEquals(title, text(rows().getChildAt(0), R.id.title));
        // Starts at 1 because row 0 shows a title, not a name.
        for (int i = 1; i < items.size(); i++)
            assertEquals(items.get(i).name, text(rows().getChildAt(i), R.id.name));
    }

    @Test
    public void launchShowsKasino() {
        assertShows("Casino", "kasino");
        assertEquals("Red Table", text(rows().getChildAt(1), R.id.name));
    }

    @Test
    public void menuShowsEachSection() {
        Menu menu = shadowOf(activity).getOptionsMenu();
        String[] titles = {"Casino", "Bets", "Poker", "Trading"};
        String[] tags = {"kasino", "stavki", "poker", "torg"};
        assertEquals(4, menu.size());
        // Runs backwards so the first selection moves away from the launch section; each check
        // then proves a switch happened rather than the starting state.
        for (int i = 3; i >= 0; i--) {
            assertEquals(titles[i], menu.getItem(i).getTitle());
            activity.onOptionsItemSelected(menu.getItem(i));
            assertShows(titles[i], tags[i]);
        }
    }

    @Test
    public void cardButtonsOpenTheLinkAndShowTheText() {
        // Row 2 is the second card; its link is expected to end in /kasino/2.
        View card = rows().getChildAt(2);
        card.findViewById(R.id.btnLink).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.com/kasino/2", intent.getDataString());

        card.findViewById(R.id.btnText).performClick();
        CharSequence message = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage();
        // trim drops whitespace that Html.fromHtml can leave at the end.
        assertEquals("Orange Wheel pays out within a day.", message.toString().trim());
    }
}

/*
 * Binds ModAdapter into a RecyclerView and checks each card's views: the title row comes first,
 * then one card per item, with the logo and the des1 rows shown or hidden by what the item holds.
 */
package com.dordetor.gambl4.utils;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordetor.gambl4.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class ModAdapterTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Items always come from the kasino list; only the tag handed to the adapter changes, so
     * show("none") keeps the same cards while giving the adapter a different tag.
     */
    private ViewGroup show(String tag) {
        RecyclerView list = new RecyclerView(context);
        list.setAdapter(new ModAdapter(tag, Mod.items(context, "kasino")));
        // setAdapter builds every row at once, so child 0 already holds the title and all cards.
        return (ViewGroup) list.getChildAt(0);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int visibility(View row, int id) {
        return row.findViewById(id).getVisibility();
    }

    @Test
    public void showsTheTitleThenEachCard() {
        ViewGroup rows = show("kasino");
        // One title row plus three cards.
        assertEquals(4, rows.getChildCount());
        assertEquals("Casino", text(rows.getChildAt(0), R.id.title));
        View card = rows.getChildAt(1);
        assertEquals("Red Table", text(card, R.id.name));
        assertEquals("100% on the first deposit", text(card, R.id.des));
        assertEquals(View.VISIBLE, visibility(card, R.id.logo));
        assertNotNull(((ImageView) card.findViewById(R.id.logo)).getDrawable());
        // With the tag "none" the same card hides its logo.
        assertEquals(View.GONE, visibility(show("none").getChildAt(1), R.id.logo));
    }

    @Test
    public void des1FillsOneRowPerChip() {
        ViewGroup rows = show("kasino");
        // Card 1 has three entries: rows 1 to 3 show and row 4 is hidden.
        View several = rows.getChildAt(1);
        assertEquals("Welcome bonus", text(several, R.id.text1));
        assertEquals("Live dealers", text(several, R.id.text3));
        assertEquals(View.VISIBLE, visibility(several, R.id.smile1));
        assertEquals(View.VISIBLE, visibility(several, R.id.word3));
        assertEquals(View.GONE, visibility(several, R.id.word4));

        // Card 2 has one entry: only its first row shows, and smile1 stays hidden.
        View one = rows.getChildAt(2);
        assertEquals("Free spins", text(one, R.id.text1));
        assertEquals(View.VISIBLE, visibility(one, R.id.word1));
        assertEquals(View.GONE, visibility(one, R.id.smile1));
        assertEquals(View.GONE, visibility(one, R.id.word2));
    }
}

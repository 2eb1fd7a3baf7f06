/*
 * Checks Mod.items for a known and an unknown tag, and that Mod and ModRes survive a Parcel field
 * by field, including null fields and a ModRes with no items.
 */
package com.dordetor.gambl4.utils;

import android.content.Context;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class ModTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void itemsPutTheSectionTitleBeforeTheAssetItems() {
        List<Mod> items = Mod.items(context, "poker");
        // The section title plus three items.
        assertEquals(4, items.size());
        assertEquals("Poker", items.get(0).name);
        assertEquals("Blue Deck", items.get(1).name);
        assertEquals("https://example.com/poker/3", items.get(3).url);
        // An unknown tag yields null, not an empty list.
        assertNull(Mod.items(context, "missing"));
    }

    @Test
    public void modAndModResSurviveAParcel() {
        Mod mod = Mod.items(context, "torg").get(1);
        // A non-default img shows the field is written and read back, not reset.
        mod.img = 7;
        ModRes res = new ModRes();
        res.items = Arrays.asList(mod, new Mod("title"));
        ModRes empty = new ModRes();

        Parcel parcel = Parcel.obtain();
        res.writeToParcel(parcel, 0);
        // Two objects share one parcel: the second read comes out right only if the first consumed
        // exactly what it wrote.
        empty.writeToParcel(parcel, 0);
        // Rewind before reading, since the writes left the position at the end.
        parcel.setDataPosition(0);
        ModRes back = ModRes.CREATOR.createFromParcel(parcel);
        assertNull(ModRes.CREATOR.createFromParcel(parcel).items);
        parcel.recycle();

        Mod copy = back.items.get(0);
        assertEquals(Arrays.asList(mod.name, mod.des1, mod.des2, mod.text, mod.url),
                Arrays.asList(copy.name, copy.des1, copy.des2, copy.text, copy.url));
        assertEquals(7, copy.img);
        assertEquals("title", back.items.get(1).name);
        // A Mod built from a name alone keeps its null url across the parcel.
        assertNull(back.items.get(1).url);
    }
}

/*
 * Shows one section's items at a time in a list built in code. Each menu item's id is its section
 * index; selecting it replaces the adapter with one built from Mod.items for that tag, and the
 * adapter calls back here to open a link or show HTML text in a dialog.
 */
package com.dordetor.gambl4;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;

import com.dordetor.gambl4.utils.Mod;
import com.dordetor.gambl4.utils.ModAdapter;

/**
 * Shows one section at a time in a list; the action bar's menu picks the section.
 */
public class MainActivity extends Activity implements ModAdapter.OnMoreClickListener {
    /**
     * Parallel to TITLES: index i gives a section's tag and its menu title, and that index is also
     * the menu item id.
     */
    private static final String[] TAGS = {"kasino", "stavki", "poker", "torg"};
    private static final int[] TITLES = {R.string.title_kasino, R.string.title_stavki, R.string.title_poker, R.string.title_torg};

    private RecyclerView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        setContentView(list);
        show(TAGS[0]);
    }

    private void show(String tag) {
        // A fresh adapter on each switch, so nothing from the previous section remains in the
        // list.
        final ModAdapter adapter = new ModAdapter(tag, Mod.items(this, tag));
        adapter.setOnMoreClickListener(this);
        list.setAdapter(adapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        for (int i = 0; i < TAGS.length; i++)
            menu.add(Menu.NONE, i, i, TITLES[i]).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Relies on the item ids being the array indexes 0 to 3 added in onCreateOptionsMenu.
        show(TAGS[item.getItemId()]);
        return true;
    }

    @Override
    public void onLinkClick(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    @Override
    public void onTextClick(String text) {
        // A null listener lets OK simply close the dialog.
        new AlertDialog.Builder(this).setMessage(Html.fromHtml(text)).setPositiveButton(android.R.string.ok, null).show();
    }
}

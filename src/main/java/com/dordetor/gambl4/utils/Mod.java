/*
 * Holds one entry of a content list that is loaded in bulk from a JSON asset and can pass between
 * Android components as a Parcelable. The static items method reads the asset named after a tag
 * and lets Gson fill a ModRes wrapper. It returns the parsed entries behind a header entry whose
 * only set field is name, the localized title chosen by tag. Parcel writing and the Parcel
 * constructor must keep the same field order.
 */
package com.dordetor.gambl4.utils;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.dordetor.gambl4.R;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class Mod implements Parcelable {
    @Expose
    public String name;

    @Expose
    public String des1;

    @Expose
    public String des2;

    @Expose
    public String text;

    @Expose
    public String url;

    @Expose
    public int img;

    /**
     * Returns null when the asset is missing or unreadable, when Gson yields null (for example on
     * empty text), or when parsing fails; a JSON object with no items array makes addAll throw,
     * which the catch also turns into null. For tag "poker" the result is the poker title followed
     * by each parsed entry, one longer than the asset's array.
     */
    public static List<Mod> items(Context context, String tag) {
        try {
            InputStream is = context.getAssets().open(tag + ".txt");
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            is.close();

            String json = new String(buffer, "UTF-8");

            final ModRes res = new Gson().fromJson(json, ModRes.class);
            if (res != null) {
                List<Mod> items = new ArrayList<>();
                items.addAll(res.items);
                String title;
                switch (tag) {
                    case "stavki":
                        title = context.getString(R.string.title_stavki);
                        break;
                    case "torg":
                        title = context.getString(R.string.title_torg);
                        break;
                    case "poker":
                        title = context.getString(R.string.title_poker);
                        break;
                    // Any tag other than the three above, unknown ones included, gets the casino
                    // title.
                    default:
                        title = context.getString(R.string.title_kasino);
                        break;
                }
                // The header goes to index 0 because ModAdapter draws position 0 as a title row.
                items.add(0, new Mod(title));
                return items;
            } else
                return null;
        } catch (Exception e) {
            Log.e("Error", e.getMessage());
            return null;
        }
    }

    public Mod(String title) {
        name = title;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor; reordering either side shifts every value
        // read back.
        dest.writeString(this.name);
        dest.writeString(this.des1);
        dest.writeString(this.des2);
        dest.writeString(this.text);
        dest.writeString(this.url);
        dest.writeInt(this.img);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Mod() {
    }

    protected Mod(Parcel in) {
        this.name = in.readString();
        this.des1 = in.readString();
        this.des2 = in.readString();
        this.text = in.readString();
        this.url = in.readString();
        this.img = in.readInt();
    }

    public static final Creator<Mod> CREATOR = new Creator<Mod>() {
        @Override
        public Mod createFromParcel(Parcel source) {
            return new Mod(source);
        }

        @Override
        public Mod[] newArray(int size) {
            return new Mod[size];
        }
    };
}

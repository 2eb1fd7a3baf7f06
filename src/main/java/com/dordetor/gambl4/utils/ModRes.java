/*
 * Wraps the JSON object whose items array Gson maps into Mod entries, and can travel in a Parcel
 * as a typed list rebuilt through Mod.CREATOR.
 */
package com.dordetor.gambl4.utils;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ModRes implements Parcelable {
    @SerializedName("items")
    @Expose
    public List<Mod> items;

    public ModRes() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list survives the round trip, since writeTypedList records it and
        // createTypedArrayList gives back null.
        dest.writeTypedList(this.items);
    }

    protected ModRes(Parcel in) {
        this.items = in.createTypedArrayList(Mod.CREATOR);
    }

    public static final Parcelable.Creator<ModRes> CREATOR = new Parcelable.Creator<ModRes>() {
        @Override
        public ModRes createFromParcel(Parcel source) {
            return new ModRes(source);
        }

        @Override
        public ModRes[] newArray(int size) {
            return new ModRes[size];
        }
    };
}

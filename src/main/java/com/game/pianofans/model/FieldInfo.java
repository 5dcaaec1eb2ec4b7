package com.game.pianofans.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One song entry: the raw resource id, its display title, the speed and the stored best score and
 * stars. Handed between screens as the Parcelable extra "music".
 */
public class FieldInfo implements Parcelable {
    public int id;
    public String title;
    public float scale;
    public int best;
    public int stars;

    public FieldInfo() {
    }

    protected FieldInfo(Parcel in) {
        id = in.readInt();
        title = in.readString();
        scale = in.readFloat();
        best = in.readInt();
        stars = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeFloat(scale);
        dest.writeInt(best);
        dest.writeInt(stars);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // Subclasses such as FieldItem come back from a Parcel as a plain FieldInfo.
    public static final Creator<FieldInfo> CREATOR = new Creator<FieldInfo>() {
        @Override
        public FieldInfo createFromParcel(Parcel in) {
            return new FieldInfo(in);
        }

        @Override
        public FieldInfo[] newArray(int size) {
            return new FieldInfo[size];
        }
    };
}

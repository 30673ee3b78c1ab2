package com.mellafen.app.model;

import android.os.Parcel;
import android.os.Parcelable;

public class GirlItem implements Parcelable {
    public static final Creator<GirlItem> CREATOR = new Creator<GirlItem>() {
        @Override
        public GirlItem createFromParcel(Parcel in) {
            return new GirlItem(in);
        }

        @Override
        public GirlItem[] newArray(int size) {
            return new GirlItem[size];
        }
    };
    public String title;
    public int imageRes;

    protected GirlItem(Parcel in) {
        title = in.readString();
        imageRes = in.readInt();
    }

    public GirlItem(String title, int imageRes) {
        this.title = title;
        this.imageRes = imageRes;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeInt(imageRes);
    }


}

package com.telratro.mediadroid.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.telratro.mediadroid.adapters.bases.ItemTypes;

public class MdObject implements ItemTypes.RecyclerItem, Parcelable {

    public String name;
    public String image;
    public MdObject parent;

    public MdObject() {

    }

    protected MdObject(Parcel in) {
        name = in.readString();
        image = in.readString();
    }

    public MdObject getParent() {
        return parent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(image);
    }

}

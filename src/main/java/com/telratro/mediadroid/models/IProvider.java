package com.telratro.mediadroid.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public abstract class IProvider implements Parcelable, Serializable {

    public static final Creator<IProvider> CREATOR = new Creator<IProvider>() {
        @Override
        public IProvider createFromParcel(Parcel in) {
            return (IProvider) in.readSerializable();
        }

        @Override
        public IProvider[] newArray(int size) {
            return new IProvider[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this);
    }

}

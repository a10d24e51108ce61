/*
 * Base model for items linked upward through parent that parcels itself with Java serialization.
 * writeToParcel writes the whole object graph, parents included, and CREATOR reads it back. For
 * this reason every subclass and every field must stay Serializable.
 */
package com.telratro.mediadroid.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.telratro.mediadroid.adapters.bases.ItemTypes;

import java.io.Serializable;

public class MdObject implements ItemTypes.RecyclerItem, Parcelable, Serializable {

    public static final Creator<MdObject> CREATOR = new Creator<MdObject>() {
        @Override
        public MdObject createFromParcel(Parcel in) {
            // Returns whichever subclass was written, so callers can cast the result to MdEntry
            // and the other model types.
            return (MdObject) in.readSerializable();
        }

        @Override
        public MdObject[] newArray(int size) {
            return new MdObject[size];
        }
    };

    public String name;
    public String image;
    public MdObject parent;

    public MdObject getParent() {
        return parent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this);
    }

}

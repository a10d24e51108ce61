/*
 * List adapter base that keeps its items in an internal list and notifies attached views after
 * every change; subclasses supply getView. RecyclerItem is an empty marker that the model types
 * implement.
 */
package com.telratro.mediadroid.adapters.bases;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class ItemTypes<T> extends BaseAdapter {

    private final List<T> mItems = new ArrayList<>();

    public interface RecyclerItem {
    }

    public void addAll(List<T> items) {
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    public void clear() {
        mItems.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public T getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the ID, so IDs follow the list order rather than the items.
        return position;
    }

}

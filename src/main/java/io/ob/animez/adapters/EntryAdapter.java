/*
 * Shows each MdEntry's title in a one-line platform list row and forwards row clicks to the owning
 * search fragment. A ViewHolder kept as the row's tag holds the entry currently bound to that row,
 * so onClick passes the right entry even after the row is recycled.
 */
package io.ob.animez.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telratro.mediadroid.adapters.bases.ItemTypes;
import com.telratro.mediadroid.models.MdEntry;

import io.ob.animez.fragments.EndlessSearchFragment;

public class EntryAdapter extends ItemTypes<MdEntry> implements View.OnClickListener {
    private final EndlessSearchFragment mFragment;

    public EntryAdapter(EndlessSearchFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
            // Tag and listener are set only when a row is first inflated; recycled rows keep them
            // and just receive a new entry below.
            convertView.setTag(new ViewHolder());
            convertView.setOnClickListener(this);
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        holder.entry = getItem(position);
        ((TextView) convertView).setText(holder.entry.title);
        return convertView;
    }

    @Override
    public void onClick(View view) {
        mFragment.onItemClick(view, (ViewHolder) view.getTag());
    }

    public static class ViewHolder {
        public MdEntry entry;
    }
}

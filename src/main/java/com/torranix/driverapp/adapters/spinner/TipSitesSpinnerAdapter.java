/*
 * Adapts TipSiteRegistry entries for a Spinner. The closed spinner shows the name, with the
 * address on a following line when one exists. The drop-down fills the platform two-line list
 * item, with the name in text1 and the address in text2, and does not use the constructor's
 * resource. Closed rows cache their label in a ViewHolder tag, and drop-down rows are reused as
 * they come back.
 */
package com.torranix.driverapp.adapters.spinner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torranix.driverapp.R;
import com.torranix.data.database.objectbox.entities.TipSiteRegistry;

import java.util.List;

public class TipSitesSpinnerAdapter extends ArrayAdapter<TipSiteRegistry> {

    public static class ViewHolder {
        @BindView(R.id.dropdownText) public TextView label;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public List<TipSiteRegistry> items;
    public LayoutInflater inflater;

    public TipSitesSpinnerAdapter(Context context, int textViewResourceId, List<TipSiteRegistry> items) {
        super(context, textViewResourceId, items);
        this.items = items;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /* An implementation of @link{android.widget.BaseAdapter} to reduce method calls by using
     * a {@link ViewHolder} to place the child views of a convertView into fields and
     * creating a tag on the convertView that is an instance of the {@link ViewHolder} */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_spinner_custom, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        TipSiteRegistry site = items.get(position);

        String name = site.getName();
        //if address is available add it below the name
        if(!site.getAddress().isEmpty()){
            StringBuilder sb = new StringBuilder(name).append("\n")
                    .append(site.getAddress());
            name = sb.toString();
        }

        holder.label.setText(name);
        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // A null parent is passed when inflating, and any returned convertView is assumed to be a
        // two-line item made here.
        if(convertView == null)
            convertView = View.inflate(getContext(), android.R.layout.simple_list_item_2, null);

        TextView text1 = convertView.findViewById(android.R.id.text1);
        TextView text2 = convertView.findViewById(android.R.id.text2);

        TipSiteRegistry site = items.get(position);
        text1.setText(site.getName());
        // An empty address leaves the second line blank in the drop-down, while the closed view
        // omits it.
        text2.setText(site.getAddress());

        return convertView;
    }

    @Override
    public long getItemId(int position){
        // Gives the tip site's entity id. An index outside items throws.
        return items.get(position).getId();
    }
}

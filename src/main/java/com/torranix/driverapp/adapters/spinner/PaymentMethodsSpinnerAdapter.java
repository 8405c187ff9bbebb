/*
 * Adapts PaymentMethodRegistry entries for a Spinner and shows getName for each in both the closed
 * spinner and the drop-down. The closed view inflates item_spinner_custom only when no row is
 * recycled and keeps its label in a ViewHolder tag. The drop-down takes ArrayAdapter's own row and
 * replaces its text. ArrayAdapter holds the same list reference as items and supplies the count.
 */
package com.torranix.driverapp.adapters.spinner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torranix.driverapp.R;
import com.torranix.data.database.objectbox.entities.PaymentMethodRegistry;

import java.util.List;

public class PaymentMethodsSpinnerAdapter extends ArrayAdapter<PaymentMethodRegistry> {

    public static class ViewHolder {
        @BindView(R.id.dropdownText) public TextView label;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public List<PaymentMethodRegistry> items;
    public LayoutInflater inflater;

    public PaymentMethodsSpinnerAdapter(Context context, int textViewResourceId, List<PaymentMethodRegistry> items) {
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
            // This works only for views that this method inflated, since those are the ones tagged
            // with a ViewHolder.
            holder = (ViewHolder) convertView.getTag();
        }

        holder.label.setText(items.get(position).getName());
        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // The constructor's layout resource must be a CheckedTextView. The default toString text
        // is overwritten with the name.
        CheckedTextView dropdownTextView = (CheckedTextView) super.getDropDownView(position, convertView, parent);
        dropdownTextView.setText(items.get(position).getName());

        return dropdownTextView;
    }

    @Override
    public long getItemId(int position){
        // Gives the payment method's entity id. An index outside items throws.
        return items.get(position).getId();
    }
}

/*
 * An ArrayAdapter that keeps the base class's row layout and changes only the text. getView and
 * getDropDownView both take the row the base class builds and pass it through setName. setName
 * writes the item's name when the row is a TextView. getItemId reads the id from Site or Supplier3
 * items.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Spinner rows of the sites a visit can go to: tip sites ({@link Site}) or supplier sites
 * ({@link Supplier3}). Each shows its name, and its id is the item id.
 */
public class SiteSpinnerAdapter<T> extends ArrayAdapter<T> {

    public SiteSpinnerAdapter(@NonNull Context context, int resource, @NonNull List<T> items) {
        super(context, resource, items);
    }

    @Override
    public long getItemId(int position) {
        T item = getItem(position);
        if (item instanceof Site) {
            return ((Site) item).getId();
        }
        if (item instanceof Supplier3) {
            return ((Supplier3) item).getId();
        }
        // Items of any other type all get -1.
        return -1;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        return setName(super.getView(position, convertView, parent), position);
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        return setName(super.getDropDownView(position, convertView, parent), position);
    }

    private View setName(View view, int position) {
        T item = getItem(position);
        // A row that is not a TextView, or an item of another type, keeps the text the base
        // adapter set from the item's toString.
        if (view instanceof TextView) {
            if (item instanceof Site) {
                ((TextView) view).setText(((Site) item).getName());
            } else if (item instanceof Supplier3) {
                ((TextView) view).setText(((Supplier3) item).getName());
            }
        }
        return view;
    }
}

/*
 * Shows one row per Percentage entry, with the name of its default grade and its percentage value.
 * The percentage button turns orange or grey depending on that value. The constructor copies the
 * caller's list, so later changes to the caller's list do not reach the adapter. Taps leave the
 * adapter as a GradeClickEvent whose position indexes into percentages.
 */
package com.torranix.driverapp.adapters.recycler_view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.torranix.driverapp.R;
import com.torranix.data.database.objectbox.entities.Percentage;
import com.torranix.ui.views.custom_fonts.DINMediumTextView;

import java.util.ArrayList;
import java.util.List;


public class GradesAdapter extends RecyclerView.Adapter {

    /**
     * Whoever changes this list must tell the adapter through RecyclerView's notify methods, or
     * the counts and rows drift apart.
     */
    public List<Percentage> percentages = new ArrayList<>();

    /**
     * Payload for taps on a grade row. Its position indexes into percentages.
     */
    public static class GradeClickEvent {
        public int position;
        public GradeClickEvent(int position) {
            this.position = position;
        }
    }

    /**
     * This is a non-static inner class, so each holder keeps a reference to its adapter instance.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvGrade)
        public DINMediumTextView tvGrade;

        @BindView(R.id.tvPercentage)
        public MaterialButton tvPercentage;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public GradesAdapter(java.util.List<Percentage> percentages) {
        // A shallow copy: the list is new, but the Percentage objects are shared with the caller.
        this.percentages = new ArrayList<>(percentages);
    }

    @Override
    public int getItemCount() {
        return percentages.size();
    }

    @Override
    public long getItemId(int position) {
        // The row id is the entity's own id.
        return percentages.get(position).getId();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grade,parent,false);
        return new ViewHolder(item);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder h = (ViewHolder)holder;
        Percentage item = percentages.get(position);
        // The grade name is read through the target of the defaultGrade relation.
        h.tvGrade.setText(item.defaultGrade.getTarget().getName());
        // The value is turned into a String so that setText shows the number itself.
        h.tvPercentage.setText(String.valueOf(item.getPercentage()));
        // Only 1 or more is orange; 0 shows grey.
        int color = item.getPercentage() > 0 ? R.color.theme_orange : R.color.dark_grey;
        // ContextCompat.getColor turns the color resource id into an actual color int before it is
        // applied. The background is set on every bind, so a recycled holder never keeps the
        // previous row's color.
        h.tvPercentage.setBackgroundColor(ContextCompat.getColor(h.tvPercentage.getContext(),color));
    }

}

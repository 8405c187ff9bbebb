/*
 * Shows tip visits in a RecyclerView, one row per visit with its timestamp and site name, and
 * reports taps through the default EventBus. setVisits keeps only visits whose tipSiteRegistry
 * relation resolves to a target, which lets onBindViewHolder read the site name without a null
 * check. A tap posts a TipVisitSelectedEvent holding the row's adapter position, so subscribers
 * must map that position back into visits themselves.
 */
package com.torranix.driverapp.adapters.recycler_view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torranix.driverapp.R;
import com.torranix.data.database.objectbox.entities.TipVisit;
import com.torranix.ui.views.custom_fonts.DINMediumTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VehicleTipVisitsAdapter extends RecyclerView.Adapter<VehicleTipVisitsAdapter.ViewHolder> {

    /**
     * This is an inner, not static, class, so each holder and each event it creates keeps a
     * reference to the enclosing adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTimestamp) public DINMediumTextView tvTimestamp;
        @BindView(R.id.tvSite) public DINMediumTextView tvSite;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.rlMainLayout)
        public void onCLick(){
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the row is unlaid or
            // being removed, and that value is posted unchanged.
            EventBus.getDefault().post(new TipVisitSelectedEvent(getAdapterPosition()));
        }
    }

    public List<TipVisit> visits;

    public VehicleTipVisitsAdapter(List<TipVisit> visits){
        this.setVisits(visits);
    }

    /**
     * Builds a new list instead of filtering the caller's, so the argument is left as it was. A
     * null argument throws in the loop.
     */
    public void setVisits(List<TipVisit> visits){
        List<TipVisit> data = new ArrayList<>();
        //remove visits with 0 site registries
        for(TipVisit visit : visits){
            if(visit.tipSiteRegistry.getTarget() != null)
                data.add(visit);
        }

        this.visits = data;
    }

    @Override
    public int getItemCount() {
        return visits.size();
    }

    @Override
    public long getItemId(int position) {
        // Gives the visit's entity id, not its position.
        return visits.get(position).getId();
    }

    @Override
    public void onBindViewHolder(VehicleTipVisitsAdapter.ViewHolder holder, int position) {
        TipVisit visit = visits.get(position);
        // Each underscore becomes a space, so a stored value A_B is shown as A B.
        holder.tvTimestamp.setText(visit.getTimestamp().replace("_", " "));
        // getTarget is non-null here only because setVisits dropped site-less visits when the list
        // was set.
        holder.tvSite.setText(visit.tipSiteRegistry.getTarget().getName());
    }

    @Override
    public VehicleTipVisitsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tip_visit_timestamp, parent, false);
        return new ViewHolder(view);
    }

    public class TipVisitSelectedEvent{
        public int position;

        public TipVisitSelectedEvent(int position){
            this.position = position;
        }
    }
}

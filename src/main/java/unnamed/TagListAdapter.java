/*
 * RecyclerView adapter that shows RFID lift entries, each row with its 1-based position, tag,
 * weight and a status chosen from the tag and the current torch connection state. Rows with
 * direction 1 open an edit dialog. When that dialog confirms, the listener stamps the entity with
 * the latest known location and the current time and redraws the whole list. The torch state
 * starts OFF and is only changed through setTorchState.
 */
package unnamed;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.torranix.domain.providers.device.rfid_torch.BaseTorchConnection;
import com.torranix.ui.base.BaseActivity;

import java.util.List;

public class TagListAdapter extends RecyclerView.Adapter<TagListAdapter.ViewHolder> {
   public List<RfidLiftEntity> items;
   public BaseActivity activity;
   public BaseTorchConnection.State torchState;
   public LiftEditDialog.Listener dialogListener;
   public LatestLocationRepository locationRepository;

   @Override
   public void onBindViewHolder(ViewHolder holder, int position) {
      RfidLiftEntity item = this.items.get(position);
      // Positions are shown 1-based, so the first row reads 1.
      holder.binding.positionText.setText(String.valueOf(position + 1));
      String tag = item.getTag();
      holder.binding.tagText.setText(tag);
      boolean scanned;
      // A row counts as scanned only when its tag is non-empty and not flagged unavailable.
      if (!TextUtils.isEmpty(tag) && !item.isTagUnavailable()) {
         scanned = true;
      } else {
         scanned = false;
      }

      // Status is chosen in order: scanned, then torch not READY, then missing tag, then in
      // progress; so while the torch is not READY an unavailable tag shows waiting for torch, not
      // missing tag.
      if (scanned) {
         holder.binding.statusText.setText(this.activity.getString(R.string.scanned).toUpperCase());
         holder.binding.statusIcon.setImageResource(DrawableIds2.ic_check_circle);
         holder.binding.statusIcon.setColorFilter(ContextCompat.getColor(this.activity, ColorResources.green_accepted));
      } else if (this.torchState != BaseTorchConnection.State.READY) {
         holder.binding.statusText.setText(this.activity.getString(R.string.waiting_for_torch).toUpperCase());
         holder.binding.statusIcon.setImageResource(DrawableIds2.ic_cancel);
         holder.binding.statusIcon.setColorFilter(ContextCompat.getColor(this.activity, ColorResources.red_issue));
      } else if (item.isTagUnavailable()) {
         holder.binding.statusText.setText(this.activity.getString(R.string.missing_tag).toUpperCase());
         holder.binding.statusIcon.setImageResource(DrawableIds2.ic_error);
         holder.binding.statusIcon.setColorFilter(ContextCompat.getColor(this.activity, ColorResources.yellow_warning));
      } else {
         holder.binding.statusText.setText(this.activity.getString(R.string.in_progress).toUpperCase());
         holder.binding.statusIcon.setImageResource(DrawableIds2.ic_refresh);
         holder.binding.statusIcon.setColorFilter(ContextCompat.getColor(this.activity, ColorResources.dark_grey));
      }

      FrameLayout container = holder.binding.container;
      View.OnClickListener listener;
      // only rows with direction 1 can be edited
      if (item.getInOrOut() == 1) {
         listener = view -> onRowClicked(item, position, view);
      } else {
         listener = null;
      }

      // Other rows get a null listener because holders are reused, and a recycled row would
      // otherwise keep an earlier row's click handler.
      container.setOnClickListener(listener);
      // A weight of 0 shows empty text; any other weight is written as the number followed by the
      // kg string, e.g. 250 then the unit.
      holder.binding.weightText.setText(item.getWeight() != 0 ? String.format("%d%s", item.getWeight(), this.activity.getString(R.string.kg)) : "");
   }

   @Override
   public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // Inflated without attaching to the parent, since RecyclerView attaches the row itself.
      RfidLiftItemBinding binding = RfidLiftItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      return new ViewHolder(binding);
   }

   public final void showDialog(RfidLiftEntity item, int position) {
      // The dialog gets the shared listener, so its confirm path runs the stamping and full redraw
      // set up in the constructor.
      Dialog dialog = new LiftEditDialog(this.activity, this.dialogListener, item, position);
      this.activity.registerDialog("11", dialog);
      dialog.show();
   }

   private void onRowClicked(RfidLiftEntity item, int position, View view) {
      this.showDialog(item, position);
   }

   /**
    * Only stores the state; callers must refresh the rows before the new statuses appear.
    */
   public void setTorchState(BaseTorchConnection.State torchState) {
      this.torchState = torchState;
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   @Override
   public long getItemId(int position) {
      // The entity id is the row id; RecyclerView uses it only when stable ids are turned on.
      return this.items.get(position).getId();
   }

   public TagListAdapter(BaseActivity activity, List<RfidLiftEntity> items, LatestLocationRepository locationRepository) {
      super();
      // Starts OFF, so until READY is set every unscanned row shows waiting for torch.
      this.torchState = BaseTorchConnection.State.OFF;
      this.dialogListener = new LiftEditDialog.Listener() {
         @Override
         public void onDismissed() {
         }

         @Override
         public void onConfirmed(RfidLiftEntity entity) {
            // The location is applied only when the repository has one; the timestamp is set
            // either way.
            TrailLocationEntity latest = TagListAdapter.this.locationRepository.getLatest();
            if (latest != null) {
               entity.setLocationId(latest.getId());
               entity.setTrailLocation(latest);
            }

            entity.setTimestamp(DateUtilsKt.getNowIsoString());
            // Redraws every row, not just the edited one.
            TagListAdapter.this.notifyDataSetChanged();
         }
      };
      this.items = items;
      this.activity = activity;
      this.locationRepository = locationRepository;
   }


   public static class ViewHolder extends RecyclerView.ViewHolder {
      public RfidLiftItemBinding binding;

      public ViewHolder(RfidLiftItemBinding binding) {
         super(binding.getRoot());
         this.binding = binding;
      }
   }
}

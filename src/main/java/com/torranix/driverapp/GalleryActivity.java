/*
 * Full-screen image pager for stored issue images, opened with an array of image ids and a
 * starting index. Ids come from saved state when present, otherwise from the intent. Each resume
 * reloads the images from the database in id order and binds a fresh adapter at the selected
 * position. A click deletes the current image's file and database row, updates both lists, moves
 * the selection back by one and refreshes the count shown in the title.
 */
package com.torranix.driverapp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.torranix.driverapp.adapters.recycler_view.GalleryAdapter;
import com.torranix.driverapp.base.BaseActivity;
import com.torranix.driverapp.database.entities.DaoSession;
import com.torranix.driverapp.database.entities.IssueImage;
import com.torranix.driverapp.views.custom_recycler_view.RecyclerViewPager;

import java.util.ArrayList;
import java.util.List;

import unnamed.DateTimeUtils;

public class GalleryActivity extends BaseActivity {

    /**
     * Used only for saved state, while the intent uses KEY_SELECTED for the index; KEY_IDS is
     * shared by both.
     */
    private static final String KEY_SELECTED_IMAGE_POSITION = "selectedImagePosition";
    private static final String KEY_IDS = "ids";
    private static final String KEY_SELECTED = "selected";

    @BindView(R.id.rvpImages)
    public RecyclerViewPager rvpImages;

    public DaoSession daoSession;
    /**
     * Read on create and updated after a delete; onPrepareResume scrolls the pager to this index.
     */
    public int selectedPosition;
    public List<IssueImage> images;
    /**
     * The list of ids that onPrepareResume loads images from; it must stay index-aligned with
     * images, and deletes remove entries from both.
     */
    public List<Long> imageIds;

    /**
     * Launches the gallery activity with the given images.
     *
     * @param context  activity context. <ul>
     *                 <li><b>Must not</b> be <code>null</code>.</li>
     *                 </ul>
     * @param images   the list of image identifiers.
     * @param selected the index of selected image.
     */
    public static void start(Context context, long[] images, int selected) {
        // Checked before any intent is built, so a null context never reaches startActivity.
        if (context == null) {
            throw new IllegalArgumentException("Context is null.");
        } else {
            Intent intent = new Intent(context, GalleryActivity.class);
            intent.putExtra(KEY_IDS, images);
            intent.putExtra(KEY_SELECTED, selected);
            context.startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        setMenuEnabled(false);
        daoSession = DriverApp.instance.daoSession;

        long[] ids;
        // Saved state is preferred, so ids deleted before a recreation do not come back from the
        // original intent.
        if (savedInstanceState != null) {
            selectedPosition = savedInstanceState.getInt(KEY_SELECTED_IMAGE_POSITION, 0);
            ids = savedInstanceState.getLongArray(KEY_IDS);
        } else {
            Intent intent = getIntent();
            selectedPosition = intent.getIntExtra(KEY_SELECTED, 0);
            ids = intent.getLongArrayExtra(KEY_IDS);
        }
        imageIds = new ArrayList<>();
        for (long id :
                ids) {
            imageIds.add(id);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Ids are rebuilt from the current images rather than the intent, so the saved state
        // already reflects deletions.
        long[] ids = new long[images.size()];
        for (int i = 0; i < images.size(); i++) {
            ids[i] = images.get(i).getId();
        }

        outState.putInt(KEY_SELECTED_IMAGE_POSITION, rvpImages.getCurrentPosition());
        outState.putLongArray(KEY_IDS, ids);
    }

    @Override
    public void onPrepareResume() {
        // The list is cleared and refilled on every resume, and a new adapter is set each time.
        if (images == null) {
            images = new ArrayList<>();
        }
        images.clear();
        for (Long id : imageIds) {
            images.add(IssueImage.getRepository(daoSession).load(id));
        }

        updateTitle();

        getApplicationContext();
        rvpImages.setLayoutManager(new LinearLayoutManager(getApplicationContext(), 0, false));
        GalleryAdapter adapter = new GalleryAdapter(this, images);
        rvpImages.setAdapter(adapter);
        rvpImages.o0(selectedPosition);
    }

    @OnClick
    @Override
    public void onClick(View view) {
        if (rvpImages.I().p() > 0) {
            IssueImage selected = images.get(rvpImages.getCurrentPosition());
            DateTimeUtils.deleteFile(selected.getImageUrl());
            IssueImage.getRepository(daoSession).dao.delete(selected);
            // The int position selects the remove-by-index overload here, while images.remove gets
            // the entity itself. Both take out the same entry because the lists are parallel.
            imageIds.remove(rvpImages.getCurrentPosition());
            images.remove(selected);

            // Steps back one, for example from position 3 to 2, so a valid page stays selected. At
            // position 0 it stays 0.
            selectedPosition = rvpImages.getCurrentPosition() > 0 ? rvpImages.getCurrentPosition() - 1 : 0;
            rvpImages.I().a.b();
            updateTitle();
        }
    }

    public final void updateTitle() {
        // The title shows the current image count, so it is refreshed after each delete and on
        // every resume.
        setTitle(String.format(getString(R.string.photos_s), images.size()));
        setSubtitle(null);
    }
}

/*
 * Shows images identified by ids in a horizontal pager, and for issue images lets the user delete
 * the current one. The ids, start position and issue flag come from the intent, or from saved
 * state, which onSaveInstanceState writes under the same keys. onResume resolves each id to a path
 * through one of two repositories, chosen by isIssuesImages. refreshUi then rebuilds the pager
 * over imagePaths. imageIds and imagePaths are kept index-aligned throughout.
 */
package com.torranix.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torranix.ui.base.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.koin.java.KoinJavaComponent;

import unnamed.DriverOrderImageProvider;
import unnamed.GalleryBinding;
import unnamed.IssueImageEntity;
import unnamed.IssueImageProvider;
import unnamed.StringResourceIds;
import unnamed.ImagePagerAdapter;
import unnamed.FileUtilsKtKt;

public class GalleryActivity extends BaseActivity {
  public int selectedPosition;
  public List<Long> imageIds = new ArrayList<>();
  public List<String> imagePaths = new ArrayList<>();

  public final IssueImageProvider photoRepository = KoinJavaComponent.get(IssueImageProvider.class);
  public final DriverOrderImageProvider imageRepository = KoinJavaComponent.get(DriverOrderImageProvider.class);

  public GalleryBinding binding;
  public boolean isIssuesImages = false;

  /**
   * Deletes the database record first, then removes the id and path at the same index so the two
   * lists stay aligned.
   */
  private void onDeleteClick(View v) {
    if(binding.imagePager.getAdapter().getItemCount() > 0) {
      int selectedPosition = binding.imagePager.getCurrentPosition();
      IssueImageEntity entity = photoRepository.select(imageIds.get(selectedPosition));
      photoRepository.delete(entity);
      imageIds.remove(selectedPosition);
      imagePaths.remove(selectedPosition);

      // Example: deleting the image at position 3 selects 2, and deleting position 0 keeps 0.
      if(selectedPosition > 0) {
        this.selectedPosition = selectedPosition - 1;
      } else {
        this.selectedPosition = 0;
      }
      // Only notifies the existing adapter and updates the title; selectedPosition is applied on
      // the next refreshUi.
      refreshGallery();

      File imageFile = new File(entity.getImageUrl());

      // The file is removed after the record and the UI are updated, and only when hasContent
      // reports content.
      if(!FileUtilsKtKt.hasContent(imageFile)) return;
      FileUtilsKtKt.deleteFile(imageFile);
    }
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = GalleryBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    setMenuEnabled(false);

    long[] ids;

    // Saved state wins over the intent, so a recreated screen keeps deletions made before
    // recreation.
    if(savedInstanceState != null) {
      selectedPosition = savedInstanceState.getInt("selected", 0);
      ids = savedInstanceState.getLongArray("ids");
      isIssuesImages = savedInstanceState.getBoolean("isIssuesImages", false);
    } else {
      Intent i = getIntent();
      selectedPosition = i.getIntExtra("selected", 0);
      ids = i.getLongArrayExtra("ids");
      isIssuesImages = i.getBooleanExtra("isIssuesImages", false);
    }

    imageIds.clear();

    for(long id: ids) {
      imageIds.add(id);
    }
    setupDeleteButton();
  }

  @Override public void onDestroy() {
    super.onDestroy();
    clearDeleteListener();
  }

  @Override public void onResume() {
    super.onResume();
    // Paths are rebuilt from the current ids on every resume, so deleted images do not come back.
    imagePaths.clear();

    for(long id: imageIds) {
      if(isIssuesImages) {
        imagePaths.add(photoRepository.select(id).getImageUrl());
      } else {
        imagePaths.add(imageRepository.selectImage(id).getUrl());
      }
    }
    refreshUi();
  }

  @Override public void onSaveInstanceState(Bundle savedInstanceState) {
    super.onSaveInstanceState(savedInstanceState);

    long[] ids = new long[imageIds.size()];

    for(int i = 0; i < imageIds.size(); i++) {
      ids[i] = imageIds.get(i);
    }
    // Stores the pager's live position rather than the selectedPosition field.
    savedInstanceState.putInt("selected", binding.imagePager.getCurrentPosition());
    savedInstanceState.putLongArray("ids", ids);
    savedInstanceState.putBoolean("isIssuesImages", isIssuesImages);
  }

  public final void updateTitle() {
    // The title is the chosen format string filled with the current image count.
    setTitle(String.format(
        getString(isIssuesImages ? StringResourceIds.issues_photos_s : StringResourceIds.order_photos_s),
        imagePaths.size()));
    setSubtitle(null);
  }

  public final void refreshGallery() {
    binding.imagePager.getAdapter().notifyDataSetChanged();
    updateTitle();
  }

  public void setupDeleteButton() {
    // Deletion is wired only for issue images, whose records come from photoRepository, the
    // repository onDeleteClick deletes from.
    if(isIssuesImages) {
      binding.deleteButton.setVisibility(View.VISIBLE);
      binding.deleteButton.setOnClickListener(
          this::onDeleteClick
      );
    } else {
      binding.deleteButton.setVisibility(View.GONE);
    }
  }

  @Override public void refreshUi() {
    super.refreshUi();
    updateTitle();

    // Each refresh builds a new layout manager and adapter, then scrolls to selectedPosition.
    LinearLayoutManager manager = new LinearLayoutManager(
        getApplicationContext(),
        LinearLayoutManager.HORIZONTAL,
        false);

    binding.imagePager.setLayoutManager(manager);
    ImagePagerAdapter mAdapter = new ImagePagerAdapter(this, imagePaths);
    binding.imagePager.setAdapter(mAdapter);
    binding.imagePager.scrollToPosition(selectedPosition);
  }

  public void clearDeleteListener() {
    binding.deleteButton.setOnClickListener(null);
  }

  /**
   * These extra keys match the ones onCreate reads.
   */
  public static void start(Context context, long[] imageIds, int selectedPosition, boolean isIssuesImages) {
    if(context == null) throw new IllegalArgumentException("Context is null.");

    Intent intent = new Intent(context, GalleryActivity.class);
    intent.putExtra("ids", imageIds);
    intent.putExtra("selected", selectedPosition);
    intent.putExtra("isIssuesImages", isIssuesImages);
    context.startActivity(intent);
  }
}

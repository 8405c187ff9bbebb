/*
 * Inflates the settings dialog layout and finds its seven buttons by id, exposing them as final
 * fields. Both inflate overloads end in bind. bind checks each id in turn inside a labelled block,
 * and the first lookup that returns null leaves the block with id still holding that id. The
 * method then throws with its resource name instead of building a binding, so only a complete set
 * of buttons reaches the private constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of R.layout.dialog_settings: its root and the views the code reads.
 */
public final class SettingsDialogBinding implements ViewBinding {
  /**
   * The view given to bind is cast to this type, so the layout's top element must be a
   * LinearLayout or bind fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button syncButton;

  @NonNull
  public final Button imageSyncButton;

  @NonNull
  public final Button loginSettingsButton;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final Button testCrashButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final Button cancelButton;

  private SettingsDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button syncButton,
      @NonNull Button imageSyncButton,
      @NonNull Button loginSettingsButton,
      @NonNull Button actionButton,
      @NonNull Button testCrashButton,
      @NonNull Button confirmButton,
      @NonNull Button cancelButton) {
    this.rootView = rootView;
    this.syncButton = syncButton;
    this.imageSyncButton = imageSyncButton;
    this.loginSettingsButton = loginSettingsButton;
    this.actionButton = actionButton;
    this.testCrashButton = testCrashButton;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no parent layout params are applied and the view is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is never asked to attach, because it would then return the parent rather than
    // the inflated view, and bind would look inside the wrong view; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical order of their ids, and id is set before each one so the throw
    // below names the first missing view; a layout without cancelButton reports cancelButton even
    // if later buttons are absent too.
    missingId: {
      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.imageSyncButton;
      Button imageSyncButton = ViewBindings.findChildViewById(rootView, id);
      if (imageSyncButton == null) {
        break missingId;
      }

      id = R.id.loginSettingsButton;
      Button loginSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (loginSettingsButton == null) {
        break missingId;
      }

      id = R.id.syncButton;
      Button syncButton = ViewBindings.findChildViewById(rootView, id);
      if (syncButton == null) {
        break missingId;
      }

      id = R.id.testCrashButton;
      Button testCrashButton = ViewBindings.findChildViewById(rootView, id);
      if (testCrashButton == null) {
        break missingId;
      }

      return new SettingsDialogBinding((LinearLayout) rootView, syncButton, imageSyncButton, loginSettingsButton, actionButton, testCrashButton, confirmButton, cancelButton);
    }
    // This line is reached only through a break, so id holds the id whose lookup returned null.
    // getResourceName turns it into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

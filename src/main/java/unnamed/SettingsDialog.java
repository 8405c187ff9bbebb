/*
 * Untitled dialog of settings actions. Cancel, extra-action and confirm buttons dismiss the dialog
 * and then call the listener passed in. Other buttons force a sync, request an image sync or open
 * pre-login settings. The constructor inflates the binding, hides each of those three listener
 * buttons whose listener is null, then wires every click handler; onDetachedFromWindow clears them
 * again. The sync actions go through the session provider and session store that Koin supplies
 * when the dialog is built.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.torranix.domain.usecases.SyncRequestType;
import com.torranix.ui.presentation.preLoginSettings.PreLoginSettingsActivity;

import org.koin.java.KoinJavaComponent;

public class SettingsDialog extends Dialog {

    /**
     * Both services are resolved by field initializers during construction, before the constructor
     * body runs.
     */
    public final UserSessionProvider userSessionRepository =
        KoinJavaComponent.get(UserSessionProvider.class);
    public final SessionStore syncManager =
        KoinJavaComponent.get(SessionStore.class);

    public CancelListener cancelListener;
    public ActionListener actionListener;
    public ConfirmListener confirmListener;
    public SettingsDialogBinding binding;

    public interface CancelListener {
        void onCancel();
    }

    public interface ActionListener {
        void onAction();
    }

    public interface ConfirmListener {
        void onConfirm();
    }

    public SettingsDialog(Context context,
                          CancelListener cancelListener,
                          ActionListener actionListener,
                          ConfirmListener confirmListener) {
        super(context);

        // Window features must be requested before setContentView; the platform throws if they are
        // requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        binding = SettingsDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // A null listener leaves its field null and hides its button. The hidden button is what
        // keeps the click path away from the listener call.
        if (cancelListener == null) {
            binding.cancelButton.setVisibility(View.GONE);
        } else {
            this.cancelListener = cancelListener;
        }

        if (actionListener == null) {
            binding.actionButton.setVisibility(View.GONE);
        } else {
            this.actionListener = actionListener;
        }

        if (confirmListener == null) {
            binding.confirmButton.setVisibility(View.GONE);
        } else {
            this.confirmListener = confirmListener;
        }

        binding.testCrashButton.setVisibility(View.GONE);

        setupClickListeners();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clears the handlers set in setupClickListeners; nothing sets them again on a later
        // attach.
        clearClickListeners();
    }

    public final void onCancelClicked() {
        // Dismisses first, then notifies; the action and confirm handlers use the same order.
        dismiss();
        cancelListener.onCancel();
    }

    public final void onActionClicked() {
        dismiss();
        actionListener.onAction();
    }

    public final void onConfirmClicked() {
        dismiss();
        confirmListener.onConfirm();
    }

    /**
     * Every button gets a handler, including ones hidden in the constructor, which simply cannot
     * be clicked.
     */
    public final void setupClickListeners() {
        binding.cancelButton.setOnClickListener(this::onCancelButtonClick);
        binding.syncButton.setOnClickListener(this::onSyncButtonClick);
        binding.loginSettingsButton.setOnClickListener(this::onLoginSettingsButtonClick);
        binding.confirmButton.setOnClickListener(this::onConfirmButtonClick);
        binding.imageSyncButton.setOnClickListener(this::onImageButtonClick);
        binding.actionButton.setOnClickListener(this::onActionButtonClick);
        binding.testCrashButton.setOnClickListener(SettingsDialog::throwTestCrash);
    }

    private void onCancelButtonClick(View v) {
        onCancelClicked();
    }

    private void onSyncButtonClick(View v) {
        onSyncClicked();
    }

    private void onLoginSettingsButtonClick(View v) {
        onLoginSettingsClicked();
    }

    private void onConfirmButtonClick(View v) {
        onConfirmClicked();
    }

    private void onImageButtonClick(View v) {
        onImageSyncClicked();
    }

    private void onActionButtonClick(View v) {
        onActionClicked();
    }

    // Throws on purpose; its button is hidden in the constructor
    public static void throwTestCrash(View v) {
        throw new RuntimeException("test crash scenario");
    }

    public final void onLoginSettingsClicked() {
        // Here the activity starts first and the dialog is dismissed afterwards.
        PreLoginSettingsActivity.startPreLoginSettings(getContext());
        dismiss();
    }

    public final void onSyncClicked() {
        // The session is read, flagged for a forced sync update and written back before any sync
        // is requested, so the flag is stored before the requests are made.
        UserSession2 userSession = userSessionRepository.getUserSession();
        userSession.setForceSyncUpdate(true);
        userSessionRepository.update(userSession);
        syncManager.requestSync(SyncRequestType.SYNC);
        syncManager.requestSync(SyncRequestType.NEXT_DAY);
        dismiss();
    }

    public final void onImageSyncClicked() {
        syncManager.requestSync(SyncRequestType.IMAGE);
        dismiss();
    }

    /**
     * Clears the same seven buttons that setupClickListeners wires; the order of clearing does not
     * matter.
     */
    public final void clearClickListeners() {
        binding.cancelButton.setOnClickListener(null);
        binding.syncButton.setOnClickListener(null);
        binding.loginSettingsButton.setOnClickListener(null);
        binding.imageSyncButton.setOnClickListener(null);
        binding.actionButton.setOnClickListener(null);
        binding.testCrashButton.setOnClickListener(null);
        binding.confirmButton.setOnClickListener(null);
    }
}

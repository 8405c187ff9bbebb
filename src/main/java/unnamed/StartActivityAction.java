/*
 * Holds an Intent and an ActivityHost; launch asks the host to start the intent for a result and
 * does nothing when the intent is null.
 */
package unnamed;

import android.content.Intent;

public final class StartActivityAction extends ActivityAction {
	public final Intent intent;
	public final ActivityHost activity;

	public StartActivityAction(
			final Intent intent,
			final ActivityHost activity,
			final int notifyId) {
		super();
		this.intent = intent;
		this.activity = activity;
	}

	@Override
	public final void launch() {
		// Starts the activity for a result with request code 2
		if (intent != null) {
			activity.startActivityForResult(intent, 2);
		}
	}
}

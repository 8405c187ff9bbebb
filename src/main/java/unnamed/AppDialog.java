/*
 * Builds a dialog whose theme falls back to the context's dialogTheme attribute when none is
 * given, and forwards its lifecycle, title, content and view lookups to one delegate that
 * getDelegate creates lazily. The constructor, onCreate, onStop and dismiss call into the delegate
 * at fixed points around the superclass calls. Key events go through KeyDispatch with a callback
 * that reaches back to the base dialog's own dispatch. The support action-mode hooks do nothing.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

public class AppDialog extends BaseDialog implements DelegateHost {

    /**
     * getDelegate fills this on first use while it is null and returns the same instance from then
     * on.
     */
    public LocaleAwareAppDelegate delegate;
    /**
     * Bound to superDispatchKeyEvent so KeyDispatch can reach the base dialog's dispatch; pointing
     * it at this class's dispatchKeyEvent would re-enter the override.
     */
    public final KeyDispatch.Callback dispatchCallback = this::superDispatchKeyEvent;

    public AppDialog(Context context, int themeResId) {
        // The superclass receives the resolved id, so a themeResId of 0 is replaced before the
        // base dialog is built.
        super(context, resolveThemeId(context, themeResId));

        LocaleAwareAppDelegate delegate = getDelegate();
        delegate.onNightModeChanged(resolveThemeId(context, themeResId));
        delegate.onSaveInstanceState(null);
    }

    /**
     * Zero means no explicit theme; the dialogTheme attribute is then resolved through references,
     * so resolveThemeId(ctx, 0) returns the id it points at. A non-zero id comes back unchanged,
     * and if the attribute is absent resourceId stays 0.
     */
    public static int resolveThemeId(Context context, int themeId) {
        if (themeId == 0) {
            TypedValue typedValue = new TypedValue();
            context.getTheme().resolveAttribute(R.attr.dialogTheme, typedValue, true);
            themeId = typedValue.resourceId;
        }
        return themeId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The delegate is called before and after the base onCreate, in this fixed order.
        LocaleAwareAppDelegate delegate = this.getDelegate();
        delegate.onPostResume();
        super.onCreate(savedInstanceState);
        delegate.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void onStop() {
        super.onStop();

        // The delegate is notified only after the base dialog has stopped.
        this.getDelegate().onPause();
    }

    @Override
    public void setContentView(int layoutResID) {
        this.getDelegate().setTheme(layoutResID);
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);

        this.getDelegate().setTitle(title);
    }

    @Override
    public void setTitle(int titleId) {
        super.setTitle(titleId);

        this.getDelegate().setTitle(this.getContext().getString(titleId));
    }

    @Override
    public void invalidateOptionsMenu() {
        this.getDelegate().invalidateOptionsMenu();
    }

    /**
     * Passes this dialog for both arguments; there is no locking, so the lazy creation expects
     * calls from one thread.
     */
    public LocaleAwareAppDelegate getDelegate() {
        if (this.delegate == null) {
            this.delegate = LocaleAwareAppDelegate.createForDialog(this, this);
        }

        return this.delegate;
    }

    @Override
    public void setContentView(View view) {
        this.getDelegate().setContentView(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        this.getDelegate().addContentView(view, params);
    }

    @Override
    public void addContentView(View view, ViewGroup.LayoutParams params) {
        this.getDelegate().setContentViewWithParams(view, params);
    }

    @Override
    public <T extends View> T findViewById(int id) {
        // View lookups are answered by the delegate rather than by the base Dialog.
        return this.getDelegate().findViewById(id);
    }

    @Override
    public void dismiss() {
        super.dismiss();

        // The delegate is called after the base dismiss has run.
        getDelegate().onStop();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        View decorView = getWindow().getDecorView();
        // The decor view and this dialog are handed to KeyDispatch together with the callback that
        // reaches the base dispatch.
        return KeyDispatch.dispatch(dispatchCallback, decorView, this, event);
    }

    public boolean superDispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onSupportActionModeStarted(ActionModeCompat mode) {
    }

    @Override
    public void onSupportActionModeFinished(ActionModeCompat mode) {
    }

    @Override
    public ActionModeCompat onWindowStartingSupportActionMode(ActionModeCompat.Callback callback) {
        // Returning null gives the caller no support action mode from here.
        return null;
    }

    /**
     * Not an override; the feature request goes only to the delegate.
     */
    public boolean requestFeature(int featureId) {
        return getDelegate().requestFeature(featureId);
    }
}

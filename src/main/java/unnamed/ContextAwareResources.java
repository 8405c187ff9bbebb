/*
 * Tints drawables as they load. getDrawable loads through the inherited loadDrawable, then passes
 * the context, the id and the drawable to DrawableTintManager.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import java.lang.ref.WeakReference;

public class ContextAwareResources extends WrappedResources {

    /**
     * Weak, so this wrapper does not keep the Context alive. Once it is cleared, drawables are
     * returned untinted.
     */
    public final WeakReference<Context> contextRef;

    public ContextAwareResources(Context context, Resources resources) {
        super(resources);
        this.contextRef = new WeakReference<>(context);
    }

    @Override
    public Drawable getDrawable(int id) throws Resources.NotFoundException {
        Drawable drawable = loadDrawable(id);
        Context context = this.contextRef.get();
        // Tinting is skipped when loading returned null or the context is gone; the drawable is
        // returned either way.
        if (drawable != null && context != null) {
            DrawableTintManager.getInstance().applyTint(context, id, drawable);
        }
        return drawable;
    }
}

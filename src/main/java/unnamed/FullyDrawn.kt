/*
 * Stores the reporter owner as this view's tag under R.id.report_drawn.
 */
package unnamed

import android.view.View
import androidx.activity.FullyDrawnReporterOwner

fun View.setFullyDrawnReporterOwner(fullyDrawnReporterOwner: FullyDrawnReporterOwner) {
    setTag(R.id.report_drawn, fullyDrawnReporterOwner)
}

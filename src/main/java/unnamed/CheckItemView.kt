package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.widget.LinearLayout
import android.widget.TextView

/**
 * One answered question of a health and safety check: the question, the answer (yes when an issue
 * was found) and the comment given with it. An empty comment is left out.
 */
@SuppressLint("ViewConstructor")
class CheckItemView(
    context: Context,
    text: String,
    checked: Boolean,
    comment: String
) : LinearLayout(context) {

    init {
        orientation = VERTICAL
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding / 2, padding, padding / 2)

        addView(TextView(context).apply {
            this.text = text
            setTypeface(typeface, Typeface.BOLD)
        })
        addView(TextView(context).apply {
            setText(if (checked) StringResourceIds.yes else StringResourceIds.no)
        })
        if (comment.isNotEmpty()) {
            addView(TextView(context).apply { this.text = comment })
        }
    }
}

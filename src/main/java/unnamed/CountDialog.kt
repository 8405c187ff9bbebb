/*
 * Builds a plain dialog in code with a title line, an optional message and question, a numeric
 * field prefilled with the lift count, and Cancel and OK buttons. OK parses the field and acts
 * only on a whole number: it then closes the dialog and passes that number to the listener. Cancel
 * just closes. setOrder fills the title and can be called at any time after construction.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.text.InputType
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Asks the driver how many bins were really lifted when the lifts read or the RFID scans disagree
 * with the order: shows the order, an optional message and question, and the count to confirm,
 * and reports the confirmed count to [listener].
 */
class CountDialog @JvmOverloads constructor(
    context: Context?,
    private val listener: CountListener,
    private val lifts: Int,
    message: String? = null,
    question: String? = null
) : Dialog(context!!) {

    fun interface CountListener {
        fun onCount(count: Int)
    }

    private val titleView = TextView(context)
    private val countInput = EditText(context)

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        // 16 dp converted to pixels, so a screen with density 2 gets 32 px on each side.
        val padding = Math.round(16 * context!!.resources.displayMetrics.density)
        root.setPadding(padding, padding, padding, padding)
        titleView.textSize = 18f
        val messageView = TextView(context)
        messageView.text = message
        // Null or empty text hides the view entirely, so no blank gap is left.
        messageView.visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
        val questionView = TextView(context)
        questionView.text = question
        questionView.visibility = if (question.isNullOrEmpty()) View.GONE else View.VISIBLE
        countInput.inputType = InputType.TYPE_CLASS_NUMBER
        countInput.setText(lifts.toString())
        val buttons = LinearLayout(context)
        val cancelButton = Button(context)
        cancelButton.setText(android.R.string.cancel)
        cancelButton.setOnClickListener { cancel() }
        val okButton = Button(context)
        okButton.setText(android.R.string.ok)
        okButton.setOnClickListener {
            // Blank or non-numeric text, such as "" or "3a", gives null, so OK does nothing and
            // the dialog stays open.
            val count = countInput.text.toString().trim().toIntOrNull()
            if (count != null) {
                // The dialog is dismissed before the listener runs, so the listener always finds
                // it already closed.
                dismiss()
                listener.onCount(count)
            }
        }
        buttons.addView(cancelButton, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        buttons.addView(okButton, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        root.addView(titleView)
        root.addView(messageView)
        root.addView(questionView)
        root.addView(countInput)
        root.addView(buttons)
        setContentView(root)
    }

    fun setOrder(order: DriverOrderEntity?) {
        // With an order, the title shows the id, the ordered quantity and the lifts: order 42 with
        // quantity 3 and 5 lifts reads "42: 3 / 5". Without an order, the title is just the lift
        // count.
        titleView.text = if (order != null) "${order.id}: ${order.quantity} / $lifts" else lifts.toString()
    }
}

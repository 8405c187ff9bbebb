/*
 * Base fragment that captures its hosting UtilityActivity once its view is created. It forwards
 * dialog, refresh, listener and callback requests to that host. It also clears a shared
 * CompositeDisposable when its view is destroyed. Before onCreateView runs, host is null and every
 * forwarding call silently does nothing.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import io.reactivex.disposables.CompositeDisposable

open class UtilityFragment : Fragment() {
    private var host: UtilityActivity? = null
    @JvmField
    var disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Throws if the fragment is detached or the activity is not a UtilityActivity. The
        // reference is not cleared when the view is destroyed.
        host = requireActivity() as UtilityActivity
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear() disposes the current subscriptions but leaves the container usable, so
        // subscriptions added for a recreated view still work.
        disposables.clear()
    }

    /**
     * Empty hook that subclasses may override.
     */
    open fun onCreateContent(){}

    fun showDialogInHost(dialog: Dialog) {
        host?.showDialog("32", dialog)
    }

    fun callHostRefresh() {
        host?.refresh()
    }

    fun setHostListener(listener: SignatureChangeListener) {
        host?.setListener(listener)
    }

    fun setHostCallback(callback: HostCallback?) {
        host?.setCallback(callback)
    }
}

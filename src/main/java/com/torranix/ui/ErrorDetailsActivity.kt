/*
 * Shows one stored error log. onCreate inflates the binding and sets it as content. It then fills
 * the title and text views from the log whose id came in the intent, using placeholder strings for
 * empty fields. The request URL is hidden unless the logged-in user has settings access.
 */
package com.torranix.ui

import android.os.Bundle
import android.widget.RelativeLayout
import com.torranix.ui.base.BaseActivity
import org.koin.android.ext.android.inject
import unnamed.ActivityErrorDetailsBinding
import unnamed.ErrorLogModel
import unnamed.LogSettingsStore
import unnamed.StringResourceIds
import unnamed.StringUtils
import unnamed.UserEntity

class ErrorDetailsActivity : BaseActivity() {
	lateinit var binding: ActivityErrorDetailsBinding

	val errorStore: LogSettingsStore by inject()


	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = ActivityErrorDetailsBinding.inflate(layoutInflater)
		val view: RelativeLayout = binding.root
		setContentView(view)
		// showErrorDetails writes into the binding, so it must come after inflate and
		// setContentView.
		showErrorDetails()
		initViews()
	}

	fun initViews() {
	}

	fun showErrorDetails() {
		// If the errorId extra is missing, this yields 0, which is passed to the store unchanged.
		val errorId = intent.getLongExtra("errorId", 0)
		val errorLog: ErrorLogModel = errorStore.getErrorLog(errorId)

		val userEntity: UserEntity? = loginUseCase.user

		setBackTopLayout(false)
		setTitle(errorLog.kind)
		setSubtitle("")

		binding.tvErrorType.setText(if (StringUtils.isNotEmpty(errorLog.type)) errorLog.type else getString(StringResourceIds.no_return_type))

		// The request URL is only shown to users with access to settings
		if (userEntity != null && userEntity.settings) {
			binding.tvUrl.setText(if (StringUtils.isNotEmpty(errorLog.url)) errorLog.url else getString(StringResourceIds.no_url))
		} else {
			// This call passes the resource id straight to setText instead of calling getString
			// first.
			binding.tvUrl.setText(StringResourceIds.unavailable)
		}

		binding.tvException.setText(if (StringUtils.isNotEmpty(errorLog.exceptionMessage)) errorLog.exceptionMessage else getString(StringResourceIds.no_exception_message_recorded))
		binding.tvErrorMessage.setText(if (StringUtils.isNotEmpty(errorLog.error)) errorLog.error else getString(StringResourceIds.no_error_message))
	}

	companion object

}

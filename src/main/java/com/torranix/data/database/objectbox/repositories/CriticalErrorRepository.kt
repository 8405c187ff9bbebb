/*
 * Stores critical errors in an ObjectBox box and forwards pending ones to a logging service.
 * upsertError tags each error with the signed-in driver, then inserts it or refreshes a matching
 * pending row. sendToSlack takes the first row with shouldUpdate set, builds a message from user,
 * company, version, device and the error's url, code and payload, logs it and clears the flag.
 */
package com.torranix.data.database.objectbox.repositories

import com.torranix.data.database.objectbox.entities.CriticalError
import com.torranix.data.database.objectbox.entities.CriticalError_
import io.objectbox.query.QueryBuilder
import unnamed.CompanyRepository
import unnamed.CriticalErrorData
import unnamed.CriticalErrorHandler
import unnamed.CriticalErrorMapper
import unnamed.DeviceInfo
import unnamed.DeviceServiceControl
import io.objectbox.Box
import unnamed.SlackMessageBuilder
import unnamed.UserRepository2
import unnamed.debug

class CriticalErrorRepository(private val box: Box<CriticalError>,
                              private val userProvider: UserRepository2,
                              private val companyInfoProvider: CompanyRepository,
                              private val loggingServicesProvider: DeviceServiceControl,
                              private val appVersion: String) : CriticalErrorHandler {

  override suspend fun sendToSlack() {
    box.query().equal(CriticalError_.shouldUpdate, true).build().findFirst()?.run {
      (userProvider.getUser()?.let { String.format("%s[%s]", it.username, it.id.toString()) } ?: "Driver[NOT LOGGED IN]").let {
        "%s @ %s".format(it, companyInfoProvider.getCompanyInfo().companyName)
      }.let {
        String.format("%s\nApp version: %s\nDevice: %s", it, appVersion.replace("/", "-"), DeviceInfo.describe())
      }.let {
        // The text passed here reads "name[id] @ company", then the app version and device lines.
        SlackMessageBuilder.build(it, url, String.format("code: %d", code), payload)
      }.also {
        debug("message: $it")
        loggingServicesProvider.log(it, false)
      }
      // Clearing the flag and saving marks this error as sent, so each call sends at most one
      // error and the next call picks another pending one.
      shouldUpdate = false
      box.put(this)
    }
  }

  override fun upsertError(error: CriticalErrorData) {
    // With no signed-in user the error keeps the driverId and username it arrived with, and the
    // match below uses that driverId.
    userProvider.getUser()?.also { user ->
      error.apply {
        driverId = user.driverId
        username = user.username
      }
    }

    // An existing matching error is only overwritten while it is still pending.
    box.query().equal(CriticalError_.driverId, error.driverId).equal(CriticalError_.url, error.url, QueryBuilder.StringOrder.CASE_INSENSITIVE)
        .equal(CriticalError_.payload, error.payload, QueryBuilder.StringOrder.CASE_INSENSITIVE).equal(CriticalError_.code, error.code.toLong()).build()
        .findFirst()?.also { entity ->
          if (entity.shouldUpdate) {
            // Reusing the found id makes put overwrite that row instead of adding a second one.
            box.put(CriticalErrorMapper.toEntity(error.apply {
              id = entity.id
            }))
          }
        } ?: box.put(CriticalErrorMapper.toEntity(error))

  }

}

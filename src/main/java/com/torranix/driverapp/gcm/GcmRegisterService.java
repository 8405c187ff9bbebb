/*
 * Saves each new Firebase messaging token to the local database as the only stored PushToken row,
 * with its uploaded flag set to false. The old rows are deleted before the insert, so a repeated
 * token still leaves exactly one row.
 */
package com.torranix.driverapp.gcm;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.torranix.driverapp.DriverApp;
import com.torranix.driverapp.database.entities.DaoSession;
import com.torranix.driverapp.database.entities.PushToken;

import unnamed.AppConstants;
import unnamed.EntityRepository;

public class GcmRegisterService extends FirebaseMessagingService {

    @Override
    public void onNewToken(String newToken) {
        int logLevel = AppConstants.logLevel;
        DaoSession daoSession = DriverApp.instance.daoSession;
        PushToken token = new PushToken();
        token.setToken(newToken);
        // A fresh token always starts as not uploaded, even when its text equals the token it
        // replaces.
        token.setUploaded(Boolean.FALSE);
        EntityRepository repository = PushToken.getRepository(daoSession);
        // Only the latest token is kept
        repository.dao.deleteAll();
        repository.dao.insert(token);
    }
}

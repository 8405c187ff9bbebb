/*
 * Keeps the device's push token in a local table and keeps the server's copy in step with it.
 * updateToService stores a new token read from FirebaseInstanceId when no row exists. It then
 * uploads the token with the first user's driver id and marks the row uploaded once the server
 * answers true. deleteFromService asks the server to drop the driver's token and, on a true
 * answer, clears the uploaded flag so a later updateToService sends the token again. Both methods
 * reach the table through a static repository built from the first DaoSession passed in.
 */
package com.torranix.driverapp.database.entities;

import com.google.firebase.iid.FirebaseInstanceId;
import com.torranix.driverapp.model.WLUnauthorizedException;
import com.torranix.driverapp.model.upload.PushTokenUM;

import java.io.IOException;

import unnamed.ApiResponse;
import unnamed.AppConstants;
import unnamed.DriverOrderApi;
import unnamed.ObjectUtils;
import unnamed.PushTokenRepository;

public class PushToken {

    /**
     * Created once by getRepository and shared by every call, whichever session is passed later.
     */
    private static PushTokenRepository repository;

    private Long id;
    private String token;
    private Boolean uploaded;

    public PushToken() {
    }

    public PushToken(Long id) {
        this.id = id;
    }

    public PushToken(Long id, String token, Boolean uploaded) {
        this.id = id;
        this.token = token;
        this.uploaded = uploaded;
    }

    /**
     * Returns true only when a user exists and the server answers with success and a body of true;
     * otherwise it returns false.
     */
    public static boolean deleteFromService(DriverOrderApi api, DaoSession daoSession) {
        User user = User.getRepository(daoSession).getFirst();
        if (ObjectUtils.allNotNull(user)) {
            try {
                ApiResponse<Boolean> response = api.deletePushToken(user.getDriverId()).execute();
                if (response != null && response.isSuccessful()) {
                    // The body is unboxed in the check below.
                    Boolean result = response.body;
                    if (result) {
                        PushToken pushToken = getRepository(daoSession).getFirst();
                        if (pushToken != null) {
                            // Only the uploaded flag changes, and the token itself is kept for the
                            // next upload.
                            pushToken.setUploaded(false);
                            getRepository(daoSession).dao.update(pushToken);
                        }
                        // Returns true even when no local token row exists, because the server
                        // side succeeded.
                        return true;
                    }
                }
            } catch (IOException e) {
                // Network and other failures are printed, and the method falls through to return
                // false.
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return false;
    }

    public static PushTokenRepository getRepository(DaoSession daoSession) {
        if (repository == null) {
            repository = new PushTokenRepository(daoSession.getPushTokenDao());
        }
        return repository;
    }

    public static void updateToService(DaoSession daoSession, DriverOrderApi api) {
        // Nothing is stored or sent when FirebaseInstanceId.f().i() yields null or an empty
        // string.
        if (FirebaseInstanceId.f().i() == null || FirebaseInstanceId.f().i().isEmpty()) {
            return;
        }
        PushTokenRepository repository = getRepository(daoSession);
        PushToken pushToken = repository.getFirst();
        try {
            // Runs only when no row exists; deleteAll before insert leaves the new row as the only
            // one.
            if (!ObjectUtils.isNotNull(pushToken)) {
                pushToken = new PushToken();
                pushToken.setToken(FirebaseInstanceId.f().i());
                pushToken.setUploaded(false);
                repository.dao.deleteAll();
                // The insert fills the new row's id through PushTokenDao.updateKeyAfterInsert.
                repository.dao.insert(pushToken);
            }

            User user = User.getRepository(daoSession).getFirst();
            // Stops without a network call when there is no user or the token is already marked
            // uploaded.
            if (!ObjectUtils.allNotNull(pushToken, user) || pushToken.getUploaded()) {
                return;
            }

            PushTokenUM body = new PushTokenUM(pushToken.getToken(), user.getDriverId());
            ApiResponse<Boolean> response = api.uploadPushToken(body).execute();
            // A successful response alone is not enough, because the body must also be true before
            // the row is marked uploaded.
            if (response.isSuccessful() && response.body) {
                pushToken.setUploaded(true);
                repository.dao.update(pushToken);
            }

        } catch (IOException e) {
            e.getLocalizedMessage();
            int logLevel = AppConstants.logLevel;
            e.printStackTrace();

        } catch (Exception e) {
            e.getLocalizedMessage();
            int logLevel = AppConstants.logLevel;
            e.printStackTrace();

            // WLUnauthorizedException is printed and then rethrown to the caller, while every
            // other exception ends here.
            if (e instanceof WLUnauthorizedException) {
                throw e;
            }
        }
    }

    public Long getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public Boolean getUploaded() {
        return uploaded;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUploaded(Boolean uploaded) {
        this.uploaded = uploaded;
    }

    @Override
    public String toString() {
        // The string includes the token value in full.
        return "PushToken{" +
                "id=" + id +
                ", token='" + token + '\'' +
                ", uploaded=" + uploaded +
                '}';
    }
}

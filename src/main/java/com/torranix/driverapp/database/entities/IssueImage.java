/*
 * Holds one stored image for an order: its file path, order id and a flag marking a pending
 * upload. updateToService reads flagged rows through a repository kept in a static field and
 * uploads each file whose path still exists. It clears the flag when an upload succeeds and
 * deletes rows whose file is gone. An unauthorized error stops the pass and propagates to the
 * caller.
 */
package com.torranix.driverapp.database.entities;

import com.torranix.driverapp.model.WLUnauthorizedException;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import unnamed.AppConstants;
import unnamed.IssueImageRepository;
import unnamed.OU;
import unnamed.QU;
import unnamed.ObjectUtils;
import unnamed.YR;
import unnamed.fS;
import unnamed.DriverOrderApi;
import unnamed.bW;

public class IssueImage {

    /**
     * Built once from the first DaoSession passed to getRepository and then reused for every later
     * call, whatever session those calls pass.
     */
    private static IssueImageRepository repository;

    private Long id;

    private String imageUrl;

    private Long orderId;

    private Boolean shouldUpdate;

    public IssueImage() {
    }

    public IssueImage(Long id) {
        this.id = id;
    }

    public IssueImage(Long id, String imageUrl, Boolean shouldUpdate, Long orderId) {
        this.id = id;
        this.imageUrl = imageUrl;
        this.shouldUpdate = shouldUpdate;
        this.orderId = orderId;
    }

    public static IssueImageRepository getRepository(DaoSession daoSession) {
        if (repository == null)
            repository = new IssueImageRepository(daoSession.getIssueImageDao());
        return repository;
    }

    public static void updateToService(DaoSession daoSession, DriverOrderApi service) {
        IssueImageRepository repository = getRepository(daoSession);

        OU queryBuilder = repository.dao.queryBuilder();
        // Builds the query from the ShouldUpdate property and Boolean.TRUE; the loop below still
        // checks each image's flag before uploading.
        queryBuilder.f(IssueImageDao.Properties.ShouldUpdate.a(Boolean.TRUE), new QU[0]);
        List<IssueImage> images = queryBuilder.c();

        try {
            for (IssueImage image : images) {
                if (image.getShouldUpdate()) {
                    File file = new File(image.getImageUrl());
                    // A file that no longer exists cannot be uploaded, so its row is deleted
                    // instead of staying flagged.
                    if (file.exists()) {
                        long id = image.getOrderId();

                        fS requestBody = fS.c(YR.c("multipart/form-data"), file);

                        String imageFileName = file.getName();
                        HashMap<String, fS> images2 = new HashMap<>();
                        // The key closes the part name and appends a filename parameter, so a file
                        // named a.jpg yields the key image"; filename="a.jpg and the real file
                        // name reaches the server.
                        images2.put("image\"; filename=\"" + imageFileName, requestBody);

                        String result = null;
                        try {
                            // IO failures and other exceptions are printed and leave result null,
                            // so the image stays flagged for a later pass; only
                            // WLUnauthorizedException escapes.
                            bW response = service.uploadPhotos(images2, id, "photos").e();

                            if (response.b()) {
                                result = (String) response.b;
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            if (e instanceof WLUnauthorizedException)
                                throw e;
                            e.printStackTrace();
                        }

                        // a response containing "error" counts as a failed upload
                        if (!ObjectUtils.isNotEmpty(result) || result.contains("error"))
                            result = null;

                        // Only a non-empty result clears the flag, and the cleared flag is stored
                        // so the image is not sent again.
                        if (ObjectUtils.isNotEmpty(result)) {
                            image.setShouldUpdate(false);
                            repository.dao.update(image);
                        }
                    } else
                        repository.dao.delete(image);
                }
            }
        } catch (Exception e) {
            e.getLocalizedMessage();
            int logLevel = AppConstants.logLevel;
            e.printStackTrace();
            // Any exception that leaves the loop skips the remaining images; only
            // WLUnauthorizedException is passed on, and others are printed and swallowed.
            if (e instanceof WLUnauthorizedException)
                throw e;
        }
    }

    public Long getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Long getOrderId() {
        return orderId;
    }

    public Boolean getShouldUpdate() {
        return shouldUpdate;
    }

    public void setId(Long value) {
        id = value;
    }

    public void setImageUrl(String value) {
        imageUrl = value;
    }

    public void setOrderId(Long value) {
        orderId = value;
    }

    public void setShouldUpdate(Boolean value) {
        shouldUpdate = value;
    }
}

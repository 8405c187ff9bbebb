/*
 * Holds one service-supplied category (id, description, name and icon URL) and syncs the local
 * CATEGORY_REGISTRY rows with the list fetched from the order API. updateFromService runs the
 * request synchronously and writes the result only when response.b() is true. It writes through a
 * repository that is created once and cached in a static field.
 */
package com.torranix.driverapp.database.entities;

import com.torranix.driverapp.model.WLUnauthorizedException;

import java.io.IOException;
import java.util.List;

import unnamed.AppConstants;
import unnamed.ObjectUtils;
import unnamed.DriverOrderApi;
import unnamed.bW;
import unnamed.EntityRepository;
import unnamed.CategoryRegistryRepository;

public class CategoryRegistry {

    /**
     * Shared by every caller; it is built from the DaoSession given on the first getRepository
     * call, and sessions passed on later calls are not used.
     */
    private static CategoryRegistryRepository repository;

    private Long id;

    private String description;

    private String name;

    private String iconUrl;

    public CategoryRegistry(Long id, String description, String name,
                            String iconUrl) {
        this.id = id;
        this.description = description;
        this.name = name;
        this.iconUrl = iconUrl;
    }

    public CategoryRegistry() {
    }

    public static CategoryRegistryRepository getRepository(DaoSession daoSession) {
        if (repository == null) {
            repository = new CategoryRegistryRepository(daoSession.getCategoryRegistryDao());
        }
        return repository;
    }

    public static void updateFromService(DriverOrderApi driverOrderApi, DaoSession daoSession) {
        try {
            // The call blocks until the request completes; an IOException from it goes to the
            // first catch, where it is only printed.
            bW response = driverOrderApi.getCategories().e();

            if (response.b()) {
                // Unchecked cast: the list element type is not checked here, so a wrong element
                // type surfaces later when an element is used as a CategoryRegistry.
                List<CategoryRegistry> categoryRegistries = (List<CategoryRegistry>) response.b;
                final EntityRepository repo = getRepository(daoSession);

                // An empty result clears the table. A non-empty result is only upserted by id, so
                // local rows whose ids are absent from it remain.
                if (ObjectUtils.isEmpty(categoryRegistries)) {
                    // delete everything if the result is empty
                    repo.dao.deleteAll();
                }

                // updates all results that has same key and inserts all new ones
                repo.dao.insertOrReplaceInTx(categoryRegistries);
            }
        } catch (IOException e) {
            e.getLocalizedMessage();
            int logLevel = AppConstants.LOG_LEVEL;
            e.printStackTrace();
        } catch (Exception e) {
            e.getLocalizedMessage();
            int logLevel = AppConstants.LOG_LEVEL;
            e.printStackTrace();

            // Failures other than IOException are printed and dropped, except
            // WLUnauthorizedException, which is rethrown to the caller.
            if (e instanceof WLUnauthorizedException) {
                throw e;
            }
        }
    }

    public String getDescription() {
        return description;
    }

    public String getIconUrl() {
        return this.iconUrl;
    }

    public Long getId() {
        return this.id;
    }

    public String getName() {
        return name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}

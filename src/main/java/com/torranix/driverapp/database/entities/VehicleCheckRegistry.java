/*
 * Holds one registry entry (an id and a name) and refreshes the whole local VEHICLE_CHECK_REGISTRY
 * table from the server. updateFromService fetches the list and, only when the response reports
 * success, replaces the stored rows through the shared repository. A request that fails or is
 * unsuccessful leaves the table as it was.
 */
package com.torranix.driverapp.database.entities;

import com.torranix.driverapp.model.WLUnauthorizedException;

import java.io.IOException;
import java.util.List;

import unnamed.AppConstants;
import unnamed.DriverOrderApi;
import unnamed.ApiResponse;
import unnamed.EntityRepository;

/**
 * Entity mapped to table "VEHICLE_CHECK_REGISTRY".
 */
public class VehicleCheckRegistry {
    /**
     * The id.
     */
    private Long id;

    /**
     * The name.
     */
    private String name;

    /**
     * Created once from the first session passed in, then shared by every later caller.
     */
    private static EntityRepository repository;

    public static EntityRepository getRepository(DaoSession session) {
   
        if (repository == null) {
            repository = new EntityRepository<>(session.getVehicleCheckRegistryDao());
        }

        return repository;
    }

    public static void updateFromService(DriverOrderApi webService,
                                         DaoSession session) {
        try {
            final ApiResponse response = webService.getVehicleCheckRegistries().execute();
            if (response.isSuccess()) {
                List<VehicleCheckRegistry> data = (List<VehicleCheckRegistry>) response.data;

                EntityRepository repository = getRepository(session);

                // The local table is emptied first, so registries removed on the server go too.
                repository.dao.deleteAll();

                // Saves whatever the server returned, so an empty list from the server leaves the
                // table empty.
                repository.saveAll(data);
            }
        }catch (IOException e){
            e.getLocalizedMessage();
            int logLevel = AppConstants.LOG_LEVEL;
            e.printStackTrace();
        } catch (Exception ex) {
            ex.getLocalizedMessage();
            int logLevel = AppConstants.LOG_LEVEL;
            ex.printStackTrace();
            // Every other failure is only printed, while WLUnauthorizedException propagates to the
            // caller.
            if (ex instanceof WLUnauthorizedException) {
                throw ex;
            }
        }
    }

    public VehicleCheckRegistry() {
    }

    public VehicleCheckRegistry(Long id) {
        this.id = id;
    }

    public VehicleCheckRegistry(Long id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Gets the id.
     */
    public Long getId() {
        return id;
    }

    /**
     * Sets the id.
     */
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Gets the name.
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the name.
     */
    public void setName(String name) {
        this.name = name;
    }

}

/*
 * Keeps a local record for each container-in change on a driver order and pushes the pending ones
 * to the remote service, removing each record the service confirms. createLog builds a record from
 * a DriverOrder, copying its id and containerInId. getRepository creates one repository on first
 * use and returns it on every later call. updateToService reads the pending records, sends them
 * all in one request, then deletes locally each id the service returns. Failures are printed and
 * swallowed, except WLUnauthorizedException, which is rethrown to the caller.
 */
package com.torranix.driverapp.database.entities;

import unnamed.ContainerInLogRepository;
import unnamed.EntityRepository;
import unnamed.ApiResponse;
import unnamed.DriverOrderApi;
import com.torranix.driverapp.model.WLUnauthorizedException;
import unnamed.AppConstants;

import java.io.IOException;
import java.util.List;

public class ContainerInLog {
    private Long id;
    private Long containerInId;
    /**
     * Static and set once: the first getRepository call fixes the DAO, and later calls ignore
     * their DaoSession argument.
     */
    private static ContainerInLogRepository repository;

    public ContainerInLog() {

    }

    public ContainerInLog(Long id, Long containerInId) {
        this.id = id;
        this.containerInId = containerInId;
    }

    public static ContainerInLog createLog(DriverOrder containerIn) {
        ContainerInLog containerInLog = new ContainerInLog();
        // The record takes the order's own id as its key, so a record and its order share an id.
        containerInLog.setId(containerIn.getId());
        containerInLog.setContainerInId(containerIn.getContainerInId());
        return containerInLog;
    }

    public static ContainerInLogRepository getRepository(DaoSession daoSession) {
        if (repository == null) {
            repository = new ContainerInLogRepository(daoSession.getContainerInLogDao());
        }
        return repository;
    }

    public static void updateToService(DriverOrderApi service, DaoSession daoSession) {
        EntityRepository<ContainerInLog, Long> repository = getRepository(daoSession);
        List<ContainerInLog> logs = repository.getPending();
        // With no pending records no request is made.
        if (logs.size() > 0)
            try {
                ApiResponse<List<Long>> response = service.updateContainersIn(logs).execute();
                // An unsuccessful response deletes nothing, so every sent record stays pending for
                // the next call.
                if (response.isSuccessful()) {
                    // the service returns the ids of the logs it accepted
                    for (Long logId : response.data) {
                        ContainerInLog mArrivalLog = repository.load(logId);
                        repository.dao.delete(mArrivalLog);
                    }
                }
            } catch (IOException e) {
                e.getLocalizedMessage();
                int logLevel = AppConstants.LOG_LEVEL;
                e.printStackTrace();
            } catch (Exception e) {
                e.getLocalizedMessage();
                int logLevel = AppConstants.LOG_LEVEL;
                e.printStackTrace();
                // Only an unauthorized error leaves this method; any other failure keeps the
                // records for a later retry.
                if (e instanceof WLUnauthorizedException) throw e;
            }
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getContainerInId() {
        return this.containerInId;
    }

    public void setContainerInId(Long containerInId) {
        this.containerInId = containerInId;
    }


}

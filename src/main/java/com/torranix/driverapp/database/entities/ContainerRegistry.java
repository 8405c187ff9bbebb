/*
 * Holds one container from the registry the remote service provides and keeps the local copy of
 * that registry in sync. updateFromService fetches the full list and, on success, replaces every
 * local row with it, so the local table mirrors the last successful fetch. getRepository creates
 * one repository on first use and returns it on every later call. getContainerName builds the
 * display name, adding the serial number only for non-dummy containers when asked. Failures during
 * sync are printed and swallowed, except WLUnauthorizedException, which is rethrown.
 */
package com.torranix.driverapp.database.entities;

import unnamed.ContainerRegistryRepository;
import unnamed.EntityRepository;
import unnamed.ApiResponse;
import unnamed.DriverOrderApi;
import com.torranix.driverapp.model.WLUnauthorizedException;
import unnamed.AppConstants;
import unnamed.ObjectUtils;
import unnamed.StringUtils;

import java.io.IOException;
import java.util.List;

public class ContainerRegistry {
    private Long id;
    private String serialNumber;
    private String name;
    /**
     * getContainerName unboxes this flag, so it must be non-null before a display name is
     * requested.
     */
    private Boolean dummy;
    private Boolean bag;
    private Long sizeId;
    private Float size;
    private String rfid;
    private Long classId;
    /**
     * Static and set once: the first getRepository call fixes the DAO, and later calls ignore
     * their DaoSession argument.
     */
    private static ContainerRegistryRepository repository;

    public ContainerRegistry(Long id) {
        this.id = id;
    }

    public ContainerRegistry() {
    }

    /**
     * The argument order matches the table's column order, which ContainerRegistryDao.readEntity
     * relies on when it builds an entity from a row.
     */
    public ContainerRegistry(Long id,String serialNumber,String name,Boolean dummy,Boolean bag,Long sizeId,Float size,String rfid,Long classId) {
        this.id = id;
        this.serialNumber = serialNumber;
        this.name = name;
        this.dummy = dummy;
        this.bag = bag;
        this.sizeId = sizeId;
        this.size = size;
        this.rfid = rfid;
        this.classId = classId;
    }

    public static ContainerRegistryRepository getRepository(DaoSession daoSession) {
        if (repository == null) {
            repository = new ContainerRegistryRepository(daoSession.getContainerRegistryDao());
        }
        return repository;
    }

    public static void updateFromService(DriverOrderApi service,DaoSession daoSession) {
        try {
            EntityRepository<ContainerRegistry, Long> repository = ContainerRegistry.getRepository(daoSession);
            ApiResponse<List<ContainerRegistry>> returnedContainers = service.getContainerRegistries().execute();
            // On an unsuccessful response the local table is left as it was.
            if (returnedContainers.isSuccessful()) {
                // replace the whole local registry with the service's list
                List<ContainerRegistry> containers = returnedContainers.data;
                // Clearing first removes containers the service no longer lists; a null or empty
                // list therefore leaves the table empty.
                repository.dao.deleteAll();
                if (ObjectUtils.isNotEmpty(containers))
                    repository.dao.insertOrReplaceInTx(containers);
            }
        } catch (IOException e) {
            e.getLocalizedMessage();
            int logLevel = AppConstants.LOG_LEVEL;
            e.printStackTrace();
        } catch (Exception e) {
            e.getLocalizedMessage();
            int logLevel = AppConstants.LOG_LEVEL;
            e.printStackTrace();
            // Only an unauthorized error leaves this method; any other failure keeps the previous
            // local registry.
            if (e instanceof WLUnauthorizedException) throw e;
        }
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSerialNumber() {
        return this.serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Boolean getDummy() {
        return this.dummy;
    }

    public void setDummy(Boolean dummy) {
        this.dummy = dummy;
    }

    public Boolean getBag() {
        return this.bag;
    }

    public void setBag(Boolean bag) {
        this.bag = bag;
    }

    public Long getSizeId() {
        return this.sizeId;
    }

    public void setSizeId(Long sizeId) {
        this.sizeId = sizeId;
    }

    public Float getSize() {
        return this.size;
    }

    public void setSize(Float size) {
        this.size = size;
    }

    public String getRfid() {
        return this.rfid;
    }

    public void setRfid(String rfid) {
        this.rfid = rfid;
    }

    public Long getClassId() {
        return this.classId;
    }

    public void setClassId(Long classId) {
        this.classId = classId;
    }

    /**
     * Without the serial number, or for a dummy container, the plain name is returned as is.
     * Otherwise a builder seeded with the name goes to StringUtils.format with the pattern " - %s"
     * and the serial number. A null dummy throws NullPointerException when it is unboxed.
     */
    public String getContainerName(boolean showSerialNumber) {
        String cname = name;
        if (!this.dummy && showSerialNumber) {
            StringBuilder builder = StringUtils.newBuilder(name);
            cname = StringUtils.format(" - %s",new Object[]{serialNumber},builder);
        }
        return cname;
    }

    @Override
    public String toString() {
        // Quoted fields go through StringUtils.appendField, which takes the closing quote and the
        // next field's label; rfid is not written out.
        StringBuilder containerRegistry = StringUtils.newBuilder("ContainerRegistry{id=");
        containerRegistry.append(id);
        containerRegistry.append(", serialNumber='");
        StringUtils.appendField(containerRegistry,serialNumber,'\'',", name='");
        StringUtils.appendField(containerRegistry,name,'\'',", dummy=");
        containerRegistry.append(dummy);
        containerRegistry.append(", bag=");
        containerRegistry.append(bag);
        containerRegistry.append(", sizeId=");
        containerRegistry.append(sizeId);
        containerRegistry.append(", size=");
        containerRegistry.append(size);
        containerRegistry.append(", classId=");
        containerRegistry.append(classId);
        containerRegistry.append('}');
        return containerRegistry.toString();
    }
}

/*
 * Holds the payment method list as id and name pairs and refreshes it from the driver order
 * service. updateFromService fetches all methods and clears the table only when the reply has
 * entries. It then saves the reply through a repository that is cached once in a static field and
 * reused by every later call.
 */
package com.torranix.driverapp.database.entities;

import com.torranix.driverapp.model.WLUnauthorizedException;

import java.io.IOException;
import java.util.List;

import unnamed.AppConstants;
import unnamed.DriverOrderApi;
import unnamed.EntityRepository;
import unnamed.ObjectUtils;
import unnamed.bW;

public class PaymentMethodRegistry {
    private Long id;
    private String name;

    public PaymentMethodRegistry(Long id) {
        this.id = id;
    }

    private static EntityRepository repository;
    /**
     * Built from the first session passed in; sessions passed later are ignored.
     */
    public static EntityRepository getRepository(DaoSession session){
        if (repository==null){
            repository=new EntityRepository<>(session.getPaymentMethodRegistryDao());
        }
        return repository;
    }

    public static void updateFromService(DriverOrderApi driverOrderApi, DaoSession daoSession){
        try{
            bW response=driverOrderApi
                    .getPaymentMethods().e();
            if (response.b()){
                List<PaymentMethodRegistry> reg=(List<PaymentMethodRegistry>) response.b;
                EntityRepository repository= getRepository(daoSession);
                // An empty reply leaves the existing methods in place instead of wiping the table.
                // saveAll still runs with the reply either way.
                if (ObjectUtils.isNotEmpty(reg))
                    repository.dao.deleteAll();
                repository.saveAll(reg);
            }
        }catch (IOException e){
            e.getLocalizedMessage();
            int logLevel = AppConstants.LOG_LEVEL;
            e.printStackTrace();
        }catch (Exception e){
            e.getLocalizedMessage();
            int logLevel = AppConstants.LOG_LEVEL;
            e.printStackTrace();
            // Only the unauthorized exception is rethrown; other failures are printed and dropped.
            if (e instanceof WLUnauthorizedException)
                throw e;
        }
    }

    public PaymentMethodRegistry() {
    }

    public PaymentMethodRegistry(Long id, String name) {
        this.id = id;
        this.name = name;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

}

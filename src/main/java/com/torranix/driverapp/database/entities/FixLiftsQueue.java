/*
 * Holds one stored queue entry: a count of missing lifts and the ids of the orders concerned, kept
 * as a single comma-separated string. getOrdersAsList turns that string into a list of ids. A
 * repository shared by the whole process is built from the first session passed to getRepository.
 */
package com.torranix.driverapp.database.entities;

import java.util.ArrayList;
import java.util.List;

import unnamed.FixLiftsQueueRepository;
import unnamed.ObjectUtils;

public class FixLiftsQueue {
    private Long id;

    private int liftsMissing;

    private String orders;

    private static FixLiftsQueueRepository repository;

    public FixLiftsQueue(Long id, int liftsMissing, String orders){
        this.id = id;
        this.liftsMissing = liftsMissing;
        this.orders = orders;
    }
    public FixLiftsQueue(){}

    public static FixLiftsQueueRepository getRepository(DaoSession session) {
        // Every later call returns the cached repository and ignores its session argument.
        if (repository == null) {
            repository = new FixLiftsQueueRepository(session.getFixLiftsQueueDao());
        }

        return repository;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getLiftsMissing() {
        return this.liftsMissing;
    }

    public void setLiftsMissing(int liftsMissing) {
        this.liftsMissing = liftsMissing;
    }

    public String getOrders() {
        return this.orders;
    }

    public void setOrders(String orders) {
        this.orders = orders;
    }

    public List<Long> getOrdersAsList(){
        List<Long> list = new ArrayList<>();
        // Each comma-separated piece is trimmed before parsing, so "12, 7" yields [12, 7]. A null
        // orders string throws NullPointerException at split.
        for(String val : orders.split(",")){
            long order = ObjectUtils.parseLong(val.trim());
            list.add(order);
        }
        return list;
    }

    @Override
    public String toString() {
        return "FixLiftsQueue{" +
                "id=" + id +
                ", liftsMissing=" + liftsMissing +
                ", orders='" + orders + '\'' +
                '}';
    }
}

/*
 * Represents a notification entry with title, subtitle, hidden flag, text and Unix timestamps and
 * a type code, and builds and publishes such entries for orders and messages. The two post methods
 * fill a new entry with the current time and hidden set to false. Each inserts it through a
 * static, lazily created repository when a DaoSession is given, then posts it on the default
 * EventBus whether or not it was stored.
 */
package com.torranix.driverapp.database.entities;

import unnamed.Repository;
import unnamed.StringUtils;
import unnamed.EventBus;
import unnamed.DateTimeUtils;

public class Notification {

    /**
     * Values for the type field; isMessage tests for TYPE_MESSAGE and each post method sets one of
     * them.
     */
    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_MESSAGE = 1;

    private Long id;

    private String title;

    private String subtitle;

    private Boolean hidden;

    private String timestamp;

    private Integer type;

    private Long unixTimestamp;

    /**
     * Created on the first getRepository call and reused, so later DaoSession arguments are not
     * used.
     */
    private static Repository repository;

    public Notification(Long id) {
        this.id = id;
    }

    public Notification() {
    }

    public Notification(Long id, String title, String subtitle, Boolean hidden, String timestamp, Integer type, Long unixTimestamp) {
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.hidden = hidden;
        this.timestamp = timestamp;
        this.type = type;
        this.unixTimestamp = unixTimestamp;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public Boolean getHidden() {
        return hidden;
    }

    public void setHidden(Boolean hidden) {
        this.hidden = hidden;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public static Repository getRepository(DaoSession daoSession) {
        if (repository == null) {
            repository = new Repository(daoSession.getNotificationDao());
        }

        return repository;
    }

    public static String generateTitle(DriverOrder order, Vehicle vehicle) {
        // For customer C1 and registration AB123 this yields "New order: C1, for vehicle: AB123".
        return String.format("New order: %s, for vehicle: %s", order.getCustomer(), vehicle.getRegNumber());
    }

    public static String generateSubtitle(DriverOrder order) {
        // The itinerary is used as is; each later part goes through StringUtils.prefixWith with ",
        // " only when it is non-empty, so empty parts add nothing to the result. The service,
        // grade and container strings must be non-null because isEmpty is called on them.
        String itinerary = order.getItinerary();
        String service = order.getServiceString();
        if (!service.isEmpty()) {
            service = StringUtils.prefixWith(", ", service);
        }
        String type = order.getGradesString();
        if (!type.isEmpty()) {
            type = StringUtils.prefixWith(", ", type);
        }
        String equipment = order.getContainerString();
        if (!equipment.isEmpty()) {
            equipment = StringUtils.prefixWith(", ", equipment);
        }
        return String.format("%s%s%s%s", itinerary, service, type, equipment);
    }

    public static void postNotification(String title, String subtitle, DaoSession daoSession) {
        Notification notification = new Notification();
        notification.setTitle(title);
        notification.setSubtitle(subtitle);
        notification.setHidden(false);
        notification.setTimestamp(DateTimeUtils.getCurrentTimestamp());
        notification.setType(Notification.TYPE_DEFAULT);
        notification.setUnixTimestamp(DateTimeUtils.getCurrentUnixTimestamp());
        // Without a session the notification is not stored and keeps a null id, but it is still
        // posted below.
        if (daoSession != null) {
            Repository notificationRepository = Notification.getRepository(daoSession);
            notificationRepository.dao.insert(notification);
        }
        // Subscribers receive the same object that was inserted, after the insert has finished.
        EventBus.getDefault().post(notification);
    }

    /**
     * Same as postNotification except the type is TYPE_MESSAGE, which makes isMessage return true.
     */
    public static void postMessageNotification(String title, String subtitle, DaoSession daoSession) {
        Notification notification = new Notification();
        notification.setTitle(title);
        notification.setSubtitle(subtitle);
        notification.setHidden(false);
        notification.setTimestamp(DateTimeUtils.getCurrentTimestamp());
        notification.setType(Notification.TYPE_MESSAGE);
        notification.setUnixTimestamp(DateTimeUtils.getCurrentUnixTimestamp());
        if (daoSession != null) {
            Repository notificationRepository = Notification.getRepository(daoSession);
            notificationRepository.dao.insert(notification);
        }
        EventBus.getDefault().post(notification);
    }

    public boolean isMessage() {
        // type is an Integer unboxed for the comparison, so a null type throws
        // NullPointerException.
        return this.type == Notification.TYPE_MESSAGE;
    }

    public Long getUnixTimestamp() {
        return unixTimestamp;
    }

    public void setUnixTimestamp(Long unixTimestamp) {
        this.unixTimestamp = unixTimestamp;
    }
}

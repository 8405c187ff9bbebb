package com.torranix.data.model.responses;

/**
 * Represents UpdatingLocationResponse class
 * use to Parse Updating Location Response.
 */
public class UpdatingLocationResponse {


    /**
     * Both ids are boxed and read as null when not set.
     */
    private Long id;
    private Long serverId;

    public Long getId() {
        return id;
    }

    public Long getServerId() {
        return serverId;
    }
}

package com.torranix.data.model.responses;

import java.util.List;

/**
 * Represents ServiceRegistryResponse class
 * that use to Parse Service Registry Response.
 */
public class ServiceRegistryResponse {

    /**
     * Fields carry no serialized-name mapping, so JSON keys must match the field names exactly,
     * for example "onlyQuantity".
     */
    private Long id;
    private String name;
    /**
     * Boxed types, so each getter can return null when the value was never set or parsed; unboxing
     * onlyQuantity directly would then throw.
     */
    private Boolean onlyQuantity;
    private List<Long> statuses;


    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }


    public Boolean getOnlyQuantity() {
        return onlyQuantity;
    }


    public List<Long> getStatuses() {
        return statuses;
    }

    /**
     * Method that use to set the service registry id.
     *
     * @param id parameter of type {@link Long} represents the service registry id.
     */
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Method that use to set the name.
     *
     * @param name parameter of type {@link String} represents the name.
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Method that use set the bool value for only quantity.
     *
     * @param onlyQuantity parameter of type {@link Boolean} represent bool value if true only quantity else not.
     */
    public void setOnlyQuantity(Boolean onlyQuantity) {
        this.onlyQuantity = onlyQuantity;
    }

    /**
     * Method that use set the list of statuses.
     *
     * @param statuses parameter of type {@link List} that contains the all statuses.
     */
    public void setStatuses(List<Long> statuses) {
        this.statuses = statuses;
    }
}

/*
 * Flattens an OrderDetails entity into its upload model, pulling the account flag, transaction
 * type and container ids from the linked DriverOrder. The constructor calls getDriverOrder
 * repeatedly, so that order must be non-null.
 */
package com.torranix.driverapp.model.upload;

import com.torranix.driverapp.database.entities.OrderDetails;

import unnamed.ObjectUtils;

public class OrderDetailsUM {
    private long id;
    private String updateDateTime;
    private float paymentAmount;
    private long paymentMethodId;
    private boolean account;
    private String transactionType;
    private String printName;
    private String signatureUrl;
    private String driverNotes;
    private long orderId;
    private long containerOutId;
    private long containerInId;

    public OrderDetailsUM(OrderDetails orderDetails) {
        this.id = orderDetails.getId();
        this.updateDateTime = orderDetails.getUpdateDateTime();
        this.paymentAmount = orderDetails.getPaymentAmount();
        this.paymentMethodId = orderDetails.getPaymentMethodId();
        this.account = orderDetails.getDriverOrder().getAccount();
        this.transactionType = orderDetails.getDriverOrder().getTransactionType();
        // A print name without text, as judged by ObjectUtils.hasText, is sent as null instead of
        // being kept as it is.
        this.printName = ObjectUtils.hasText(orderDetails.getPrintName()) ? orderDetails.getPrintName() : null;
        this.signatureUrl = orderDetails.getSignatureUrl();
        this.driverNotes = orderDetails.getDriverNotes();
        this.orderId = orderDetails.getOrderId();
        // A missing container becomes 0. For example, an order with only an inbound container
        // gives containerOutId 0 and the real containerInId.
        this.containerOutId = orderDetails.getDriverOrder().getContainerOut() != null ? orderDetails.getDriverOrder().getContainerOut().getId().longValue() : 0;
        this.containerInId = orderDetails.getDriverOrder().getContainerIn() != null ? orderDetails.getDriverOrder().getContainerIn().getId().longValue() : 0;
    }
}

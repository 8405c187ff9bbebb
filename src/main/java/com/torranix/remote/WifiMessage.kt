/*
 * Serializable message envelope tagged by a Type, carrying whichever payload fits: a plain string,
 * driver or RFID orders, company info, issue registries, a signature or order details. The order
 * constructors chain into the five-argument form and then add order details. Fields a constructor
 * does not set stay null.
 */
package com.torranix.remote

import java.io.Serializable

class WifiMessage
: Serializable{

    enum class Type {
        PING, REQUEST_ORDERS, SCANNED_ORDERS, SERVER_CLOSED, CLIENT_CLOSED ,CLEAR_ORDERS
    }

    var type: Type
    var messageString: String? = null
    var driverOrders:List<DriverOrderRemote>? = null
    var rfidOrders:List<OrderRfidRemote>? = null
    var companyInfo: CompanyInfoRemote? = null
    var issueRegistries:List<IssueRegistryRemote>? = null
    var signature: SignatureRemote? = null
    var orderDetails: OrderDetailsRemote? = null

    constructor(type: Type) {
        this.type = type
    }

    constructor(type: Type, messageString: String) {
        this.type = type
        this.messageString = messageString
    }

    // Only the hereby message goes into the new SignatureRemote, so its images, bytes, name and
    // notes keep their defaults. messageString, rfidOrders and orderDetails stay null.
    constructor(type: Type, list: List<DriverOrderRemote>, companyInfo: CompanyInfoRemote, herebyMessage: String, issueRegistries: List<IssueRegistryRemote>)  {
        this.type = type
        this.driverOrders = list
        this.companyInfo = companyInfo
        this.issueRegistries = issueRegistries
        this.signature = SignatureRemote(herebyMessage)
    }

    constructor(type: Type, list: List<DriverOrderRemote>, companyInfo: CompanyInfoRemote, herebyMessage: String, issueRegistries: List<IssueRegistryRemote>,customerLicence: String, carrierLicence: String)
            :  this(type, list, companyInfo,  herebyMessage, issueRegistries) {
        // This runs after the delegated constructor, so orderDetails is added on top of the
        // orders, company info, registries and signature already set.
        this.orderDetails= OrderDetailsRemote(customerLicence, carrierLicence)
    }


    constructor(type: Type, list: List<DriverOrderRemote>, companyInfo: CompanyInfoRemote, herebyMessage: String, issueRegistries: List<IssueRegistryRemote>,customerLicence: String, carrierLicence: String,
                paymentMethods: List<PaymentMethodRegistryRemote>, selectedPaymentMethodRegistry: PaymentMethodRegistryRemote?, amount: Float  )
            :  this(type, list, companyInfo,  herebyMessage, issueRegistries){

        // This follows the same chain as the licence-only form, but also passes the payment method
        // list, the amount and a selected method that may be null.
        this.orderDetails= OrderDetailsRemote(customerLicence, carrierLicence, selectedPaymentMethodRegistry,paymentMethods,amount)
    }

    override fun toString(): String {
        return "WifiMessage(type=$type, messageString=$messageString, driverOrders=$driverOrders, rfidOrders=$rfidOrders, companyInfo=$companyInfo, issueRegistries=$issueRegistries, signature=$signature, orderDetails=$orderDetails)"
    }


    companion object {
        const val serialVersionUID: Long = 7526472295622776147
    }

}

/*
 * Stores one driver's order as an ObjectBox entity. Its plain fields are saved as columns, and its
 * ToOne fields link it to location, details, service, site, progress, container and category
 * records. Equality and hashing use only id, while sorting uses only sort. updateWithOrder merges
 * another DriverOrder's scalar values into this one but keeps the group and container ids that
 * were flagged as changed locally. containerString and serviceString build display text from the
 * names of the loaded relation targets.
 */
package com.torranix.data.database.objectbox.entities

import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToOne

@Entity
data class DriverOrder(

    @Id(assignable = true)
    var id: Long = 0,
    var driverId: Long = 0,
    var vehicleId: Long = 0,
    var customer: String="",
    var account: Boolean=false,
    var prefTime: String="",
    var itinerary: String="",
    var orderNotes: String ="",
    var po: String="",
    var phoneNumber: String="",
    var quantity: Int=0,
    var readWeights: Boolean=false,
    var enterWeights: Boolean=false,
    var sort: Int=0,
    var ticketRequired: Boolean=false,
    var orderDate: String="",
    var priorityId: Long=0,
    var binRoundId: Long=0,
    var dsRoundId: Long=0,
    var stateId: Long=0,
    var contaminated: Boolean=false,
    var onStop: Boolean=false,
    var priceDescription: String="",
    var amountOwed: String="",
    var transactionType: String="",
    var notTipped: Boolean=false,
    var driverToTransactPurchases: Boolean=false,
    var groupId: Long=0,
    var containerOutId: Long=0,
    var containerInId: Long=0,
    var progressFlagId: Long=0,
    var tipSiteId: Long=0,
    var serviceId: Long=0,
    var currentReqFor: String="",
    var categoryId: Long=0,
    var disposalAddress: String="",
    var itineraryCategoryId1: Long=0,
    var itineraryCategoryId2: Long=0,
    var isOnRoad: Boolean=false,
    var orderDetailsId: Long=0,
    var groupChanged: Boolean=false,
    var containerOutChanged: Boolean=false,
    var containerInChanged: Boolean=false,
    var wastePartyOnSite: String="",
    var wasteManagementLicence: String="",
    var wasteLicenceForDisposalAddress: String="",
    var wastePartyOther: String="",
    var isSmartWasteGrade: Boolean=false,
    var wasteReportReq: Boolean=false,
    var tonnage: String="",
    var requiresRfidScanning:Boolean=false,
    var shouldCareAboutSide:Boolean=false,
    var whatThreeWords: String?=null,
    var ecnId:Long?=0,
    var ecnUrl:String?="",
    var weightDependant: Boolean?=false,

): Cloneable, Comparable<DriverOrder> {
    // ObjectBox fills this in when the entity is attached to a store, so the ToOne fields below
    // can load their targets. @Transient keeps it out of the stored properties.
    @JvmField
    @Transient
    var __boxStore: BoxStore? = null
    // Each ToOne is bound to this instance and to its property in the generated DriverOrder_ meta
    // class. Reading .target on it loads the linked object, or returns null when nothing is
    // linked.
    @JvmField
    var orderLocation: ToOne<OrderLocation> = ToOne(this, DriverOrder_.orderLocation)
    @JvmField
    var orderDetails: ToOne<OrderDetails> = ToOne(this, DriverOrder_.orderDetails)
    @JvmField
    var service: ToOne<ServiceRegistry> = ToOne(this, DriverOrder_.service)
    @JvmField
    var supplierSite: ToOne<SupplierSiteRegistry> = ToOne(this, DriverOrder_.supplierSite)
    @JvmField
    var tipSite: ToOne<TipSiteRegistry> = ToOne(this, DriverOrder_.tipSite)
    @JvmField
    var progressFlag: ToOne<ProgressFlagRegistry> = ToOne(this, DriverOrder_.progressFlag)
    @JvmField
    var containerIn: ToOne<ContainerRegistry> = ToOne(this, DriverOrder_.containerIn)
    @JvmField
    var containerOut: ToOne<ContainerRegistry> = ToOne(this, DriverOrder_.containerOut)
    @JvmField
    var itineraryCategory2: ToOne<CategoryRegistry> = ToOne(this, DriverOrder_.itineraryCategory2)
    @JvmField
    var itineraryCategory1: ToOne<CategoryRegistry> = ToOne(this, DriverOrder_.itineraryCategory1)
    @JvmField
    var mainCategory: ToOne<CategoryRegistry> = ToOne(this, DriverOrder_.mainCategory)
    // Two orders are equal when they have the same runtime class and the same id, whatever their
    // other fields hold. This matches hashCode, which also uses only id.
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o == null || javaClass != o.javaClass) return false
        val order = o as DriverOrder
        return id == order.id
    }

    // Builds the outgoing container name, then the incoming one, and adds ", " only when both
    // parts are non-empty. For example, out "A" and in "B" give "A, B". Only in "B" gives "B".
    // With neither linked, the result is "". An empty out name adds no separator.
    val containerString: String
        get() {
            var outContainerString=""
            if(containerOut.target!=null) {
                outContainerString = containerOut.target.name
            }
            if(containerIn.target!=null) {
                if(outContainerString.isNotEmpty()) {
                    outContainerString+=", "
                }
                outContainerString+=containerIn.target.name
            }
            return outContainerString
        }


    // Returns the linked service's name, or "" when no service target is loaded.
    val serviceString: String
        get() {
            var serviceString=""
            if(service.target!=null) {
                serviceString+=service.target.name
            }
            return serviceString
        }


    // Object.clone makes a shallow copy, made possible by the Cloneable interface. The copy shares
    // the same ToOne instances, which are still bound to the original entity, and the same
    // __boxStore reference.
    @Throws(CloneNotSupportedException::class)
    public override fun clone():Any {
        return super.clone()
    }

    // Relation fields are printed through the ToOne objects' own toString, not through their
    // loaded targets.
    override fun toString(): String {
        return "DriverOrder{" +
                "id=" + id +
                ", driverId=" + driverId +
                ", vehicleId=" + vehicleId +
                ", customer='" + customer + '\'' +
                ", account=" + account +
                ", prefTime='" + prefTime + '\'' +
                ", itinerary='" + itinerary + '\'' +
                ", orderNotes='" + orderNotes + '\'' +
                ", po='" + po + '\'' +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", quantity=" + quantity +
                ", readWeights=" + readWeights +
                ", enterWeights=" + enterWeights +
                ", sort=" + sort +
                ", ticketRequired=" + ticketRequired +
                ", orderDate='" + orderDate + '\'' +
                ", priorityId=" + priorityId +
                ", binRoundId=" + binRoundId +
                ", stateId=" + stateId +
                ", contaminated=" + contaminated +
                ", onStop=" + onStop +
                ", priceDescription='" + priceDescription + '\'' +
                ", amountOwed='" + amountOwed + '\'' +
                ", transactionType='" + transactionType + '\'' +
                ", notTipped=" + notTipped +
                ", driverToTransactPurchases=" + driverToTransactPurchases +
                ", groupId=" + groupId +
                ", containerOutId=" + containerOutId +
                ", containerInId=" + containerInId +
                ", progressFlagId=" + progressFlagId +
                ", tipSiteId=" + tipSiteId +
                ", serviceId=" + serviceId +
                ", currentReqFor='" + currentReqFor + '\'' +
                ", categoryId=" + categoryId +
                ", disposalAddress='" + disposalAddress + '\'' +
                ", itineraryCategoryId1=" + itineraryCategoryId1 +
                ", itineraryCategoryId2=" + itineraryCategoryId2 +
                ", wastePartyOnSite='" + wastePartyOnSite + '\'' +
                ", wasteManagementLicence='" + wasteManagementLicence + '\'' +
                ", wastePartyOther='" + wastePartyOther + '\'' +
                ", requiresRfidScanning=" + requiresRfidScanning +
                ", shouldCareAboutSide=" + shouldCareAboutSide +
                ", mainCategory=" + mainCategory +
                ", itineraryCategory1=" + itineraryCategory1 +
                ", itineraryCategory2=" + itineraryCategory2 +
                ", containerOut=" + containerOut +
                ", containerIn=" + containerIn +
                ", progressFlag=" + progressFlag +
                ", tipSite=" + tipSite +
                ", supplierSite=" + supplierSite +
                ", service=" + service +
                '}'
    }

    // Copies the incoming order's scalar values onto this instance, id included. The ToOne
    // relation fields and the three *Changed flags are not touched. Because id is overwritten, the
    // hashCode changes if the ids differ, so an instance held in a hash-based collection should be
    // removed before this call and added back after it.
    fun updateWithOrder(order: DriverOrder) {
        id= order.id
        vehicleId = order.vehicleId
        customer = order.customer
        account = order.account
        prefTime = order.prefTime
        itinerary = order.itinerary
        orderNotes = order.orderNotes
        po = order.po
        phoneNumber = order.phoneNumber
        quantity = order.quantity
        readWeights = order.readWeights
        enterWeights = order.enterWeights
        sort = order.sort
        ticketRequired = order.ticketRequired
        priorityId = order.priorityId
        binRoundId = order.binRoundId
        dsRoundId = order.dsRoundId
        stateId = order.stateId
        contaminated = order.contaminated
        onStop = order.onStop
        priceDescription = order.priceDescription
        amountOwed = order.amountOwed
        transactionType = order.transactionType
        notTipped = order.notTipped
        driverToTransactPurchases = order.driverToTransactPurchases
        progressFlagId = order.progressFlagId
        tipSiteId = order.tipSiteId
        serviceId = order.serviceId
        currentReqFor = order.currentReqFor
        categoryId = order.categoryId
        disposalAddress = order.disposalAddress
        itineraryCategoryId1 = order.itineraryCategoryId1
        itineraryCategoryId2 = order.itineraryCategoryId2
        isOnRoad = order.isOnRoad
        wastePartyOnSite = order.wastePartyOnSite
        wasteManagementLicence = order.wasteManagementLicence
        wasteLicenceForDisposalAddress = order.wasteLicenceForDisposalAddress
        wastePartyOther = order.wastePartyOther
        isSmartWasteGrade = order.isSmartWasteGrade
        wasteReportReq = order.wasteReportReq
        tonnage = order.tonnage
        requiresRfidScanning = order.requiresRfidScanning
        shouldCareAboutSide = order.shouldCareAboutSide
        whatThreeWords = order.whatThreeWords
        ecnId = order.ecnId
        ecnUrl = order.ecnUrl
        weightDependant = order.weightDependant
        // An empty incoming orderDate keeps the current one. For example, current "x" with
        // incoming "" stays "x", and incoming "y" replaces it.
        if(order.orderDate.isNotEmpty()) {
            orderDate = order.orderDate
        }
        // An incoming driverId of 0 is treated as absent, so a driver already set here is kept.
        // Any non-zero value replaces it.
        if(order.driverId!=0L) {
            driverId= order.driverId
        }

        // Values changed locally are not overwritten
        if(!groupChanged) {
            // This method reads the change flags but never clears them. A locally changed group or
            // container id therefore stays protected across any number of merges until other code
            // resets the flag.
            groupId = order.groupId
        }
        if(!containerOutChanged)  {
            // Only the id column is updated here. The containerOut ToOne and containerString read
            // the relation, not this field.
            containerOutId = order.containerOutId
        }
        if(!containerInChanged) {
            // The same rule as for the outgoing container: containerIn and containerString read
            // the relation, not this id.
            containerInId = order.containerInId
        }
    }

    // Orders by sort ascending; equal sort values compare as 0.
    override fun compareTo(other: DriverOrder): Int {
        // This ordering is not consistent with equals. Two orders with different ids but the same
        // sort compare as 0, so a sorted set or map keyed by compareTo keeps only one of them.
        return sort.compareTo(other.sort)
    }

    // The hash uses only id, matching equals, so orders with the same id land in the same bucket.
    override fun hashCode(): Int {
        return id.hashCode()
    }

}

/*
 * Holds one driver's job as a persisted entity, merges server downloads of a vehicle's jobs into
 * the local database, and answers questions about a job's service type, containers, grades and
 * paperwork. The two static update methods call the remote API and wait for the answer, copy
 * local-only progress from each stored order onto its downloaded copy, replace the stored rows,
 * save the grade and container join rows, and post driver notifications. Relation getters load
 * linked registry rows on first use through the attached DaoSession and cache them until the
 * foreign key changes. Most derived checks resolve relations, so they need an attached entity.
 */
package com.torranix.driverapp.database.entities;

import android.os.Build;

import com.google.gson.annotations.SerializedName;
import com.torranix.remote.DriverOrderMinimal;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.DaoException;

import unnamed.AppConstants;
import unnamed.ApiResponse;
import unnamed.DriverOrderApi;
import unnamed.DriverOrderRepository;
import unnamed.EntityRepository;
import unnamed.ListUtils;
import unnamed.ObjectUtils;

/**
 * Orders are compared by id alone. Clone support gives a field-by-field copy of the instance.
 */
public class DriverOrder implements Cloneable {

    /**
     * Compared with stateId in hasCorrectStateId; no other state id makes that check true.
     */
    private static final long CORRECT_STATE_ID = 10;

    /**
     * The key used by equals and orderInList, and the value that pairs a downloaded order with its
     * stored copy during a merge.
     */
    private Long id;
    private Long driverId;
    private Long vehicleId;
    private String customer;
    private Boolean account;

    private String prefTime;
    private String itinerary;
    private String orderNotes;
    private String po;
    private String phoneNumber;
    private Integer quantity;
    private Boolean readWeights;
    private Boolean enterWeights;
    /**
     * Compared between stored and downloaded copies during updateFromService; any difference on a
     * matched order sets the rearranged flag.
     */
    private Integer sort;
    private Boolean ticketRequired;
    /**
     * Taken from the stored copy during a merge and compared with currentReqFor in isLate.
     */
    private String orderDate;

    private Double latitude;
    private Double longitude;
    private Long priorityId;
    private Long binRoundId;
    /**
     * May be null; hasCorrectStateId checks for null before unboxing.
     */
    private Long stateId;
    private Boolean contaminated;
    private Boolean onStop;
    private String priceDescription;
    private String amountOwed;
    /**
     * Matched case-insensitively against the SALE and PURCHASE constants below. Any other value,
     * or null, matches neither.
     */
    private String transactionType;
    private Boolean notTipped;
    private Boolean driverToTransactPurchases;

    /**
     * Kept from the stored row when a single order is replaced in updateSingleFromService.
     */
    private Long groupId;

    private Long containerOutId;
    /**
     * When the stored copy has this set to true, updateWithOrder keeps the stored containerOutId
     * in place of the downloaded one. containerInChanged does the same for containerInId.
     */
    private Boolean containerOutChanged;
    private Long containerInId;
    private Boolean containerInChanged;
    private Long progressFlagId;
    /**
     * Shared foreign key. Both getTipSite and getSupplierSite read it, and both setTipSite and
     * setSupplierSite write it.
     */
    private Long tipSiteId;
    private Long serviceId;

    /**
     * Compared for equality with orderDate. Any difference, including a null here with a non-null
     * orderDate, makes isLate true.
     */
    private String currentReqFor;
    private Long categoryId;
    private String disposalAddress;

    private Long itineraryCategoryId1;
    private Long itineraryCategoryId2;
    private Boolean isOnRoad;
    @SerializedName("waste_party_site")
    private String wastePartyOnSite;
    @SerializedName("waste_management_license")
    private String wasteManagementLicence;
    @SerializedName("waste_licence_for_disposal_address")
    private String wasteLicenceForDisposalAddress;
    @SerializedName("waste_party_tip")
    private String wastePartyOther;
    @SerializedName("is_smart_waste_grade")
    private Boolean isSmartWasteGrade = false;

    @SerializedName("waste_report_req")
    private Boolean wasteReportReq = false;

    /**
     * Cleared on API levels below LOLLIPOP during a merge. It is unboxed in forRfidScanning, so a
     * null here fails there.
     */
    private Boolean requiresRfidScanning = false;
    /**
     * Download sets null here to false, then the merge replaces it with the stored value for
     * orders already on the device. wasArrivedOnSite is handled the same way.
     */
    private Boolean wasJobStarted;
    private Boolean wasArrivedOnSite;

    private Boolean shouldCareAboutSide = false;

    /**
     * Cached to-one targets. They are filled by the matching getter and stay valid only while the
     * matching __resolvedKey equals the current foreign key.
     */
    private CategoryRegistry mainCategory;

    private CategoryRegistry itineraryCategory1;

    private CategoryRegistry itineraryCategory2;

    private ContainerRegistry containerOut;

    private ContainerRegistry containerIn;

    private ProgressFlagRegistry progressFlag;

    private TipSiteRegistry tipSite;

    private SupplierSiteRegistry supplierSite;

    private ServiceRegistry service;

    /**
     * To-many caches. When null, the getters query by id. Downloaded orders arrive with these
     * lists already filled, and updateFromService reads them directly.
     */
    private List<DriverOrdersToGrades> grades;

    private List<DriverOrdersToContainers> containersIn;

    private List<OrderIssue> orderIssues;

    /**
     * One shared repository for the whole process. It is built from the DaoSession passed on the
     * first call, and later session arguments are ignored.
     */
    private static DriverOrderRepository repository;

    /**
     * Compared with equalsIgnoreCase, so "sale" or "Purchase" match as well.
     */
    private static final String TRANSACTION_TYPE_SALE = "SALE";
    private static final String TRANSACTION_TYPE_PURCHASE = "PURCHASE";


    /**
     * Walks the lazily loaded grades and returns on the first grade whose registry is not a
     * product. An empty list gives false. Each join must resolve a registry with a non-null
     * isProduct, because the Boolean is unboxed.
     */
    private boolean atLeastOneGradeIsNotProduct() {
        for (DriverOrdersToGrades driverOrdersToGrade : getGrades()) {
            if (!driverOrdersToGrade.getGradeRegistry().getIsProduct()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Used to resolve relations
     */
    private transient DaoSession daoSession;

    /**
     * Used for active entity operations.
     */
    private transient DriverOrderDao myDao;

    /**
     * The foreign key value the cached target was loaded for. While null, the getter queries again
     * on every call, which includes every call made while the foreign key itself is null.
     */
    private transient Long mainCategory__resolvedKey;


    private transient Long itineraryCategory1__resolvedKey;


    private transient Long itineraryCategory2__resolvedKey;


    private transient Long containerOut__resolvedKey;


    private transient Long containerIn__resolvedKey;


    private transient Long progressFlag__resolvedKey;


    private transient Long tipSite__resolvedKey;


    private transient Long supplierSite__resolvedKey;


    private transient Long service__resolvedKey;


    /**
     * Sets only the key, with every other column null, and leaves the object detached until
     * __setDaoSession is called.
     */
    public DriverOrder(Long id) {
        this.id = id;
    }

    public DriverOrder() {
    }

    /**
     * Assigns every persisted column in declaration order. Relation caches, resolved keys and the
     * session stay unset, so relations load lazily after the entity is attached.
     */
    public DriverOrder(Long id, Long driverId, Long vehicleId, String customer, Boolean account, String prefTime,
            String itinerary, String orderNotes, String po, String phoneNumber, Integer quantity, Boolean readWeights,
            Boolean enterWeights, Integer sort, Boolean ticketRequired, String orderDate, Double latitude,
            Double longitude, Long priorityId, Long binRoundId, Long stateId, Boolean contaminated, Boolean onStop,
            String priceDescription, String amountOwed, String transactionType, Boolean notTipped,
            Boolean driverToTransactPurchases, Long groupId, Long containerOutId, Boolean containerOutChanged,
            Long containerInId, Boolean containerInChanged, Long progressFlagId, Long tipSiteId, Long serviceId,
            String currentReqFor, Long categoryId, String disposalAddress, Long itineraryCategoryId1,
            Long itineraryCategoryId2, Boolean isOnRoad, String wastePartyOnSite, String wasteManagementLicence,
            String wasteLicenceForDisposalAddress, String wastePartyOther, Boolean isSmartWasteGrade,
            Boolean wasteReportReq, Boolean requiresRfidScanning, Boolean wasJobStarted, Boolean wasArrivedOnSite,
            Boolean shouldCareAboutSide) {
        this.id = id;
        this.driverId = driverId;
        this.vehicleId = vehicleId;
        this.customer = customer;
        this.account = account;
        this.prefTime = prefTime;
        this.itinerary = itinerary;
        this.orderNotes = orderNotes;
        this.po = po;
        this.phoneNumber = phoneNumber;
        this.quantity = quantity;
        this.readWeights = readWeights;
        this.enterWeights = enterWeights;
        this.sort = sort;
        this.ticketRequired = ticketRequired;
        this.orderDate = orderDate;
        this.latitude = latitude;
        this.longitude = longitude;
        this.priorityId = priorityId;
        this.binRoundId = binRoundId;
        this.stateId = stateId;
        this.contaminated = contaminated;
        this.onStop = onStop;
        this.priceDescription = priceDescription;
        this.amountOwed = amountOwed;
        this.transactionType = transactionType;
        this.notTipped = notTipped;
        this.driverToTransactPurchases = driverToTransactPurchases;
        this.groupId = groupId;
        this.containerOutId = containerOutId;
        this.containerOutChanged = containerOutChanged;
        this.containerInId = containerInId;
        this.containerInChanged = containerInChanged;
        this.progressFlagId = progressFlagId;
        this.tipSiteId = tipSiteId;
        this.serviceId = serviceId;
        this.currentReqFor = currentReqFor;
        this.categoryId = categoryId;
        this.disposalAddress = disposalAddress;
        this.itineraryCategoryId1 = itineraryCategoryId1;
        this.itineraryCategoryId2 = itineraryCategoryId2;
        this.isOnRoad = isOnRoad;
        this.wastePartyOnSite = wastePartyOnSite;
        this.wasteManagementLicence = wasteManagementLicence;
        this.wasteLicenceForDisposalAddress = wasteLicenceForDisposalAddress;
        this.wastePartyOther = wastePartyOther;
        this.isSmartWasteGrade = isSmartWasteGrade;
        this.wasteReportReq = wasteReportReq;
        this.requiresRfidScanning = requiresRfidScanning;
        this.wasJobStarted = wasJobStarted;
        this.wasArrivedOnSite = wasArrivedOnSite;
        this.shouldCareAboutSide = shouldCareAboutSide;
    }

    /**
     * Creates the repository on first use only. Example: the first call with session A builds it
     * on A's DriverOrderDao; a later call with session B still returns the A-based repository.
     */
    public static DriverOrderRepository getRepository(DaoSession session) {
        if (repository == null) {
            repository = new DriverOrderRepository(session.getDriverOrderDao());
        }
        return repository;
    }

    /**
     * Linear id lookup, so checking n orders against m orders costs n×m comparisons. Every order's
     * id must be non-null, or equals fails.
     */
    private static boolean orderInList(DriverOrder order, List<DriverOrder> orders) {
        for (DriverOrder driverOrder : orders) {
            if (order.id.equals(driverOrder.id)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Syncs the vehicle's worklist for the shift date in UserPrefs and returns true on success. It
     * also returns true when the HTTP response is not successful, in which case nothing local
     * changes. It returns false when the downloaded list is empty or when any exception is thrown.
     * The stored orders are read before anything is changed, so the new-order and removed-order
     * lists and the sort comparison all measure against the old state.
     */
    public static boolean updateFromService(DriverOrderApi service, DaoSession session, Vehicle vehicle, long driverId) {
        final Boolean FALSE = false;
        final boolean SUCCESS = true;
        final boolean FAILURE = false;

        // Every failure, network or otherwise, is caught below and reported as a false result, so
        // callers never see an exception.
        try {
            UserPrefs userPrefs = UserPrefs.getUserPrefs(session);
            String shiftDate = userPrefs.getShiftDate();

            // execute() runs the request on the calling thread and blocks until the response
            // arrives.
            ApiResponse response = service.getDriverOrders(driverId, vehicle.getVehicleId(), shiftDate).execute();

            if (response.isSuccessful()) {
                DriverOrderRepository driverOrdersRepository = getRepository(session);

                List<DriverOrder> driverOrders = (List<DriverOrder>) response.body;

                // An empty download returns before anything is deleted, so the stored worklist is
                // kept rather than wiped.
                if (!ObjectUtils.isNotEmpty(driverOrders)) {
                    return FAILURE;
                }

                //get current orders before changing them
                List<DriverOrder> currentDriverOrders = driverOrdersRepository.findByVehicleId(vehicle.getVehicleId());

                ArrayList<DriverOrder> newOrderList = new ArrayList<>();
                ArrayList<DriverOrder> ordersToRemove = new ArrayList<>();

                // new and removed orders are only reported when order download is switched off
                boolean notifyOrderChanges = false;
                if (vehicle.getDownloadOrders() != null && !vehicle.getDownloadOrders()) {
                    notifyOrderChanges = true;
                }

                // Example: if one downloaded order has a serviceId listed in
                // Vehicle.vehicleTipVisitsServices, the vehicle is saved with enableTipVisits
                // true; if no order's serviceId is listed, it is saved with false.
                boolean anyOrderWithTipVisitsService = false;
                List<Long> tipVisitsServices = Arrays.asList(Vehicle.vehicleTipVisitsServices);

                //detect if there are new orders
                for (DriverOrder driverOrder : driverOrders) {
                    // An order counts as new when no stored order has its id. This is only
                    // recorded when order changes are to be reported.
                    if (notifyOrderChanges && !orderInList(driverOrder, currentDriverOrders)) {
                        newOrderList.add(driverOrder);
                    }

                    if (tipVisitsServices.contains(driverOrder.getServiceId())) {
                        anyOrderWithTipVisitsService = true;
                    }
                }

                // The vehicle row is written right away, before any order rows change, so this
                // flag is kept even when a later step fails.
                vehicle.setEnableTipVisits(anyOrderWithTipVisitsService);
                Vehicle.getRepository(session).dao.update(vehicle);

                //detect if there removed orders
                for (DriverOrder driverOrder : currentDriverOrders) {
                    // A stored order missing from the download is queued for a removal notice. The
                    // rows themselves are deleted further down in every case.
                    if (notifyOrderChanges && !orderInList(driverOrder, driverOrders)) {
                        ordersToRemove.add(driverOrder);
                    }
                }

                // Resets a flag on the vehicle row after the download. What that flag means is
                // decided in the Vehicle repository.
                Vehicle.getRepository(session).updateFlag(FALSE, vehicle.getVehicleId());

                // Set once by the first matched order whose sort has changed, and used to post a
                // single reorder notice.
                boolean orderRearranged = false;

                for (DriverOrder driverOrder : driverOrders) {
                    //dont set RFID to true with older devices
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP && driverOrder.getRequiresRfidScanning()) {
                        // getRequiresRfidScanning is unboxed in the condition above, so a null
                        // from the download fails here.
                        driverOrder.setRequiresRfidScanning(FALSE);
                    }

                    // These defaults matter only for new orders; matched orders get their stored
                    // values from updateWithOrder just after.
                    if (driverOrder.getWasJobStarted() == null) {
                        driverOrder.setWasJobStarted(FALSE);
                    }
                    if (driverOrder.getWasArrivedOnSite() == null) {
                        driverOrder.setWasArrivedOnSite(FALSE);
                    }

                    // Matching uses equals, which compares ids only.
                    for (DriverOrder currentOrder : currentDriverOrders) {

                        if (driverOrder.equals(currentOrder)) {

                            // Both sort values are compared as Integer objects; a null sort on the
                            // stored order fails here.
                            if (!orderRearranged && !currentOrder.getSort().equals(driverOrder.getSort())) {
                                orderRearranged = true;
                            }

                            // Copies device-side progress onto the downloaded order, which is the
                            // one saved, so the driver's work is not lost.
                            driverOrder.updateWithOrder(currentOrder);

                            break;
                        }
                    }
                }

                //delete current orders
                driverOrdersRepository.deleteOrders(currentDriverOrders, session);

                //save new orders
                driverOrdersRepository.dao.insertOrReplaceInTx(driverOrders);

                // Join rows are collected from every downloaded order and saved in two batches
                // after the orders themselves.
                EntityRepository driverOrdersToGradesRepository = DriverOrdersToGrades.getRepository(session);
                EntityRepository driverOrdersToContainersRepository = DriverOrdersToContainers.getRepository(session);

                List<DriverOrdersToGrades> gradeToSave = new ArrayList<>();
                List<DriverOrdersToContainers> containersToSave = new ArrayList<>();

                for (DriverOrder driverOrder : driverOrders) {
                    //save joins with grades and containers
                    if (ObjectUtils.isNotEmpty(driverOrder.grades)) {
                        // Reading the field directly uses the list that came with the download and
                        // sends no query; a null or empty list adds nothing.
                        gradeToSave.addAll(driverOrder.grades);
                    }
                    if (ObjectUtils.isNotEmpty(driverOrder.containersIn)) {
                        containersToSave.addAll(driverOrder.containersIn);
                    }
                }

                // The old join rows are expected to be removed inside deleteOrders, which runs
                // before the orders are inserted again.
                driverOrdersToGradesRepository.saveAll(gradeToSave);
                driverOrdersToContainersRepository.saveAll(containersToSave);

                // Notices are posted only after every database write has finished: first the
                // reorder notice, then one per new order, then one per removed order.
                if (orderRearranged) {
                    Notification.postNotification("Orders rearranged!", "Please check your worklist, it has been reordered", session);
                }
                if (ObjectUtils.isNotEmpty(newOrderList)) {
                    for (DriverOrder driverOrder : newOrderList) {
                        Notification.postNotification(Notification.generateTitle(driverOrder, vehicle), Notification.generateSubtitle(driverOrder), session);
                    }
                }
                if (ObjectUtils.isNotEmpty(ordersToRemove)) {
                    for (DriverOrder driverOrder : ordersToRemove) {
                        Notification.postNotification("Designed order", "Order for: " + driverOrder.getCustomer() + " at site: " + driverOrder.getItinerary() + " has been removed from your worklist", session);
                    }
                }
            }
            // Also reached when the response was unsuccessful.
            return SUCCESS;

        } catch (IOException e) {
            // Network and I/O failures give false.
            e.printStackTrace();
            return FAILURE;
        } catch (Exception e) {
            String error = e.getLocalizedMessage();
            int log = AppConstants.logLevel;
            e.printStackTrace();
            return FAILURE;
        }
    }

    /**
     * Fetches one order, compares it with the stored row, and, only if ObjectUtils reports
     * differences, notifies the driver and replaces the stored row and its join rows. It returns
     * true for an unsuccessful response, a null body or no differences, and false only when an
     * exception is thrown.
     */
    public static boolean updateSingleFromService(DriverOrderApi service, DaoSession session, long orderId) {
        try {
            // Blocks the calling thread until the server replies.
            ApiResponse response = service.getDriverOrder(orderId).execute();

            if (response.isSuccessful()) {
                DriverOrder driverOrder = (DriverOrder) response.body;
                if (driverOrder != null) {
                    EntityRepository driverOrders = DriverOrder.getRepository(session);
                    // The stored row is expected to exist; the steps below call methods on it.
                    DriverOrder currentOrder = (DriverOrder) driverOrders.findById(orderId);
                    // An empty difference string means nothing changed, and the method then leaves
                    // the database untouched.
                    String difference = ObjectUtils.getDifferences(currentOrder, driverOrder);

                    if (!difference.isEmpty()) {
                        Notification.postNotification("Order: " + orderId + " has changed...",
                                "Please review: " + difference, session);

                        // Keeps device-side progress and any container choices the driver has
                        // changed, as in the full merge.
                        driverOrder.updateWithOrder(currentOrder);
                        // groupId is not copied by updateWithOrder, so it is carried over
                        // separately here.
                        driverOrder.groupId = currentOrder.getGroupId();

                        //first remove old joins
                        if (ObjectUtils.isNotEmpty(currentOrder.getGrades())) {
                            // currentOrder was loaded from the database, so getGrades queries its
                            // stored joins. These must be deleted before the order row, because
                            // the query uses the order id.
                            EntityRepository gradesRepository = DriverOrdersToGrades.getRepository(session);
                            gradesRepository.dao.deleteInTx(currentOrder.getGrades());
                        }
                        if (ObjectUtils.isNotEmpty(currentOrder.getContainersIn())) {
                            EntityRepository containersRepository = DriverOrdersToContainers.getRepository(session);
                            containersRepository.dao.deleteInTx(currentOrder.getContainersIn());
                        }

                        //then save the new order
                        driverOrders.dao.delete(currentOrder);
                        // A plain insert adds the downloaded order as a new row under the same id,
                        // now that the old row has been deleted.
                        driverOrders.dao.insert(driverOrder);

                        // Reads the downloaded lists through the fields, and then saves them
                        // through the getters, which return the same non-empty lists.
                        if (ObjectUtils.isNotEmpty(driverOrder.grades)) {
                            //save joins with grades and containers
                            EntityRepository driverOrdersToGradesRepository = DriverOrdersToGrades.getRepository(session);
                            driverOrdersToGradesRepository.saveAll(driverOrder.getGrades());
                        }
                        if (ObjectUtils.isNotEmpty(driverOrder.containersIn)) {
                            EntityRepository driverOrdersToContainersRepository = DriverOrdersToContainers.getRepository(session);
                            driverOrdersToContainersRepository.saveAll(driverOrder.getContainersIn());
                        }
                        // Reloads the columns from the row just inserted. This needs the entity to
                        // be attached to a session, which the earlier insert is expected to do.
                        driverOrder.refresh();
                    }
                }
            }
            // Reached with or without a change.
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Builds a flat copy for the remote side. The container, grade and service text comes from
     * helpers that resolve relations, so this needs an attached entity.
     */
    public DriverOrderMinimal convertToMinimal() {
        DriverOrderMinimal minimal = new DriverOrderMinimal();
        minimal.setId(getId());
        minimal.setContainers(getContainerString());
        minimal.setCustomer(getCustomer());
        minimal.setDriverId(getDriverId());
        minimal.setVehicleId(getVehicleId());
        minimal.setGrades(getGradesString());
        minimal.setItinerary(getItinerary());
        minimal.setQuantity(getQuantity());
        minimal.setService(getServiceString());
        minimal.setServiceId(getServiceId());
        return minimal;
    }

    /**
     * Example: containers named "A" out and "B" in give "A, B"; only "B" in gives "B"; no
     * containers give an empty string. The getters are called first so that the fields read
     * afterwards hold freshly resolved values.
     */
    public String getContainerString() {
        String name;
        if (getContainerOut() != null) {
            name = containerOut.getName();
        } else {
            name = "";
        }
        // The separator is added only when an outgoing name is already present.
        if (getContainerIn() != null) {
            if (!name.isEmpty()) {
                name = name + ", ";
            }
            name = name + containerIn.getName();
        }
        return name;
    }

    /**
     * Joins grade names with ", ". Example: three joins where the middle one has no registry give
     * "Paper, Glass". The counter only advances when a name is appended, so no stray commas
     * appear. An empty or missing list gives an empty string.
     */
    public String getGradesString() {
        StringBuilder builder = new StringBuilder();
        List<DriverOrdersToGrades> grades = getGrades();
        if (ObjectUtils.isNotEmpty(grades)) {
            int count = 0;
            for (DriverOrdersToGrades driverOrdersToGrade : grades) {
                // Null joins and joins whose registry cannot be resolved are skipped. A
                // DaoException from resolving is printed, and the loop goes on with the next
                // grade.
                if (driverOrdersToGrade != null) {
                    try {
                        if (driverOrdersToGrade.getGradeRegistry() != null) {
                            builder.append(String.format("%s%s", count == 0 ? "" : ", ",
                                    driverOrdersToGrade.getGradeRegistry().getName()));
                            count++;
                        }
                    } catch (DaoException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return builder.toString();
    }

    /**
     * Same rules as getGradesString, with a space and the code added after each name that has
     * text. Example: "Paper" with code "P1" and "Glass" with no code give "Paper P1, Glass".
     */
    public String getGradesStringWithCode() {
        StringBuilder builder = new StringBuilder();
        List<DriverOrdersToGrades> grades = getGrades();
        if (ObjectUtils.isNotEmpty(grades)) {
            int count = 0;
            for (DriverOrdersToGrades driverOrdersToGrade : grades) {
                if (driverOrdersToGrade != null) {
                    try {
                        if (driverOrdersToGrade.getGradeRegistry() != null) {
                            builder.append(String.format("%s%s", count == 0 ? "" : ", ",
                                    driverOrdersToGrade.getGradeRegistry().getName()));
                            // A blank or missing code adds nothing, so the name is not followed by
                            // a stray space.
                            if (ObjectUtils.hasText(driverOrdersToGrade.getGradeRegistry().getCode())) {
                                builder.append(" ");
                                builder.append(driverOrdersToGrade.getGradeRegistry().getCode());
                            }
                            count++;
                        }
                    } catch (DaoException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return builder.toString();
    }

    /**
     * Returns an empty string when no service row resolves for serviceId.
     */
    public String getServiceString() {
        return ObjectUtils.isNotNull(getService()) ? "" + getService().getName() : "";
    }

    /**
     * serviceId must be non-null, because it is unboxed here. The same holds for isCBIN and
     * isEBIN.
     */
    public boolean isDBIN() {
        return ServiceRegistry.ID_DBIN.longValue() == serviceId.longValue();
    }

    public boolean isCBIN() {
        return ServiceRegistry.ID_CBIN.longValue() == serviceId.longValue();
    }

    /**
     * True when either the outgoing or the incoming container resolves and is flagged as a bag. A
     * missing container counts as not a bag.
     */
    public boolean isBag() {
        return (ObjectUtils.isNotNull(getContainerOut()) && getContainerOut().getBag() ||
                (ObjectUtils.isNotNull(getContainerIn()) && getContainerIn().getBag()));
    }

    /**
     * The service must resolve to a row, because its methods are called here.
     */
    public boolean isBagButSLBINorALBIN() {
        ServiceRegistry serviceRegistry = getService();
        return isBag() && (serviceRegistry.isSLBIN() || serviceRegistry.isALBIN());
    }

    /**
     * Two separate service ids count as EBIN. Either one matching is enough.
     */
    public boolean isEBIN() {
        return ServiceRegistry.ID_AEBIN.longValue() == serviceId.longValue()
                || ServiceRegistry.ID_SEBIN.longValue() == serviceId.longValue();
    }

    /**
     * Only EBIN, CBIN and DBIN services can need a scan. requiresRfidScanning is checked first and
     * must be non-null.
     */
    public boolean forRfidScanning() {
        return requiresRfidScanning && (isEBIN() || isCBIN() || isDBIN());
    }

    /**
     * Example: quantity 3 gives 6 for an EBIN service and 3 for any other. quantity must be
     * non-null.
     */
    public int countRequiredRfids() {
        return isEBIN() ? quantity * 2 : quantity;
    }

    /**
     * An LBIN order on a vehicle with hasPreciaMolen never gets a fake lift. Every other order
     * needs read weights, permission from the vehicle, and no RFID scan.
     */
    public boolean forFakeLift(Vehicle vehicle) {

        // Checked before the vehicle setting, so this rule overrides shouldAllowFakeLifts.
        if (isLBIN()) {
            if (vehicle.hasPreciaMolen()) {
                return false;
            }
        }

        // readWeights is unboxed and must be non-null. It is read before the other two checks are
        // evaluated.
        boolean enableFakeLifts = vehicle.shouldAllowFakeLifts();
        return getReadWeights() && enableFakeLifts && !forRfidScanning();
    }

    /**
     * The three membership checks below look serviceId up in fixed lists kept by ServiceRegistry.
     */
    public boolean isSkipOrder() {
        return ListUtils.contains(ServiceRegistry.servicesForSkips, serviceId);
    }

    public boolean isUnitOrder() {
        return ListUtils.contains(ServiceRegistry.servicesForUnits, serviceId);
    }

    public boolean isLBIN() {
        return ListUtils.contains(ServiceRegistry.serviceIdsToLiftWeights, serviceId);
    }

    /**
     * orderDate must be non-null. Any inequality with currentReqFor counts as late.
     */
    public boolean isLate() {
        return !orderDate.equals(currentReqFor);
    }

    /**
     * A smart-waste grade is enough on its own. Otherwise the order is checked for any issue whose
     * registry is marked contaminated.
     */
    public boolean isSwpOptional() {
        if (isSmartWasteGrade) {
            return true;
        }
        // The cache is dropped first so that issues recorded since the last load are included.
        resetOrderIssues();
        for (OrderIssue orderIssue : getOrderIssues()) {
            if (orderIssue.getOrderIssueRegistry().getIsContaminated()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Requires both the report flag and the optional condition. wasteReportReq must be non-null.
     */
    public boolean isSwpRequired() {
        return wasteReportReq && isSwpOptional();
    }

    public boolean serviceTypeForSWPInSignature() {
        return ListUtils.contains(ServiceRegistry.servicesToShowSWPInSignature, serviceId);
    }

    /**
     * The progress flag must resolve to a row, because its method is called directly.
     */
    public boolean isCorrectProgressForSWP() {
        return getProgressFlag().isArrivedOnSiteOrFurther();
    }

    //to allow cloning the class
    @Override
    public Object clone()
            throws CloneNotSupportedException {
        // Object.clone copies each field reference, so the copy shares cached relations, lists and
        // the session with the original.
        return super.clone();
    }

    /**
     * Copies device-kept state from the stored order onto this downloaded one: id, driver,
     * vehicle, order date, progress flag and the two job flags. Container ids are copied only when
     * the stored copy marks them as changed. Example: stored containerOutChanged true with
     * containerOutId 5, download has 7, so the result is 5. Both changed flags must be non-null.
     */
    private void updateWithOrder(DriverOrder driverOrder) {
        this.setId(driverOrder.getId());
        this.setDriverId(driverOrder.getDriverId());
        this.setVehicleId(driverOrder.getVehicleId());
        this.setOrderDate(driverOrder.getOrderDate());
        this.setProgressFlagId(driverOrder.getProgressFlagId());
        this.setWasJobStarted(driverOrder.getWasJobStarted());
        this.setWasArrivedOnSite(driverOrder.getWasArrivedOnSite());
        // Plain id setters leave the resolved key alone, so the next getContainerOut or
        // getContainerIn call sees a mismatch and reloads the target.
        if (driverOrder.getContainerOutChanged()) {
            this.setContainerOutId(driverOrder.getContainerOutId());
        }
        if (driverOrder.getContainerInChanged()) {
            this.setContainerInId(driverOrder.getContainerInId());
        }
    }

    /**
     * Two orders are equal when they are of the same class and have the same id. The id must be
     * non-null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DriverOrder order = (DriverOrder) o;
        return id.equals(order.id);
    }

    /**
     * Reads the relation fields directly, so relations not loaded yet print as null and no query
     * runs.
     */
    @Override
    public String toString() {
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
                ", latitude=" + latitude +
                ", longitude=" + longitude +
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
                ", containerOutChanged=" + containerOutChanged +
                ", containerInId=" + containerInId +
                ", containerInChanged=" + containerInChanged +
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
                ", wasJobStarted=" + wasJobStarted +
                ", wasArrivedOnSite=" + wasArrivedOnSite +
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
                ", grades=" + grades +
                '}';
    }

    /**
     * Null-safe: a null stateId gives false without unboxing.
     */
    public boolean hasCorrectStateId() {
        return stateId != null && CORRECT_STATE_ID == stateId;
    }

    /**
     * A null transactionType makes both checks false.
     */
    public boolean isSaleTransactionType() {
        return TRANSACTION_TYPE_SALE.equalsIgnoreCase(transactionType);
    }

    public boolean isPurchaseTransactionType() {
        return TRANSACTION_TYPE_PURCHASE.equalsIgnoreCase(transactionType);
    }

    /**
     * driverToTransactPurchases is unboxed only when the type is PURCHASE, so a null there only
     * fails for purchase orders.
     */
    public boolean shouldMakePurchases() {
        return isPurchaseTransactionType() && driverToTransactPurchases;
    }

    /**
     * The service id lists are fixed inside this method. Ids in the first list show the licence
     * when there are no grades or at least one non-product grade. The id in the second list needs
     * both. Ids in the third list always show it. Every other id, including those in the last two
     * lists, gives false.
     */
    public boolean shouldShowCarrierLicence() {
        final List<Long> servicesLicence = Arrays.asList(1001L, 1002L, 1003L, 1004L, 4000L);
        final List<Long> servicesLicenceGrades = Arrays.asList(4001L);
        final List<Long> servicesLicenceAlwaysTrue = Arrays.asList(7001L, 7002L, 7005L, 7006L, 7007L, 7009L);
        final List<Long> servicesLicenceAlwaysFalse = Arrays.asList(2001L, 2002L);
        final List<Long> servicesOthers11 = Arrays.asList(8002L, 8007L);

        // Both grade checks run before any id is tested, so every call loads the grades, even for
        // ids that do not depend on them.
        boolean atLeastOneGrade = ObjectUtils.isNotEmpty(getGrades());
        boolean atLeastOneGradeIsNotProduct = atLeastOneGradeIsNotProduct();

        // Example: service 1002 with no grades gives true; with only product grades it moves on
        // and ends at false.
        if (servicesLicence.contains(getServiceId()) &&
                (!atLeastOneGrade || atLeastOneGradeIsNotProduct)) {
            return true;
        }

        // Service 4001 with no grades gives false, unlike the ids in the first list.
        if (servicesLicenceGrades.contains(getServiceId()) && atLeastOneGrade && atLeastOneGradeIsNotProduct) {
            return true;
        }

        if (servicesLicenceAlwaysTrue.contains(getServiceId())) {
            return true;
        }

        // This check and the next give the same result as the default return.
        if (servicesLicenceAlwaysFalse.contains(getServiceId())) {
            return false;
        }

        if (servicesOthers11.contains(getServiceId())) {
            return false;
        }

        return false;
    }

    /**
     * True exactly when some grade is not a product. That condition already implies at least one
     * grade.
     */
    public boolean shouldShowWasteLicence() {
        boolean atLeastOneGrade = ObjectUtils.isNotEmpty(getGrades());
        boolean atLeastOneGradeIsNotProduct = atLeastOneGradeIsNotProduct();

        // Both grade checks come from lazily loaded joins and need an attached entity.
        if (atLeastOneGrade && atLeastOneGradeIsNotProduct) {
            return true;
        }

        return false;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        // Passing null detaches the entity. After that, delete, refresh, update and every lazy
        // relation getter throw DaoException until it is attached again.
        this.daoSession = daoSession;
        // The DAO is taken from the session so that the active-entity helpers below act on the
        // same database.
        myDao = daoSession != null ? daoSession.getDriverOrderDao() : null;
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Reloads every column from the row with this id, replacing any unsaved changes.
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public CategoryRegistry getMainCategory() {
        // The cache stays valid only while the resolved key equals the current foreign key.
        // Changing categoryId through its setter makes the next call query again.
        Long __key = this.categoryId;
        if (mainCategory__resolvedKey == null
                || !mainCategory__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            CategoryRegistryDao targetDao = daoSession.getCategoryRegistryDao();
            CategoryRegistry mainCategoryNew = targetDao.load(__key);
            // The lookup runs outside the lock. Only the assignment of the target and its key is
            // locked, so the two stay consistent for other threads.
            synchronized (this) {
                mainCategory = mainCategoryNew;
                mainCategory__resolvedKey = __key;
            }
        }
        return mainCategory;
    }

    /**
     * To-one relationship, returned entity is not refreshed and may carry only the entity key.
     * Entity is also not inserted to database.
     */
    public void setMainCategory(CategoryRegistry mainCategory) {
        synchronized (this) {
            this.mainCategory = mainCategory;
            // Updates the foreign key and the resolved key together, so the next getter returns
            // this object without a query. The object passed in is not saved to the database.
            categoryId = mainCategory == null ? null : mainCategory.getId();
            mainCategory__resolvedKey = categoryId;
        }
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public CategoryRegistry getItineraryCategory1() {
        Long __key = this.itineraryCategoryId1;
        if (itineraryCategory1__resolvedKey == null
                || !itineraryCategory1__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            CategoryRegistryDao targetDao = daoSession.getCategoryRegistryDao();
            CategoryRegistry itineraryCategory1New = targetDao.load(__key);
            synchronized (this) {
                itineraryCategory1 = itineraryCategory1New;
                itineraryCategory1__resolvedKey = __key;
            }
        }
        return itineraryCategory1;
    }

    /**
     * To-one relationship, returned entity is not refreshed and may carry only the entity key.
     * Entity is also not inserted to database.
     */
    public void setItineraryCategory1(CategoryRegistry itineraryCategory1) {
        synchronized (this) {
            this.itineraryCategory1 = itineraryCategory1;
            itineraryCategoryId1 = itineraryCategory1 == null ? null : itineraryCategory1.getId();
            itineraryCategory1__resolvedKey = itineraryCategoryId1;
        }
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public CategoryRegistry getItineraryCategory2() {
        Long __key = this.itineraryCategoryId2;
        if (itineraryCategory2__resolvedKey == null
                || !itineraryCategory2__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            CategoryRegistryDao targetDao = daoSession.getCategoryRegistryDao();
            CategoryRegistry itineraryCategory2New = targetDao.load(__key);
            synchronized (this) {
                itineraryCategory2 = itineraryCategory2New;
                itineraryCategory2__resolvedKey = __key;
            }
        }
        return itineraryCategory2;
    }

    /**
     * To-one relationship, returned entity is not refreshed and may carry only the entity key.
     * Entity is also not inserted to database.
     */
    public void setItineraryCategory2(CategoryRegistry itineraryCategory2) {
        synchronized (this) {
            this.itineraryCategory2 = itineraryCategory2;
            itineraryCategoryId2 = itineraryCategory2 == null ? null : itineraryCategory2.getId();
            itineraryCategory2__resolvedKey = itineraryCategoryId2;
        }
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<OrderIssue> getOrderIssues() {
        // Loaded once by querying on this order's id. It is not reloaded until resetOrderIssues
        // clears it.
        if (orderIssues == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            OrderIssueDao targetDao = daoSession.getOrderIssueDao();
            List<OrderIssue> orderIssuesNew = targetDao
                    ._queryDriverOrder_OrderIssues(id);
            synchronized (this) {
                // Checked again under the lock, so a list set by another thread in the meantime is
                // kept and the new query result is dropped.
                if (orderIssues == null) {
                    orderIssues = orderIssuesNew;
                }
            }
        }
        return orderIssues;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetOrderIssues() {
        // The next getOrderIssues call queries the database again.
        orderIssues = null;
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public ContainerRegistry getContainerOut() {
        // Same caching rules as the other to-one getters. A null containerOutId keeps the resolved
        // key null, so each call queries again.
        Long __key = this.containerOutId;
        if (containerOut__resolvedKey == null
                || !containerOut__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ContainerRegistryDao targetDao = daoSession.getContainerRegistryDao();
            ContainerRegistry containerOutNew = targetDao.load(__key);
            synchronized (this) {
                containerOut = containerOutNew;
                containerOut__resolvedKey = __key;
            }
        }
        return containerOut;
    }

    /**
     * To-one relationship, returned entity is not refreshed and may carry only the entity key.
     * Entity is also not inserted to database.
     */
    public void setContainerOut(ContainerRegistry containerOut) {
        synchronized (this) {
            this.containerOut = containerOut;
            containerOutId = containerOut == null ? null : containerOut.getId();
            containerOut__resolvedKey = containerOutId;
        }
    }

    public Long getContainerOutId() {
        return this.containerOutId;
    }

    /**
     * Does not touch the cached container or its resolved key; the mismatch makes the next
     * getContainerOut reload.
     */
    public void setContainerOutId(Long containerOutId) {
        this.containerOutId = containerOutId;
    }

    /**
     * May return null; updateWithOrder unboxes this value on the stored copy.
     */
    public Boolean getContainerOutChanged() {
        return this.containerOutChanged;
    }

    public void setContainerOutChanged(Boolean containerOutChanged) {
        this.containerOutChanged = containerOutChanged;
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public ContainerRegistry getContainerIn() {
        Long __key = this.containerInId;
        if (containerIn__resolvedKey == null
                || !containerIn__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ContainerRegistryDao targetDao = daoSession.getContainerRegistryDao();
            ContainerRegistry containerInNew = targetDao.load(__key);
            synchronized (this) {
                containerIn = containerInNew;
                containerIn__resolvedKey = __key;
            }
        }
        return containerIn;
    }

    /**
     * To-one relationship, returned entity is not refreshed and may carry only the entity key.
     * Entity is also not inserted to database.
     */
    public void setContainerIn(ContainerRegistry containerIn) {
        synchronized (this) {
            this.containerIn = containerIn;
            containerInId = containerIn == null ? null : containerIn.getId();
            containerIn__resolvedKey = containerInId;
        }
    }

    public Long getContainerInId() {
        return this.containerInId;
    }

    /**
     * Like setContainerOutId, this leaves the cache to be refreshed by the next getContainerIn.
     */
    public void setContainerInId(Long containerInId) {
        this.containerInId = containerInId;
    }

    public Boolean getContainerInChanged() {
        return this.containerInChanged;
    }

    public void setContainerInChanged(Boolean containerInChanged) {
        this.containerInChanged = containerInChanged;
    }

    /**
     * Compared as an Integer during the merge to detect a reordered worklist.
     */
    public Integer getSort() {
        return this.sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public Long getBinRoundId() {
        return this.binRoundId;
    }

    public void setBinRoundId(Long binRoundId) {
        this.binRoundId = binRoundId;
    }

    public Long getPriorityId() {
        return this.priorityId;
    }

    public void setPriorityId(Long priorityId) {
        this.priorityId = priorityId;
    }

    public Long getStateId() {
        return this.stateId;
    }

    public void setStateId(Long stateId) {
        this.stateId = stateId;
    }

    public Long getCategoryId() {
        return this.categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public Long getTipSiteId() {
        return this.tipSiteId;
    }

    public void setTipSiteId(Long tipSiteId) {
        this.tipSiteId = tipSiteId;
    }

    public Long getProgressFlagId() {
        return this.progressFlagId;
    }

    public void setProgressFlagId(Long progressFlagId) {
        this.progressFlagId = progressFlagId;
    }

    /**
     * Used raw by the service-type checks, which unbox it or look it up in lists.
     */
    public Long getServiceId() {
        return this.serviceId;
    }

    public void setServiceId(Long serviceId) {
        this.serviceId = serviceId;
    }

    public String getOrderDate() {
        return this.orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getTransactionType() {
        return this.transactionType;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public String getDisposalAddress() {
        return this.disposalAddress;
    }

    public void setDisposalAddress(String disposalAddress) {
        this.disposalAddress = disposalAddress;
    }

    public Boolean getContaminated() {
        return this.contaminated;
    }

    public void setContaminated(Boolean contaminated) {
        this.contaminated = contaminated;
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public TipSiteRegistry getTipSite() {
        // Shares tipSiteId with getSupplierSite. The two caches are tracked separately, each
        // reloading when the shared key moves away from its own resolved key.
        Long __key = this.tipSiteId;
        if (tipSite__resolvedKey == null
                || !tipSite__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            TipSiteRegistryDao targetDao = daoSession.getTipSiteRegistryDao();
            TipSiteRegistry tipSiteNew = targetDao.load(__key);
            synchronized (this) {
                tipSite = tipSiteNew;
                tipSite__resolvedKey = __key;
            }
        }
        return tipSite;
    }

    /**
     * To-one relationship, returned entity is not refreshed and may carry only the entity key.
     * Entity is also not inserted to database.
     */
    public void setTipSite(TipSiteRegistry tipSite) {
        synchronized (this) {
            this.tipSite = tipSite;
            tipSiteId = tipSite == null ? null : tipSite.getId();
            tipSite__resolvedKey = tipSiteId;
        }
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public ServiceRegistry getService() {
        // Resolves the service row that getServiceString, isBagButSLBINorALBIN and the minimal
        // conversion depend on.
        Long __key = this.serviceId;
        if (service__resolvedKey == null
                || !service__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ServiceRegistryDao targetDao = daoSession.getServiceRegistryDao();
            ServiceRegistry serviceNew = targetDao.load(__key);
            synchronized (this) {
                service = serviceNew;
                service__resolvedKey = __key;
            }
        }
        return service;
    }

    /**
     * To-one relationship, returned entity is not refreshed and may carry only the entity key.
     * Entity is also not inserted to database.
     */
    public void setService(ServiceRegistry service) {
        synchronized (this) {
            this.service = service;
            serviceId = service == null ? null : service.getId();
            service__resolvedKey = serviceId;
        }
    }

    public Long getItineraryCategoryId1() {
        return this.itineraryCategoryId1;
    }

    public void setItineraryCategoryId1(Long itineraryCategoryId1) {
        this.itineraryCategoryId1 = itineraryCategoryId1;
    }

    public Long getItineraryCategoryId2() {
        return this.itineraryCategoryId2;
    }

    public void setItineraryCategoryId2(Long itineraryCategoryId2) {
        this.itineraryCategoryId2 = itineraryCategoryId2;
    }

    public String getWastePartyOnSite() {
        return this.wastePartyOnSite;
    }

    public void setWastePartyOnSite(String wastePartyOnSite) {
        this.wastePartyOnSite = wastePartyOnSite;
    }

    public String getWasteManagementLicence() {
        return this.wasteManagementLicence;
    }

    public void setWasteManagementLicence(String wasteManagementLicence) {
        this.wasteManagementLicence = wasteManagementLicence;
    }

    public String getWastePartyOther() {
        return this.wastePartyOther;
    }

    public void setWastePartyOther(String wastePartyOther) {
        this.wastePartyOther = wastePartyOther;
    }

    public Boolean getWasteReportReq() {
        return this.wasteReportReq;
    }

    public void setWasteReportReq(Boolean wasteReportReq) {
        this.wasteReportReq = wasteReportReq;
    }

    public Boolean getIsSmartWasteGrade() {
        return this.isSmartWasteGrade;
    }

    public void setIsSmartWasteGrade(Boolean isSmartWasteGrade) {
        this.isSmartWasteGrade = isSmartWasteGrade;
    }

    public Double getLatitude() {
        return this.latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return this.longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public ProgressFlagRegistry getProgressFlag() {
        // A missing row leaves the cached flag null, and isCorrectProgressForSWP relies on it
        // being present.
        Long __key = this.progressFlagId;
        if (progressFlag__resolvedKey == null
                || !progressFlag__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ProgressFlagRegistryDao targetDao = daoSession.getProgressFlagRegistryDao();
            ProgressFlagRegistry progressFlagNew = targetDao.load(__key);
            synchronized (this) {
                progressFlag = progressFlagNew;
                progressFlag__resolvedKey = __key;
            }
        }
        return progressFlag;
    }

    /**
     * To-one relationship, returned entity is not refreshed and may carry only the entity key.
     * Entity is also not inserted to database.
     */
    public void setProgressFlag(ProgressFlagRegistry progressFlag) {
        synchronized (this) {
            this.progressFlag = progressFlag;
            progressFlagId = progressFlag == null ? null : progressFlag.getId();
            progressFlag__resolvedKey = progressFlagId;
        }
    }

    public Boolean getReadWeights() {
        return this.readWeights;
    }

    public void setReadWeights(Boolean readWeights) {
        this.readWeights = readWeights;
    }

    public Boolean getEnterWeights() {
        return this.enterWeights;
    }

    public void setEnterWeights(Boolean enterWeights) {
        this.enterWeights = enterWeights;
    }

    public String getPriceDescription() {
        return this.priceDescription;
    }

    public void setPriceDescription(String priceDescription) {
        this.priceDescription = priceDescription;
    }

    public String getItinerary() {
        return this.itinerary;
    }

    public void setItinerary(String itinerary) {
        this.itinerary = itinerary;
    }

    public String getPo() {
        return this.po;
    }

    public void setPo(String po) {
        this.po = po;
    }

    public String getCustomer() {
        return this.customer;
    }

    public void setCustomer(String customer) {
        this.customer = customer;
    }

    public String getOrderNotes() {
        return this.orderNotes;
    }

    public void setOrderNotes(String orderNotes) {
        this.orderNotes = orderNotes;
    }

    public Long getGroupId() {
        return this.groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public Boolean getDriverToTransactPurchases() {
        return this.driverToTransactPurchases;
    }

    public void setDriverToTransactPurchases(Boolean driverToTransactPurchases) {
        this.driverToTransactPurchases = driverToTransactPurchases;
    }

    public Boolean getNotTipped() {
        return this.notTipped;
    }

    public void setNotTipped(Boolean notTipped) {
        this.notTipped = notTipped;
    }

    public String getAmountOwed() {
        return this.amountOwed;
    }

    public void setAmountOwed(String amountOwed) {
        this.amountOwed = amountOwed;
    }

    public Boolean getTicketRequired() {
        return this.ticketRequired;
    }

    public void setTicketRequired(Boolean ticketRequired) {
        this.ticketRequired = ticketRequired;
    }

    public Boolean getOnStop() {
        return this.onStop;
    }

    public void setOnStop(Boolean onStop) {
        this.onStop = onStop;
    }

    public String getPrefTime() {
        return this.prefTime;
    }

    public void setPrefTime(String prefTime) {
        this.prefTime = prefTime;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<DriverOrdersToGrades> getGrades() {
        // Downloaded orders carry this list already filled, so no query runs for them. Stored
        // orders query their join rows by id the first time this is called.
        if (grades == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            DriverOrdersToGradesDao targetDao = daoSession
                    .getDriverOrdersToGradesDao();
            List<DriverOrdersToGrades> gradesNew = targetDao
                    ._queryDriverOrder_Grades(id);
            synchronized (this) {
                // Keeps a list another thread may have set while the query ran.
                if (grades == null) {
                    grades = gradesNew;
                }
            }
        }
        return grades;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetGrades() {
        grades = null;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<DriverOrdersToContainers> getContainersIn() {
        // Same lazy loading as getGrades. Deleting the old joins in updateSingleFromService
        // depends on this query returning the stored rows.
        if (containersIn == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            DriverOrdersToContainersDao targetDao = daoSession
                    .getDriverOrdersToContainersDao();
            List<DriverOrdersToContainers> containersInNew = targetDao
                    ._queryDriverOrder_ContainersIn(id);
            synchronized (this) {
                if (containersIn == null) {
                    containersIn = containersInNew;
                }
            }
        }
        return containersIn;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetContainersIn() {
        containersIn = null;
    }

    public Long getDriverId() {
        return this.driverId;
    }

    public void setDriverId(Long driverId) {
        this.driverId = driverId;
    }

    public Long getVehicleId() {
        return this.vehicleId;
    }

    public void setVehicleId(Long vehicleId) {
        this.vehicleId = vehicleId;
    }

    public Boolean getAccount() {
        return this.account;
    }

    public void setAccount(Boolean account) {
        this.account = account;
    }

    public String getPhoneNumber() {
        return this.phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public Integer getQuantity() {
        return this.quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public Boolean getIsOnRoad() {
        return this.isOnRoad;
    }

    public void setIsOnRoad(Boolean isOnRoad) {
        this.isOnRoad = isOnRoad;
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public SupplierSiteRegistry getSupplierSite() {
        // Reads tipSiteId, the same key as getTipSite, but loads it from the supplier site table.
        Long __key = this.tipSiteId;
        if (supplierSite__resolvedKey == null
                || !supplierSite__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            SupplierSiteRegistryDao targetDao = daoSession
                    .getSupplierSiteRegistryDao();
            SupplierSiteRegistry supplierSiteNew = targetDao.load(__key);
            synchronized (this) {
                supplierSite = supplierSiteNew;
                supplierSite__resolvedKey = __key;
            }
        }
        return supplierSite;
    }

    /**
     * To-one relationship, returned entity is not refreshed and may carry only the entity key.
     * Entity is also not inserted to database.
     */
    public void setSupplierSite(SupplierSiteRegistry supplierSite) {
        synchronized (this) {
            this.supplierSite = supplierSite;
            // Writes the shared tipSiteId. The tip site cache then no longer matches, so the next
            // getTipSite reloads it by the new id.
            tipSiteId = supplierSite == null ? null : supplierSite.getId();
            supplierSite__resolvedKey = tipSiteId;
        }
    }

    public String getWasteLicenceForDisposalAddress() {
        return this.wasteLicenceForDisposalAddress;
    }

    public void setWasteLicenceForDisposalAddress(String wasteLicenceForDisposalAddress) {
        this.wasteLicenceForDisposalAddress = wasteLicenceForDisposalAddress;
    }

    /**
     * May return null; forRfidScanning and the merge both unbox it.
     */
    public Boolean getRequiresRfidScanning() {
        return this.requiresRfidScanning;
    }

    public void setRequiresRfidScanning(Boolean requiresRfidScanning) {
        this.requiresRfidScanning = requiresRfidScanning;
    }

    /**
     * After any merge this is non-null: either the stored value or the false default.
     */
    public Boolean getWasJobStarted() {
        return this.wasJobStarted;
    }

    public void setWasJobStarted(Boolean wasJobStarted) {
        this.wasJobStarted = wasJobStarted;
    }

    public Boolean getWasArrivedOnSite() {
        return this.wasArrivedOnSite;
    }

    public void setWasArrivedOnSite(Boolean wasArrivedOnSite) {
        this.wasArrivedOnSite = wasArrivedOnSite;
    }

    public Boolean getShouldCareAboutSide() {
        return this.shouldCareAboutSide;
    }

    public void setShouldCareAboutSide(Boolean shouldCareAboutSide) {
        this.shouldCareAboutSide = shouldCareAboutSide;
    }

    /**
     * The value isLate compares with orderDate.
     */
    public String getCurrentReqFor() {
        return this.currentReqFor;
    }

    public void setCurrentReqFor(String currentReqFor) {
        this.currentReqFor = currentReqFor;
    }
}

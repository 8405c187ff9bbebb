/*
 * Describes the ObjectBox database schema in code and hands it to a store builder. Each private
 * buildEntity method opens one entity on a shared ModelBuilder and gives it an id and uid pair
 * through lastEntityId, which acts as the entity's own pair. It then sets the pair of its highest
 * property through lastPropertyId and declares every property, relation and to-one or to-many link
 * with its own id and uid, before closing the entity with end(). getModel creates the
 * ModelBuilder, sets the model-wide ceilings for entity, index and relation ids, runs every entity
 * method and serialises the result to bytes. builder() feeds those bytes to a BoxStoreBuilder and
 * registers the matching __INSTANCE objects, so callers receive a builder that already knows the
 * whole schema.
 */
package com.torranix.data.database.objectbox.entities;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

/**
 * Holds no state: every method is static, and all but builder() are private, so the schema bytes
 * and the entity registrations leave the class only through the BoxStoreBuilder that builder()
 * returns. The per-entity methods share nothing but the ModelBuilder passed in. Each one closes
 * its own entity with end() before returning, which lets getModel open the next entity on the same
 * builder.
 */
public class MyObjectBox {



    /**
     * Adds entity "BinLift" under entity pair 1 and links it two ways. binLiftsId is a plain
     * relation property aimed at "BinLifts", and trailLocationId is a to-one relation aimed at
     * "TrailLocation" that also names the field trailLocation. Both targets are declared after
     * this entity in getModel, so the order of the build methods does not follow these references.
     */
    private static void buildEntityBinLift(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("BinLift");
        // In most entities of this file, lastPropertyId repeats the id and uid of the
        // highest-numbered property. Here that is trailLocationId, idUid(11,
        // 2223799029487702696L), which is also the last one declared.
        entityBuilder.lastEntityId(1, 4775836256420203246L).lastPropertyId(11, 2223799029487702696L);
        // mainPropertyId(1) points at the property holding id 1. In this file it is set on exactly
        // the entities that declare at least one toOneRelation.
        entityBuilder.mainPropertyId(1);
        entityBuilder.property("id", 6).idUid(1, 652062625677000591L).flags(1);
        entityBuilder.property("weight", 9).idUid(2, 4443446166449633228L);
        entityBuilder.property("weightString", 9).idUid(3, 4356659327706062100L);
        entityBuilder.property("shouldUpdate", 1).idUid(4, 3111042281710906414L);
        entityBuilder.property("index", 6).idUid(5, 1201999072240677443L);
        entityBuilder.property("labelIndex", 5).idUid(6, 6202222313471374266L);
        // A relation call takes the property name, the target entity's name and the code 11 that
        // every link property in this schema uses, followed by its own id and uid and an indexId
        // pair. Index ids are counted across the whole model, which is why this one is 2 while
        // getModel's lastIndexId is 59.
        entityBuilder.relation("binLiftsId", "BinLifts", 11).idUid(7, 4471657289709698347L).flags(520).indexId(2, 4742798812245626602L);
        entityBuilder.property("transaction", 5).idUid(8, 6683400340976954910L);
        entityBuilder.property("timestamp", 9).idUid(9, 7789248937235042422L);
        entityBuilder.property("locationId", 6).idUid(10, 9201891191459152651L);
        // Unlike relation, toOneRelation takes an extra name, "trailLocation", before the code. It
        // also carries flags 1544 where the plain relation above carries 520. Its index pair 1 and
        // the relation's pair 2 are both unique across the model.
        entityBuilder.toOneRelation("trailLocationId", "TrailLocation", "trailLocation", 11).idUid(11, 2223799029487702696L).flags(1544).indexId(1, 559575068580464754L);
        entityBuilder.end();
    }

    /**
     * Adds entity "BinLifts" under entity pair 3; it is the target that BinLift's binLiftsId
     * relation names. It declares no link of its own, so the only reference between the two runs
     * from BinLift to here. Ids 1 to 9 are used without gaps, and saved holds the pair that
     * lastPropertyId repeats.
     */
    private static void buildEntityBinLifts(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("BinLifts");
        entityBuilder.lastEntityId(3, 2941162114356671146L).lastPropertyId(9, 3802392180866412990L);
        entityBuilder.property("id", 6).idUid(1, 7025446202782340455L).flags(1);
        entityBuilder.property("orderId", 6).idUid(2, 7348389615589376329L);
        entityBuilder.property("driverId", 6).idUid(3, 3879505782999535002L);
        entityBuilder.property("vehicleId", 6).idUid(4, 1146754611428068265L);
        entityBuilder.property("actualQuantity", 5).idUid(5, 77228938116051376L);
        entityBuilder.property("confirmed", 1).idUid(6, 8355669928759061448L);
        entityBuilder.property("connectionData", 9).idUid(7, 5262074407673046804L);
        entityBuilder.property("shouldUpdate", 1).idUid(8, 1413069006102068031L);
        entityBuilder.property("saved", 1).idUid(9, 3802392180866412990L);
        entityBuilder.end();
    }

    /**
     * Adds entity "BinMasterRoundOrder" under entity pair 4. Its properties are numbered 1 to 40
     * in declaration order and end with alreadyUpdated, whose pair lastPropertyId repeats. Its one
     * link is the serviceId relation aimed at "ServiceRegistry".
     */
    private static void buildEntityBinMasterRoundOrder(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("BinMasterRoundOrder");
        entityBuilder.lastEntityId(4, 1932609758745033848L).lastPropertyId(40, 7070962834498685288L);
        // The id here carries flags 129, where BinLift and BinLifts use 1. Across this file each
        // entity keeps one of these two values on its id property.
        entityBuilder.property("id", 6).idUid(1, 7250243945955478058L).flags(129);
        entityBuilder.property("regNumber", 9).idUid(2, 4905849353392615378L);
        entityBuilder.property("prefTime", 9).idUid(3, 7883750791738582261L);
        entityBuilder.property("prefTimeTo", 9).idUid(4, 7129571570639546934L);
        entityBuilder.property("count", 5).idUid(5, 9180444722568706897L);
        entityBuilder.property("note", 9).idUid(6, 6412060728053529991L);
        entityBuilder.property("quantity", 5).idUid(7, 3156998189062233174L);
        entityBuilder.property("address1", 9).idUid(8, 2691556060714148014L);
        entityBuilder.property("address2", 9).idUid(9, 6982883959803893898L);
        entityBuilder.property("address3", 9).idUid(10, 568692361599499374L);
        entityBuilder.property("postCode", 9).idUid(11, 2037720065463016415L);
        entityBuilder.property("cityName", 9).idUid(12, 8241565896775959065L);
        // indexId(59, 727234101767737954L) is the highest index pair in the schema. getModel
        // passes the very same pair to lastIndexId, so the two match.
        entityBuilder.relation("serviceId", "ServiceRegistry", 11).idUid(13, 4098330277746775420L).flags(520).indexId(59, 727234101767737954L);
        entityBuilder.property("orderHistoryId", 6).idUid(14, 923563955799976391L);
        entityBuilder.property("gradeId", 6).idUid(15, 3614905141886203583L);
        entityBuilder.property("gradeClassId", 6).idUid(16, 3826792251458110510L);
        entityBuilder.property("gradeClass", 9).idUid(17, 4533118243703337811L);
        entityBuilder.property("grade", 9).idUid(18, 181616169558480365L);
        entityBuilder.property("container", 9).idUid(19, 5744075258820833220L);
        entityBuilder.property("containerSizeId", 6).idUid(20, 1212494975554793742L);
        entityBuilder.property("customerAddressId", 6).idUid(21, 671035279851709841L);
        entityBuilder.property("name", 9).idUid(22, 4330695817142449594L);
        entityBuilder.property("fullAddress", 9).idUid(23, 1620110503781279865L);
        entityBuilder.property("shortCustomerAddressId", 6).idUid(24, 2733755609391770037L);
        // latitude and longitude use code 8. The coordinate properties of TrailLocation, Location,
        // LocationLog and DriverOrderLocationLog use the same code.
        entityBuilder.property("latitude", 8).idUid(25, 783951751190942758L);
        entityBuilder.property("longitude", 8).idUid(26, 20243570087939010L);
        entityBuilder.property("period", 9).idUid(27, 906731524256719842L);
        entityBuilder.property("endDate", 9).idUid(28, 9023123141036992048L);
        entityBuilder.property("startDate", 9).idUid(29, 4293101550095016426L);
        entityBuilder.property("isOnStop", 1).idUid(30, 3136411424011838648L);
        entityBuilder.property("siteIsOnStop", 1).idUid(31, 182441006947600304L);
        entityBuilder.property("depotAddress", 9).idUid(32, 4076444833986044477L);
        entityBuilder.property("sort", 5).idUid(33, 1849085185254618438L);
        entityBuilder.property("vehicleId", 6).idUid(34, 9155761907336322129L);
        entityBuilder.property("binRoundId", 6).idUid(35, 7016073783957877127L);
        entityBuilder.property("index", 5).idUid(36, 2011656160965151530L);
        entityBuilder.property("shiftDate", 9).idUid(37, 4977354040767391932L);
        entityBuilder.property("shouldUpdate", 1).idUid(38, 6327877239237178917L);
        entityBuilder.property("forceUpdate", 1).idUid(39, 6791880247657440077L);
        entityBuilder.property("alreadyUpdated", 1).idUid(40, 7070962834498685288L);
        entityBuilder.end();
    }

    /**
     * Adds entity "CarrierLicence" under entity pair 7 with only id and licence. licence holds
     * pair 2, which lastPropertyId repeats.
     */
    private static void buildEntityCarrierLicence(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("CarrierLicence");
        entityBuilder.lastEntityId(7, 33642059607608313L).lastPropertyId(2, 6419526767487201779L);
        entityBuilder.property("id", 6).idUid(1, 5662494718325414877L).flags(1);
        entityBuilder.property("licence", 9).idUid(2, 6419526767487201779L);
        entityBuilder.end();
    }

    /**
     * Adds entity "CategoryRegistry" under entity pair 8 with properties numbered 1 to 4. It holds
     * no links itself, but DriverOrder and VehicleOrderNextDay each aim three toOneRelations at it
     * by name. The name string here therefore has to keep matching the target string in those six
     * calls.
     */
    private static void buildEntityCategoryRegistry(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("CategoryRegistry");
        entityBuilder.lastEntityId(8, 9171885830618753931L).lastPropertyId(4, 1595195672223660547L);
        entityBuilder.property("id", 6).idUid(1, 5589556767148147722L).flags(129);
        entityBuilder.property("description", 9).idUid(2, 5672806355440077663L);
        entityBuilder.property("name", 9).idUid(3, 2145374097684312016L);
        entityBuilder.property("iconUrl", 9).idUid(4, 1595195672223660547L);
        entityBuilder.end();
    }

    /**
     * Adds entity "CompanyInfo" under entity pair 9. Ids run 1 to 7 in declaration order, and only
     * the last property, allowHealthAndSafetyChecks, carries flags(2).
     */
    private static void buildEntityCompanyInfo(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("CompanyInfo");
        entityBuilder.lastEntityId(9, 2797722280685201071L).lastPropertyId(7, 2054249550862683160L);
        entityBuilder.property("id", 6).idUid(1, 4328032670311997485L).flags(1);
        entityBuilder.property("useContainers", 1).idUid(2, 5707589621689529598L);
        entityBuilder.property("companyName", 9).idUid(3, 2986092193964469719L);
        entityBuilder.property("termsAndConditionsUrl", 9).idUid(4, 6493604046495623627L);
        entityBuilder.property("allowDriverSWP", 1).idUid(5, 3192735977120315367L);
        entityBuilder.property("carrierLicense", 9).idUid(6, 6614489946086019721L);
        entityBuilder.property("allowHealthAndSafetyChecks", 1).idUid(7, 2054249550862683160L).flags(2);
        entityBuilder.end();
    }

    /**
     * Adds entity "ContainerInLog" under entity pair 10 with id (flags 129) and containerInId,
     * whose pair lastPropertyId repeats. ContainerOutLog has the same shape and differs only in
     * its property name and in every id and uid.
     */
    private static void buildEntityContainerInLog(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ContainerInLog");
        entityBuilder.lastEntityId(10, 7263534347436863223L).lastPropertyId(2, 456301799421310390L);
        entityBuilder.property("id", 6).idUid(1, 1631168488452674583L).flags(129);
        entityBuilder.property("containerInId", 6).idUid(2, 456301799421310390L);
        entityBuilder.end();
    }

    /**
     * Adds entity "ContainerOutLog", the counterpart of ContainerInLog. Its entity pair is 59, far
     * from its sibling's 10. Entity ids in this schema do not follow name order; each entity's
     * pair only has to differ from every other entity's.
     */
    private static void buildEntityContainerOutLog(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ContainerOutLog");
        entityBuilder.lastEntityId(59, 3404800605715657299L).lastPropertyId(2, 4905051052280242836L);
        entityBuilder.property("id", 6).idUid(1, 8892735718086861327L).flags(129);
        entityBuilder.property("containerOutId", 6).idUid(2, 4905051052280242836L);
        entityBuilder.end();
    }

    /**
     * Adds entity "ContainerRegistry" under entity pair 11 with properties 1 to 9 in declaration
     * order. DriverOrder and VehicleOrderNextDay each aim two relations at this name,
     * containerOutId and containerInId.
     */
    private static void buildEntityContainerRegistry(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ContainerRegistry");
        entityBuilder.lastEntityId(11, 8282202472901429034L).lastPropertyId(9, 5954407673983084935L);
        entityBuilder.property("id", 6).idUid(1, 6263447338305736959L).flags(129);
        entityBuilder.property("serialNumber", 9).idUid(2, 1046488429184779068L);
        entityBuilder.property("name", 9).idUid(3, 2749674839248738961L);
        entityBuilder.property("dummy", 1).idUid(4, 339845288605470569L);
        entityBuilder.property("bag", 1).idUid(5, 4508105710796311240L);
        entityBuilder.property("sizeId", 6).idUid(6, 4673213539825316942L);
        entityBuilder.property("size", 7).idUid(7, 3715608985180866255L);
        entityBuilder.property("rfid", 9).idUid(8, 4501866963382921746L);
        entityBuilder.property("classId", 6).idUid(9, 5954407673983084935L);
        entityBuilder.end();
    }

    /**
     * Adds entity "CriticalError" under entity pair 69. Declaration order differs from id order
     * here: date carries id 10 yet is declared before datetime (8) and shouldUpdate (9).
     * lastPropertyId follows date as the highest id, not the last declared line.
     */
    private static void buildEntityCriticalError(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("CriticalError");
        entityBuilder.lastEntityId(69, 7285186432725693997L).lastPropertyId(10, 8537339083271888566L);
        entityBuilder.property("id", 6).idUid(1, 3383423124427592587L).flags(1);
        entityBuilder.property("url", 9).idUid(2, 6664003513630433383L);
        entityBuilder.property("message", 9).idUid(3, 3200275446445262962L);
        entityBuilder.property("payload", 9).idUid(4, 3177744294795873926L);
        entityBuilder.property("code", 5).idUid(5, 1368502094509750191L);
        entityBuilder.property("driverId", 6).idUid(6, 2665522336933447470L);
        entityBuilder.property("driverName", 9).idUid(7, 3688806563354829929L);
        entityBuilder.property("date", 9).idUid(10, 8537339083271888566L);
        entityBuilder.property("datetime", 9).idUid(8, 7830915308709749248L);
        entityBuilder.property("shouldUpdate", 1).idUid(9, 2399779492441381050L);
        entityBuilder.end();
    }

    /**
     * Adds entity "DailyReport" under entity pair 12 with properties 1 to 9 in declaration order.
     * shouldUpdate, the last of them, gives lastPropertyId its pair.
     */
    private static void buildEntityDailyReport(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DailyReport");
        entityBuilder.lastEntityId(12, 6465793467238116741L).lastPropertyId(9, 4823768624004872629L);
        entityBuilder.property("id", 6).idUid(1, 7455579445059309380L).flags(1);
        entityBuilder.property("driverId", 6).idUid(2, 6400184351287065819L);
        entityBuilder.property("vehicleId", 6).idUid(3, 581746198534551729L);
        entityBuilder.property("reportedTo", 9).idUid(4, 8764039417399411496L);
        entityBuilder.property("description", 9).idUid(5, 1076510536861371422L);
        entityBuilder.property("timestamp", 9).idUid(6, 7638500005969207247L);
        entityBuilder.property("accident", 1).idUid(7, 8293436612829877892L);
        entityBuilder.property("injury", 1).idUid(8, 6719306584736329143L);
        entityBuilder.property("shouldUpdate", 1).idUid(9, 4823768624004872629L);
        entityBuilder.end();
    }

    /**
     * Adds entity "Deduction" under entity pair 13 with two links. tipVisitId is a plain relation
     * aimed at "TipVisit" on index pair 45. gradeRegistryId is a to-one aimed at "GradeRegistry"
     * with field name gradeRegistry. Both targets are added later in getModel.
     */
    private static void buildEntityDeduction(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Deduction");
        entityBuilder.lastEntityId(13, 8699530543701277390L).lastPropertyId(7, 4795277304366314434L);
        entityBuilder.mainPropertyId(1);
        entityBuilder.property("id", 6).idUid(1, 231896509321183631L).flags(1);
        entityBuilder.property("orderId", 6).idUid(2, 1731482629307135334L);
        entityBuilder.property("weight", 5).idUid(3, 6379776675009549846L);
        entityBuilder.property("gradeId", 6).idUid(4, 1676543898420877953L);
        entityBuilder.property("shouldUpdate", 1).idUid(5, 1799027480535347834L);
        entityBuilder.relation("tipVisitId", "TipVisit", 11).idUid(6, 6724357696191528788L).flags(520).indexId(45, 6103531728677797448L);
        // gradeRegistryId holds id 7, the highest here, so its pair is the one lastPropertyId
        // repeats. Its index pair 4 is separate from the 45 used by tipVisitId.
        entityBuilder.toOneRelation("gradeRegistryId", "GradeRegistry", "gradeRegistry", 11).idUid(7, 4795277304366314434L).flags(1544).indexId(4, 1539776875758658993L);
        entityBuilder.end();
    }

    /**
     * Adds entity "DriverInformation" under entity pair 15 with id (flags 129) and three more
     * properties numbered 2 to 4. checkSetup holds the pair that lastPropertyId repeats.
     */
    private static void buildEntityDriverInformation(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DriverInformation");
        entityBuilder.lastEntityId(15, 1586647749559681539L).lastPropertyId(4, 6823817200245585179L);
        entityBuilder.property("id", 6).idUid(1, 7713107469477067227L).flags(129);
        entityBuilder.property("nextVehicleId", 6).idUid(2, 6242234764615760657L);
        entityBuilder.property("nextShiftDate", 9).idUid(3, 2448024805749819040L);
        entityBuilder.property("checkSetup", 1).idUid(4, 6823817200245585179L);
        entityBuilder.end();
    }

    /**
     * Adds entity "DriverOrder" under entity pair 16. It declares more links than any other entity
     * here: six relation properties and five toOneRelations. The relations aim at
     * ContainerRegistry (twice), ProgressFlagRegistry, TipSiteRegistry, ServiceRegistry and
     * OrderDetails. The to-ones aim at CategoryRegistry (three times), SupplierSiteRegistry and
     * OrderLocation. OrderDetails and OrderLocation in turn aim a driverOrderId to-one back at
     * this entity.
     */
    private static void buildEntityDriverOrder(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DriverOrder");
        // lastPropertyId, id 67, repeats the pair of ecnUrl, the highest id. It does so even
        // though weightDependant (65) and the to-one properties (54 to 63) are declared after
        // ecnUrl.
        entityBuilder.lastEntityId(16, 6284275410354222251L).lastPropertyId(67, 5985347149131188013L);
        entityBuilder.mainPropertyId(1);
        entityBuilder.property("id", 6).idUid(1, 511770962587510540L).flags(129);
        entityBuilder.property("driverId", 6).idUid(2, 1742136053542205045L);
        entityBuilder.property("vehicleId", 6).idUid(3, 3343440813988560282L);
        entityBuilder.property("customer", 9).idUid(4, 2840660947326085113L);
        entityBuilder.property("account", 1).idUid(5, 7200950100092105452L);
        entityBuilder.property("prefTime", 9).idUid(6, 3239912493073075956L);
        entityBuilder.property("itinerary", 9).idUid(7, 7492048057830523680L);
        entityBuilder.property("orderNotes", 9).idUid(8, 3258592377484175544L);
        entityBuilder.property("po", 9).idUid(9, 3860755061695168404L);
        entityBuilder.property("phoneNumber", 9).idUid(10, 8558911310073652829L);
        entityBuilder.property("quantity", 5).idUid(11, 2387507336165286393L);
        entityBuilder.property("readWeights", 1).idUid(12, 6290113390032731076L);
        entityBuilder.property("enterWeights", 1).idUid(13, 8853490107255086556L);
        entityBuilder.property("sort", 5).idUid(14, 4464116637610849585L);
        entityBuilder.property("ticketRequired", 1).idUid(15, 5954257766941451355L);
        entityBuilder.property("orderDate", 9).idUid(16, 6669879778169201150L);
        // Ids skip 17 and 18 here, and dsRoundId jumps to 59 between 20 and 21. Each property is
        // matched by its id and uid pair rather than by its position, so the list is not in id
        // order.
        entityBuilder.property("priorityId", 6).idUid(19, 3289630588897054039L);
        entityBuilder.property("binRoundId", 6).idUid(20, 1211865068037488966L);
        entityBuilder.property("dsRoundId", 6).idUid(59, 3085731381153711354L);
        entityBuilder.property("stateId", 6).idUid(21, 7541321320759951894L);
        entityBuilder.property("contaminated", 1).idUid(22, 5885602255910732888L);
        entityBuilder.property("onStop", 1).idUid(23, 7765763045724505924L);
        entityBuilder.property("priceDescription", 9).idUid(24, 1736988569346701989L);
        entityBuilder.property("amountOwed", 9).idUid(25, 8684982091157669846L);
        entityBuilder.property("transactionType", 9).idUid(26, 6915269993539624544L);
        entityBuilder.property("notTipped", 1).idUid(27, 3362240781991573471L);
        entityBuilder.property("driverToTransactPurchases", 1).idUid(28, 7032717030812373868L);
        entityBuilder.property("groupId", 6).idUid(29, 8894035659458781586L);
        // containerOutId and containerInId both aim at "ContainerRegistry". They are told apart by
        // their own id, uid and index pairs (30 with index 5, and 31 with index 6), not by their
        // target.
        entityBuilder.relation("containerOutId", "ContainerRegistry", 11).idUid(30, 1155578394967386802L).flags(520).indexId(5, 6179605319252424288L);
        entityBuilder.relation("containerInId", "ContainerRegistry", 11).idUid(31, 8237734120574654459L).flags(520).indexId(6, 5744366536316101363L);
        entityBuilder.relation("progressFlagId", "ProgressFlagRegistry", 11).idUid(32, 5828004588053409257L).flags(520).indexId(7, 3502210759587305119L);
        entityBuilder.relation("tipSiteId", "TipSiteRegistry", 11).idUid(33, 3846089249218283010L).flags(520).indexId(53, 4688234826988248562L);
        entityBuilder.relation("serviceId", "ServiceRegistry", 11).idUid(34, 5907794297039805343L).flags(520).indexId(9, 8879830181339679282L);
        entityBuilder.property("currentReqFor", 9).idUid(35, 8307569520941611884L);
        entityBuilder.property("categoryId", 6).idUid(36, 2404869840825077604L);
        entityBuilder.property("disposalAddress", 9).idUid(37, 4031226788373354171L);
        entityBuilder.property("itineraryCategoryId1", 6).idUid(38, 3923584204778013611L);
        entityBuilder.property("itineraryCategoryId2", 6).idUid(39, 2444738480099399283L);
        entityBuilder.property("isOnRoad", 1).idUid(40, 8593180908611552146L);
        // orderDetailsId aims at "OrderDetails", whose driverOrderId to-one aims back here. The
        // two entities therefore reference each other from both sides, through separate properties
        // and separate index pairs (10 here, 17 there).
        entityBuilder.relation("orderDetailsId", "OrderDetails", 11).idUid(41, 3858199292556919205L).flags(520).indexId(10, 8174069470633674089L);
        entityBuilder.property("groupChanged", 1).idUid(42, 8119570540226544273L);
        entityBuilder.property("containerOutChanged", 1).idUid(61, 7518427262317157137L);
        entityBuilder.property("containerInChanged", 1).idUid(62, 8592688620269117042L);
        entityBuilder.property("wastePartyOnSite", 9).idUid(43, 6150649614870361147L);
        entityBuilder.property("wasteManagementLicence", 9).idUid(44, 3235839862533374656L);
        entityBuilder.property("wasteLicenceForDisposalAddress", 9).idUid(45, 8738949134585605174L);
        entityBuilder.property("wastePartyOther", 9).idUid(46, 9018632879994825340L);
        entityBuilder.property("isSmartWasteGrade", 1).idUid(47, 5530869099713686281L);
        entityBuilder.property("wasteReportReq", 1).idUid(48, 6025480979031327103L);
        entityBuilder.property("tonnage", 9).idUid(49, 9103367575328677338L);
        entityBuilder.property("requiresRfidScanning", 1).idUid(50, 4215610684385040237L);
        entityBuilder.property("shouldCareAboutSide", 1).idUid(53, 214112554039186105L);
        entityBuilder.property("whatThreeWords", 9).idUid(64, 7178386352430887305L);
        // ecnId and weightDependant are the only plain properties of this entity that carry
        // flags(2). The rest are left without flags, apart from the id's 129.
        entityBuilder.property("ecnId", 6).idUid(66, 8095193937348971422L).flags(2);
        entityBuilder.property("ecnUrl", 9).idUid(67, 5985347149131188013L);
        entityBuilder.property("weightDependant", 1).idUid(65, 60959578454718757L).flags(2);
        // The three toOneRelations aimed at "CategoryRegistry" each have their own property pair,
        // index pair and field name (54 with index 11, 55 with 12, 56 with 13). Each of them keeps
        // a separate link to a category.
        entityBuilder.toOneRelation("mainCategoryId", "CategoryRegistry", "mainCategory", 11).idUid(54, 2836610994523205250L).flags(1544).indexId(11, 2090257404923155583L);
        entityBuilder.toOneRelation("itineraryCategory1Id", "CategoryRegistry", "itineraryCategory1", 11).idUid(55, 1033624786715052418L).flags(1544).indexId(12, 6038006386915561976L);
        entityBuilder.toOneRelation("itineraryCategory2Id", "CategoryRegistry", "itineraryCategory2", 11).idUid(56, 5074939253434136916L).flags(1544).indexId(13, 114953906941640812L);
        entityBuilder.toOneRelation("supplierSiteId", "SupplierSiteRegistry", "supplierSite", 11).idUid(63, 1245356242666962713L).flags(1544).indexId(54, 337053302253146622L);
        // orderLocationId aims at "OrderLocation", and that entity's driverOrderId to-one aims
        // back here. These two entities also link from both sides, on index pairs 43 and 41.
        entityBuilder.toOneRelation("orderLocationId", "OrderLocation", "orderLocation", 11).idUid(60, 7548916653589129205L).flags(1544).indexId(43, 424435965525222958L);
        entityBuilder.end();
    }

    /**
     * Adds entity "DriverOrderImage" under entity pair 70. Its ids run 1 to 4, then url takes 8
     * while createdAt and orderId take 6 and 7, and id 5 appears nowhere. lastPropertyId follows
     * url as the highest id.
     */
    private static void buildEntityDriverOrderImage(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DriverOrderImage");
        entityBuilder.lastEntityId(70, 6512696641529927317L).lastPropertyId(8, 318980613015419445L);
        entityBuilder.property("id", 6).idUid(1, 2339905421447844229L).flags(129);
        entityBuilder.property("type", 9).idUid(2, 3132773391460805359L);
        entityBuilder.property("siteId", 6).idUid(3, 3297631927636683530L);
        entityBuilder.property("thumbnailUrl", 9).idUid(4, 1792380348256080948L);
        entityBuilder.property("url", 9).idUid(8, 318980613015419445L);
        entityBuilder.property("createdAt", 9).idUid(6, 9096775409196849925L);
        entityBuilder.property("orderId", 6).idUid(7, 4882773243363287411L);
        entityBuilder.end();
    }

    /**
     * Adds entity "DriverOrderLocationLog" under entity pair 58 with id and two coordinates. It
     * declares longitude first (2) and latitude second (3). Location, LocationLog and
     * TrailLocation declare them the other way round, so the same names carry different ids in
     * different entities.
     */
    private static void buildEntityDriverOrderLocationLog(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DriverOrderLocationLog");
        entityBuilder.lastEntityId(58, 1053507197319521330L).lastPropertyId(3, 1013185493723545101L);
        entityBuilder.property("id", 6).idUid(1, 3629903273648458362L).flags(1);
        entityBuilder.property("longitude", 8).idUid(2, 792682869450286919L);
        entityBuilder.property("latitude", 8).idUid(3, 1013185493723545101L);
        entityBuilder.end();
    }

    /**
     * Adds entity "DriverOrderUpdateQueue" under entity pair 25 with only the id property.
     * lastPropertyId and the id therefore share one pair, 1 and 7362406128603539232L.
     */
    private static void buildEntityDriverOrderUpdateQueue(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DriverOrderUpdateQueue");
        entityBuilder.lastEntityId(25, 1564819436408705329L).lastPropertyId(1, 7362406128603539232L);
        entityBuilder.property("id", 6).idUid(1, 7362406128603539232L).flags(129);
        entityBuilder.end();
    }

    /**
     * Adds entity "DriverSignature" under entity pair 75, the highest entity pair in the schema,
     * which getModel repeats in its model-level lastEntityId. driverSignature uses code 23, the
     * code also given to the signature properties of OrderDetails and TipVisit.
     */
    private static void buildEntityDriverSignature(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DriverSignature");
        entityBuilder.lastEntityId(75, 5406437915370252202L).lastPropertyId(4, 2348973975460985539L);
        entityBuilder.property("id", 6).idUid(1, 7219158807915899357L).flags(1);
        entityBuilder.property("driverId", 6).idUid(2, 1920280996463718419L);
        entityBuilder.property("signatureUrl", 9).idUid(3, 5512941577452301591L);
        entityBuilder.property("driverSignature", 23).idUid(4, 2348973975460985539L);
        entityBuilder.end();
    }

    /**
     * Adds entity "ErrorLog" under entity pair 26 with ten properties numbered 1 to 10 in
     * declaration order. It has no links, and only the id property carries flags.
     */
    private static void buildEntityErrorLog(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ErrorLog");
        entityBuilder.lastEntityId(26, 8665594450589981396L).lastPropertyId(10, 4699949208495627310L);
        entityBuilder.property("id", 6).idUid(1, 2038341845683044374L).flags(1);
        entityBuilder.property("kind", 9).idUid(2, 6502566287672447808L);
        entityBuilder.property("exceptionMessage", 9).idUid(3, 3077809874720841257L);
        entityBuilder.property("error", 9).idUid(4, 8898174228262798269L);
        entityBuilder.property("url", 9).idUid(5, 5249538522678910379L);
        entityBuilder.property("type", 9).idUid(6, 3727814607748811213L);
        entityBuilder.property("status", 5).idUid(7, 318570881478148318L);
        entityBuilder.property("userId", 6).idUid(8, 6159117922305124265L);
        entityBuilder.property("datetime", 9).idUid(9, 8394686222751036493L);
        entityBuilder.property("shouldUpdate", 1).idUid(10, 4699949208495627310L);
        entityBuilder.end();
    }

    /**
     * Adds entity "FakeLift" under entity pair 27, laid out like BinLift. It has a plain relation
     * fakeLiftsId aimed at "FakeLifts" and a to-one trailLocationId aimed at "TrailLocation", each
     * on its own index pair (21 and 20).
     */
    private static void buildEntityFakeLift(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("FakeLift");
        entityBuilder.lastEntityId(27, 3102109277749454176L).lastPropertyId(14, 7466287448325671461L);
        entityBuilder.mainPropertyId(1);
        entityBuilder.property("id", 6).idUid(1, 7594048454148856492L).flags(1);
        entityBuilder.property("index", 5).idUid(2, 4676937462983338091L);
        entityBuilder.property("timestamp", 9).idUid(3, 3896113007195061887L);
        entityBuilder.property("orderId", 6).idUid(4, 658155623192562146L);
        entityBuilder.property("doubleLift", 1).idUid(5, 5024546645819810898L);
        entityBuilder.property("hasDoubleLift", 1).idUid(6, 1008676754321574716L);
        entityBuilder.property("hasParentLift", 1).idUid(7, 2251572198102528777L);
        entityBuilder.property("canEdit", 1).idUid(8, 6429847246716492916L);
        entityBuilder.property("side", 5).idUid(9, 7653387725549607946L);
        entityBuilder.property("shouldUpdate", 1).idUid(10, 5675426349013103602L);
        entityBuilder.property("hasSide", 1).idUid(11, 3909850233480829107L);
        entityBuilder.property("locationId", 6).idUid(12, 5380161485268391419L);
        entityBuilder.relation("fakeLiftsId", "FakeLifts", 11).idUid(13, 8730059094893753172L).flags(520).indexId(21, 6082131279632166754L);
        // trailLocationId holds id 14, the highest, and gives lastPropertyId its pair, while
        // fakeLiftsId, declared just before it, holds 13.
        entityBuilder.toOneRelation("trailLocationId", "TrailLocation", "trailLocation", 11).idUid(14, 7466287448325671461L).flags(1544).indexId(20, 58902133644756335L);
        entityBuilder.end();
    }

    /**
     * Adds entity "FakeLifts" under entity pair 28; it is the target of FakeLift's fakeLiftsId
     * relation. Its properties are numbered 1 to 7 in declaration order, ending with saved.
     */
    private static void buildEntityFakeLifts(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("FakeLifts");
        entityBuilder.lastEntityId(28, 7614224971840949659L).lastPropertyId(7, 3785298622199011933L);
        entityBuilder.property("id", 6).idUid(1, 5121972030159261206L).flags(1);
        entityBuilder.property("orderId", 6).idUid(2, 2972688624095372731L);
        entityBuilder.property("actualQuantity", 5).idUid(3, 8219644395049339849L);
        entityBuilder.property("confirmed", 1).idUid(4, 135956013994457330L);
        entityBuilder.property("shouldUpdate", 1).idUid(5, 4354769601375413850L);
        entityBuilder.property("hasSide", 1).idUid(6, 780982154409183722L);
        entityBuilder.property("saved", 1).idUid(7, 3785298622199011933L);
        entityBuilder.end();
    }

    /**
     * Adds entity "FixLiftsQueue" under entity pair 29 with id, liftsMissing and orders, numbered
     * 1 to 3.
     */
    private static void buildEntityFixLiftsQueue(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("FixLiftsQueue");
        entityBuilder.lastEntityId(29, 3861510981234110521L).lastPropertyId(3, 3762586808601354475L);
        entityBuilder.property("id", 6).idUid(1, 1177276157265307606L).flags(1);
        entityBuilder.property("liftsMissing", 5).idUid(2, 4970334530794736541L);
        // orders is the only non-link property in this schema that carries an indexId. Its flags
        // (2080) differ from the 520 and 1544 that link properties carry. Its index pair 22 counts
        // against the same model-wide lastIndexId as the relation indexes.
        entityBuilder.property("orders", 9).idUid(3, 3762586808601354475L).flags(2080).indexId(22, 5553379532780116687L);
        entityBuilder.end();
    }

    /**
     * Adds entity "GradeRegistry" under entity pair 14. Deduction and TipVisit aim toOneRelations
     * at it by name. SupplierSiteRegistry and TipSiteRegistry aim toManyRelations at it by the
     * pair 14 and 3954826429875871763L. Both this name and this pair have to stay as they are for
     * those four links to match.
     */
    private static void buildEntityGradeRegistry(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("GradeRegistry");
        entityBuilder.lastEntityId(14, 3954826429875871763L).lastPropertyId(6, 8866079703317703198L);
        entityBuilder.property("id", 6).idUid(1, 6467545659505211686L).flags(129);
        entityBuilder.property("name", 9).idUid(2, 2562974169610289248L);
        entityBuilder.property("classId", 6).idUid(3, 5923727668764008892L);
        entityBuilder.property("code", 9).idUid(4, 5058796201418143404L);
        entityBuilder.property("isProduct", 1).idUid(5, 3361127737072954729L);
        entityBuilder.property("isHazardous", 1).idUid(6, 8866079703317703198L);
        entityBuilder.end();
    }

    /**
     * Adds entity "HealthAndSafetyCheck" under entity pair 71 with five question slots, each a
     * questionIdN, questionN, answerN and detailsN group, followed by context fields. Within each
     * group the ids mix two ranges: questionN and answerN take ids from 10 to 19, and questionIdN
     * and detailsN take ids from 22 to 31.
     */
    private static void buildEntityHealthAndSafetyCheck(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("HealthAndSafetyCheck");
        entityBuilder.lastEntityId(71, 7598849327445750654L).lastPropertyId(34, 4262555202167171474L);
        entityBuilder.property("id", 6).idUid(1, 1226274600503658663L).flags(1);
        // direction holds id 20 and shiftDate 21, and the context fields below take 3, 5, 6, 7, 9
        // and 32 to 34. Ids 2, 4 and 8 appear nowhere in this entity. itinerary, at 34, holds the
        // pair that lastPropertyId repeats.
        entityBuilder.property("direction", 9).idUid(20, 8367084476143987943L);
        entityBuilder.property("questionId1", 6).idUid(22, 6147015110567746175L);
        entityBuilder.property("question1", 9).idUid(10, 6654721328446394535L);
        entityBuilder.property("answer1", 1).idUid(11, 957955061978765354L);
        entityBuilder.property("details1", 9).idUid(23, 4012456866757000990L);
        entityBuilder.property("questionId2", 6).idUid(24, 563068180462686728L);
        entityBuilder.property("question2", 9).idUid(12, 4085578737498631425L);
        entityBuilder.property("answer2", 1).idUid(13, 8634530549273077799L);
        entityBuilder.property("details2", 9).idUid(25, 836294632991671654L);
        entityBuilder.property("questionId3", 6).idUid(26, 2957478751619504578L);
        entityBuilder.property("question3", 9).idUid(14, 4997007968450759052L);
        entityBuilder.property("answer3", 1).idUid(15, 7669886203261191970L);
        entityBuilder.property("details3", 9).idUid(27, 4100645273308170604L);
        entityBuilder.property("questionId4", 6).idUid(28, 5799235922149801355L);
        entityBuilder.property("question4", 9).idUid(16, 6272136573637522444L);
        entityBuilder.property("answer4", 1).idUid(17, 9068305600627752690L);
        entityBuilder.property("details4", 9).idUid(29, 3250984995613486436L);
        entityBuilder.property("questionId5", 6).idUid(30, 4321860890863857820L);
        entityBuilder.property("question5", 9).idUid(18, 2443854250795268155L);
        entityBuilder.property("answer5", 1).idUid(19, 8611772172389060027L);
        entityBuilder.property("details5", 9).idUid(31, 7894339802141684521L);
        entityBuilder.property("timestamp", 9).idUid(3, 6857131695242543290L);
        entityBuilder.property("shiftDate", 9).idUid(21, 3613380967889184390L);
        entityBuilder.property("driverName", 9).idUid(5, 8280109768282164948L);
        entityBuilder.property("driverId", 6).idUid(6, 279577384097241907L);
        entityBuilder.property("orderId", 6).idUid(7, 666975899981669880L);
        entityBuilder.property("vehicleId", 6).idUid(32, 1284424104437296221L);
        entityBuilder.property("customer", 9).idUid(33, 3794108847252396870L);
        entityBuilder.property("itinerary", 9).idUid(34, 4262555202167171474L);
        entityBuilder.property("shouldUpdate", 1).idUid(9, 2043377108507789012L);
        entityBuilder.end();
    }

    /**
     * Adds entity "HealthAndSafetyRegistry" under entity pair 72 with id (flags 129) and question,
     * whose pair lastPropertyId repeats.
     */
    private static void buildEntityHealthAndSafetyRegistry(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("HealthAndSafetyRegistry");
        entityBuilder.lastEntityId(72, 3714830670551570353L).lastPropertyId(2, 7229865887551423808L);
        entityBuilder.property("id", 6).idUid(1, 494985091239919264L).flags(129);
        entityBuilder.property("question", 9).idUid(2, 7229865887551423808L);
        entityBuilder.end();
    }

    /**
     * Adds entity "HerebyRegistry" under entity pair 30 with id, wasteParty and message, numbered
     * 1 to 3.
     */
    private static void buildEntityHerebyRegistry(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("HerebyRegistry");
        entityBuilder.lastEntityId(30, 5192883578804663784L).lastPropertyId(3, 6183477808214996049L);
        entityBuilder.property("id", 6).idUid(1, 3092694951403784792L).flags(1);
        entityBuilder.property("wasteParty", 9).idUid(2, 819778530495469210L);
        entityBuilder.property("message", 9).idUid(3, 6183477808214996049L);
        entityBuilder.end();
    }

    /**
     * Adds entity "IllegalLifts" under entity pair 31. time is declared sixth but holds id 8, the
     * highest, so lastPropertyId follows it, while weightString and shouldUpdate after it hold 6
     * and 7.
     */
    private static void buildEntityIllegalLifts(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("IllegalLifts");
        entityBuilder.lastEntityId(31, 8494211355856518724L).lastPropertyId(8, 1076076597027309317L);
        entityBuilder.property("id", 6).idUid(1, 7346537848375716588L).flags(1);
        entityBuilder.property("driverId", 6).idUid(2, 643553331051205003L);
        entityBuilder.property("vehicleId", 6).idUid(3, 5211532863585691998L);
        entityBuilder.property("binRoundId", 6).idUid(4, 6408622137393412232L);
        entityBuilder.property("dateTime", 9).idUid(5, 7087399062580330033L);
        entityBuilder.property("time", 9).idUid(8, 1076076597027309317L);
        entityBuilder.property("weightString", 9).idUid(6, 4948001403799429731L);
        entityBuilder.property("shouldUpdate", 1).idUid(7, 5874733129410364243L);
        entityBuilder.end();
    }

    /**
     * Adds entity "IssueImage" under entity pair 32. shouldResize (5) is declared before orderId
     * (4), and lastPropertyId tracks shouldResize as the higher id.
     */
    private static void buildEntityIssueImage(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("IssueImage");
        entityBuilder.lastEntityId(32, 3090988760779877258L).lastPropertyId(5, 6584412202070542971L);
        entityBuilder.property("id", 6).idUid(1, 4651898203168480631L).flags(1);
        entityBuilder.property("imageUrl", 9).idUid(2, 7374330650512947636L);
        entityBuilder.property("shouldUpdate", 1).idUid(3, 1806320138024722993L);
        entityBuilder.property("shouldResize", 1).idUid(5, 6584412202070542971L);
        entityBuilder.property("orderId", 6).idUid(4, 4618511898467436876L);
        entityBuilder.end();
    }

    /**
     * Adds entity "LastOnSiteOrderLog" under entity pair 33 with properties 1 to 6 in declaration
     * order, ending with shiftDate.
     */
    private static void buildEntityLastOnSiteOrderLog(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("LastOnSiteOrderLog");
        entityBuilder.lastEntityId(33, 3054266220662897881L).lastPropertyId(6, 7165262810211668597L);
        entityBuilder.property("id", 6).idUid(1, 1827117592855123543L).flags(1);
        entityBuilder.property("orderId", 6).idUid(2, 3965880974975335606L);
        entityBuilder.property("shouldCancel", 1).idUid(3, 7772045039066419691L);
        entityBuilder.property("driverId", 6).idUid(4, 3623199705867124824L);
        entityBuilder.property("vehicleId", 6).idUid(5, 2189932718491837852L);
        entityBuilder.property("shiftDate", 9).idUid(6, 7165262810211668597L);
        entityBuilder.end();
    }

    /**
     * Adds entity "Location" under entity pair 61. Its first property is named mobileId, yet it
     * takes pair 1 and flags 1, the pattern the id properties of other entities follow; serverId
     * beside it carries flags(2). The to-one orderLocationId aims at "OrderLocation", whose
     * arrivalId and exitId to-ones aim back at "Location".
     */
    private static void buildEntityLocation(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Location");
        entityBuilder.lastEntityId(61, 383403414497516562L).lastPropertyId(7, 1680871160576019715L);
        entityBuilder.mainPropertyId(1);
        entityBuilder.property("mobileId", 6).idUid(1, 5410826489760477359L).flags(1);
        entityBuilder.property("serverId", 6).idUid(2, 2354671148902774765L).flags(2);
        entityBuilder.property("latitude", 8).idUid(4, 4186198866209315242L);
        entityBuilder.property("longitude", 8).idUid(5, 889930985243812213L);
        entityBuilder.property("timestamp", 9).idUid(6, 1937875875333943012L);
        // orderLocationId is declared last but holds id 3, which sits between serverId (2) and
        // latitude (4).
        entityBuilder.toOneRelation("orderLocationId", "OrderLocation", "orderLocation", 11).idUid(3, 3574053563070749072L).flags(1544).indexId(44, 8241896817576166484L);
        entityBuilder.end();
    }

    /**
     * Adds entity "LocationLog" under entity pair 64, shaped like Location: mobileId is the pair-1
     * key, serverId carries flags(2), and two coordinates and a timestamp follow. Its to-one aims
     * at "OrderLocationLog", whose arrivalId and exitId to-ones aim back at "LocationLog". Its ids
     * run 1 to 6 without gaps.
     */
    private static void buildEntityLocationLog(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("LocationLog");
        entityBuilder.lastEntityId(64, 148433551889598470L).lastPropertyId(6, 1861990619189781970L);
        entityBuilder.mainPropertyId(1);
        entityBuilder.property("mobileId", 6).idUid(1, 6991167918067237802L).flags(1);
        entityBuilder.property("serverId", 6).idUid(2, 5229315349961170274L).flags(2);
        entityBuilder.property("latitude", 8).idUid(3, 7267044579645011576L);
        entityBuilder.property("longitude", 8).idUid(4, 1947207355584907713L);
        entityBuilder.property("timestamp", 9).idUid(5, 5109610620432453009L);
        entityBuilder.toOneRelation("orderLocationLogId", "OrderLocationLog", "orderLocationLog", 11).idUid(6, 1861990619189781970L).flags(1544).indexId(50, 5418108984694961223L);
        entityBuilder.end();
    }

    /**
     * Adds entity "LoginHealthCheckRegistry" under entity pair 74 with properties 1 to 5 in
     * declaration order, ending with iconPlaceholder.
     */
    private static void buildEntityLoginHealthCheckRegistry(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("LoginHealthCheckRegistry");
        entityBuilder.lastEntityId(74, 73191424418843905L).lastPropertyId(5, 5195629062593262460L);
        entityBuilder.property("id", 6).idUid(1, 4429691612682115110L).flags(1);
        entityBuilder.property("description", 9).idUid(2, 3567026442683802843L);
        entityBuilder.property("iconUrl", 9).idUid(3, 2769774461225915130L);
        entityBuilder.property("correctAnswer", 1).idUid(4, 2667040453696505293L);
        entityBuilder.property("iconPlaceholder", 5).idUid(5, 5195629062593262460L);
        entityBuilder.end();
    }

    /**
     * Adds entity "LoginTimeLog" under entity pair 34 with id, driverId, timestamp and shiftDate
     * numbered 1 to 4. LogoutTimeLog repeats these four names with its own uids, so the two
     * entities share a shape but no property pairs.
     */
    private static void buildEntityLoginTimeLog(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("LoginTimeLog");
        entityBuilder.lastEntityId(34, 9050902416435695344L).lastPropertyId(4, 4692935269533638130L);
        entityBuilder.property("id", 6).idUid(1, 5115436260932370860L).flags(1);
        entityBuilder.property("driverId", 6).idUid(2, 8537670396819450093L);
        entityBuilder.property("timestamp", 9).idUid(3, 7005507041038584712L);
        entityBuilder.property("shiftDate", 9).idUid(4, 4692935269533638130L);
        entityBuilder.end();
    }

    /**
     * Adds entity "LogoutTimeLog" under entity pair 35, with the same four names as LoginTimeLog
     * in the same order, numbered 1 to 4.
     */
    private static void buildEntityLogoutTimeLog(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("LogoutTimeLog");
        entityBuilder.lastEntityId(35, 8166719901084927850L).lastPropertyId(4, 7482020351007385093L);
        entityBuilder.property("id", 6).idUid(1, 8544093577933447680L).flags(1);
        entityBuilder.property("driverId", 6).idUid(2, 538620677265239040L);
        entityBuilder.property("timestamp", 9).idUid(3, 1745559168660269115L);
        entityBuilder.property("shiftDate", 9).idUid(4, 7482020351007385093L);
        entityBuilder.end();
    }

    /**
     * Adds entity "Notification" under entity pair 36. It keeps both timestamp and unixTimestamp,
     * with different codes (9 and 6) and ids 5 and 7.
     */
    private static void buildEntityNotification(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Notification");
        entityBuilder.lastEntityId(36, 6116058841676699841L).lastPropertyId(7, 2087497062552005618L);
        entityBuilder.property("id", 6).idUid(1, 4669158523006134166L).flags(1);
        entityBuilder.property("title", 9).idUid(2, 7338040593369218057L);
        entityBuilder.property("subtitle", 9).idUid(3, 8951973734493566529L);
        entityBuilder.property("hidden", 1).idUid(4, 5794936762570485269L);
        entityBuilder.property("timestamp", 9).idUid(5, 226269624313839056L);
        entityBuilder.property("type", 5).idUid(6, 9054435872195335583L);
        entityBuilder.property("unixTimestamp", 6).idUid(7, 2087497062552005618L);
        entityBuilder.end();
    }

    /**
     * Adds entity "OrderDetails" under entity pair 17 with two to-one links, aimed at
     * "DriverOrder" and "ProgressFlagRegistry". Those to-one properties take ids 23 and 24 but are
     * declared after ids 25 to 31, so lastPropertyId follows vehicleId (31).
     */
    private static void buildEntityOrderDetails(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("OrderDetails");
        entityBuilder.lastEntityId(17, 7974314685483898423L).lastPropertyId(31, 8156457171923164018L);
        entityBuilder.mainPropertyId(1);
        entityBuilder.property("id", 6).idUid(1, 1294703699656140452L).flags(1);
        entityBuilder.property("orderId", 6).idUid(2, 7911704935022309019L);
        entityBuilder.property("orderDate", 9).idUid(3, 1076756470508574097L);
        entityBuilder.property("progressFlagId", 6).idUid(4, 2642857068752575187L);
        entityBuilder.property("updateDateTime", 9).idUid(5, 5920602809543750180L);
        entityBuilder.property("timestamp", 9).idUid(6, 4409138542046457919L);
        entityBuilder.property("paymentAmount", 7).idUid(7, 1179884751467131887L);
        entityBuilder.property("paymentMethodId", 6).idUid(8, 2115259067106512069L);
        entityBuilder.property("printName", 9).idUid(9, 4491840947974323375L);
        entityBuilder.property("driverNotes", 9).idUid(10, 6751711307599275480L);
        entityBuilder.property("signatureUrl", 9).idUid(11, 2746452504017844582L);
        entityBuilder.property("signature", 23).idUid(12, 1804102362651988782L);
        entityBuilder.property("acceptedSignatureTerms", 1).idUid(13, 7766927271526792740L);
        entityBuilder.property("swpNeedsUpdate", 1).idUid(14, 6745270725185377380L);
        entityBuilder.property("issuesNeedsUpdate", 1).idUid(15, 7891082802605068300L);
        entityBuilder.property("shouldUpdateSignature", 1).idUid(16, 5061658311794991065L);
        entityBuilder.property("containerInIdNew", 6).idUid(17, 661856667205020936L);
        entityBuilder.property("containerOutIdNew", 6).idUid(18, 191510033979663717L);
        entityBuilder.property("wasJobStarted", 1).idUid(19, 2617085727940960652L);
        entityBuilder.property("wasArrivedOnSite", 1).idUid(20, 7349912060806859470L);
        entityBuilder.property("clearedTimestamp", 6).idUid(21, 8092376621530234793L);
        entityBuilder.property("shouldUpdate", 1).idUid(22, 8039395384208352558L);
        // Ids jump from 22 to 25 here because 23 and 24 belong to the two to-one properties
        // declared at the end.
        entityBuilder.property("driverName", 9).idUid(25, 2473763815360663914L);
        // driverId, account, containerOutId, containerInId and vehicleId carry flags(2).
        // transactionType, between them, and every earlier plain property of this entity carry no
        // flags.
        entityBuilder.property("driverId", 6).idUid(26, 2407527876930238120L).flags(2);
        entityBuilder.property("account", 1).idUid(27, 3887642996567406925L).flags(2);
        entityBuilder.property("transactionType", 9).idUid(28, 3119008979254017810L);
        entityBuilder.property("containerOutId", 6).idUid(29, 6467000163764574327L).flags(2);
        entityBuilder.property("containerInId", 6).idUid(30, 6248565233066289611L).flags(2);
        entityBuilder.property("vehicleId", 6).idUid(31, 8156457171923164018L).flags(2);
        entityBuilder.toOneRelation("driverOrderId", "DriverOrder", "driverOrder", 11).idUid(23, 760144836032823932L).flags(1544).indexId(17, 6093007336574501318L);
        entityBuilder.toOneRelation("progressFlagRegistryId", "ProgressFlagRegistry", "progressFlagRegistry", 11).idUid(24, 2906522023183417387L).flags(1544).indexId(18, 1993143144037274848L);
        entityBuilder.end();
    }

    /**
     * Adds entity "OrderGrade" under entity pair 66. Apart from orderId and gradeId, its property
     * names match those of GradeRegistry: name, classId, code, isProduct and isHazardous. Each of
     * them has its own pair here.
     */
    private static void buildEntityOrderGrade(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("OrderGrade");
        entityBuilder.lastEntityId(66, 8788825752840141949L).lastPropertyId(8, 3225543696475471753L);
        entityBuilder.property("id", 6).idUid(1, 4821287793282810202L).flags(1);
        entityBuilder.property("orderId", 6).idUid(2, 4947696904910732225L);
        entityBuilder.property("gradeId", 6).idUid(3, 905699987805186886L);
        entityBuilder.property("name", 9).idUid(4, 7032402505512477206L);
        entityBuilder.property("classId", 6).idUid(5, 9101969481619224535L);
        entityBuilder.property("code", 9).idUid(6, 5139357579161507693L);
        entityBuilder.property("isProduct", 1).idUid(7, 7704882039876682253L);
        entityBuilder.property("isHazardous", 1).idUid(8, 3225543696475471753L);
        entityBuilder.end();
    }

    /**
     * Adds entity "OrderIssue" under entity pair 18 with one plain relation, orderIssueRegistryId,
     * aimed at "OrderIssueRegistry" on index pair 55. Ids 12 and 13 appear nowhere. requiresPhoto
     * takes 14 with flags(2), and issueName takes 15, the pair that lastPropertyId repeats.
     */
    private static void buildEntityOrderIssue(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("OrderIssue");
        entityBuilder.lastEntityId(18, 6083386458098284375L).lastPropertyId(15, 7358017023254166159L);
        entityBuilder.property("id", 6).idUid(1, 5144704911173845380L).flags(1);
        entityBuilder.property("description", 9).idUid(2, 8258931992198666170L);
        entityBuilder.property("shouldUpdate", 1).idUid(3, 7176194329403289834L);
        entityBuilder.property("orderId", 6).idUid(4, 2662858893436053240L);
        entityBuilder.property("timestamp", 9).idUid(5, 2033443515712593364L);
        entityBuilder.property("shiftDate", 9).idUid(6, 8762512294699183378L);
        entityBuilder.property("checked", 1).idUid(7, 8723565712380720685L);
        entityBuilder.relation("orderIssueRegistryId", "OrderIssueRegistry", 11).idUid(8, 5730082544584175251L).flags(520).indexId(55, 3098895126250860386L);
        // missed, option and isContaminated reuse names that OrderIssueRegistry also declares,
        // each under this entity's own pairs.
        entityBuilder.property("missed", 5).idUid(9, 4593030929278523158L);
        entityBuilder.property("option", 5).idUid(10, 5156168449210542988L);
        entityBuilder.property("isContaminated", 1).idUid(11, 3650521589889745102L);
        entityBuilder.property("requiresPhoto", 1).idUid(14, 7496934222175468164L).flags(2);
        entityBuilder.property("issueName", 9).idUid(15, 7358017023254166159L);
        entityBuilder.end();
    }

    /**
     * Adds entity "OrderIssueDeleteLog" under entity pair 37 with id and orderId, the latter
     * holding the pair that lastPropertyId repeats.
     */
    private static void buildEntityOrderIssueDeleteLog(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("OrderIssueDeleteLog");
        entityBuilder.lastEntityId(37, 7925204729876121224L).lastPropertyId(2, 3877789473598323420L);
        entityBuilder.property("id", 6).idUid(1, 5986626766050626137L).flags(1);
        entityBuilder.property("orderId", 6).idUid(2, 3877789473598323420L);
        entityBuilder.end();
    }

    /**
     * Adds entity "OrderIssueRegistry" under entity pair 19; it is the target that OrderIssue's
     * relation names. Its id carries flags 129, and requiresPhoto, the highest at 6, carries
     * flags(2).
     */
    private static void buildEntityOrderIssueRegistry(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("OrderIssueRegistry");
        entityBuilder.lastEntityId(19, 3903004752319742234L).lastPropertyId(6, 8074149885680162916L);
        entityBuilder.property("id", 6).idUid(1, 1230128933117198579L).flags(129);
        entityBuilder.property("name", 9).idUid(2, 4653797052816142276L);
        entityBuilder.property("missed", 5).idUid(3, 158326273512166234L);
        entityBuilder.property("option", 5).idUid(4, 9165854200210893710L);
        entityBuilder.property("isContaminated", 1).idUid(5, 174628139700412327L);
        entityBuilder.property("requiresPhoto", 1).idUid(6, 8074149885680162916L).flags(2);
        entityBuilder.end();
    }

    /**
     * Adds entity "OrderLocation" under entity pair 62. Its only plain property, orderId, is its
     * key, with flags 129 and id 6. The remaining properties are three to-ones: arrivalId and
     * exitId both aim at "Location", and driverOrderId aims at "DriverOrder".
     */
    private static void buildEntityOrderLocation(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("OrderLocation");
        entityBuilder.lastEntityId(62, 613068514012301839L).lastPropertyId(6, 8516301225222161880L);
        entityBuilder.mainPropertyId(1);
        entityBuilder.property("orderId", 6).idUid(6, 8516301225222161880L).flags(129);
        // arrival and exit share the target "Location" but keep separate field names and index
        // pairs (39 and 40), so each to-one holds its own link.
        entityBuilder.toOneRelation("arrivalId", "Location", "arrival", 11).idUid(2, 1842231697158876223L).flags(1544).indexId(39, 170786053791755352L);
        entityBuilder.toOneRelation("exitId", "Location", "exit", 11).idUid(3, 1125411822427035067L).flags(1544).indexId(40, 4376585039727442530L);
        entityBuilder.toOneRelation("driverOrderId", "DriverOrder", "driverOrder", 11).idUid(5, 2576495491126927315L).flags(1544).indexId(41, 6192750958407259261L);
        entityBuilder.end();
    }

    /**
     * Adds entity "OrderLocationLog" under entity pair 63, parallel to OrderLocation but aimed at
     * "LocationLog". orderId is the key, with flags 129 and id 4, and driverId carries flags(2)
     * and the highest id, 7. arrivalId and exitId are to-ones on index pairs 48 and 49.
     */
    private static void buildEntityOrderLocationLog(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("OrderLocationLog");
        entityBuilder.lastEntityId(63, 7243455992385260435L).lastPropertyId(7, 3214491320326022492L);
        entityBuilder.mainPropertyId(1);
        entityBuilder.property("orderId", 6).idUid(4, 4593049452340608776L).flags(129);
        entityBuilder.property("driverId", 6).idUid(7, 3214491320326022492L).flags(2);
        entityBuilder.toOneRelation("arrivalId", "LocationLog", "arrival", 11).idUid(5, 1201663708501671832L).flags(1544).indexId(48, 7148588671372512013L);
        entityBuilder.toOneRelation("exitId", "LocationLog", "exit", 11).idUid(6, 3988026141412000133L).flags(1544).indexId(49, 547724659289013073L);
        entityBuilder.end();
    }

    /**
     * Adds entity "OrderProgressLog" under entity pair 38. It stores locationServerId and
     * locationId as plain values beside a to-one trailLocationId aimed at "TrailLocation", which
     * holds id 10 and index pair 23.
     */
    private static void buildEntityOrderProgressLog(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("OrderProgressLog");
        entityBuilder.lastEntityId(38, 5575217592309755535L).lastPropertyId(10, 4707061656052504810L);
        entityBuilder.mainPropertyId(1);
        entityBuilder.property("id", 6).idUid(1, 5453835310425630338L).flags(1);
        entityBuilder.property("orderId", 6).idUid(2, 274791222351602482L);
        entityBuilder.property("driverId", 6).idUid(3, 3676110751532167618L);
        entityBuilder.property("vehicleId", 6).idUid(4, 6443712192524733330L);
        entityBuilder.property("orderDate", 9).idUid(5, 3280125416657224321L);
        entityBuilder.property("progressId", 6).idUid(6, 3282034766910446924L);
        entityBuilder.property("timestamp", 9).idUid(7, 7834708885313623257L);
        entityBuilder.property("locationServerId", 6).idUid(8, 8726524437596424811L);
        entityBuilder.property("locationId", 6).idUid(9, 4929139361050685610L);
        entityBuilder.toOneRelation("trailLocationId", "TrailLocation", "trailLocation", 11).idUid(10, 4707061656052504810L).flags(1544).indexId(23, 628007488896741896L);
        entityBuilder.end();
    }

    /**
     * Adds entity "OverrideCode" under entity pair 39 with id, code and timestamp, numbered 1 to
     * 3.
     */
    private static void buildEntityOverrideCode(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("OverrideCode");
        entityBuilder.lastEntityId(39, 4641510905068905410L).lastPropertyId(3, 7216018454563332483L);
        entityBuilder.property("id", 6).idUid(1, 8492031074791628791L).flags(1);
        entityBuilder.property("code", 9).idUid(2, 5522734375611061974L);
        entityBuilder.property("timestamp", 9).idUid(3, 7216018454563332483L);
        entityBuilder.end();
    }

    /**
     * Adds entity "PaymentMethodRegistry" under entity pair 20 with id (flags 129) and name.
     */
    private static void buildEntityPaymentMethodRegistry(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("PaymentMethodRegistry");
        entityBuilder.lastEntityId(20, 1785074265026611353L).lastPropertyId(2, 2529163752241351313L);
        entityBuilder.property("id", 6).idUid(1, 8295874613123598463L).flags(129);
        entityBuilder.property("name", 9).idUid(2, 2529163752241351313L);
        entityBuilder.end();
    }

    /**
     * Adds entity "Percentage" under entity pair 40 with a to-one defaultGradeId aimed at
     * "SWPGradeRegistry" on index pair 25. Id 6 appears nowhere here, and the to-one holds 7, the
     * pair that lastPropertyId repeats.
     */
    private static void buildEntityPercentage(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Percentage");
        entityBuilder.lastEntityId(40, 7045517333948577578L).lastPropertyId(7, 5795428251355368098L);
        entityBuilder.mainPropertyId(1);
        entityBuilder.property("id", 6).idUid(1, 5299547650438981963L).flags(1);
        entityBuilder.property("gradeId", 6).idUid(2, 1613804658223602802L);
        entityBuilder.property("orderId", 6).idUid(3, 1927790399428777101L);
        entityBuilder.property("percentage", 5).idUid(4, 4130038454851714852L);
        entityBuilder.property("shouldUpdate", 1).idUid(5, 1701248186769373799L);
        entityBuilder.toOneRelation("defaultGradeId", "SWPGradeRegistry", "defaultGrade", 11).idUid(7, 5795428251355368098L).flags(1544).indexId(25, 633687235638656860L);
        entityBuilder.end();
    }

    /**
     * Adds entity "ProgressFlagRegistry" under entity pair 5 with id (flags 129), name, and a
     * to-many link named services. OrderDetails and DriverOrder aim links at this entity by name.
     */
    private static void buildEntityProgressFlagRegistry(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ProgressFlagRegistry");
        entityBuilder.lastEntityId(5, 4516719454351711684L).lastPropertyId(2, 1686289044028384722L);
        entityBuilder.property("id", 6).idUid(1, 1152896519248481682L).flags(129);
        entityBuilder.property("name", 9).idUid(2, 1686289044028384722L);
        // toManyRelation takes the link's own relation id and uid, then the target entity's pair.
        // Here the relation is 6 with uid 7796290537581370666L, and the target pair 6 and
        // 5703569144774172384L is exactly what ServiceRegistry passes to its lastEntityId. The
        // target is therefore named by pair, not by string, and relation id 6 stays below
        // getModel's lastRelationId of 14.
        entityBuilder.toManyRelation("services", 6, 7796290537581370666L, 6, 5703569144774172384L);
        entityBuilder.end();
    }

    /**
     * Adds entity "PushToken" under entity pair 48 with id, token and uploaded, numbered 1 to 3.
     */
    private static void buildEntityPushToken(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("PushToken");
        entityBuilder.lastEntityId(48, 8014503110287328386L).lastPropertyId(3, 5731262876571691908L);
        entityBuilder.property("id", 6).idUid(1, 3681392146007845788L).flags(1);
        entityBuilder.property("token", 9).idUid(2, 6520473536044398963L);
        entityBuilder.property("uploaded", 1).idUid(3, 5731262876571691908L);
        entityBuilder.end();
    }

    /**
     * Adds entity "RfidLift" under entity pair 46, built like BinLift and FakeLift. It has a plain
     * relation rfidLiftsId aimed at "RfidLifts" and a to-one trailLocationId aimed at
     * "TrailLocation".
     */
    private static void buildEntityRfidLift(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("RfidLift");
        entityBuilder.lastEntityId(46, 1431677606908697831L).lastPropertyId(11, 2945859830835720316L);
        entityBuilder.mainPropertyId(1);
        entityBuilder.property("id", 6).idUid(1, 3596093627842981600L).flags(1);
        entityBuilder.property("orderId", 6).idUid(2, 2384684263978687883L);
        entityBuilder.property("tag", 9).idUid(3, 5391410377646562518L);
        entityBuilder.property("timestamp", 9).idUid(4, 1602399197319342620L);
        entityBuilder.property("locationId", 6).idUid(5, 3772635637271662579L);
        entityBuilder.property("weight", 5).idUid(6, 2643645362755926834L);
        entityBuilder.property("inOrOut", 5).idUid(7, 3593926262561656277L);
        entityBuilder.property("shouldUpdate", 1).idUid(8, 1736086621863252528L);
        // rfidLiftsId is declared before trailLocationId but holds id 11 to the to-one's 9. Id 10
        // appears nowhere here, and lastPropertyId follows rfidLiftsId as the highest id.
        entityBuilder.relation("rfidLiftsId", "RfidLifts", 11).idUid(11, 2945859830835720316L).flags(520).indexId(52, 2234998725511259357L);
        entityBuilder.toOneRelation("trailLocationId", "TrailLocation", "trailLocation", 11).idUid(9, 7245346467297567013L).flags(1544).indexId(29, 3201388978115498145L);
        entityBuilder.end();
    }

    /**
     * Adds entity "RfidLifts" under entity pair 47; it is the target of RfidLift's relation. Its
     * properties are numbered 1 to 9 in declaration order, ending with saved.
     */
    private static void buildEntityRfidLifts(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("RfidLifts");
        entityBuilder.lastEntityId(47, 2998629691509534716L).lastPropertyId(9, 1263853756152989884L);
        entityBuilder.property("id", 6).idUid(1, 4879176523922817299L).flags(1);
        entityBuilder.property("orderId", 6).idUid(2, 838290677813881137L);
        entityBuilder.property("driverId", 6).idUid(3, 2839589868699022305L);
        entityBuilder.property("vehicleId", 6).idUid(4, 6264516601670969597L);
        entityBuilder.property("confirmed", 1).idUid(5, 7841522150482527842L);
        entityBuilder.property("actualQuantity", 5).idUid(6, 308298488034813064L);
        entityBuilder.property("timestamp", 9).idUid(7, 4609570090842680937L);
        entityBuilder.property("shouldUpdate", 1).idUid(8, 5588822183443489382L);
        entityBuilder.property("saved", 1).idUid(9, 1263853756152989884L);
        entityBuilder.end();
    }

    /**
     * Adds entity "SWPGradeRegistry" under entity pair 41; it is the target that Percentage's
     * defaultGradeId names. It has id (flags 129), name and def.
     */
    private static void buildEntitySWPGradeRegistry(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("SWPGradeRegistry");
        entityBuilder.lastEntityId(41, 6779021530095220247L).lastPropertyId(3, 3108081051768170910L);
        entityBuilder.property("id", 6).idUid(1, 5951936546062876703L).flags(129);
        entityBuilder.property("name", 9).idUid(2, 4521099953690472750L);
        entityBuilder.property("def", 1).idUid(3, 3108081051768170910L);
        entityBuilder.end();
    }

    /**
     * Adds entity "ServiceRegistry" under entity pair 6. BinMasterRoundOrder and DriverOrder aim
     * plain relations at it by name, while ProgressFlagRegistry's services to-many aims at it by
     * this exact pair. Changing either the string or the pair here would separate it from one of
     * those two kinds of reference.
     */
    private static void buildEntityServiceRegistry(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ServiceRegistry");
        entityBuilder.lastEntityId(6, 5703569144774172384L).lastPropertyId(3, 5710845961914305901L);
        entityBuilder.property("id", 6).idUid(1, 8562303485727354485L).flags(129);
        entityBuilder.property("name", 9).idUid(2, 3314360542141740477L);
        entityBuilder.property("onlyQuantity", 1).idUid(3, 5710845961914305901L);
        entityBuilder.end();
    }

    /**
     * Adds entity "ServicesToProgressFlags" under entity pair 60. It holds progressFlagId,
     * serviceId and sort as plain values and declares no link. The to-many from
     * ProgressFlagRegistry to ServiceRegistry is declared through toManyRelation, not through this
     * entity.
     */
    private static void buildEntityServicesToProgressFlags(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ServicesToProgressFlags");
        entityBuilder.lastEntityId(60, 795000988395930019L).lastPropertyId(4, 5770951094996924969L);
        entityBuilder.property("id", 6).idUid(1, 1151249203354389903L).flags(1);
        entityBuilder.property("progressFlagId", 6).idUid(2, 7456574117195105316L);
        entityBuilder.property("serviceId", 6).idUid(3, 1931883697972719759L);
        entityBuilder.property("sort", 5).idUid(4, 5770951094996924969L);
        entityBuilder.end();
    }

    /**
     * Adds entity "SortOrder" under entity pair 49 with properties 1 to 7 in declaration order,
     * ending with afterId.
     */
    private static void buildEntitySortOrder(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("SortOrder");
        entityBuilder.lastEntityId(49, 7635993562705656203L).lastPropertyId(7, 7591738842274995930L);
        entityBuilder.property("id", 6).idUid(1, 7927549807619687513L).flags(1);
        entityBuilder.property("vehicleId", 6).idUid(2, 2949032864754713091L);
        entityBuilder.property("driverId", 6).idUid(3, 2256521904407969503L);
        entityBuilder.property("shiftDate", 9).idUid(4, 2389242590399550025L);
        entityBuilder.property("timestamp", 9).idUid(5, 101335171474893948L);
        entityBuilder.property("sortedId", 6).idUid(6, 2754683304069954496L);
        entityBuilder.property("afterId", 6).idUid(7, 7591738842274995930L);
        entityBuilder.end();
    }

    /**
     * Adds entity "SupplierSiteRegistry" under entity pair 21; it is the target of DriverOrder's
     * supplierSiteId to-one. It has id (flags 129), name and address.
     */
    private static void buildEntitySupplierSiteRegistry(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("SupplierSiteRegistry");
        entityBuilder.lastEntityId(21, 2960234521293204938L).lastPropertyId(3, 569485425438792085L);
        entityBuilder.property("id", 6).idUid(1, 6950481982930683164L).flags(129);
        entityBuilder.property("name", 9).idUid(2, 1961878325479063404L);
        entityBuilder.property("address", 9).idUid(3, 569485425438792085L);
        // The grades to-many has relation pair 13 and targets entity pair 14, which belongs to
        // GradeRegistry. TipSiteRegistry declares a to-many with the same name but relation id 11,
        // so relation ids stay distinct across entities even when names repeat.
        entityBuilder.toManyRelation("grades", 13, 2610091396579047837L, 14, 3954826429875871763L);
        entityBuilder.end();
    }

    /**
     * Adds entity "TipSiteRegistry" under entity pair 22. DriverOrder's tipSiteId relation and
     * TipVisit's tipSiteRegistryId to-one both name it as their target.
     */
    private static void buildEntityTipSiteRegistry(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("TipSiteRegistry");
        entityBuilder.lastEntityId(22, 6802200566072208109L).lastPropertyId(5, 8114704485702443060L);
        entityBuilder.property("id", 6).idUid(1, 3814550934502337923L).flags(129);
        entityBuilder.property("name", 9).idUid(2, 1697558278004484957L);
        entityBuilder.property("address", 9).idUid(3, 7119951796318169378L);
        entityBuilder.property("wasteMngLicence", 9).idUid(4, 461407170883184659L);
        entityBuilder.property("customerId", 6).idUid(5, 8114704485702443060L);
        // Relation pair 11 differs from SupplierSiteRegistry's 13, although both grades links
        // target the same GradeRegistry pair 14.
        entityBuilder.toManyRelation("grades", 11, 4817594919483076017L, 14, 3954826429875871763L);
        entityBuilder.end();
    }

    /**
     * Adds entity "TipVisit" under entity pair 42; it is the target of Deduction's tipVisitId
     * relation. It has three to-ones, trailLocationId, tipSiteRegistryId and gradeRegistryId,
     * holding ids 24 to 26 and index pairs 26 to 28. It also keeps tipSiteId and gradeId as plain
     * values beside those to-ones.
     */
    private static void buildEntityTipVisit(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("TipVisit");
        entityBuilder.lastEntityId(42, 1360286414641605152L).lastPropertyId(28, 3885667486896747152L);
        entityBuilder.mainPropertyId(1);
        entityBuilder.property("id", 6).idUid(1, 3295701632682292747L).flags(1);
        entityBuilder.property("orderId", 6).idUid(2, 1249722533019897713L);
        entityBuilder.property("vehicleId", 6).idUid(3, 4088030936048570144L);
        entityBuilder.property("driverId", 6).idUid(4, 709048975640257400L);
        entityBuilder.property("gross", 5).idUid(5, 8798654989392110812L);
        entityBuilder.property("tare", 5).idUid(6, 7424601020802234215L);
        entityBuilder.property("net", 5).idUid(7, 4810864611155244654L);
        entityBuilder.property("paidWeight", 5).idUid(8, 6090596513772396593L);
        entityBuilder.property("ticketNumber", 9).idUid(9, 6386528478533064954L);
        entityBuilder.property("timestamp", 9).idUid(10, 5537102732446927195L);
        // grossTimestamp and tareTimestamp take ids 27 and 28 although they are declared between
        // ids 10 and 11. tareTimestamp, as the highest, is the pair that lastPropertyId repeats.
        entityBuilder.property("grossTimestamp", 9).idUid(27, 6166905129687129925L);
        entityBuilder.property("tareTimestamp", 9).idUid(28, 3885667486896747152L);
        entityBuilder.property("binRoundId", 6).idUid(11, 3296852354058533827L);
        entityBuilder.property("shiftDate", 9).idUid(12, 9050563361503908498L);
        entityBuilder.property("signature", 23).idUid(13, 2614360077356719566L);
        entityBuilder.property("signatureUrl", 9).idUid(14, 6417499659481816886L);
        entityBuilder.property("shouldUpdate", 1).idUid(15, 2995796062106509021L);
        entityBuilder.property("shouldUpdateSignature", 1).idUid(16, 234243665814988252L);
        entityBuilder.property("acceptedSignatureTerms", 1).idUid(17, 9057652718855543908L);
        entityBuilder.property("tipSiteId", 6).idUid(18, 1871300905920391006L);
        entityBuilder.property("gradeId", 6).idUid(19, 7851486619035402859L);
        entityBuilder.property("isTruckTipVisit", 1).idUid(20, 4239781021376111926L);
        entityBuilder.property("locationServerId", 6).idUid(21, 2618464504042991831L);
        entityBuilder.property("locationId", 6).idUid(22, 6672638304071337811L);
        entityBuilder.property("printName", 9).idUid(23, 2862555025752745769L);
        entityBuilder.toOneRelation("trailLocationId", "TrailLocation", "trailLocation", 11).idUid(24, 3456967475876973677L).flags(1544).indexId(26, 5191449124992275292L);
        entityBuilder.toOneRelation("tipSiteRegistryId", "TipSiteRegistry", "tipSiteRegistry", 11).idUid(25, 87484523986294467L).flags(1544).indexId(27, 7462571942983774296L);
        entityBuilder.toOneRelation("gradeRegistryId", "GradeRegistry", "gradeRegistry", 11).idUid(26, 7657313238903668906L).flags(1544).indexId(28, 7890241038032576855L);
        entityBuilder.end();
    }

    /**
     * Adds entity "TrailLocation" under entity pair 2. BinLift, FakeLift, OrderProgressLog,
     * RfidLift and TipVisit each aim a to-one trailLocationId at it by name. Its properties 1 to
     * 10 are in declaration order, ending with serverId.
     */
    private static void buildEntityTrailLocation(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("TrailLocation");
        entityBuilder.lastEntityId(2, 1968044915978830349L).lastPropertyId(10, 3894632446773272014L);
        entityBuilder.property("id", 6).idUid(1, 2594448030070923005L).flags(1);
        entityBuilder.property("vehicleId", 6).idUid(2, 4975739314303314203L);
        entityBuilder.property("driverId", 6).idUid(3, 1822579407225401032L);
        entityBuilder.property("binRoundId", 6).idUid(4, 4204512491624387640L);
        entityBuilder.property("shiftDate", 9).idUid(5, 1695538825485036118L);
        entityBuilder.property("timestamp", 9).idUid(6, 6661503152110578898L);
        entityBuilder.property("latitude", 8).idUid(7, 5133055263705303460L);
        entityBuilder.property("longitude", 8).idUid(8, 8425964095825370358L);
        entityBuilder.property("shouldUpdate", 1).idUid(9, 5449355776869267291L);
        entityBuilder.property("serverId", 6).idUid(10, 3894632446773272014L);
        entityBuilder.end();
    }

    /**
     * Adds entity "User" under entity pair 23 with id (flags 129) and ten further properties
     * numbered 2 to 11 in declaration order. UserSession's userId relation is the only link in
     * this schema aimed at it.
     */
    private static void buildEntityUser(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("User");
        entityBuilder.lastEntityId(23, 2192104403925415819L).lastPropertyId(11, 5980580693239054610L);
        entityBuilder.property("id", 6).idUid(1, 8229018839448471276L).flags(129);
        entityBuilder.property("url", 9).idUid(2, 5370821320218575886L);
        entityBuilder.property("siteId", 6).idUid(3, 1615550807732062167L);
        entityBuilder.property("driverId", 6).idUid(4, 935006395386483589L);
        entityBuilder.property("username", 9).idUid(5, 6168219870204129748L);
        entityBuilder.property("settings", 1).idUid(6, 9106414101012905353L);
        entityBuilder.property("reorderDaily", 1).idUid(7, 2847071761865539424L);
        entityBuilder.property("reorderBMR", 1).idUid(8, 9169593237300152054L);
        entityBuilder.property("token", 9).idUid(9, 2744859187659986336L);
        entityBuilder.property("signature", 9).idUid(10, 4085848751093616941L);
        entityBuilder.property("tomtomApiKey", 9).idUid(11, 5980580693239054610L);
        entityBuilder.end();
    }

    /**
     * Adds entity "UserSession" under entity pair 65 with a plain relation userId aimed at "User"
     * on index pair 51. Its ids are scattered: login and logout hold 17 and 11, the sync flags
     * hold 13 to 16, lastNextVehicleUpdate holds 9, and ids 7, 8 and 10 appear nowhere. driverId,
     * declared last with id 18, gives lastPropertyId its pair.
     */
    private static void buildEntityUserSession(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("UserSession");
        entityBuilder.lastEntityId(65, 6075184515719487526L).lastPropertyId(18, 6667716936952216215L);
        entityBuilder.property("id", 6).idUid(1, 3365270974723104127L).flags(1);
        entityBuilder.property("loginTimestamp", 9).idUid(2, 6667426964103258784L);
        entityBuilder.property("logoutTimestamp", 9).idUid(3, 3030086338540460937L);
        entityBuilder.property("lastUpdateTimestamp", 9).idUid(4, 2575265803899105962L);
        entityBuilder.property("shiftDate", 9).idUid(5, 6002594667615478760L);
        entityBuilder.property("dailyUpdateRequired", 1).idUid(6, 3810763905264747924L);
        entityBuilder.property("syncSuccess", 1).idUid(13, 1432028005310902291L);
        entityBuilder.property("syncImagesSuccess", 1).idUid(14, 3327973256890475658L);
        entityBuilder.property("lastNextVehicleUpdate", 6).idUid(9, 8080330819088572946L);
        entityBuilder.property("forceSyncUpdate", 1).idUid(15, 8352586450605067208L);
        entityBuilder.property("firstSyncDone", 1).idUid(16, 4645897554738263026L);
        entityBuilder.property("login", 1).idUid(17, 7582261096983364912L);
        entityBuilder.property("logout", 1).idUid(11, 307777941381053751L);
        entityBuilder.relation("userId", "User", 11).idUid(12, 5868373660407890555L).flags(520).indexId(51, 7746984228285791128L);
        entityBuilder.property("driverId", 6).idUid(18, 6667716936952216215L);
        entityBuilder.end();
    }

    /**
     * Adds entity "Vehicle" under entity pair 43; it is the target of VehicleIndicator's vehicleId
     * relation. dsRoundId (21), fuelDouble (22), adBlue (24) and vehicleType (23) are declared
     * among lower ids, and id 14 appears nowhere. adBlue, as the highest, gives lastPropertyId its
     * pair.
     */
    private static void buildEntityVehicle(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Vehicle");
        entityBuilder.lastEntityId(43, 7254115060650783978L).lastPropertyId(24, 6780506339933942576L);
        entityBuilder.property("id", 6).idUid(1, 1178128493029862985L).flags(1);
        entityBuilder.property("vehicleId", 6).idUid(2, 2726871691577728589L);
        entityBuilder.property("driverName", 9).idUid(3, 4333675756497750549L);
        entityBuilder.property("regNumber", 9).idUid(4, 7362991090204459947L);
        entityBuilder.property("equipment", 9).idUid(5, 3077298275684839833L);
        entityBuilder.property("trafficLight", 5).idUid(6, 4409408687379351453L);
        entityBuilder.property("shiftDate", 9).idUid(7, 1981879702310023892L);
        entityBuilder.property("startMileage", 6).idUid(8, 4073165503636362165L);
        entityBuilder.property("endMileage", 6).idUid(9, 883998140322334428L);
        entityBuilder.property("binRoundId", 6).idUid(10, 8068504492523355890L);
        entityBuilder.property("dsRoundId", 6).idUid(21, 5162493623536554181L);
        entityBuilder.property("roundName", 9).idUid(11, 726371886772824739L);
        entityBuilder.property("bufferCleared", 1).idUid(12, 6864309066973203268L);
        entityBuilder.property("illegalsChecked", 1).idUid(13, 7127294783200143558L);
        entityBuilder.property("fuelDouble", 8).idUid(22, 3236028519394318047L);
        entityBuilder.property("adBlue", 8).idUid(24, 6780506339933942576L);
        entityBuilder.property("enableTipVisits", 1).idUid(15, 6097647371775863411L);
        entityBuilder.property("vehicleType", 5).idUid(23, 438773761990876577L);
        entityBuilder.property("allowManualEntry", 1).idUid(16, 4942856552119371021L);
        entityBuilder.property("shouldSyncOrders", 1).idUid(17, 8782160668360841465L);
        entityBuilder.property("shouldSyncDailyUpdate", 1).idUid(18, 3072862479021936111L);
        entityBuilder.property("shouldSyncIssues", 1).idUid(19, 299796599418611340L);
        entityBuilder.property("shouldUpdate", 1).idUid(20, 8525379785099688315L);
        entityBuilder.end();
    }

    /**
     * Adds entity "VehicleAccepts" under entity pair 45. It holds sizeId, vehicleId and serviceId
     * as plain values and declares no link.
     */
    private static void buildEntityVehicleAccepts(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("VehicleAccepts");
        entityBuilder.lastEntityId(45, 213121056712387036L).lastPropertyId(4, 5873727269777689825L);
        entityBuilder.property("id", 6).idUid(1, 4418107434478320812L).flags(1);
        entityBuilder.property("sizeId", 6).idUid(2, 1987840297630806740L);
        entityBuilder.property("vehicleId", 6).idUid(3, 2223175708334455841L);
        entityBuilder.property("serviceId", 6).idUid(4, 5873727269777689825L);
        entityBuilder.end();
    }

    /**
     * Adds entity "VehicleCheck" under entity pair 50 with a to-one vehicleCheckRegistryId aimed
     * at "VehicleCheckRegistry", holding id 8 and index pair 30. name, declared before the to-one,
     * holds id 9, the pair that lastPropertyId repeats.
     */
    private static void buildEntityVehicleCheck(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("VehicleCheck");
        entityBuilder.lastEntityId(50, 7813541995449709200L).lastPropertyId(9, 6608081848255748255L);
        entityBuilder.mainPropertyId(1);
        entityBuilder.property("id", 6).idUid(1, 4145446628120402525L).flags(1);
        entityBuilder.property("driverId", 6).idUid(2, 4562823486637132652L);
        entityBuilder.property("vehicleId", 6).idUid(3, 7570677134340099069L);
        entityBuilder.property("date", 9).idUid(4, 8388352017667750146L);
        entityBuilder.property("checked", 1).idUid(5, 6776916031943860941L);
        entityBuilder.property("shouldUpdate", 1).idUid(6, 5134395266897694163L);
        entityBuilder.property("vehicleCheckId", 6).idUid(7, 9066454832329166060L);
        entityBuilder.property("name", 9).idUid(9, 6608081848255748255L);
        entityBuilder.toOneRelation("vehicleCheckRegistryId", "VehicleCheckRegistry", "vehicleCheckRegistry", 11).idUid(8, 6696532804742766878L).flags(1544).indexId(30, 7781578828659002354L);
        entityBuilder.end();
    }

    /**
     * Adds entity "VehicleCheckCompleted" under entity pair 73. It repeats VehicleCheck's first
     * seven names in the same order and numbering, each with its own uid, but it has no to-one. It
     * also takes name as id 8 and adds type as id 9.
     */
    private static void buildEntityVehicleCheckCompleted(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("VehicleCheckCompleted");
        entityBuilder.lastEntityId(73, 6350003740570714645L).lastPropertyId(9, 6084122599124258473L);
        entityBuilder.property("id", 6).idUid(1, 8043649123554061779L).flags(1);
        entityBuilder.property("driverId", 6).idUid(2, 6763703702868868752L);
        entityBuilder.property("vehicleId", 6).idUid(3, 2711639179500141241L);
        entityBuilder.property("date", 9).idUid(4, 3695668740776380926L);
        entityBuilder.property("checked", 1).idUid(5, 3390297820785465946L);
        entityBuilder.property("shouldUpdate", 1).idUid(6, 6802025168746824977L);
        entityBuilder.property("vehicleCheckId", 6).idUid(7, 3796906943520423131L);
        entityBuilder.property("name", 9).idUid(8, 7024260355200337389L);
        entityBuilder.property("type", 9).idUid(9, 6084122599124258473L);
        entityBuilder.end();
    }

    /**
     * Adds entity "VehicleCheckRegistry" under entity pair 51 with id (flags 129) and name.
     * VehicleCheck and VehicleIssue both aim a to-one vehicleCheckRegistryId at this name.
     */
    private static void buildEntityVehicleCheckRegistry(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("VehicleCheckRegistry");
        entityBuilder.lastEntityId(51, 367718269351214593L).lastPropertyId(2, 4215054675745216988L);
        entityBuilder.property("id", 6).idUid(1, 1373972547759550492L).flags(129);
        entityBuilder.property("name", 9).idUid(2, 4215054675745216988L);
        entityBuilder.end();
    }

    /**
     * Adds entity "VehicleDailyProgressStatus" under entity pair 52. Most plain properties here
     * carry flags(2). The ones that do not are checkedOut, checkedIn, vehicleId, shiftDate,
     * equipment and reported.
     */
    private static void buildEntityVehicleDailyProgressStatus(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("VehicleDailyProgressStatus");
        // lastPropertyId is 19, reported (added after the others). No property here uses id 7.
        entityBuilder.lastEntityId(52, 1638333924336066724L).lastPropertyId(19, 5218830917243561937L);
        entityBuilder.property("id", 6).idUid(1, 7336503463839846449L).flags(1);
        entityBuilder.property("checkedOut", 1).idUid(2, 4379713989105594238L);
        entityBuilder.property("checkedIn", 1).idUid(3, 3377750507183090977L);
        entityBuilder.property("vehicleId", 6).idUid(4, 3564226802209054865L);
        entityBuilder.property("driverId", 6).idUid(5, 7813097043724136858L).flags(2);
        entityBuilder.property("shiftDate", 9).idUid(6, 3822590899165579012L);
        // startMileage is declared seventh but holds id 18, while endMileage after it holds 8.
        entityBuilder.property("startMileage", 6).idUid(18, 8210870775568553336L).flags(2);
        entityBuilder.property("endMileage", 6).idUid(8, 6057931935664096879L).flags(2);
        entityBuilder.property("fuel", 8).idUid(9, 5052019100534979700L).flags(2);
        entityBuilder.property("adBlue", 8).idUid(10, 2592570037380856335L).flags(2);
        entityBuilder.property("trafficLight", 5).idUid(12, 7525520338161307584L).flags(2);
        entityBuilder.property("enableTipVisits", 1).idUid(13, 6630630068275448657L).flags(2);
        entityBuilder.property("bufferCleared", 1).idUid(14, 33509181367239485L).flags(2);
        entityBuilder.property("illegalsChecked", 1).idUid(15, 8260703639831706551L).flags(2);
        entityBuilder.property("allowManualEntry", 1).idUid(16, 3479596125674084873L).flags(2);
        entityBuilder.property("equipment", 9).idUid(17, 647083670967275576L);
        entityBuilder.property("shouldUpdate", 1).idUid(11, 9165212718795670712L).flags(2);
        entityBuilder.property("reported", 1).idUid(19, 5218830917243561937L);
        entityBuilder.end();
    }

    /**
     * Adds entity "VehicleIndicator" under entity pair 67. Its plain relation vehicleId aims at
     * "Vehicle" on index pair 58 and is declared last, with id 6, the pair that lastPropertyId
     * repeats.
     */
    private static void buildEntityVehicleIndicator(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("VehicleIndicator");
        entityBuilder.lastEntityId(67, 186018563104715807L).lastPropertyId(6, 3360201116995990758L);
        entityBuilder.property("id", 6).idUid(1, 7703264099352309906L).flags(1);
        entityBuilder.property("name", 9).idUid(2, 6210328226365003974L);
        entityBuilder.property("connectionType", 9).idUid(3, 2977108144932498852L);
        entityBuilder.property("morningBufferCleared", 1).idUid(4, 8286821189497146450L);
        entityBuilder.property("eveningIllegalsChecked", 1).idUid(5, 2875839248075443471L);
        entityBuilder.relation("vehicleId", "Vehicle", 11).idUid(6, 3360201116995990758L).flags(520).indexId(58, 447566901462426122L);
        entityBuilder.end();
    }

    /**
     * Adds entity "VehicleIssue" under entity pair 53 with a to-one vehicleCheckRegistryId aimed
     * at "VehicleCheckRegistry", holding id 15 and index pair 31. checkName is declared before
     * currentlyResolved yet holds 16 to its 14, so lastPropertyId follows checkName.
     */
    private static void buildEntityVehicleIssue(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("VehicleIssue");
        entityBuilder.lastEntityId(53, 3197809452474120416L).lastPropertyId(16, 8573348850185378413L);
        entityBuilder.mainPropertyId(1);
        entityBuilder.property("id", 6).idUid(1, 8702168884286083276L).flags(1);
        entityBuilder.property("issueId", 6).idUid(2, 1647756860850272404L);
        entityBuilder.property("issueName", 9).idUid(3, 2994170795220580406L);
        entityBuilder.property("responsibility", 5).idUid(4, 1729912926238544175L);
        entityBuilder.property("vehicleId", 6).idUid(5, 1531524595135784030L);
        entityBuilder.property("driverId", 6).idUid(6, 6257032805401865350L);
        entityBuilder.property("details", 9).idUid(7, 8401928090906764440L);
        entityBuilder.property("reportTimestamp", 9).idUid(8, 7107385436078472240L);
        entityBuilder.property("resolveTimestamp", 9).idUid(9, 2764763136691105289L);
        entityBuilder.property("status", 5).idUid(10, 8510023096204626077L);
        entityBuilder.property("shouldUpdate", 1).idUid(11, 3015390535673856027L);
        entityBuilder.property("editEnabled", 1).idUid(12, 3965568391919829429L);
        entityBuilder.property("checkId", 6).idUid(13, 995681841216731173L);
        entityBuilder.property("checkName", 9).idUid(16, 8573348850185378413L);
        entityBuilder.property("currentlyResolved", 1).idUid(14, 9133198069337896000L);
        entityBuilder.toOneRelation("vehicleCheckRegistryId", "VehicleCheckRegistry", "vehicleCheckRegistry", 11).idUid(15, 5591883730046449666L).flags(1544).indexId(31, 8475087437984921415L);
        entityBuilder.end();
    }

    /**
     * Adds entity "VehicleIssueLog" under entity pair 54 with properties 1 to 13 in declaration
     * order and no links. issueId, vehicleId and driverId are stored here as plain values beside
     * their names.
     */
    private static void buildEntityVehicleIssueLog(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("VehicleIssueLog");
        entityBuilder.lastEntityId(54, 7119102994493691441L).lastPropertyId(13, 3265977420865338850L);
        entityBuilder.property("id", 6).idUid(1, 8092550700591036454L).flags(1);
        entityBuilder.property("checkName", 9).idUid(2, 5176977438577029320L);
        entityBuilder.property("vehicleId", 6).idUid(3, 8615574627264730147L);
        entityBuilder.property("regNumber", 9).idUid(4, 822130232907800598L);
        entityBuilder.property("driverId", 6).idUid(5, 7587996249199502404L);
        entityBuilder.property("driverName", 9).idUid(6, 2004106560425891156L);
        entityBuilder.property("issueId", 6).idUid(7, 6995724959779665954L);
        entityBuilder.property("issueName", 9).idUid(8, 1522315346310285105L);
        entityBuilder.property("details", 9).idUid(9, 388104188761665645L);
        entityBuilder.property("status", 5).idUid(10, 7860110525600162649L);
        entityBuilder.property("reportTimestamp", 9).idUid(11, 2804257220147378922L);
        entityBuilder.property("resolveTimestamp", 9).idUid(12, 8611732216272826686L);
        entityBuilder.property("responsibility", 5).idUid(13, 3265977420865338850L);
        entityBuilder.end();
    }

    /**
     * Adds entity "VehicleIssueRegistry" under entity pair 55 with id (flags 129), name,
     * responsibility and checkId, numbered 1 to 4.
     */
    private static void buildEntityVehicleIssueRegistry(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("VehicleIssueRegistry");
        entityBuilder.lastEntityId(55, 4555373959760184630L).lastPropertyId(5, 4414387962129394360L);
        entityBuilder.property("id", 6).idUid(1, 1898440678283109356L).flags(129);
        entityBuilder.property("name", 9).idUid(2, 4842303703529857498L);
        entityBuilder.property("responsibility", 5).idUid(3, 1315754786794016384L);
        entityBuilder.property("checkId", 6).idUid(4, 4719280576326538951L);
        entityBuilder.end();
    }

    /**
     * Adds entity "VehicleOrderNextDay" under entity pair 56. It shares many property names with
     * DriverOrder but none of its pairs. Its two plain relations aimed at "ContainerRegistry" and
     * three to-ones aimed at "CategoryRegistry" mirror DriverOrder's on their own index pairs, 33
     * to 37.
     */
    private static void buildEntityVehicleOrderNextDay(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("VehicleOrderNextDay");
        entityBuilder.lastEntityId(56, 5627461933592304012L).lastPropertyId(38, 954759309044852081L);
        entityBuilder.mainPropertyId(1);
        entityBuilder.property("id", 6).idUid(1, 4400224722524900678L).flags(129);
        entityBuilder.property("driverId", 6).idUid(2, 725771889264748291L);
        entityBuilder.property("vehicleId", 6).idUid(3, 7186472467476085605L);
        entityBuilder.property("regNumber", 9).idUid(4, 5565817518532316728L);
        entityBuilder.property("vehicleStart", 9).idUid(5, 9057774601481320622L);
        entityBuilder.property("jobDate", 9).idUid(6, 3555350595476439337L);
        entityBuilder.property("customer", 9).idUid(7, 8322032992385498277L);
        entityBuilder.property("account", 1).idUid(8, 5104265729282124281L);
        entityBuilder.property("prefTime", 9).idUid(9, 6917290437543162107L);
        entityBuilder.property("itinerary", 9).idUid(10, 4938984032884538193L);
        entityBuilder.property("grade", 9).idUid(11, 590624737528182908L);
        entityBuilder.property("orderNotes", 9).idUid(12, 3676659602409940860L);
        entityBuilder.property("po", 9).idUid(13, 5246013292259981520L);
        entityBuilder.property("tip", 9).idUid(14, 723270097275641215L);
        entityBuilder.property("quantity", 5).idUid(15, 422131139498797521L);
        entityBuilder.property("serviceId", 6).idUid(16, 7861083085948458902L);
        entityBuilder.property("serviceName", 9).idUid(17, 2993365776865823040L);
        entityBuilder.property("sort", 5).idUid(18, 2013653927538290197L);
        entityBuilder.property("categoryUrl", 9).idUid(19, 1435391268271445897L);
        entityBuilder.property("categoryName", 9).idUid(20, 4951335542877503662L);
        entityBuilder.property("shouldUpdate", 1).idUid(21, 2399600593975550177L);
        entityBuilder.relation("containerOutId", "ContainerRegistry", 11).idUid(22, 1366579211219328465L).flags(520).indexId(33, 8532131124251605115L);
        entityBuilder.relation("containerInId", "ContainerRegistry", 11).idUid(23, 5196589901627711150L).flags(520).indexId(34, 4298915989415509142L);
        // categoryId and the two itineraryCategoryId values are plain values kept beside the
        // category to-ones declared below. Those to-ones hold ids 27 to 29, and the ids of the
        // properties declared from phoneNumber onward continue from 30.
        entityBuilder.property("categoryId", 6).idUid(24, 4241368735880062568L);
        entityBuilder.property("itineraryCategoryId1", 6).idUid(25, 5512249911394960314L);
        entityBuilder.property("itineraryCategoryId2", 6).idUid(26, 3971011338841546901L);
        entityBuilder.property("phoneNumber", 9).idUid(30, 2614499775813341689L);
        entityBuilder.property("tonnage", 9).idUid(31, 3817606985854662605L);
        entityBuilder.property("contaminated", 1).idUid(32, 4164906203949256451L);
        entityBuilder.property("onStop", 1).idUid(33, 8494573347915643831L);
        entityBuilder.property("priorityId", 6).idUid(34, 4504580176785223423L);
        entityBuilder.property("notTipped", 1).idUid(35, 8338010073973739581L);
        entityBuilder.property("isOnRoad", 1).idUid(36, 9110080760433836601L);
        entityBuilder.property("currentReqFor", 9).idUid(37, 6272901867228270814L);
        // weightDependant holds the highest id, 38, and carries flags(2), as DriverOrder's
        // property of the same name does.
        entityBuilder.property("weightDependant", 1).idUid(38, 954759309044852081L).flags(2);
        entityBuilder.toOneRelation("mainCategoryId", "CategoryRegistry", "mainCategory", 11).idUid(27, 4153016757074754888L).flags(1544).indexId(35, 5861186445244611836L);
        entityBuilder.toOneRelation("itineraryCategory1Id", "CategoryRegistry", "itineraryCategory1", 11).idUid(28, 8371116326990413369L).flags(1544).indexId(36, 2003176244734165994L);
        entityBuilder.toOneRelation("itineraryCategory2Id", "CategoryRegistry", "itineraryCategory2", 11).idUid(29, 3199204421817455387L).flags(1544).indexId(37, 7073396136249581003L);
        entityBuilder.end();
    }

    /**
     * Adds entity "VehicleTrack" under entity pair 57 with properties 1 to 6 in declaration order,
     * ending with dsRoundId.
     */
    private static void buildEntityVehicleTrack(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("VehicleTrack");
        entityBuilder.lastEntityId(57, 3750976079937229802L).lastPropertyId(6, 7453245795551930164L);
        entityBuilder.property("id", 6).idUid(1, 6063464738899745123L).flags(1);
        entityBuilder.property("shiftDate", 9).idUid(2, 2348230789244735513L);
        entityBuilder.property("driverId", 6).idUid(3, 1156431921174029712L);
        entityBuilder.property("vehicleId", 6).idUid(4, 6720804988422891061L);
        entityBuilder.property("binRoundId", 6).idUid(5, 5854998276904156455L);
        entityBuilder.property("dsRoundId", 6).idUid(6, 7453245795551930164L);
        entityBuilder.end();
    }

    /**
     * Builds the full schema in one pass and returns it serialised. The model-wide ceilings go in
     * first, then each entity method adds and closes one entity, and build() turns the accumulated
     * model into the byte array that builder() passes to BoxStoreBuilder. A new ModelBuilder is
     * created on every call, so each call produces its own byte array.
     */
    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // The model-wide lastEntityId repeats DriverSignature's pair (75), the highest entity pair
        // that any method below sets.
        modelBuilder.lastEntityId(75, 5406437915370252202L);
        // lastIndexId repeats the index pair of BinMasterRoundOrder's serviceId (59), the highest
        // indexId in the schema.
        modelBuilder.lastIndexId(59, 727234101767737954L);
        // lastRelationId (14) sits above the to-many relation ids that the entities declare: 6 in
        // ProgressFlagRegistry, 11 in TipSiteRegistry and 13 in SupplierSiteRegistry.
        modelBuilder.lastRelationId(14, 163550578925538967L);
        // The 72 calls run sorted by entity name, not by reference order. BinLift, for one, names
        // BinLifts and TrailLocation before either of them is added.
        buildEntityBinLift(modelBuilder);
        buildEntityBinLifts(modelBuilder);
        buildEntityBinMasterRoundOrder(modelBuilder);
        buildEntityCarrierLicence(modelBuilder);
        buildEntityCategoryRegistry(modelBuilder);
        buildEntityCompanyInfo(modelBuilder);
        buildEntityContainerInLog(modelBuilder);
        buildEntityContainerOutLog(modelBuilder);
        buildEntityContainerRegistry(modelBuilder);
        buildEntityCriticalError(modelBuilder);
        buildEntityDailyReport(modelBuilder);
        buildEntityDeduction(modelBuilder);
        buildEntityDriverInformation(modelBuilder);
        buildEntityDriverOrder(modelBuilder);
        buildEntityDriverOrderImage(modelBuilder);
        buildEntityDriverOrderLocationLog(modelBuilder);
        buildEntityDriverOrderUpdateQueue(modelBuilder);
        buildEntityDriverSignature(modelBuilder);
        buildEntityErrorLog(modelBuilder);
        buildEntityFakeLift(modelBuilder);
        buildEntityFakeLifts(modelBuilder);
        buildEntityFixLiftsQueue(modelBuilder);
        buildEntityGradeRegistry(modelBuilder);
        buildEntityHealthAndSafetyCheck(modelBuilder);
        buildEntityHealthAndSafetyRegistry(modelBuilder);
        buildEntityHerebyRegistry(modelBuilder);
        buildEntityIllegalLifts(modelBuilder);
        buildEntityIssueImage(modelBuilder);
        buildEntityLastOnSiteOrderLog(modelBuilder);
        buildEntityLocation(modelBuilder);
        buildEntityLocationLog(modelBuilder);
        buildEntityLoginHealthCheckRegistry(modelBuilder);
        buildEntityLoginTimeLog(modelBuilder);
        buildEntityLogoutTimeLog(modelBuilder);
        buildEntityNotification(modelBuilder);
        buildEntityOrderDetails(modelBuilder);
        buildEntityOrderGrade(modelBuilder);
        buildEntityOrderIssue(modelBuilder);
        buildEntityOrderIssueDeleteLog(modelBuilder);
        buildEntityOrderIssueRegistry(modelBuilder);
        buildEntityOrderLocation(modelBuilder);
        buildEntityOrderLocationLog(modelBuilder);
        buildEntityOrderProgressLog(modelBuilder);
        buildEntityOverrideCode(modelBuilder);
        buildEntityPaymentMethodRegistry(modelBuilder);
        buildEntityPercentage(modelBuilder);
        buildEntityProgressFlagRegistry(modelBuilder);
        buildEntityPushToken(modelBuilder);
        buildEntityRfidLift(modelBuilder);
        buildEntityRfidLifts(modelBuilder);
        buildEntitySWPGradeRegistry(modelBuilder);
        buildEntityServiceRegistry(modelBuilder);
        buildEntityServicesToProgressFlags(modelBuilder);
        buildEntitySortOrder(modelBuilder);
        buildEntitySupplierSiteRegistry(modelBuilder);
        buildEntityTipSiteRegistry(modelBuilder);
        buildEntityTipVisit(modelBuilder);
        buildEntityTrailLocation(modelBuilder);
        buildEntityUser(modelBuilder);
        buildEntityUserSession(modelBuilder);
        buildEntityVehicle(modelBuilder);
        buildEntityVehicleAccepts(modelBuilder);
        buildEntityVehicleCheck(modelBuilder);
        buildEntityVehicleCheckCompleted(modelBuilder);
        buildEntityVehicleCheckRegistry(modelBuilder);
        buildEntityVehicleDailyProgressStatus(modelBuilder);
        buildEntityVehicleIndicator(modelBuilder);
        buildEntityVehicleIssue(modelBuilder);
        buildEntityVehicleIssueLog(modelBuilder);
        buildEntityVehicleIssueRegistry(modelBuilder);
        buildEntityVehicleOrderNextDay(modelBuilder);
        buildEntityVehicleTrack(modelBuilder);
        // build() runs after the last entity method has closed its entity, so the returned bytes
        // cover all 72 entities.
        return modelBuilder.build();
    }

    /**
     * Returns a BoxStoreBuilder that carries the schema bytes from getModel and has every entity
     * type registered through its __INSTANCE object. The registrations follow the same order as
     * the build calls in getModel, one per entity.
     */
    public static BoxStoreBuilder builder() {
        // getModel runs on every call to builder(), so each returned builder gets freshly built
        // model bytes.
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        // Each name built in getModel has exactly one registration here, from BinLift through
        // VehicleTrack. A new entity therefore needs both a build call there and an __INSTANCE
        // line here to stay in step.
        builder.entity(BinLift_.__INSTANCE);
        builder.entity(BinLifts_.__INSTANCE);
        builder.entity(BinMasterRoundOrder_.__INSTANCE);
        builder.entity(CarrierLicence_.__INSTANCE);
        builder.entity(CategoryRegistry_.__INSTANCE);
        builder.entity(CompanyInfo_.__INSTANCE);
        builder.entity(ContainerInLog_.__INSTANCE);
        builder.entity(ContainerOutLog_.__INSTANCE);
        builder.entity(ContainerRegistry_.__INSTANCE);
        builder.entity(CriticalError_.__INSTANCE);
        builder.entity(DailyReport_.__INSTANCE);
        builder.entity(Deduction_.__INSTANCE);
        builder.entity(DriverInformation_.__INSTANCE);
        builder.entity(DriverOrder_.__INSTANCE);
        builder.entity(DriverOrderImage_.__INSTANCE);
        builder.entity(DriverOrderLocationLog_.__INSTANCE);
        builder.entity(DriverOrderUpdateQueue_.__INSTANCE);
        builder.entity(DriverSignature_.__INSTANCE);
        builder.entity(ErrorLog_.__INSTANCE);
        builder.entity(FakeLift_.__INSTANCE);
        builder.entity(FakeLifts_.__INSTANCE);
        builder.entity(FixLiftsQueue_.__INSTANCE);
        builder.entity(GradeRegistry_.__INSTANCE);
        builder.entity(HealthAndSafetyCheck_.__INSTANCE);
        builder.entity(HealthAndSafetyRegistry_.__INSTANCE);
        builder.entity(HerebyRegistry_.__INSTANCE);
        builder.entity(IllegalLifts_.__INSTANCE);
        builder.entity(IssueImage_.__INSTANCE);
        builder.entity(LastOnSiteOrderLog_.__INSTANCE);
        builder.entity(Location_.__INSTANCE);
        builder.entity(LocationLog_.__INSTANCE);
        builder.entity(LoginHealthCheckRegistry_.__INSTANCE);
        builder.entity(LoginTimeLog_.__INSTANCE);
        builder.entity(LogoutTimeLog_.__INSTANCE);
        builder.entity(Notification_.__INSTANCE);
        builder.entity(OrderDetails_.__INSTANCE);
        builder.entity(OrderGrade_.__INSTANCE);
        builder.entity(OrderIssue_.__INSTANCE);
        builder.entity(OrderIssueDeleteLog_.__INSTANCE);
        builder.entity(OrderIssueRegistry_.__INSTANCE);
        builder.entity(OrderLocation_.__INSTANCE);
        builder.entity(OrderLocationLog_.__INSTANCE);
        builder.entity(OrderProgressLog_.__INSTANCE);
        builder.entity(OverrideCode_.__INSTANCE);
        builder.entity(PaymentMethodRegistry_.__INSTANCE);
        builder.entity(Percentage_.__INSTANCE);
        builder.entity(ProgressFlagRegistry_.__INSTANCE);
        builder.entity(PushToken_.__INSTANCE);
        builder.entity(RfidLift_.__INSTANCE);
        builder.entity(RfidLifts_.__INSTANCE);
        builder.entity(SWPGradeRegistry_.__INSTANCE);
        builder.entity(ServiceRegistry_.__INSTANCE);
        builder.entity(ServicesToProgressFlags_.__INSTANCE);
        builder.entity(SortOrder_.__INSTANCE);
        builder.entity(SupplierSiteRegistry_.__INSTANCE);
        builder.entity(TipSiteRegistry_.__INSTANCE);
        builder.entity(TipVisit_.__INSTANCE);
        builder.entity(TrailLocation_.__INSTANCE);
        builder.entity(User_.__INSTANCE);
        builder.entity(UserSession_.__INSTANCE);
        builder.entity(Vehicle_.__INSTANCE);
        builder.entity(VehicleAccepts_.__INSTANCE);
        builder.entity(VehicleCheck_.__INSTANCE);
        builder.entity(VehicleCheckCompleted_.__INSTANCE);
        builder.entity(VehicleCheckRegistry_.__INSTANCE);
        builder.entity(VehicleDailyProgressStatus_.__INSTANCE);
        builder.entity(VehicleIndicator_.__INSTANCE);
        builder.entity(VehicleIssue_.__INSTANCE);
        builder.entity(VehicleIssueLog_.__INSTANCE);
        builder.entity(VehicleIssueRegistry_.__INSTANCE);
        builder.entity(VehicleOrderNextDay_.__INSTANCE);
        builder.entity(VehicleTrack_.__INSTANCE);
        return builder;
    }
}

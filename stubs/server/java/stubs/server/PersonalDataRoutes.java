/*
 * Stand-in for the bank's server: the customer's personal data, consents and devices. Exported
 * files are kept on the customer: a request makes a new XML file of the chosen data types, built
 * from the customer's data, and the list and each file's content are read from there. A request to
 * forget the customer's data is kept on the customer with its reason. The consents are the bank's
 * (their current versions in the data); the customer's answers are kept on the customer, a
 * mandatory consent can't be withdrawn, and a consent without an answer at its current version is
 * pending (the login then asks for it; customers without answers in the data are not asked). The devices are the customer's, plus the one that calls,
 * which is added at its first call; locking one keeps its new status.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.UUID;

import stubs.server.BankServer.Call;
import stubs.server.BankServer.Reply;

class PersonalDataRoutes {

    static final int ACTIVE = 1;
    static final int LOCKED = 9;

    private final BankServer server;
    private final Store store;

    PersonalDataRoutes(BankServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.route("POST", "private/ExportData/AuditDataFiles", this::exportFiles);
        server.route("POST", "private/ExportData/AuditDataTypes", this::exportTypes);
        server.route("POST", "private/ExportData/SendDataToWorkFlow", this::export);
        server.route("POST", "private/ForgetData/getReasons", this::forgetReasons);
        server.route("POST", "private/ForgetData/SendToWorkflow", this::forget);
        server.route("POST", "private/Consent/getUserConsents", call -> consents(call, false));
        server.route("POST", "private/Consent/getConsents", call -> consents(call, true));
        server.route("POST", "public/Consent/getConsents", call -> consents(call, true));
        server.route("POST", "private/Consent/Update", this::answer);
        server.route("POST", "private/Consent/Insert", this::answer);
        server.route("POST", "private/DevicesManagement/GetDevices", this::devices);
        server.route("POST", "private/DevicesManagement/ManageDevices", this::manageDevice);
    }

    JsonObject customer(Call call) {
        return store.customerById(call.session.customerId);
    }

    // region export and forget

    String typeName(int id) {
        for (JsonObject t : store.list("exportDataTypes")) {
            if (Json.integer(t, "id", 0) == id) return Json.str(t, "description");
        }
        return null;
    }

    Reply exportTypes(Call call) {
        JsonArray types = new JsonArray();
        for (JsonObject t : store.list("exportDataTypes")) {
            types.add(Json.obj("AuditData", Json.integer(t, "id", 0), "Description", Json.str(t, "description")));
        }
        return BankServer.ok(Json.obj("ListAuditDataTypes", types));
    }

    /** The XML of the chosen data types, from the customer's data as it is now. */
    String content(JsonObject customer, JsonArray types) {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<PersonalData customer=\"")
                .append(Json.str(customer, "customerId")).append("\">\n");
        for (JsonElement type : types) {
            switch (type.getAsInt()) {
                case 1:
                    xml.append("  <Details name=\"").append(Json.str(customer, "name")).append("\" email=\"")
                            .append(Json.str(customer, "email")).append("\" username=\"").append(Json.str(customer, "alias")).append("\"/>\n");
                    break;
                case 2:
                    for (JsonObject a : store.accounts(customer)) {
                        xml.append("  <Account number=\"").append(Json.str(a, "number")).append("\" name=\"").append(Json.str(a, "name"))
                                .append("\" balance=\"").append(Json.str(a, "balance")).append("\"/>\n");
                    }
                    break;
                default:
                    for (JsonObject m : store.messages(customer)) {
                        xml.append("  <Message date=\"").append(Json.str(m, "date")).append("\" subject=\"").append(Json.str(m, "subject")).append("\"/>\n");
                    }
            }
        }
        return xml.append("</PersonalData>\n").toString();
    }

    /** The customer's files, newest first; with a file id (query or body), that file with its content. */
    Reply exportFiles(Call call) {
        JsonObject customer = customer(call);
        String id = call.query.get("idExportDataFile");
        if (id == null || id.isEmpty()) id = call.text("idExportDataFile");
        JsonArray files = new JsonArray();
        List<JsonObject> kept = Store.objects(Json.array(customer, "exportFiles"));
        kept.sort((x, y) -> Json.str(y, "date").compareTo(Json.str(x, "date")));
        for (JsonObject f : kept) {
            if (id != null && !id.isEmpty() && !String.valueOf(Json.integer(f, "id", 0)).equals(id)) continue;
            String content = content(customer, Json.array(f, "types"));
            boolean one = id != null && !id.isEmpty();
            files.add(Json.obj("File_Id", Json.integer(f, "id", 0), "File_Name", Json.str(f, "name"), "File_Type", Json.str(f, "type"),
                    "File_Size", String.valueOf(content.getBytes(StandardCharsets.UTF_8).length),
                    "File_Content", one ? Base64.getEncoder().encodeToString(content.getBytes(StandardCharsets.UTF_8)) : null,
                    "Creationdate", Json.str(f, "date"), "UserId", Json.str(customer, "customerId")));
        }
        if (id != null && !id.isEmpty() && files.size() == 0) return BankServer.businessError("404", "There is no file " + id + ".");
        return BankServer.ok(Json.obj("ListAuditDataFiles", files));
    }

    /** Makes a new file of the chosen data types; at least one known type is needed. */
    Reply export(Call call) {
        JsonArray types = new JsonArray();
        StringBuilder name = new StringBuilder();
        for (JsonObject t : Store.objects(Json.array(call.body, "AuditDataTypes"))) {
            String description = typeName(Json.integer(t, "AuditData", 0));
            if (description == null) return BankServer.businessError("400", "There is no data type " + Json.str(t, "AuditData") + ".");
            types.add(Json.integer(t, "AuditData", 0));
            name.append(name.length() == 0 ? "" : ", ").append(description);
        }
        if (types.size() == 0) return BankServer.businessError("400", "Choose the data to export.");
        int id = store.nextId();
        Json.array(customer(call), "exportFiles").add(Json.obj("id", id, "name", name + " " + Store.now().substring(0, 10),
                "type", "XML", "types", types, "date", Store.now()));
        return SettingsRoutes.done(store, Json.obj("OperationNumber", "EXP" + id), "EXP", "Your data will be in the list of files.");
    }

    Reply forgetReasons(Call call) {
        JsonArray reasons = new JsonArray();
        for (JsonObject r : store.list("forgetReasons")) {
            reasons.add(Json.obj("TableName", "ForgetReasons", "Language", "en-GB", "Value", Json.str(r, "value"),
                    "Description", Json.str(r, "description"), "Display", Json.str(r, "display")));
        }
        return BankServer.ok(Json.obj("Reasons", reasons));
    }

    /** Keeps the request to forget the customer's data, with one of the bank's reasons. */
    Reply forget(Call call) {
        JsonObject reason = Json.object(call.body, "Reason");
        for (JsonObject r : store.list("forgetReasons")) {
            if (Json.str(r, "value").equals(Json.str(reason, "Value"))) {
                int id = store.nextId();
                Json.array(customer(call), "forgetRequests").add(Json.obj("id", id, "reason", Json.str(r, "value"), "date", Store.now()));
                return SettingsRoutes.done(store, Json.obj("OperationNumber", "FGT" + id), "FGT", "The bank will forget your data.");
            }
        }
        return BankServer.businessError("400", "Choose a reason.");
    }

    // endregion

    // region consents

    static JsonObject answerOf(JsonObject customer, JsonObject consent) {
        for (JsonObject a : Store.objects(Json.array(customer, "consentAnswers"))) {
            if (Json.integer(a, "id", 0) == Json.integer(consent, "id", -1) && Json.integer(a, "version", 0) == Json.integer(consent, "version", -1)) {
                return a;
            }
        }
        return null;
    }

    /** The area of a consent: the one it names, or the app's default area. */
    static String area(JsonObject consent) {
        return consent.has("area") ? Json.str(consent, "area") : "DefaultArea";
    }

    /**
     * Whether the customer has a consent of the default area to answer: one without an answer at
     * its current version. Only customers whose data holds answers of that area take part.
     */
    static boolean hasPending(Store store, JsonObject customer) {
        boolean pending = false, answered = false;
        for (JsonObject c : store.list("consents")) {
            if (!area(c).equals("DefaultArea")) continue;
            if (answerOf(customer, c) == null) pending = true;
            else answered = true;
        }
        for (JsonObject a : Store.objects(Json.array(customer, "consentAnswers"))) {
            for (JsonObject c : store.list("consents")) {
                answered |= Json.integer(c, "id", 0) == Json.integer(a, "id", -1) && area(c).equals("DefaultArea");
            }
        }
        return pending && answered;
    }

    /**
     * All consents with the customer's answers, or (pending) those of the asked area (the default
     * area when none is asked) still to answer; without a session, all of the area.
     */
    Reply consents(Call call, boolean pending) {
        JsonObject customer = call.session == null ? null : customer(call);
        String area = call.text("defaultArea") == null ? "DefaultArea" : call.text("defaultArea");
        JsonArray list = new JsonArray();
        for (JsonObject c : store.list("consents")) {
            JsonObject answer = customer == null ? null : answerOf(customer, c);
            if (pending && (answer != null || !area(c).equals(area))) continue;
            list.add(Json.obj("ConsentId", Json.integer(c, "id", 0), "VersionId", Json.integer(c, "version", 0),
                    "Description", Json.str(c, "description"), "IsMandatory", Json.bool(c, "mandatory"),
                    "Accepted", answer != null && Json.bool(answer, "accepted"), "TotalUserConsent", answer == null ? 0 : 1,
                    "Sequence", Json.integer(c, "sequence", 0),
                    "ConsentTypeId", Json.integer(c, "type", 0),
                    "Content", Json.obj("Language", "en-GB", "Content", "<p>" + Json.str(c, "content") + "</p>",
                            "AcceptContent", Json.str(c, "accept"), "DeclineContent", Json.str(c, "decline"))));
        }
        return BankServer.ok(Json.obj("ListConsents", list));
    }

    /** Keeps the customer's answers; a consent of another version, or a mandatory one declined, is refused. */
    Reply answer(Call call) {
        JsonObject customer = customer(call);
        List<JsonObject> answers = Store.objects(Json.array(call.body, "Consents"));
        for (JsonObject a : answers) {
            JsonObject consent = null;
            for (JsonObject c : store.list("consents")) {
                if (Json.integer(c, "id", 0) == Json.integer(a, "ConsentId", -1) && Json.integer(c, "version", 0) == Json.integer(a, "VersionId", -1)) consent = c;
            }
            if (consent == null) return BankServer.businessError("404", "There is no consent " + Json.str(a, "ConsentId") + " in that version.");
            if (Json.bool(consent, "mandatory") && !Json.bool(a, "Accepted")) {
                return BankServer.businessError("400", "The consent \"" + Json.str(consent, "description") + "\" is needed to use the bank.");
            }
        }
        if (answers.isEmpty()) return BankServer.businessError("400", "There is no answer to keep.");
        for (JsonObject a : answers) {
            JsonArray kept = Json.array(customer, "consentAnswers");
            for (JsonObject old : Store.objects(kept)) {
                if (Json.integer(old, "id", 0) == Json.integer(a, "ConsentId", -1)) kept.remove(old);
            }
            kept.add(Json.obj("id", Json.integer(a, "ConsentId", 0), "version", Json.integer(a, "VersionId", 0),
                    "accepted", Json.bool(a, "Accepted"), "date", Store.now()));
        }
        return BankServer.ok(Json.of(true));
    }

    // endregion

    // region devices

    static String date(String stored) {
        return stored == null ? null : stored.length() == 23 ? stored + "+0000" : stored;
    }

    JsonObject device(JsonObject d) {
        int status = Json.integer(d, "status", ACTIVE);
        return Json.obj("AccessCodeId", Json.str(d, "id"), "DeviceId", Json.str(d, "deviceId"), "DeviceModel", Json.str(d, "model"),
                "DeviceOS", Json.str(d, "os"), "StatusId", String.valueOf(status), "StatusDescription", status == LOCKED ? "Locked" : "Active",
                "DeviceApplication", Json.str(d, "application"), "DeviceFamily", Json.str(d, "family"),
                "CreationDate", date(Json.str(d, "created")), "UpdateDate", date(Json.str(d, "updated")));
    }

    /**
     * The devices created within the request's dates (a device without a date gets the time of its
     * first listing), oldest first; the calling device is added to them at its first call.
     */
    Reply devices(Call call) {
        JsonObject customer = customer(call);
        JsonArray kept = Json.array(customer, "devices");
        for (JsonObject d : Store.objects(kept)) {
            if (!d.has("created")) d.addProperty("created", Store.now());
        }
        String caller = call.header("ITSAPP-DEVICEID");
        if (caller != null) keptDevice(customer, caller, "Android phone");
        String from = AccountRoutes.day(call.text("DateFrom")), to = AccountRoutes.day(call.text("DateTo"));
        List<JsonObject> shown = Store.objects(kept);
        shown.removeIf(d -> from != null && Json.str(d, "created").substring(0, 10).compareTo(from) < 0
                || to != null && Json.str(d, "created").substring(0, 10).compareTo(to) > 0);
        shown.sort((x, y) -> Json.str(x, "created").compareTo(Json.str(y, "created")));
        JsonArray list = new JsonArray();
        for (JsonObject d : shown) list.add(device(d));
        return BankServer.ok(Json.obj("ListDevices", list));
    }

    /** The customer's device of this id, kept (active, made now) when it is not among the customer's devices yet. */
    static JsonObject keptDevice(JsonObject customer, String deviceId, String model) {
        for (JsonObject d : Store.objects(Json.array(customer, "devices"))) {
            if (deviceId.equals(Json.str(d, "deviceId"))) return d;
        }
        JsonObject device = Json.obj("id", UUID.randomUUID().toString(), "deviceId", deviceId, "model", model, "os", "Android",
                "family", "1", "application", "ANDROIDPHONE", "status", ACTIVE, "created", Store.now());
        Json.array(customer, "devices").add(device);
        return device;
    }

    /** Locks or unlocks one of the customer's devices; the calling device can't be locked from itself. */
    Reply manageDevice(Call call) {
        int status = Json.integer(call.body, "AccessCodeStatus", 0);
        String id = Json.str(Json.object(call.body, "DevicesCredential"), "AuthenticationId");
        if (status != ACTIVE && status != LOCKED) return BankServer.businessError("400", "There is no device status " + status + ".");
        for (JsonObject d : Store.objects(Json.array(customer(call), "devices"))) {
            if (Json.str(d, "id").equals(id)) {
                if (Json.str(d, "deviceId").equals(call.header("ITSAPP-DEVICEID"))) {
                    return BankServer.businessError("400", "This device can't be locked from itself.");
                }
                d.addProperty("status", status);
                d.addProperty("updated", Store.now());
                return BankServer.ok(Json.of(true));
            }
        }
        return BankServer.businessError("404", "There is no device " + id + ".");
    }

    // endregion
}

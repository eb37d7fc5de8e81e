/*
 * Stand-in for the bank's server: product subscription (account opening). The products, their
 * flows of steps and the countries are read from the data's "productSubscription" part (the
 * consents of each area are PersonalDataRoutes'). A created flow is a process kept in the
 * customer's "pendingProcesses" (in progress unless its "state" says otherwise; in memory without a
 * session): each step's body is checked and kept, documents are uploaded to it and deleted, it can
 * be saved, resumed, gone back in, cancelled or aborted, and its last step opens the account in the
 * customer's accounts. The onboarding product's steps add their own checks and bodies, and its last
 * step makes the new customer (OnBoardingRoutes).
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import stubs.server.BankServer.Call;
import stubs.server.BankServer.Reply;

class ProductRoutes {

    static final int CONTINUE = 1, BACK = 2, CANCEL = 3, SAVE = 4;
    /** Process states: in progress (also saved for later), completed, waiting for the force flag, cancelled. */
    static final int IN_PROGRESS = 1, COMPLETED = 2, PENDING_EXISTS = 3, CANCELLED = 4;

    private final BankServer server;
    private final Store store;
    /** The processes started without a session. */
    private final JsonArray sessionless = new JsonArray();

    ProductRoutes(BankServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.route("GET", "public/ProductSubscription/products", this::products);
        server.route("GET", "public/ProductSubscription/FlowDefinition/*", this::flowDefinition);
        server.route("POST", "public/ProductSubscription/create", this::create);
        server.route("POST", "public/ProductSubscription/execute", this::execute);
        server.route("POST", "private/ProductSubscription/resume", this::resume);
        server.route("POST", "private/ProductSubscription/abort", this::abort);
        server.route("POST", "private/ProductSubscription/pendingProcesses", this::pendingProcesses);
        server.route("POST", "public/ProductSubscription/document", this::uploadDocument);
        server.route("DELETE", "public/ProductSubscription/document", this::deleteDocument);
        server.route("GET", "public/ProductSubscription/document/*", this::document);
        server.route("GET", "public/countries", this::countries);
    }

    JsonObject data() {
        return store.section("productSubscription");
    }

    JsonObject product(int id) {
        for (JsonObject p : Store.objects(Json.array(data(), "products"))) {
            if (Json.integer(p, "id", -1) == id) return p;
        }
        return null;
    }

    List<JsonObject> steps(JsonObject product) {
        return Store.objects(Json.array(Json.object(data(), "flows"), Json.str(product, "flow")));
    }

    static String customerId(Call call) {
        return call.session == null ? null : call.session.customerId;
    }

    // region products and flows

    /** The products of the asked process type (the app asks for its account opening id). */
    Reply products(Call call) {
        String type = call.query.get("productTypeId");
        JsonArray products = new JsonArray();
        for (JsonObject p : Store.objects(Json.array(data(), "products"))) {
            if (type != null && !type.equals(Json.str(p, "processTypeId"))) continue;
            products.add(Json.obj("Id", Json.integer(p, "id", 0), "AllowMultiple", Json.bool(p, "allowMultiple"),
                    "RequireSession", true, "ProcessTypeId", Json.integer(p, "processTypeId", 0),
                    "ProductTypeId", Json.integer(p, "productTypeId", 0), "PersistTempData", true));
        }
        return BankServer.ok(Json.obj("Products", products, "TotalElements", products.size()));
    }

    Reply flowDefinition(Call call) {
        String id = call.path.substring(call.path.lastIndexOf('/') + 1);
        JsonObject product = id.matches("\\d+") ? product(Integer.parseInt(id)) : null;
        if (product == null) return BankServer.businessError("404", "There is no product " + id + ".");
        JsonArray steps = new JsonArray();
        int order = 0;
        for (JsonObject s : steps(product)) {
            steps.add(Json.obj("Id", Json.integer(s, "id", 0), "StepBodyAssemblyQualifiedName", Json.str(s, "clientId"),
                    "CloseProcess", Json.bool(s, "final"), "IsVisible", true, "GroupId", Json.integer(s, "group", 0),
                    "ClientId", Json.str(s, "clientId"), "Actions", Json.array(s, "actions"), "Documents", documents(s, null),
                    "StepName", Json.str(s, "name"), "Order", order++, "IsFinal", Json.bool(s, "final")));
        }
        return BankServer.ok(Json.obj("Id", Json.integer(product, "id", 0), "Steps", steps, "ProcessTypeId", 1,
                "ApplicationId", 1, "WorkflowApplicationId", 1, "CreateProcess", true));
    }

    /** The step's documents, each marked uploaded when the process holds it. */
    JsonArray documents(JsonObject step, JsonObject process) {
        JsonArray list = new JsonArray();
        for (JsonObject d : Store.objects(Json.array(step, "documents"))) {
            JsonObject held = process == null ? null : held(process, Json.str(d, "id"));
            list.add(Json.obj("Id", Json.integer(d, "id", 0), "ExternalReferenceId", Json.str(d, "ref"),
                    "IsUpload", Json.bool(d, "upload"), "IsDownload", Json.bool(d, "download"),
                    "AlreadyUploaded", held != null, "Type", Json.bool(d, "upload") ? "image" : "pdf",
                    "Filename", held != null ? Json.str(held, "filename") : Json.str(d, "ref")));
        }
        return list;
    }

    // endregion

    // region processes

    /** The object under the name, added when absent so that changes to it stay in the data. */
    static JsonObject child(JsonObject parent, String name) {
        if (!parent.has(name)) parent.add(name, new JsonObject());
        return parent.getAsJsonObject(name);
    }

    /** The document the process holds under this id, or null. */
    static JsonObject held(JsonObject process, String id) {
        JsonObject documents = child(process, "documents");
        return documents.has(id) ? documents.getAsJsonObject(id) : null;
    }

    /** The processes of the caller: the customer's "pendingProcesses", or those started without a session. */
    JsonArray processes(Call call) {
        return call.session == null || call.session.customerId == null ? sessionless : Json.array(store.customerById(call.session.customerId), "pendingProcesses");
    }

    JsonObject process(Call call, double id) {
        for (JsonObject p : Store.objects(processes(call))) {
            if (Json.integer(p, "id", -1) == (int) id) return p;
        }
        return null;
    }

    static JsonObject status(int id, String code, String message) {
        return Json.obj("StatusId", id, "Code", code, "Message", message);
    }

    JsonArray groups(JsonObject product) {
        JsonArray groups = new JsonArray();
        for (JsonObject s : steps(product)) {
            int group = Json.integer(s, "group", 0);
            if (!groups.contains(Json.of(group))) groups.add(group);
        }
        return groups;
    }

    /** The process's current step as the app reads it, with the body kept for it. */
    JsonObject currentStep(JsonObject process) {
        JsonObject step = steps(product(Json.integer(process, "productId", 0))).get(Json.integer(process, "step", 0));
        return Json.obj("GroupId", Json.integer(step, "group", 0), "ClientId", Json.str(step, "clientId"),
                "Actions", Json.array(step, "actions"), "Documents", documents(step, process),
                "Body", OnBoardingRoutes.body(store, process, Json.str(step, "clientId"), Json.str(child(process, "bodies"), Json.str(step, "clientId"))), "StepName", Json.str(step, "name"));
    }

    JsonObject overview(JsonObject process) {
        JsonObject product = product(Json.integer(process, "productId", 0));
        return Json.obj("Groups", groups(product), "InstanceId", Json.integer(process, "id", 0), "CurrentStep", currentStep(process),
                "Status", status(IN_PROGRESS, "InProgress", "In progress"), "ProcessId", Json.str(process, "id"),
                "ProductId", Json.integer(product, "id", 0));
    }

    List<JsonObject> pending(Call call) {
        List<JsonObject> pending = new ArrayList<>();
        for (JsonObject p : Store.objects(processes(call))) {
            if (Json.integer(p, "state", IN_PROGRESS) == IN_PROGRESS) pending.add(p);
        }
        return pending;
    }

    /**
     * Starts a flow of the product at its first step. While the customer has a pending flow of a
     * product that allows one at a time, a start without the force flag is answered with that
     * state and no step.
     */
    Reply create(Call call) {
        JsonObject product = product(Json.integer(call.body, "ProductId", -1));
        if (product == null) return BankServer.businessError("404", "There is no product " + call.text("ProductId") + ".");
        if (!Json.bool(product, "allowMultiple") && !Json.bool(call.body, "Force")) {
            for (JsonObject p : pending(call)) {
                if (Json.integer(p, "productId", 0) == Json.integer(product, "id", 0)) {
                    return BankServer.ok(Json.obj("Groups", groups(product), "Status",
                            status(PENDING_EXISTS, "PendingProcess", "A subscription of this product is already in progress."),
                            "ProductId", Json.integer(product, "id", 0)));
                }
            }
        }
        JsonObject process = Json.obj("id", store.nextId(), "productId", Json.integer(product, "id", 0),
                "step", 0, "state", IN_PROGRESS, "created", Store.now(), "bodies", new JsonObject(), "documents", new JsonObject());
        processes(call).add(process);
        return BankServer.ok(overview(process));
    }

    Reply resume(Call call) {
        JsonObject process = process(call, Json.integer(call.body, "ProcessId", -1));
        if (process == null || Json.integer(process, "state", IN_PROGRESS) != IN_PROGRESS) {
            return BankServer.businessError("404", "There is no pending process " + call.text("ProcessId") + ".");
        }
        return BankServer.ok(overview(process));
    }

    Reply abort(Call call) {
        JsonObject process = process(call, Json.integer(call.body, "ProcessId", -1));
        if (process == null || Json.integer(process, "state", IN_PROGRESS) != IN_PROGRESS) {
            return BankServer.businessError("404", "There is no pending process " + call.text("ProcessId") + ".");
        }
        process.addProperty("state", CANCELLED);
        return BankServer.ok(status(CANCELLED, "Cancelled", "The process was cancelled."));
    }

    /**
     * Runs an action on the flow's current step: continue checks the step's body and documents,
     * keeps the body and moves on (the final step opens the account); back moves to the step
     * before; save keeps the body and leaves the flow pending; cancel ends it.
     */
    Reply execute(Call call) {
        JsonObject process = process(call, Json.integer(call.body, "InstanceId", -1));
        if (process == null || Json.integer(process, "state", IN_PROGRESS) != IN_PROGRESS) {
            return BankServer.businessError("404", "There is no open process " + call.text("InstanceId") + ".");
        }
        List<JsonObject> steps = steps(product(Json.integer(process, "productId", 0)));
        int index = Json.integer(process, "step", 0);
        JsonObject step = steps.get(index);
        int action = Json.integer(call.body, "ActionId", 0);
        if (!Json.array(step, "actions").contains(Json.of(action))) {
            return BankServer.businessError("400", "This step does not allow action " + action + ".");
        }
        String body = call.text("Body");
        switch (action) {
            case SAVE:
                if (body != null) child(process, "bodies").addProperty(Json.str(step, "clientId"), body);
                return BankServer.ok(Json.obj("InstanceId", Json.integer(process, "id", 0), "Status", status(IN_PROGRESS, "Saved", "Saved for later.")));
            case CANCEL:
                process.addProperty("state", CANCELLED);
                return BankServer.ok(Json.obj("InstanceId", Json.integer(process, "id", 0), "Status", status(CANCELLED, "Cancelled", "The process was cancelled.")));
            case BACK:
                process.addProperty("step", Math.max(0, index - 1));
                break;
            default:
                String missing = missing(step, body, process);
                if (missing != null) return BankServer.businessError("400", missing);
                Reply refused = OnBoardingRoutes.check(store, call, process, Json.str(step, "clientId"), body);
                if (refused != null) return refused;
                if (body != null) child(process, "bodies").addProperty(Json.str(step, "clientId"), body);
                process.addProperty("step", index + 1);
                if (Json.bool(steps.get(index + 1), "final")) conclude(call, process, steps.get(index + 1));
        }
        return BankServer.ok(Json.obj("InstanceId", Json.integer(process, "id", 0), "CurrentStep", currentStep(process),
                "Status", status(Json.integer(process, "state", IN_PROGRESS), "Ok", null)));
    }

    /** What the step still lacks: a field of its body, an accepted term or an uploaded document; null when nothing. */
    String missing(JsonObject step, String body, JsonObject process) {
        JsonObject fields = body == null ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        for (JsonElement f : Json.array(step, "required")) {
            String value = Json.str(fields, f.getAsString());
            if (value == null || value.trim().isEmpty() || value.equals("false")) return "The field " + f.getAsString() + " is required.";
        }
        for (JsonObject d : Store.objects(Json.array(step, "documents"))) {
            if (Json.bool(d, "upload") && !child(process, "documents").has(Json.str(d, "id"))) {
                return "The document " + Json.str(d, "ref") + " has not been uploaded.";
            }
        }
        return null;
    }

    /** The last step: opens the account with the name given, and sums up what was given as its body. */
    void conclude(Call call, JsonObject process, JsonObject step) {
        JsonObject product = product(Json.integer(process, "productId", 0));
        JsonObject bodies = child(process, "bodies");
        JsonObject offer = parse(Json.str(bodies, "AO_ProductDetail"));
        JsonObject customer = call.session == null ? null : store.customerById(call.session.customerId);
        if (Json.bool(product, "newCustomer")) OnBoardingRoutes.newCustomer(store, process);
        if (customer != null) {
            List<JsonObject> accounts = store.accounts(customer);
            String number = String.format("%s%04d", Json.str(accounts.get(0), "number").substring(0, 8), store.nextId());
            Json.array(customer, "accounts").add(Json.obj("number", number, "name", Json.str(offer, "CustomName"),
                    "type", Json.integer(product, "accountType", AccountRoutes.CURRENT_ACCOUNT), "currency", Json.str(product, "currency"),
                    "balance", "0.00", "branchId", Json.str(accounts.get(0), "branchId"), "iban", "XX00 " + number, "default", false,
                    "transactions", new JsonArray()));
        }
        bodies.addProperty(Json.str(step, "clientId"), BankServer.GSON.toJson(Json.obj("AutomaticApproval", Json.bool(product, "automaticApproval"),
                "Address", parse(Json.str(bodies, "AO_Address")), "ProductOffer", offer,
                "PersonalInformation", parse(Json.str(bodies, "AO_PersonalInformation")))));
        process.addProperty("state", COMPLETED);
    }

    static JsonObject parse(String json) {
        return json == null ? new JsonObject() : JsonParser.parseString(json).getAsJsonObject();
    }

    Reply pendingProcesses(Call call) {
        List<Integer> asked = new ArrayList<>();
        for (JsonElement e : Json.array(call.body, "ProductsIds")) asked.add(e.getAsInt());
        JsonArray list = new JsonArray();
        for (JsonObject p : pending(call)) {
            if (!asked.isEmpty() && !asked.contains(Json.integer(p, "productId", 0))) continue;
            JsonObject product = product(Json.integer(p, "productId", 0));
            String name = Json.str(parse(Json.str(Json.object(p, "bodies"), "AO_ProductDetail")), "CustomName");
            list.add(Json.obj("ProcessId", Json.integer(p, "id", 0), "ProductId", Json.integer(p, "productId", 0),
                    "CreatedDate", Json.str(p, "created"), "TaskDefinitionId", Json.integer(p, "step", 0),
                    "ProcessStateId", IN_PROGRESS, "Name", name != null ? name : p.has("name") ? Json.str(p, "name") : Json.str(product, "name")));
        }
        return BankServer.ok(Json.obj("ProductPendingProcesses", list, "TotalElements", list.size()));
    }

    // endregion

    // region documents

    Reply uploadDocument(Call call) {
        JsonObject process = process(call, Json.integer(call.body, "InstanceId", -1));
        if (process == null) return BankServer.businessError("404", "There is no process " + call.text("InstanceId") + ".");
        String data = call.text("DocumentData");
        if (data == null || data.isEmpty()) return BankServer.businessError("400", "The document has no data.");
        try {
            Base64.getMimeDecoder().decode(data);
        } catch (IllegalArgumentException e) {
            return BankServer.businessError("400", "The document is not Base64 data.");
        }
        child(process, "documents").add(call.text("Id"), Json.obj("filename", call.text("Filename"),
                "contentType", call.text("ContentType"), "data", data));
        return BankServer.ok(Json.obj("OperationResult", true));
    }

    Reply deleteDocument(Call call) {
        JsonObject process = process(call, Json.integer(call.body, "InstanceId", -1));
        if (process == null || child(process, "documents").remove(call.text("DocumentId")) == null) {
            return BankServer.businessError("404", "There is no document " + call.text("DocumentId") + ".");
        }
        return BankServer.ok(Json.obj("OperationResult", true));
    }

    /** An uploaded document as it was sent, or a document of the flow to read, made as a one-page PDF. */
    Reply document(Call call) {
        String[] ids = call.path.substring("public/ProductSubscription/document/".length()).split("/");
        JsonObject process = ids.length == 2 && ids[0].matches("\\d+") ? process(call, Integer.parseInt(ids[0])) : null;
        if (process == null) return BankServer.businessError("404", "There is no process " + ids[0] + ".");
        JsonObject held = held(process, ids[1]);
        if (held != null) {
            return BankServer.ok(Json.obj("Id", Integer.parseInt(ids[1]), "ContentType", Json.str(held, "contentType"),
                    "DocumentData", Json.str(held, "data"), "Filename", Json.str(held, "filename")));
        }
        for (JsonObject s : steps(product(Json.integer(process, "productId", 0)))) {
            for (JsonObject d : Store.objects(Json.array(s, "documents"))) {
                if (Json.str(d, "id").equals(ids[1]) && Json.bool(d, "download")) {
                    return BankServer.ok(Json.obj("Id", Integer.parseInt(ids[1]), "ExternalId", Json.str(d, "ref"),
                            "ContentType", "application/pdf", "Filename", Json.str(d, "ref"),
                            "DocumentData", Base64.getEncoder().encodeToString(pdf(Json.str(d, "title")))));
                }
            }
        }
        return BankServer.businessError("404", "There is no document " + ids[1] + ".");
    }

    /** A one-page PDF that shows the line of text. */
    static byte[] pdf(String text) {
        String content = "BT /F1 14 Tf 40 780 Td (" + text.replace("(", "").replace(")", "") + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) pdf.append(String.format("%010d 00000 n \n", offset));
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    // endregion

    // region countries

    Reply countries(Call call) {
        JsonArray list = new JsonArray();
        for (JsonObject c : Store.objects(Json.array(data(), "countries"))) {
            list.add(Json.obj("DefaultName", Json.str(c, "name"), "InternationalCode", Json.str(c, "code"),
                    "Abbreviation", Json.str(c, "abbreviation"), "TranslationList", Json.list(List.of(Json.obj("Id", list.size() + 1,
                            "Abbreviation", Json.str(c, "abbreviation"), "TranslatedName", Json.str(c, "name"), "LanguageTarget", "en-GB")))));
        }
        return BankServer.ok(list);
    }



    // endregion
}

/*
 * Stand-in for the bank's server: the customer's digital documents (the ZalbeLix page). The types
 * and the documents are the data's "digitalDocuments"; the list is filtered by type and dates, and
 * a document is printed as a PDF of its lines, written as the statement PDFs are.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import stubs.server.BankServer.Call;
import stubs.server.BankServer.Reply;

class DocumentRoutes {

    private final BankServer server;
    private final Store store;

    DocumentRoutes(BankServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.route("POST", "private/documents/getDigitalDocumentTypes", this::types);
        server.route("POST", "private/documents/documentsList", this::list);
        server.route("POST", "private/documents/documentPrint", this::print);
    }

    JsonObject documents() {
        return Json.object(store.data(), "digitalDocuments");
    }

    Reply types(Call call) {
        JsonArray types = new JsonArray();
        for (JsonObject t : Store.objects(Json.array(documents(), "types"))) {
            types.add(Json.obj("DigitalDocumentTypeId", Json.str(t, "id"), "DigitalDocumentType", Json.str(t, "name")));
        }
        return BankServer.ok(Json.obj("DigitalDocumentTypes", types, "Count", types.size()));
    }

    /** The customer's documents of the type ("-1" for all) between the dates, newest first. */
    Reply list(Call call) {
        String type = call.text("Type");
        String from = AccountRoutes.day(call.text("DateFrom")), to = AccountRoutes.day(call.text("DateTo"));
        if (from != null && to != null && from.compareTo(to) > 0) {
            return BankServer.businessError("400", "The start date is after the end date.");
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject d : Store.objects(Json.array(documents(), "documents"))) {
            String day = Json.str(d, "date").substring(0, 10);
            if (call.session.customerId.equals(Json.str(d, "customerId"))
                    && (type == null || type.equals("-1") || type.equals(Json.str(d, "typeId")))
                    && (from == null || day.compareTo(from) >= 0) && (to == null || day.compareTo(to) <= 0)) {
                found.add(d);
            }
        }
        found.sort((x, y) -> Json.str(y, "date").compareTo(Json.str(x, "date")));
        JsonArray items = new JsonArray();
        for (JsonObject d : found) {
            items.add(Json.obj("DigitalDocumentName", Json.str(d, "name"), "DigitalDocumentDate", Json.str(d, "date"),
                    "DigitalDocumentType", Json.str(d, "typeId"), "Entity", call.session.customerId));
        }
        return BankServer.ok(Json.obj("Items", items));
    }

    /** The customer's document of that name and type, as a PDF of its lines (Base64). */
    Reply print(Call call) {
        for (JsonObject d : Store.objects(Json.array(documents(), "documents"))) {
            if (call.session.customerId.equals(Json.str(d, "customerId")) && Json.str(d, "name").equals(call.text("DigitalDocumentName"))
                    && Json.str(d, "typeId").equals(call.text("DigitalDocumentType"))) {
                List<String> lines = new ArrayList<>();
                lines.add(Json.str(d, "name"));
                lines.add(Json.str(d, "date").substring(0, 10));
                for (JsonElement line : Json.array(d, "lines")) lines.add(line.getAsString());
                return BankServer.ok(Json.obj("BinaryDocument", Base64.getEncoder().encodeToString(AccountAreaRoutes.pdf(lines))));
            }
        }
        return BankServer.businessError("404", "There is no document " + call.text("DigitalDocumentName") + ".");
    }
}

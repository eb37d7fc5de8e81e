/*
 * Stand-in for the bank's server: the dashboard's own calls. The menus that the login hands to the
 * app are the "menus" of the data; the customer's latest operations and favourites are read from
 * the customer's "operations" and "favourites" (the pending product processes are ProductRoutes').
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import stubs.server.BankServer.Call;
import stubs.server.BankServer.Reply;

class DashboardRoutes {

    private final BankServer server;
    private final Store store;

    DashboardRoutes(BankServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.route("POST", "private/operations/lastOperations", this::lastOperations);
        server.route("POST", "private/favorits/customerFavorits", this::favourites);
    }

    /** The app's menus (login's "Menus"): the tree under the data's "menus". */
    static JsonArray menus(Store store) {
        return Json.array(store.data(), "menus");
    }

    JsonObject customer(Call call) {
        return store.customerById(call.session.customerId);
    }



    /** The customer's operations, newest first. */
    Reply lastOperations(Call call) {
        List<JsonObject> operations = Store.objects(Json.array(customer(call), "operations"));
        operations.sort((x, y) -> Json.str(y, "date").compareTo(Json.str(x, "date")));
        JsonArray list = new JsonArray();
        for (JsonObject o : operations) {
            list.add(Json.obj("OperationId", Json.str(o, "id"), "TransactionId", Json.integer(o, "transactionId", 0),
                    "CreationDate", Json.str(o, "date"), "UpdateDate", Json.str(o, "date"),
                    "TransactionDescription", Json.str(o, "description"), "ShortDescription", Json.str(o, "description"),
                    "TransactionValue", Store.money(Json.str(o, "amount")), "TransactionCurrency", Json.str(o, "currency"),
                    "AccountNumber", Json.str(o, "account"), "AccountCurrency", Json.str(o, "currency"),
                    "OperationStatusId", Json.integer(o, "status", 1), "ExtendedPropertyList", new JsonArray()));
        }
        return BankServer.ok(Json.obj("OperationList", list, "RecordCount", list.size(), "PageCount", 1));
    }

    /** The customer's favourite operations, in their order. */
    Reply favourites(Call call) {
        List<JsonObject> favourites = Store.objects(Json.array(customer(call), "favourites"));
        favourites.sort((x, y) -> Json.integer(x, "order", 0) - Json.integer(y, "order", 0));
        JsonArray items = new JsonArray();
        for (JsonObject f : favourites) {
            items.add(Json.obj("ID", Json.str(f, "id"), "FavoritId", Json.str(f, "id"), "Name", Json.str(f, "name"),
                    "Type", Json.integer(f, "type", 0), "OperationType", Json.integer(f, "type", 0), "OperationId", Json.str(f, "operationId"),
                    "Amount", Json.str(f, "amount"), "Currency", Json.str(f, "currency"), "Destin", Json.str(f, "destination"),
                    "SourceAccountNumber", Json.str(f, "account"), "IsVisible", !f.has("visible") || Json.bool(f, "visible"),
                    "Order", Json.integer(f, "order", 0), "Status", true, "IsOwnAccount", Json.integer(f, "type", 0) == 4,
                    "isOwner", true, "isShared", false));
        }
        return BankServer.ok(Json.obj("Items", items));
    }

}

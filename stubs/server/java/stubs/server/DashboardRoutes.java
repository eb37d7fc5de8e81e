/*
 * Stand-in for the bank's server: the dashboard's own calls. The menus that the login hands to the
 * app are the "menus" of the data; the customer's latest operations and favourites are read from
 * the customer's "operations" and "favourites" (the pending product processes are ProductRoutes'). The overall position (financial overview) values
 * the customer's accounts by their balances: current and savings accounts are assets, loans
 * liabilities, totalled per currency.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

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
        server.route("POST", "private/customer/overallValteTec", this::overallPosition);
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
                    "OperationStatusId", Json.integer(o, "status", 4), "ExtendedPropertyList", new JsonArray()));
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

    /** The overall position's type of each kind of account: current accounts, savings, loans. */
    static int positionType(int accountType) {
        return accountType == AccountRoutes.CURRENT_ACCOUNT ? 1 : accountType == AccountRoutes.SAVING_ACCOUNT ? 3
                : accountType == AccountRoutes.LOAN ? 6 : 0;
    }

    /** The customer's accounts valued by balance, with the assets and liabilities of each currency. */
    Reply overallPosition(Call call) {
        JsonObject customer = customer(call);
        JsonArray values = new JsonArray();
        Map<String, BigDecimal[]> totals = new LinkedHashMap<>();
        for (JsonObject a : store.accounts(customer)) {
            int type = positionType(Json.integer(a, "type", 0));
            if (type == 0) continue;
            BigDecimal balance = Store.money(Json.str(a, "balance"));
            String currency = Json.str(a, "currency");
            values.add(Json.obj("Type", type, "Value", balance, "Currency", currency, "Description", Json.str(a, "name"),
                    "AccountNumber", Json.str(a, "number"), "IsBalance", true, "IsPositive", balance.signum() >= 0));
            BigDecimal[] total = totals.computeIfAbsent(currency, c -> new BigDecimal[]{BigDecimal.ZERO, BigDecimal.ZERO});
            total[type == 6 ? 1 : 0] = total[type == 6 ? 1 : 0].add(balance);
        }
        JsonArray groups = new JsonArray();
        for (Map.Entry<String, BigDecimal[]> t : totals.entrySet()) {
            groups.add(Json.obj("Currency", t.getKey(), "TotalAssets", t.getValue()[0], "TotalLiabilities", t.getValue()[1],
                    "Products", new JsonArray()));
        }
        return BankServer.ok(Json.obj("FirstHolderName", Json.str(customer, "name"),
                "DefaultCurrency", Json.str(store.settings(), "defaultCurrency"), "Values", values, "Groups", groups));
    }
}

/*
 * Stand-in for the bank's server: operations that wait for another user's approval, as in a
 * company contract whose users approve what the others create. Such an operation is kept among the
 * operations of the customer who created it ("createdBy" is that customer's alias), with the
 * aliases of those who must approve it ("approvers") and when it was created and expires (in days
 * from the server's start: "createdDaysAgo", "expiresInDays"). A user sees the operations of the
 * customers of the same contract that they created or must approve. Approving one (alone, or
 * several at once) keeps the authorization and executes the operation when every approver has
 * approved, moving its amount between the accounts; cancelling it keeps the reason. Operation
 * status ids: 1 pending, 4 executed, 7 cancelled, 9 expired, 21 pending not executed.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import stubs.server.BankServer.Call;
import stubs.server.BankServer.Reply;

class PendingOperationRoutes {

    static final int PENDING = 1, EXECUTED = 4, CANCELLED = 7, EXPIRED = 9;

    private final BankServer server;
    private final Store store;
    private final MoveMoneyRoutes moveMoney;

    PendingOperationRoutes(BankServer server) {
        this.server = server;
        this.store = server.store;
        this.moveMoney = new MoveMoneyRoutes(server);
        LocalDateTime start = LocalDateTime.now();
        for (JsonObject c : store.customers()) {
            for (JsonObject o : Store.objects(Json.array(c, "operations"))) {
                if (o.has("createdDaysAgo") && !o.has("date")) {
                    o.addProperty("date", start.minusDays(Json.integer(o, "createdDaysAgo", 0)).format(Store.DATE_TIME));
                    o.addProperty("expires", start.plusDays(Json.integer(o, "expiresInDays", 0)).format(Store.DATE_TIME));
                }
            }
        }
    }

    void register() {
        server.route("POST", "private/operations/GetOperations", this::operations);
        server.route("POST", "private/operations/GetNotExecutedNewOperationsCount", this::newCount);
        server.route("POST", "private/operations/getOperationAuthorizeDetail", this::authorizeDetail);
        server.route("POST", "private/operations/cancelOperation", this::cancel);
        server.route("POST", "private/transaction/executeAuthorization", this::approve);
        server.route("POST", "private/operations/bulk/approval", this::approveSeveral);
        server.route("POST", "private/operations/bulk/cancel", this::cancelSeveral);
        server.route("POST", "private/operations/operationCreators", this::creators);
        server.route("POST", "private/operations/pendingTransactionTypes", this::transactionTypes);
    }

    JsonObject customer(Call call) {
        return store.customerById(call.session.customerId);
    }

    /** The customers of the user's contract, the user among them. */
    List<JsonObject> colleagues(JsonObject customer) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : store.customers()) {
            if (Json.str(c, "contractNumber") != null && Json.str(c, "contractNumber").equals(Json.str(customer, "contractNumber"))) found.add(c);
        }
        return found;
    }

    static boolean has(JsonArray aliases, String alias) {
        for (JsonElement e : aliases) {
            if (e.getAsString().equalsIgnoreCase(alias)) return true;
        }
        return false;
    }

    boolean approvedBy(JsonObject o, String alias) {
        for (JsonObject a : Store.objects(Json.array(o, "authorizations"))) {
            if (alias.equalsIgnoreCase(Json.str(a, "alias")) && Json.integer(a, "status", 1) == 1) return true;
        }
        return false;
    }

    /** The operations waiting for approvals that the user created or must approve. */
    List<JsonObject> visible(JsonObject customer, boolean ownOnly) {
        String alias = Json.str(customer, "alias");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : colleagues(customer)) {
            for (JsonObject o : Store.objects(Json.array(c, "operations"))) {
                if (!o.has("createdBy")) continue;
                boolean own = alias.equalsIgnoreCase(Json.str(o, "createdBy"));
                if (own || (!ownOnly && has(Json.array(o, "approvers"), alias))) found.add(o);
            }
        }
        return found;
    }

    JsonObject find(JsonObject customer, String id) {
        for (JsonObject o : visible(customer, false)) {
            if (Json.str(o, "id").equalsIgnoreCase(id == null ? "" : id)) return o;
        }
        return null;
    }

    boolean canAuthorize(JsonObject o, String alias) {
        return Json.integer(o, "status", PENDING) == PENDING && has(Json.array(o, "approvers"), alias) && !approvedBy(o, alias);
    }

    boolean canCancel(JsonObject o, String alias) {
        return Json.integer(o, "status", PENDING) == PENDING
                && (alias.equalsIgnoreCase(Json.str(o, "createdBy")) || has(Json.array(o, "approvers"), alias));
    }

    static String statusName(int status) {
        switch (status) {
            case PENDING: return "Pending";
            case EXECUTED: return "Executed";
            case CANCELLED: return "Cancelled";
            case EXPIRED: return "Expired";
            default: return "Not executed";
        }
    }

    JsonObject item(JsonObject o, String alias) {
        JsonObject creator = store.customerByAlias(Json.str(o, "createdBy"));
        int status = Json.integer(o, "status", PENDING);
        return Json.obj("OperationId", Json.str(o, "id"), "TransactionId", Json.integer(o, "transactionId", 0),
                "TransactionDescription", Json.str(o, "description"), "ShortDescription", Json.str(o, "description"),
                "TransactionValue", Store.money(Json.str(o, "amount")), "TransactionCurrency", Json.str(o, "currency"),
                "AccountNumber", Json.str(o, "account"), "AccountCurrency", Json.str(o, "currency"), "BenefAccount", Json.str(o, "beneficiary"),
                "CreationDate", Json.str(o, "date"), "UpdateDate", Json.str(o, "updated") == null ? Json.str(o, "date") : Json.str(o, "updated"),
                "ExpirationDate", Json.str(o, "expires"), "OperationStatusId", status, "OperationStatusDescription", statusName(status),
                "CanAuthorize", canAuthorize(o, alias), "CanCancel", canCancel(o, alias), "CanAuthorizeSelf", false,
                "CanChange", false, "CanExecute", false, "CanRecall", false, "StatusIsNew", Json.bool(o, "new"),
                "OriginalAliasValue", Json.str(o, "createdBy"), "OriginalName", Json.str(creator, "name"),
                "OriginalUserId", Json.str(creator, "customerId"), "OriginalCustomerId", Json.str(creator, "customerId"),
                "Authorizors", Json.array(o, "approvers"), "ChannelId", 2, "ChannelDescription", "Mobile");
    }

    static String day(String date) {
        return AccountRoutes.day(date);
    }

    static boolean within(String date, String from, String to) {
        String d = day(date);
        return d == null ? from == null && to == null : (from == null || d.compareTo(from) >= 0) && (to == null || d.compareTo(to) <= 0);
    }

    static List<String> texts(JsonObject body, String field) {
        List<String> list = new ArrayList<>();
        if (body.has(field) && body.get(field).isJsonArray()) {
            for (JsonElement e : body.getAsJsonArray(field)) list.add(e.isJsonObject() ? Json.str(e.getAsJsonObject(), "AccountNumber") : e.getAsString());
        }
        return list;
    }

    /** The operations that pass the request's filters: statuses, dates, amounts, currencies, accounts, creators, transactions. */
    List<JsonObject> filtered(Call call) {
        JsonObject customer = customer(call);
        JsonObject b = call.body;
        List<String> statuses = texts(b, "StatusIds"), currencies = texts(b, "Currencies"), accounts = texts(b, "Accounts");
        List<String> creators = texts(b, "OperationCreatorIds"), transactions = texts(b, "TransactionIds");
        String from = day(call.text("BeginDate")), to = day(call.text("EndDate"));
        String expiresFrom = day(call.text("BeginExpirationDate")), expiresTo = day(call.text("EndExpirationDate"));
        BigDecimal low = call.text("MinTransactionValue") == null ? null : Store.money(call.text("MinTransactionValue"));
        BigDecimal high = call.text("MaxTransactionValue") == null ? null : Store.money(call.text("MaxTransactionValue"));
        String beneficiary = call.text("BeneficiaryAccount");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : visible(customer, Json.bool(b, "OwnOperation"))) {
            BigDecimal amount = Store.money(Json.str(o, "amount"));
            JsonObject creator = store.customerByAlias(Json.str(o, "createdBy"));
            if ((statuses.isEmpty() || statuses.contains(String.valueOf(Json.integer(o, "status", PENDING))))
                    && within(Json.str(o, "date"), from, to) && within(Json.str(o, "expires"), expiresFrom, expiresTo)
                    && (low == null || amount.compareTo(low) >= 0) && (high == null || amount.compareTo(high) <= 0)
                    && (currencies.isEmpty() || currencies.contains(Json.str(o, "currency")))
                    && (accounts.isEmpty() || accounts.contains(Json.str(o, "account")))
                    && (creators.isEmpty() || creators.contains(Json.str(creator, "customerId")))
                    && (transactions.isEmpty() || transactions.contains(String.valueOf(Json.integer(o, "transactionId", 0))))
                    && (beneficiary == null || beneficiary.isEmpty() || Json.str(o, "beneficiary").contains(beneficiary))) {
                found.add(o);
            }
        }
        found.sort((x, y) -> Json.str(y, "date").compareTo(Json.str(x, "date")));
        return found;
    }

    /** One page (from 1) of the filtered operations, newest first. */
    Reply operations(Call call) {
        List<JsonObject> found = filtered(call);
        String alias = Json.str(customer(call), "alias");
        int size = Json.integer(call.body, "PageSize", 0);
        int page = Math.max(1, Json.integer(call.body, "PageNumber", 1));
        List<JsonObject> shown = size <= 0 ? found
                : found.subList(Math.min(found.size(), (page - 1) * size), Math.min(found.size(), page * size));
        JsonArray items = new JsonArray();
        for (JsonObject o : shown) items.add(item(o, alias));
        return BankServer.ok(Json.obj("TotalRows", found.size(), "Collection", items));
    }

    /** How many of the filtered operations the user has not looked at yet. */
    Reply newCount(Call call) {
        int count = 0;
        for (JsonObject o : filtered(call)) {
            if (Json.bool(o, "new")) count++;
        }
        return BankServer.ok(Json.obj("OperationsCount", count));
    }

    /** The operation's details and authorizations; looking at them makes it no longer new. */
    Reply authorizeDetail(Call call) {
        JsonObject customer = customer(call);
        JsonObject o = find(customer, call.text("operationId"));
        if (o == null) return BankServer.businessError("404", "There is no operation " + call.text("operationId") + " waiting for this user.");
        o.addProperty("new", false);
        JsonObject creator = store.customerByAlias(Json.str(o, "createdBy"));
        JsonArray values = new JsonArray();
        int label = 1;
        for (JsonObject d : Store.objects(Json.array(o, "details"))) {
            values.add(Json.obj("ContactDetailValueIdField", label, "TransactionIdField", Json.integer(o, "transactionId", 0),
                    "TransactionLabelIdField", label++, "TransactionLabelDescriptionField", Json.str(d, "label"),
                    "LabelValueField", Json.str(d, "value"), "CustomerVisibleField", true, "CreationDateField", Json.str(o, "date"),
                    "IsEditableField", false));
        }
        JsonArray authorizations = new JsonArray(), history = new JsonArray();
        for (JsonObject a : Store.objects(Json.array(o, "authorizations"))) {
            JsonObject by = store.customerByAlias(Json.str(a, "alias"));
            boolean approved = Json.integer(a, "status", 1) == 1;
            authorizations.add(Json.obj("AuthorizationUserName", Json.str(by, "name"), "AuthorizerName", Json.str(by, "name"),
                    "AuthorizationUserId", Json.str(by, "customerId"), "AuthorizationCustomerId", Json.str(by, "customerId"),
                    "AuthorizationAliasValue", Json.str(a, "alias"), "IsAnAuthorization", approved,
                    "AuthorizationCreationDate", Json.str(a, "date"), "AuthorizationReason", Json.str(a, "reason")));
            history.add(Json.obj("AliasValue", Json.str(a, "alias"), "ChannelId", 2, "IsAnAuthorization", approved,
                    "OperationAuthorizationStatusId", Json.integer(a, "status", 1), "OperationAuthorizationStatusDescription", approved ? "Approved" : "Declined",
                    "CreationDate", Json.str(a, "date")));
        }
        int status = Json.integer(o, "status", PENDING);
        JsonObject detail = Json.obj("AliasValueField", Json.str(o, "createdBy"), "AliasNameField", Json.str(creator, "name"),
                "TransactionIdField", Json.integer(o, "transactionId", 0), "TransactionValueField", Json.str(o, "amount"),
                "TransactionCurrencyField", Json.str(o, "currency"), "AccountNumberField", Json.str(o, "account"),
                "ShortDescriptionField", Json.str(o, "description"), "CreationDateField", Json.str(o, "date"),
                "ContactDetailValuesField", values, "OperationAuthorizationsDetailField", history,
                "ChannelIdField", 2, "OperationStatus_IdField", status, "OperationStatusDescriptionField", statusName(status));
        return BankServer.ok(Json.obj("Detail", detail, "Authorizations", authorizations, "Combinations", new JsonArray()));
    }

    /** Cancels (for its creator) or declines (for an approver) a pending operation. */
    String cancelOne(JsonObject customer, String id, String reason) {
        String alias = Json.str(customer, "alias");
        JsonObject o = find(customer, id);
        if (o == null) return "There is no operation " + id + " waiting for this user.";
        if (!canCancel(o, alias)) return "The operation " + Json.str(o, "description") + " is no longer pending.";
        o.addProperty("status", CANCELLED);
        o.addProperty("updated", Store.now());
        o.addProperty("new", true);
        Json.array(o, "authorizations").add(Json.obj("alias", alias, "date", Store.now(), "status", 2, "reason", reason));
        return null;
    }

    /** Approves a pending operation; with every approver's approval it is executed. */
    String approveOne(JsonObject customer, String id, String reason) {
        String alias = Json.str(customer, "alias");
        JsonObject o = find(customer, id);
        if (o == null) return "There is no operation " + id + " waiting for this user.";
        if (!canAuthorize(o, alias)) return "The operation " + Json.str(o, "description") + " is not waiting for this user's approval.";
        Json.array(o, "authorizations").add(Json.obj("alias", alias, "date", Store.now(), "status", 1, "reason", reason));
        for (JsonElement approver : Json.array(o, "approvers")) {
            if (!approvedBy(o, approver.getAsString())) return null;
        }
        JsonObject source = null, destination = null;
        for (JsonObject c : store.customers()) {
            if (store.account(c, Json.str(o, "account")) != null) source = store.account(c, Json.str(o, "account"));
            if (store.account(c, Json.str(o, "beneficiary")) != null) destination = store.account(c, Json.str(o, "beneficiary"));
        }
        BigDecimal amount = Store.money(Json.str(o, "amount"));
        if (source == null || Store.money(Json.str(source, "balance")).compareTo(amount) < 0) {
            Json.array(o, "authorizations").remove(Json.array(o, "authorizations").size() - 1);
            return "The balance of the account is not enough for " + Json.str(o, "description") + ".";
        }
        store.book(source, Json.str(o, "description") + " to " + Json.str(o, "beneficiary"), amount.negate());
        if (destination != null) store.book(destination, Json.str(o, "description") + " from " + Json.str(o, "account"), amount);
        o.addProperty("status", EXECUTED);
        o.addProperty("updated", Store.now());
        return null;
    }

    Reply cancel(Call call) {
        String refused = cancelOne(customer(call), call.text("operationId"), call.text("Reason"));
        return refused != null ? BankServer.businessError("400", refused) : BankServer.ok(Json.of(true));
    }

    /**
     * Approves one operation. The transaction engine (adaptiveAuthentication) tells the app which
     * credential an approval needs, from the details the app sends it; a credential sent is checked.
     */
    Reply approve(Call call) {
        JsonObject o = find(customer(call), call.text("operationId"));
        Reply refusedCredentials = moveMoney.refusedCredentials(call, "0");
        if (refusedCredentials != null) return refusedCredentials;
        String refused = approveOne(customer(call), call.text("operationId"), call.text("Reason"));
        if (refused != null) return BankServer.businessError("400", refused);
        String message = Json.integer(o, "status", PENDING) == EXECUTED ? "The operation " + Json.str(o, "description") + " is approved and executed."
                : "The operation " + Json.str(o, "description") + " is approved and waits for the other approvals.";
        return AccountAreaRoutes.executed(Json.str(o, "id"), message, Json.obj("Success", true, "Message", message));
    }

    /** Applies the action to each operation of the request's collection; refused ones are told apart. */
    Reply several(Call call, boolean approve) {
        JsonObject customer = customer(call);
        List<String> ids = texts(call.body, "Collection");
        if (ids.isEmpty()) return BankServer.businessError("400", "Choose at least one operation.");
        if (approve) {
            // as for one approval, a credential is checked when one is sent
            Reply refusedCredentials = moveMoney.refusedCredentials(call, "0");
            if (refusedCredentials != null) return refusedCredentials;
        }
        JsonObject envelope = BankServer.envelope(Json.of(true));
        JsonArray refusals = new JsonArray();
        int done = 0;
        for (String id : ids) {
            String refused = approve ? approveOne(customer, id, call.text("Reason")) : cancelOne(customer, id, call.text("Reason"));
            if (refused == null) done++;
            else refusals.add(Json.obj("Message", refused));
        }
        if (done == 0) return BankServer.businessError("400", "No operation could be " + (approve ? "approved." : "cancelled."));
        envelope.getAsJsonArray("Messages").add(Json.obj("Message", done + (done == 1 ? " operation is " : " operations are ") + (approve ? "approved." : "cancelled.")));
        envelope.getAsJsonArray("Messages").addAll(refusals);
        envelope.addProperty("OperationId", ids.get(0));
        envelope.add("Progress", Json.obj("Status", 1));
        return BankServer.json(200, envelope);
    }

    Reply approveSeveral(Call call) {
        return several(call, true);
    }

    Reply cancelSeveral(Call call) {
        return several(call, false);
    }

    /** The users of the contract who created operations that the user sees. */
    Reply creators(Call call) {
        JsonArray items = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (JsonObject o : visible(customer(call), false)) {
            JsonObject c = store.customerByAlias(Json.str(o, "createdBy"));
            if (c != null && !seen.contains(Json.str(c, "alias"))) {
                seen.add(Json.str(c, "alias"));
                items.add(Json.obj("UserId", Json.str(c, "customerId"), "AliasValue", Json.str(c, "alias")));
            }
        }
        return BankServer.ok(Json.obj("operationCreators", items));
    }

    /** The bank's transactions that the operations the user sees belong to. */
    Reply transactionTypes(Call call) {
        List<Integer> ids = new ArrayList<>();
        for (JsonObject o : visible(customer(call), false)) {
            if (!ids.contains(Json.integer(o, "transactionId", 0))) ids.add(Json.integer(o, "transactionId", 0));
        }
        JsonArray items = new JsonArray();
        for (JsonObject t : Store.objects(Json.array(store.settings(), "transactions"))) {
            if (ids.contains(Json.integer(t, "id", 0))) items.add(Json.obj("Id", Json.integer(t, "id", 0), "Name", Json.str(t, "name")));
        }
        return BankServer.ok(Json.obj("transactionTypes", items));
    }
}

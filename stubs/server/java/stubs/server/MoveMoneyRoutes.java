/*
 * Stand-in for the bank's server: moving money. Transfers, payments, the transaction engine's
 * calls (limits, credentials, operation details) and the transactions cart. Every transaction is
 * kept as an operation of the customer ("operations" in the customer's data, the amount leaving
 * the account negative), so its details, the limits counted on it, scheduled orders and the cart
 * read it back. Operation status ids: 4 executed, 16 scheduled, 20 scheduling cancelled.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

import stubs.server.BankServer.Call;
import stubs.server.BankServer.Reply;

class MoveMoneyRoutes {

    static final int EXECUTED = 4, SCHEDULED = 16, SCHEDULING_CANCELLED = 20;

    private final BankServer server;
    private final Store store;

    MoveMoneyRoutes(BankServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.route("POST", "private/transaction/UserTransactionLimits", this::limits);
        server.route("POST", "private/transfers/internalBankTransferTransaction", this::internalTransfer);
    }

    JsonObject customer(Call call) {
        return store.customerById(call.session.customerId);
    }

    /**
     * The customer's limits ("transactionLimits") on the transaction that are already reached
     * today: a count limit (LimitTypeId 1) counts the operations of that transaction done today, an
     * amount limit (2) adds up their amounts.
     */
    Reply limits(Call call) {
        JsonObject customer = customer(call);
        int transactionId = Json.integer(call.body, "TransactionId", 0);
        String today = Store.now().substring(0, 10);
        JsonArray reached = new JsonArray();
        for (JsonObject limit : Store.objects(Json.array(customer, "transactionLimits"))) {
            if (Json.integer(limit, "transactionId", -1) != transactionId) continue;
            int type = Json.integer(limit, "limitTypeId", 1);
            BigDecimal used = BigDecimal.ZERO;
            for (JsonObject o : Store.objects(Json.array(customer, "operations"))) {
                if (Json.integer(o, "transactionId", 0) == transactionId && Json.str(o, "date").startsWith(today)) {
                    used = used.add(type == 1 ? BigDecimal.ONE : Store.money(Json.str(o, "amount")).abs());
                }
            }
            BigDecimal value = Store.money(Json.str(limit, "value"));
            if (used.compareTo(value) >= 0) {
                reached.add(Json.obj("TimeUnit", Json.str(limit, "timeUnit"), "LimitValue", value,
                        "EffectedValue", used, "LimitTypeId", type));
            }
        }
        return BankServer.ok(Json.obj("TotalCount", reached.size(), "Limits", reached));
    }

    /**
     * A transfer to an account of the bank (own or another customer's): a scheduled one is kept as
     * an order of the customer; otherwise AccountRoutes books it on both accounts.
     */
    Reply internalTransfer(Call call) {
        int transactionId = Json.bool(call.body, "IsOwnAccount") ? 4 : 5;
        JsonObject schedule = Json.object(call.body, "Schedule");
        if (schedule.size() > 0) return schedule(call, transactionId, schedule);
        Reply reply = new AccountRoutes(server).transfer(call);
        JsonObject sent = com.google.gson.JsonParser.parseString(reply.body).getAsJsonObject();
        if (!Json.bool(sent, "Success")) return reply;
        JsonObject operation = operation(call, transactionId, Json.str(sent, "OperationId"), EXECUTED);
        return done(operation, "The transfer of " + Store.format(Store.money(call.text("Amount"))) + " " + Json.str(operation, "currency") + " is done.");
    }

    /** Keeps the request as an operation of the customer: its details are read back from it. */
    JsonObject operation(Call call, int transactionId, String id, int status) {
        JsonObject operation = Json.obj("id", id == null ? "OP" + store.nextId() : id, "transactionId", transactionId,
                "date", Store.now(), "status", status,
                "account", call.text("AccountNumber"), "destination", call.text("DestinationAccountNumber"),
                "amount", Store.format(Store.money(call.text("Amount")).negate()), "currency", call.text("Currency"),
                "description", call.text("Description"), "request", call.body);
        Json.array(customer(call), "operations").add(operation);
        return operation;
    }

    /** The answer to an executed transaction: its operation, done, with one message. */
    static Reply done(JsonObject operation, String message) {
        JsonObject envelope = BankServer.envelope(Json.obj("OperationNumber", Json.str(operation, "id"), "Cost", "0.00"));
        envelope.addProperty("OperationId", Json.str(operation, "id"));
        envelope.add("Progress", Json.obj("Status", 1));
        envelope.getAsJsonArray("Messages").add(Json.obj("Message", message));
        return BankServer.json(200, envelope);
    }

    /**
     * A scheduled transaction: the source account must be the customer's and the amount above
     * zero; it is kept as an order (status "scheduled") until it is cancelled.
     */
    Reply schedule(Call call, int transactionId, JsonObject schedule) {
        if (store.account(customer(call), call.text("AccountNumber") == null ? "" : call.text("AccountNumber")) == null) {
            return BankServer.businessError("404", "The account " + call.text("AccountNumber") + " is not one of this customer's.");
        }
        if (Store.money(call.text("Amount")).signum() <= 0) return BankServer.businessError("400", "The amount must be above zero.");
        JsonObject operation = operation(call, transactionId, null, SCHEDULED);
        operation.add("schedule", schedule);
        return done(operation, "The order is scheduled from " + Json.str(schedule, "PermanentScheduleStartDate") + ".");
    }
}

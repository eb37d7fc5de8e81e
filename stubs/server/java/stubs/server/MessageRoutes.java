/*
 * Stand-in for the bank's server: the customer's messages. The lists (received, sent, deleted),
 * the count of unread ones and the message types are read from the customer's messages in the
 * data; reading a message marks it read, deleting moves it to the deleted list (and deleting it
 * there removes it), sending adds a sent message.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import stubs.server.BankServer.Call;
import stubs.server.BankServer.Reply;

class MessageRoutes {

    private final BankServer server;
    private final Store store;

    MessageRoutes(BankServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.route("POST", "private/messaging/messagesInbox",
                call -> list(call, m -> !Json.bool(m, "sent") && !Json.bool(m, "deleted")));
        server.route("POST", "private/messaging/messagesOutbox",
                call -> list(call, m -> Json.bool(m, "sent") && !Json.bool(m, "deleted")));
        server.route("POST", "private/messaging/messagesDeleted", call -> list(call, m -> Json.bool(m, "deleted")));
        server.route("POST", "private/messaging/messageDetail", this::detail);
        server.route("POST", "private/messaging/messageDelete", this::delete);
        server.route("POST", "private/messaging/messageNewCount", this::newCount);
        server.route("POST", "private/messaging/messageTypes", this::types);
        server.route("POST", "private/messaging/messageSend", this::send);
    }

    JsonObject customer(Call call) {
        return store.customerById(call.session.customerId);
    }

    int unread(JsonObject customer) {
        int unread = 0;
        for (JsonObject m : store.messages(customer)) {
            if (!Json.bool(m, "read") && !Json.bool(m, "sent") && !Json.bool(m, "deleted")) unread++;
        }
        return unread;
    }

    String typeName(int type) {
        for (JsonObject t : Store.objects(Json.array(store.settings(), "messageTypes"))) {
            if (Json.integer(t, "id", -1) == type) return Json.str(t, "description");
        }
        return null;
    }

    JsonObject item(JsonObject customer, JsonObject m, int total) {
        int type = Json.integer(m, "type", 0);
        return Json.obj("MessageTypeID", type, "MessageType", typeName(type), "MessageID", Json.integer(m, "id", 0),
                "RelatedId", Json.str(m, "relatedId"), "Subject", Json.str(m, "subject"),
                "ClientId", Json.str(customer, "customerId"), "Message", Json.str(m, "text"),
                "CreationDate", Json.str(m, "date"), "ReadDate", Json.str(m, "readDate"), "Modified", Json.str(m, "modified"),
                "IsRead", Json.bool(m, "read"), "IsDeleted", Json.bool(m, "deleted"), "IsSent", Json.bool(m, "sent"),
                "TotalCount", total, "TotalNewCount", unread(customer));
    }

    /** One page (page counts from 1) of the messages that pass the filter and the request's type and dates, newest first. */
    Reply list(Call call, Predicate<JsonObject> box) {
        JsonObject customer = customer(call);
        int type = Json.integer(call.body, "messageType", 0);
        String from = AccountRoutes.day(call.text("initialDate")), to = AccountRoutes.day(call.text("finalDate"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject m : store.messages(customer)) {
            String day = Json.str(m, "date").substring(0, 10);
            if (box.test(m) && (type <= 0 || Json.integer(m, "type", 0) == type)
                    && (from == null || day.compareTo(from) >= 0) && (to == null || day.compareTo(to) <= 0)) {
                found.add(m);
            }
        }
        found.sort((x, y) -> Json.str(y, "date").compareTo(Json.str(x, "date")));
        int size = Json.integer(call.body, "pageSize", 0);
        int page = Math.max(1, Json.integer(call.body, "page", 1));
        List<JsonObject> shown = size <= 0 ? found
                : found.subList(Math.min(found.size(), (page - 1) * size), Math.min(found.size(), page * size));
        JsonArray items = new JsonArray();
        for (JsonObject m : shown) items.add(item(customer, m, found.size()));
        return BankServer.ok(Json.obj("Items", items, "TotalResults", found.size()));
    }

    /** The message, which is marked read the first time it is opened. */
    Reply detail(Call call) {
        JsonObject customer = customer(call);
        JsonObject m = store.message(customer, String.valueOf(Json.integer(call.body, "MessageId", -1)));
        if (m == null) return BankServer.businessError("404", "There is no message " + call.text("MessageId") + ".");
        if (!Json.bool(m, "read")) {
            m.addProperty("read", true);
            m.addProperty("readDate", Store.now());
        }
        return BankServer.ok(item(customer, m, store.messages(customer).size()));
    }

    /** Moves the message to the deleted ones; a message already there is removed for good. */
    Reply delete(Call call) {
        JsonObject customer = customer(call);
        JsonObject m = store.message(customer, String.valueOf(Json.integer(call.body, "MessageId", -1)));
        if (m == null) return BankServer.businessError("404", "There is no message " + call.text("MessageId") + ".");
        if (Json.bool(m, "deleted")) {
            Json.array(customer, "messages").remove(m);
        } else {
            m.addProperty("deleted", true);
            m.addProperty("modified", Store.now());
        }
        return BankServer.ok(Json.obj("MessageId", Json.str(m, "id"), "OperationId", "MSG" + store.nextId(), "Succeded", true));
    }

    Reply newCount(Call call) {
        return BankServer.ok(Json.obj("Count", unread(customer(call))));
    }

    Reply types(Call call) {
        JsonArray items = new JsonArray();
        for (JsonObject t : Store.objects(Json.array(store.settings(), "messageTypes"))) {
            items.add(Json.obj("Id", Json.integer(t, "id", 0), "Description", Json.str(t, "description"), "AllowInFront", true,
                    "ParentId", Json.integer(t, "parentId", 0)));
        }
        return BankServer.ok(Json.obj("Items", items, "TotalResults", items.size()));
    }

    /** Keeps a message the customer sends to the bank among the sent ones. */
    Reply send(Call call) {
        String subject = call.text("subject"), text = call.text("message");
        if (subject == null || subject.trim().isEmpty() || text == null || text.trim().isEmpty()) {
            return BankServer.businessError("400", "A message needs a subject and a text.");
        }
        int id = store.nextId();
        Json.array(customer(call), "messages").add(Json.obj("id", id, "type", Json.integer(call.body, "messageType", 1),
                "subject", subject, "text", text, "date", Store.now(), "read", true, "deleted", false, "sent", true,
                "relatedId", call.text("relatedMessageId")));
        return BankServer.ok(Json.obj("MessageId", String.valueOf(id), "OperationId", "MSG" + id, "Succeded", true));
    }
}

/*
 * Stand-in for the bank's server: the alerts (notifications) a customer subscribes to. The
 * channels, groups, operators, frequencies and notifications of each source (account, security,
 * transactions, business, generic) are the data's "alerts"; a customer's subscriptions of a source
 * (and account) are its "subscriptions" there. Subscribing replaces them with the ones asked for,
 * after checking each against its notification.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Iterator;
import java.util.Objects;

import stubs.server.BankServer.Call;
import stubs.server.BankServer.Reply;

class AlertRoutes {

    /** The ids of the app's alert sources (AlertSourceType). */
    private static final int[] SOURCES = {1, 2, 3, 4, 5, 6};

    private final BankServer server;
    private final Store store;

    AlertRoutes(BankServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.route("POST", "private/notifications/getchannels", call -> BankServer.ok(items(channels())));
        for (int source : SOURCES) {
            server.route("POST", "private/notifications/getgroups/" + source, call -> BankServer.ok(items(groups(source))));
            server.route("POST", "private/notifications/getactivenotifications/" + source,
                    call -> BankServer.ok(items(notifications(source))));
        }
        server.route("POST", "private/notifications/getsubscriptions", this::subscriptions);
        server.route("POST", "private/notifications/subscribeAccount", this::subscribe);
    }

    JsonObject alerts() {
        return Json.object(store.data(), "alerts");
    }

    static JsonObject items(JsonArray items) {
        return Json.obj("Items", items);
    }

    static JsonObject byId(JsonArray list, int id) {
        for (JsonObject o : Store.objects(list)) {
            if (Json.integer(o, "id", -1) == id) return o;
        }
        return null;
    }

    JsonObject channel(JsonObject c) {
        return Json.obj("Id", Json.integer(c, "id", 0), "Name", Json.str(c, "name"), "IsActive", true, "FormatAsHTML", false);
    }

    JsonArray channels() {
        JsonArray list = new JsonArray();
        for (JsonObject c : Store.objects(Json.array(alerts(), "channels"))) list.add(channel(c));
        return list;
    }

    JsonObject group(JsonObject g) {
        return Json.obj("Id", Json.integer(g, "id", 0), "Name", Json.str(g, "name"), "IsActive", true,
                "Order", Json.integer(g, "order", 0), "SourceId", Json.integer(g, "sourceId", 0));
    }

    JsonArray groups(int source) {
        JsonArray list = new JsonArray();
        for (JsonObject g : Store.objects(Json.array(alerts(), "groups"))) {
            if (Json.integer(g, "sourceId", 0) == source) list.add(group(g));
        }
        return list;
    }

    JsonObject operator(JsonObject o) {
        return o == null ? null : Json.obj("Id", Json.integer(o, "id", 0), "Name", Json.str(o, "name"), "IsActive", true);
    }

    JsonObject frequency(JsonObject f) {
        return f == null ? null : Json.obj("Id", Json.integer(f, "id", 0), "Name", Json.str(f, "name"),
                "FrequencyCode", Json.str(f, "code"), "IsActive", true);
    }

    /** A notification with its group, operators, frequencies and the channels it can be sent on. */
    JsonObject notification(JsonObject n) {
        JsonObject templates = new JsonObject();
        for (JsonElement c : Json.array(n, "channels")) templates.addProperty(c.getAsString(), Json.integer(n, "id", 0) * 10 + c.getAsInt());
        JsonArray operators = new JsonArray();
        for (JsonElement o : Json.array(n, "operators")) operators.add(operator(byId(Json.array(alerts(), "operators"), o.getAsInt())));
        JsonArray frequencies = new JsonArray();
        for (JsonElement f : Json.array(n, "frequencies")) frequencies.add(frequency(byId(Json.array(alerts(), "frequencies"), f.getAsInt())));
        return Json.obj("Id", Json.integer(n, "id", 0), "Name", Json.str(n, "name"), "IsActive", true, "IsVisible", true,
                "IsMandatory", Json.bool(n, "mandatory"), "Order", Json.integer(n, "order", 0),
                "Group", group(byId(Json.array(alerts(), "groups"), Json.integer(n, "groupId", 0))),
                "Operators", operators, "Frequencies", frequencies, "IncludeFrequency", frequencies.size() > 0,
                "ChannelNotificationTemplate", templates, "NotificationTemplate", templates,
                "DefaultChannel", n.has("defaultChannel") ? Json.integer(n, "defaultChannel", 0) : null);
    }

    JsonArray notifications(int source) {
        JsonArray list = new JsonArray();
        for (JsonObject n : Store.objects(Json.array(alerts(), "notifications"))) {
            if (Json.integer(n, "sourceId", 0) == source) list.add(notification(n));
        }
        return list;
    }

    /** The subscriptions that the data keeps for the customer, the source and the account (if any). */
    boolean owns(JsonObject s, String customerId, int source, String account) {
        return customerId.equals(Json.str(s, "customerId")) && Json.integer(s, "sourceId", 0) == source
                && Objects.equals(account, Json.str(s, "accountNumber"));
    }

    Reply subscriptions(Call call) {
        int source = Json.integer(call.body, "SourceId", 0);
        String account = call.text("AccountNumber");
        JsonArray list = new JsonArray();
        for (JsonObject s : Store.objects(Json.array(alerts(), "subscriptions"))) {
            if (!owns(s, call.session.customerId, source, account)) continue;
            JsonArray channels = new JsonArray();
            for (JsonElement c : Json.array(s, "channels")) channels.add(channel(byId(Json.array(alerts(), "channels"), c.getAsInt())));
            list.add(Json.obj("NotificationId", Json.integer(s, "notificationId", 0), "Channels", channels,
                    "Operator", s.has("operatorId") ? operator(byId(Json.array(alerts(), "operators"), Json.integer(s, "operatorId", 0)))
                            : Json.obj("Id", 0, "IsActive", false),
                    "Value", s.has("value") ? Double.valueOf(Json.str(s, "value")) : null,
                    "Frequency", frequency(byId(Json.array(alerts(), "frequencies"), Json.integer(s, "frequencyId", 0)))));
        }
        return BankServer.ok(Json.obj("Item", Json.obj("SourceId", source, "CustomerNumber", call.session.customerId,
                "AccountNumber", account, "ContractId", call.text("ContractId"), "IsActive", true, "Subscriptions", list)));
    }

    /**
     * Keeps the subscriptions sent for the customer's source (and account): each names a
     * notification of that source and channels that the notification can be sent on; a mandatory
     * notification keeps at least one channel.
     */
    Reply subscribe(Call call) {
        int source = Json.integer(call.body, "SourceId", 0);
        String account = call.text("AccountNumber");
        JsonArray kept = new JsonArray();
        JsonArray sent = call.body.has("Subscriptions") && call.body.get("Subscriptions").isJsonArray()
                ? call.body.getAsJsonArray("Subscriptions") : new JsonArray();
        for (JsonObject s : Store.objects(sent)) {
            JsonObject n = byId(Json.array(alerts(), "notifications"), Json.integer(s, "NotificationId", -1));
            if (n == null || Json.integer(n, "sourceId", 0) != source) {
                return BankServer.businessError("404", "There is no alert " + Json.str(s, "NotificationId") + " of this kind.");
            }
            JsonArray channels = new JsonArray();
            for (JsonObject c : Store.objects(Json.array(s, "Channels"))) {
                if (!Json.array(n, "channels").contains(c.get("Id"))) {
                    return BankServer.businessError("400", "\"" + Json.str(n, "name") + "\" is not sent by " + Json.str(c, "Name") + ".");
                }
                channels.add(Json.integer(c, "Id", 0));
            }
            if (channels.size() == 0 && Json.bool(n, "mandatory")) {
                return BankServer.businessError("400", "\"" + Json.str(n, "name") + "\" needs a channel.");
            }
            JsonObject operator = Json.object(s, "Operator"), frequency = Json.object(s, "Frequency");
            kept.add(Json.obj("customerId", call.session.customerId, "sourceId", source, "accountNumber", account,
                    "notificationId", Json.integer(n, "id", 0), "channels", channels,
                    "operatorId", operator.has("Id") ? Json.integer(operator, "Id", 0) : null,
                    "value", Json.str(s, "Value"), "frequencyId", frequency.has("Id") ? Json.integer(frequency, "Id", 0) : null));
        }
        for (Iterator<JsonElement> it = Json.array(alerts(), "subscriptions").iterator(); it.hasNext(); ) {
            if (owns(it.next().getAsJsonObject(), call.session.customerId, source, account)) it.remove();
        }
        Json.array(alerts(), "subscriptions").addAll(kept);
        return BankServer.ok(Json.obj("Result", true));
    }
}

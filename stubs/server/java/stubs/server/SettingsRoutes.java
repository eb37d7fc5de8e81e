/*
 * Stand-in for the bank's server: the customer's settings and security. The culture of the
 * customer's alerts is read and kept on the customer in the data; a password change checks the old
 * password (sent encrypted with the session id) and keeps the new one, which the next login then
 * needs; a new alternative alias (username) is checked against every alias of the data, and kept
 * (the login then takes it as well); the security questions are chosen from the groups of the data,
 * one a group, and the answers kept on the customer. GarlaNix (payments to the customer's phone
 * number) is open to a customer with a "garlaNix" contact in the data; its subscription (the account
 * that receives, whether payers see the name) is kept there and handed to the app when a profile is
 * chosen. The customer's favourite operations (the dashboard's "favourites") are renamed, given a
 * picture, hidden or shown, and deleted. The access codes that a device registers for itself (a
 * fingerprint, the watch and widgets' device authentication) are kept on the customer by device and
 * type, and deleted from there. The account widgets that the customer adds for this device (shown
 * before login and on the home screen) are kept on the device's record, each with its account's
 * name and balance as they are now.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import stubs.server.BankServer.Call;
import stubs.server.BankServer.Reply;

class SettingsRoutes {

    private final BankServer server;
    private final Store store;

    SettingsRoutes(BankServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.route("POST", "private/notifications/GetCustomerData", this::alertCulture);
        server.route("POST", "private/notifications/InsertCustomerData", this::setAlertCulture);
        server.route("POST", "private/customer/changeAccessCode", this::changePassword);
        server.route("POST", "private/security/allUserAlias", this::aliases);
        server.route("POST", "private/security/newLoginAlias", this::newAlias);
        server.route("POST", "private/security/recoverQuestionGroup", this::questionGroups);
        server.route("POST", "private/security/defineRecoverQuestions", this::defineQuestions);
        server.route("POST", "private/garlaNix/subscribe", this::subscribe);
        server.route("DELETE", "private/garlaNix/subscribe", this::unsubscribe);
        server.route("POST", "private/favorits/updateCustomerFavorit", this::updateFavourite);
        server.route("POST", "private/security/manageAccessCode", this::registerDeviceCode);
        server.route("POST", "private/widgets/insertWidget", this::insertWidget);
        server.route("POST", "private/widgets/modifyWidget", call -> changeWidgets(call, false));
        server.route("POST", "private/widgets/deleteWidget", call -> changeWidgets(call, true));
        server.route("POST", "private/security/deleteUserDeviceAccessCode", this::deleteDeviceCode);
        server.route("POST", "private/favorits/deleteCustomerFavorit", this::deleteFavourite);
    }

    JsonObject customer(Call call) {
        return store.customerById(call.session.customerId);
    }

    /** The culture of the customer's alerts; none until the customer chooses one. */
    Reply alertCulture(Call call) {
        return BankServer.ok(Json.obj("Culture", Json.str(customer(call), "alertCulture")));
    }

    /** Keeps the culture, which must be one of the bank's cultures. */
    Reply setAlertCulture(Call call) {
        String culture = call.text("Culture");
        for (JsonObject c : Store.objects(Json.array(store.settings(), "cultures"))) {
            if (Json.str(c, "isoCode").equals(culture)) {
                customer(call).addProperty("alertCulture", culture);
                return BankServer.ok(Json.of(true));
            }
        }
        return BankServer.businessError("400", "The culture " + culture + " is not one of the bank's.");
    }

    /** The envelope of a transaction that was carried out: its operation id, message and a success status. */
    static Reply done(Store store, com.google.gson.JsonElement result, String prefix, String message) {
        JsonObject envelope = BankServer.envelope(result);
        Json.array(envelope, "Messages").add(Json.obj("Message", message));
        envelope.addProperty("OperationId", prefix + store.nextId());
        envelope.add("Progress", Json.obj("Status", 1));
        return BankServer.json(200, envelope);
    }

    /** The text sent encrypted with the session id, or as it is when it is not encrypted. */
    static String clear(Call call, String field) {
        String sent = call.text(field);
        String clear = sent == null ? null : Secrets.decrypt(sent.trim(), call.session.id);
        return clear != null ? clear : sent;
    }

    /** Keeps the new password when the old one is the customer's and the new one differs from it. */
    Reply changePassword(Call call) {
        JsonObject customer = customer(call);
        String old = clear(call, "OldAcessCode"), changed = clear(call, "NewAcessCode");
        if (old == null || !old.equals(Json.str(customer, "password"))) {
            return BankServer.businessError("28", "The current password is wrong.");
        }
        if (changed == null || changed.trim().isEmpty() || changed.equals(old)) {
            return BankServer.businessError("29", "The new password must be filled in and differ from the current one.");
        }
        customer.addProperty("password", changed);
        return done(store, Json.obj("OperationResult", true), "PWD", "Your password was changed.");
    }

    Reply aliases(Call call) {
        JsonObject customer = customer(call);
        return BankServer.ok(Json.obj("MainAlias", Json.str(customer, "alias"), "AlternativeAlias", Json.str(customer, "alternativeAlias")));
    }

    /**
     * The alternative alias: 4 to 36 characters without spaces, used by no one. With the
     * ITSAPP-ISSIMULATION header it is only checked (Result false when it can't be had).
     */
    Reply newAlias(Call call) {
        String alias = call.text("NewAliasValue");
        boolean free = alias != null && alias.matches("\\S{4,36}") && store.customerByAlias(alias) == null;
        if ("true".equalsIgnoreCase(call.header("ITSAPP-ISSIMULATION"))) return BankServer.ok(Json.of(free));
        if (!free) return BankServer.businessError("30", "The username " + alias + " can't be used.");
        customer(call).addProperty("alternativeAlias", alias);
        return done(store, Json.of(true), "ALS", "Your new username is " + alias + ".");
    }

    Reply questionGroups(Call call) {
        JsonArray groups = new JsonArray();
        for (JsonObject g : store.list("securityQuestionGroups")) {
            JsonArray items = new JsonArray();
            for (JsonObject q : Store.objects(Json.array(g, "questions"))) {
                items.add(Json.obj("Value", Json.str(q, "value"), "Description", Json.str(q, "description")));
            }
            groups.add(Json.obj("Key", Json.str(g, "key"), "Items", items));
        }
        return BankServer.ok(Json.obj("QuestionGroup", groups));
    }

    /** Keeps one answered question of each group; a question of no group, or an empty answer, is refused. */
    Reply defineQuestions(Call call) {
        List<JsonObject> groups = store.list("securityQuestionGroups");
        List<JsonObject> sent = Store.objects(Json.array(call.body, "Questions"));
        JsonArray kept = new JsonArray();
        for (JsonObject g : groups) {
            for (JsonObject q : Store.objects(Json.array(g, "questions"))) {
                for (JsonObject answer : sent) {
                    String text = Json.str(answer, "Description");
                    if (Json.str(q, "value").equals(Json.str(answer, "Value")) && text != null && !text.trim().isEmpty()) {
                        kept.add(Json.obj("value", Json.str(q, "value"), "answer", text.trim()));
                    }
                }
            }
        }
        if (kept.size() != groups.size() || sent.size() != groups.size()) {
            return BankServer.businessError("400", "Answer one question of each group.");
        }
        customer(call).add("securityQuestions", kept);
        return done(store, Json.of(true), "QST", "Your security questions were changed.");
    }

    /** The product subscriptions of the profile chosen: GarlaNix, for a customer who has a contact for it. */
    static JsonArray subscriptions(JsonObject customer) {
        JsonArray list = new JsonArray();
        JsonObject garlaNix = customer.getAsJsonObject("garlaNix");
        if (garlaNix == null) return list;
        JsonArray values = new JsonArray();
        if (garlaNix.has("account")) {
            values.add(Json.obj("CustomerDataID", Json.str(customer, "customerId"), "Account", Json.str(garlaNix, "account"),
                    "AuthorizeSensibleData", Json.bool(garlaNix, "shareName"), "ContactNumber", Json.str(garlaNix, "contact"),
                    "SubscriptionDate", Json.str(garlaNix, "date")));
        }
        JsonObject data = Json.obj("AvailableForSubscribe", true, "GarlaNixSubscriptionValues", values);
        list.add(Json.obj("subscriptionIdentifier", "GarlaNix", "subscriptionData", BankServer.GSON.toJson(data)));
        return list;
    }

    /** Subscribes (or changes the subscription) with one of the customer's current accounts. */
    Reply subscribe(Call call) {
        JsonObject customer = customer(call);
        JsonObject garlaNix = customer.getAsJsonObject("garlaNix");
        if (garlaNix == null) return BankServer.businessError("403", "GarlaNix needs a phone number of yours.");
        JsonObject account = store.account(customer, call.text("Account"));
        if (account == null || Json.integer(account, "type", 0) != 18) {
            return BankServer.businessError("400", "Choose one of your current accounts.");
        }
        garlaNix.addProperty("account", call.text("Account"));
        garlaNix.addProperty("shareName", Json.bool(call.body, "AuthorizeSensibleData"));
        if (!garlaNix.has("date")) garlaNix.addProperty("date", Store.now());
        return BankServer.ok(Json.of(true));
    }

    Reply unsubscribe(Call call) {
        JsonObject garlaNix = customer(call).getAsJsonObject("garlaNix");
        if (garlaNix == null || !garlaNix.has("account")) return BankServer.businessError("404", "There is no GarlaNix subscription.");
        garlaNix.remove("account");
        garlaNix.remove("shareName");
        garlaNix.remove("date");
        return BankServer.ok(Json.of(true));
    }

    JsonObject favourite(Call call, String id) {
        for (JsonObject f : Store.objects(Json.array(customer(call), "favourites"))) {
            if (Json.str(f, "id").equals(id)) return f;
        }
        return null;
    }

    /** A new name (not empty), picture and visibility of one of the customer's favourites. */
    Reply updateFavourite(Call call) {
        JsonObject favourite = favourite(call, call.text("FavoritId"));
        if (favourite == null) return BankServer.businessError("404", "There is no favourite " + call.text("FavoritId") + ".");
        String name = call.text("Name");
        if (name == null || name.trim().isEmpty()) return BankServer.businessError("400", "A favourite needs a name.");
        favourite.addProperty("name", name.trim());
        if (call.body.has("IsVisible")) favourite.addProperty("visible", Json.bool(call.body, "IsVisible"));
        if (call.body.has("Image")) favourite.addProperty("image", call.text("Image"));
        return BankServer.ok(Json.of(true));
    }

    Reply deleteFavourite(Call call) {
        JsonObject favourite = favourite(call, call.text("favoritId"));
        if (favourite == null) return BankServer.businessError("404", "There is no favourite " + call.text("favoritId") + ".");
        Json.array(customer(call), "favourites").remove(favourite);
        return BankServer.ok(Json.of(true));
    }

    JsonObject deviceCode(JsonObject customer, String device, int type) {
        for (JsonObject c : Store.objects(Json.array(customer, "deviceAccessCodes"))) {
            if (Json.str(c, "deviceId").equals(device) && Json.integer(c, "type", 0) == type) return c;
        }
        return null;
    }

    /** Keeps the device's key for the access code type (a new key replaces the old one). */
    Reply registerDeviceCode(Call call) {
        JsonObject customer = customer(call);
        String device = call.text("DeviceId"), key = call.text("SecurityKey");
        int type = Json.integer(call.body, "AccessCodetypeId", 0);
        if (device == null || device.isEmpty() || key == null || key.isEmpty() || type <= 0) {
            return BankServer.businessError("400", "A device access code needs the device, its key and a type.");
        }
        JsonObject old = deviceCode(customer, device, type);
        if (old != null) Json.array(customer, "deviceAccessCodes").remove(old);
        Json.array(customer, "deviceAccessCodes").add(Json.obj("deviceId", device, "type", type, "key", key, "date", Store.now()));
        return BankServer.ok(Json.obj("Success", true, "Result", "Registered"));
    }

    Reply deleteDeviceCode(Call call) {
        JsonObject customer = customer(call);
        JsonObject code = deviceCode(customer, call.text("DeviceId"), Json.integer(call.body, "AccessCodeTypeId", 0));
        if (code == null) return BankServer.businessError("404", "This device has no such access code.");
        Json.array(customer, "deviceAccessCodes").remove(code);
        return BankServer.ok(Json.obj("OperationResult", true));
    }

    /** The widgets kept for the calling device (the record that the pre-login widgets are read from). */
    JsonArray deviceWidgets(Call call) {
        String id = call.header("ITSAPP-DEVICEID");
        JsonObject devices = store.settings().getAsJsonObject("devices");
        if (devices == null) {
            devices = new JsonObject();
            store.settings().add("devices", devices);
        }
        if (!devices.has(id == null ? "unknown" : id)) devices.add(id == null ? "unknown" : id, new JsonObject());
        return Json.array(devices.getAsJsonObject(id == null ? "unknown" : id), "widgets");
    }

    /** A widget of one of the customer's accounts, in the form the app reads. */
    JsonObject widget(Call call, JsonObject sent, int id) {
        JsonObject account = store.account(customer(call), Json.str(sent, "AccountNumber"));
        if (account == null) return null;
        double balance = Store.money(Json.str(account, "balance")).doubleValue();
        double value = sent.has("ValueForPercentage") && !sent.get("ValueForPercentage").isJsonNull() ? sent.get("ValueForPercentage").getAsDouble() : 0;
        boolean percentage = Json.bool(sent, "IsPercentage") && value > 0;
        return Json.obj("Id", id, "Name", Json.str(sent, "Name"), "Type", Json.integer(sent, "Type", 0), "Order", Json.integer(sent, "Order", 0),
                "IsVisibleInSystemWidget", Json.bool(sent, "IsVisibleInSystemWidget"), "IsVisibleInPreLogin", Json.bool(sent, "IsVisibleInPreLogin"),
                "Image", Json.str(sent, "Image"),
                "WidgetAccount", Json.obj("AccountName", Json.str(account, "name"), "AccountNumber", Json.str(account, "number"),
                        "IsPercentage", percentage, "ValueForPercentage", percentage ? value : null, "Balance", balance,
                        "Percentage", percentage ? Math.round(balance * 10000 / value) / 100.0 : null,
                        "Currency", Json.str(account, "currency"), "IsRemoved", false));
    }

    Reply widgets(JsonArray widgets) {
        return BankServer.ok(Json.obj("Widgets", widgets, "Count", widgets.size()));
    }

    /** Adds a widget of one of the customer's accounts, with a name; it goes last. */
    Reply insertWidget(Call call) {
        JsonArray widgets = deviceWidgets(call);
        String name = call.text("Name");
        if (name == null || name.trim().isEmpty()) return BankServer.businessError("400", "A widget needs a name.");
        call.body.addProperty("Order", widgets.size() + 1);
        JsonObject widget = widget(call, call.body, store.nextId());
        if (widget == null) return BankServer.businessError("404", "Choose one of your accounts.");
        widgets.add(widget);
        return widgets(widgets);
    }

    /** Changes (or removes) the device's widgets that the request names by id. */
    Reply changeWidgets(Call call, boolean remove) {
        JsonArray widgets = deviceWidgets(call);
        for (JsonObject sent : Store.objects(Json.array(call.body, "Widgets"))) {
            for (JsonObject kept : Store.objects(widgets)) {
                if (Json.integer(kept, "Id", -1) != Json.integer(sent, "Id", -2)) continue;
                widgets.remove(kept);
                if (!remove) {
                    JsonObject changed = widget(call, sent, Json.integer(kept, "Id", 0));
                    widgets.add(changed == null ? kept : changed);
                }
            }
        }
        return widgets(widgets);
    }
}

/*
 * Stand-in for the bank's server: the data. The structure of the data file is kept in memory as
 * it is; this class finds customers, accounts, cards and messages in it, and changes it when a
 * transfer moves money or a message is read, sent or deleted.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

class Store {

    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS");

    private final JsonObject data;
    private int lastId;

    Store(JsonObject data) {
        this.data = data;
    }

    /** The whole data, for routes that read a top-level key of their own. */
    JsonObject data() {
        return data;
    }

    JsonObject settings() {
        return Json.object(data, "settings");
    }

    /** A list kept under its own key at the top of the data. */
    List<JsonObject> list(String key) {
        return objects(Json.array(data, key));
    }

    /** A top-level part of the data, e.g. "productSubscription". */
    JsonObject section(String name) {
        return Json.object(data, name);
    }

    List<JsonObject> customers() {
        return objects(Json.array(data, "customers"));
    }

    JsonObject customerByAlias(String alias) {
        for (JsonObject c : customers()) {
            if (alias != null && (alias.equalsIgnoreCase(Json.str(c, "alias")) || alias.equalsIgnoreCase(Json.str(c, "alternativeAlias")))) return c;
        }
        return null;
    }

    JsonObject customerById(String customerId) {
        for (JsonObject c : customers()) {
            if (Json.str(c, "customerId").equals(customerId)) return c;
        }
        return null;
    }

    List<JsonObject> accounts(JsonObject customer) {
        return objects(Json.array(customer, "accounts"));
    }

    List<JsonObject> accountsOfType(JsonObject customer, int type) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject a : accounts(customer)) {
            if (Json.integer(a, "type", -1) == type) found.add(a);
        }
        return found;
    }

    JsonObject account(JsonObject customer, String number) {
        for (JsonObject a : accounts(customer)) {
            if (Json.str(a, "number").equals(number)) return a;
        }
        return null;
    }

    List<JsonObject> cards(JsonObject customer, String kind) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : objects(Json.array(customer, "cards"))) {
            if (kind == null || kind.equals(Json.str(c, "kind"))) found.add(c);
        }
        return found;
    }

    JsonObject card(JsonObject customer, String number) {
        for (JsonObject c : cards(customer, null)) {
            if (Json.str(c, "number").equals(number)) return c;
        }
        return null;
    }

    List<JsonObject> messages(JsonObject customer) {
        return objects(Json.array(customer, "messages"));
    }

    JsonObject message(JsonObject customer, String id) {
        for (JsonObject m : messages(customer)) {
            if (Json.str(m, "id").equals(id)) return m;
        }
        return null;
    }

    /** Books a movement on the account: adds the transaction and changes the balance. */
    JsonObject book(JsonObject account, String description, BigDecimal amount) {
        BigDecimal balance = money(Json.str(account, "balance")).add(amount);
        account.addProperty("balance", format(balance));
        JsonObject transaction = Json.obj(
                "id", "T" + nextId(),
                "date", now(),
                "description", description,
                "amount", format(amount));
        Json.array(account, "transactions").add(transaction);
        return transaction;
    }

    /** A new id, above every id already in the data. */
    int nextId() {
        if (lastId == 0) {
            for (JsonObject c : customers()) {
                for (JsonObject m : messages(c)) lastId = Math.max(lastId, Json.integer(m, "id", 0));
                for (JsonObject a : accounts(c)) {
                    for (JsonObject t : objects(Json.array(a, "transactions"))) {
                        String digits = Json.str(t, "id").replaceAll("\\D", "");
                        if (!digits.isEmpty()) lastId = Math.max(lastId, Integer.parseInt(digits));
                    }
                }
            }
        }
        return ++lastId;
    }

    static String now() {
        return LocalDateTime.now().format(DATE_TIME);
    }

    static BigDecimal money(String text) {
        if (text == null || text.trim().isEmpty()) return BigDecimal.ZERO;
        return new BigDecimal(text.trim().replace(",", "."));
    }

    static String format(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array) {
            if (e.isJsonObject()) list.add(e.getAsJsonObject());
        }
        return list;
    }
}

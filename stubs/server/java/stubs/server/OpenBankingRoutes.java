/*
 * Stand-in for the bank's server: open banking (PSD2). The other banks, their accounts and
 * movements are read from the data's "openBanking" part. Connecting a bank creates a consent and
 * sends the user to a plain sign-in page of that bank (served here, as the other bank's own page
 * can't be had); once signed in there the consent is valid, the app stores it for the customer,
 * and the bank's accounts show as associated accounts until the consent is deleted.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubs.server.BankServer.Call;
import stubs.server.BankServer.Reply;

/**
 * Consents are kept only in this object's list, so they are gone once the server stops. A Berlin
 * Group bank marks a consent expired after its validUntil date, but here a stored consent is
 * always listed as valid, whatever its ExpiryDate. The list of pending movements is always empty.
 * Each account gives a single closingBooked balance, taken as it stands from the data.
 */
class OpenBankingRoutes {

    static final int VALID = 1, RECEIVED = 2;

    private final BankServer server;
    private final Store store;
    /** Every consent asked for: id, customer, bank, token, status and whether the app stored it. */
    private final List<JsonObject> consents = new ArrayList<>();

    OpenBankingRoutes(BankServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.route("POST", "private/OpenBankingConnect/GetBanksImplementations", this::banks);
        server.route("POST", "private/OpenBankingConnect/GetBankImplementation", this::bank);
        server.route("POST", "private/OpenBankingConnect/GetUrlOpenBanking", this::createConsent);
        server.route("GET", "openBanking/authorize", call -> signInPage(call.query.get("consentId"), null));
        server.route("POST", "openBanking/authorize", this::signIn);
        server.route("POST", "private/OpenBankingConnect/GetConsentStatus", this::consentStatus);
        server.route("POST", "private/OpenBankingConnect/InsertUserConsent", this::insertConsent);
        server.route("POST", "private/OpenBankingConnect/GetUserConsentDetailList", this::consentList);
        server.route("POST", "private/OpenBankingConnect/DeleteConsent", this::deleteConsent);
        server.route("POST", "private/OpenBankingConnect/GetConsentAcountTransactions", this::transactions);
        server.route("POST", "private/OpenBankingConnect/GetConsentAccountTransactionDetail", this::transactionDetail);
    }

    List<JsonObject> banks() {
        return Store.objects(Json.array(store.section("openBanking"), "banks"));
    }

    JsonObject bank(int id) {
        for (JsonObject b : banks()) {
            if (Json.integer(b, "id", -1) == id) return b;
        }
        return null;
    }

    JsonObject sourceBank(JsonObject b) {
        return Json.obj("Id", Json.integer(b, "id", 0), "ReferenceId", Json.str(b, "referenceId"), "Name", Json.str(b, "name"), "LogoPath", Json.str(b, "logoPath"),
                "Implementation", "Berlin Group", "Status", 1, "Corporation_Id", 1);
    }

    Reply banks(Call call) {
        JsonArray list = new JsonArray();
        for (JsonObject b : banks()) list.add(sourceBank(b));
        return BankServer.ok(Json.obj("lstSourceBank", list));
    }

    Reply bank(Call call) {
        JsonObject b = bank(Json.integer(call.body, "BankId", -1));
        if (b == null) return BankServer.businessError("404", "There is no bank " + call.text("BankId") + ".");
        return BankServer.ok(Json.obj("sourceBank", sourceBank(b)));
    }

    /** A consent of the customer, asked for at the bank: the answer links to the bank's sign-in page. */
    Reply createConsent(Call call) {
        JsonObject b = bank(Json.integer(call.body, "BankId", -1));
        if (b == null) return BankServer.businessError("404", "There is no bank " + call.text("BankId") + ".");
        String id = "CNS" + store.nextId();
        JsonObject consent = Json.obj("id", id, "customerId", call.session.customerId, "bankId", Json.integer(b, "id", 0),
                "token", java.util.UUID.randomUUID().toString(), "status", RECEIVED, "stored", false,
                "created", Store.now(), "expires", LocalDate.now().plusDays(90) + "T00:00:00.000");
        consents.add(consent);
        String base = "http://" + call.header("Host") + "/openBanking/";
        return BankServer.ok(Json.obj("consentStatus", "received", "consentId", id, "token", Json.str(consent, "token"),
                "_links", Json.obj("scaRedirect", Json.obj("href", base + "authorize?consentId=" + id),
                        "status", Json.obj("href", base + "status?consentId=" + id))));
    }

    JsonObject consent(String id) {
        for (JsonObject c : consents) {
            if (Json.str(c, "id").equals(id)) return c;
        }
        return null;
    }

    /** The other bank's sign-in page for the consent, with a message after a refused try. */
    Reply signInPage(String consentId, String message) {
        JsonObject consent = consent(consentId);
        Reply reply = new Reply();
        reply.contentType = "text/html; charset=utf-8";
        if (consent == null) {
            reply.status = 404;
            reply.body = "<html><body><p>This request is not known.</p></body></html>";
            return reply;
        }
        String bank = Json.str(bank(Json.integer(consent, "bankId", 0)), "name");
        reply.body = "<html><body><h1>" + bank + "</h1><p>Sign in to let your bank read your accounts.</p>"
                + (message == null ? "" : "<p>" + message + "</p>")
                + "<form method=\"post\" action=\"authorize?consentId=" + consentId + "\">"
                + "<input type=\"text\" name=\"user\"><input type=\"password\" name=\"password\">"
                + "<input type=\"submit\" name=\"allow\" value=\"Allow\"></form></body></html>";
        return reply;
    }

    /** The sign-in at the other bank: any user and password that are given make the consent valid. */
    Reply signIn(Call call) {
        JsonObject consent = consent(call.query.get("consentId"));
        Map<String, String> form = call.form();
        if (consent == null || form.getOrDefault("user", "").trim().isEmpty() || form.getOrDefault("password", "").isEmpty()) {
            return signInPage(call.query.get("consentId"), "Enter your user and password.");
        }
        consent.addProperty("status", VALID);
        Reply reply = new Reply();
        reply.contentType = "text/html; charset=utf-8";
        reply.body = "<html><body><p>Access allowed. Go back to the app.</p></body></html>";
        return reply;
    }

    JsonObject customerConsent(Call call, String id) {
        JsonObject c = consent(id);
        return c != null && Json.str(c, "customerId").equals(call.session.customerId) ? c : null;
    }

    Reply consentStatus(Call call) {
        JsonObject c = customerConsent(call, call.text("ConsentId"));
        if (c == null || !Json.str(c, "token").equals(call.text("Token"))) {
            return BankServer.businessError("404", "There is no consent " + call.text("ConsentId") + ".");
        }
        return BankServer.ok(Json.obj("consentStatus", Json.integer(c, "status", RECEIVED)));
    }

    Reply insertConsent(Call call) {
        JsonObject c = customerConsent(call, call.text("ConsentId"));
        if (c == null) return BankServer.businessError("404", "There is no consent " + call.text("ConsentId") + ".");
        if (Json.integer(c, "status", 0) != VALID) return BankServer.businessError("400", "The bank has not allowed this consent.");
        c.addProperty("stored", true);
        return BankServer.ok(Json.of(true));
    }

    /** The consents that the customer stored, each with the accounts of its bank and their balances. */
    Reply consentList(Call call) {
        JsonArray list = new JsonArray();
        for (JsonObject c : consents) {
            if (!Json.bool(c, "stored") || !Json.str(c, "customerId").equals(call.session.customerId)) continue;
            JsonObject b = bank(Json.integer(c, "bankId", 0));
            JsonArray accounts = new JsonArray();
            for (JsonObject a : Store.objects(Json.array(b, "accounts"))) {
                JsonArray balances = new JsonArray();
                balances.add(Json.obj("balanceAmount", Json.obj("currency", Json.str(a, "currency"), "amount", Json.str(a, "balance")),
                        "balanceType", "closingBooked"));
                accounts.add(Json.obj("resourceId", Json.str(a, "resourceId"), "iban", Json.str(a, "iban"), "currency", Json.str(a, "currency"),
                        "name", Json.str(a, "name"), "product", Json.str(a, "product"), "cashAccountType", "CACC", "status", "enabled",
                        "lstBalance", balances));
            }
            list.add(Json.obj("accountList", accounts, "id", consents.indexOf(c) + 1, "ConsentId", Json.str(c, "id"),
                    "SourceBankId", Json.integer(b, "id", 0), "ReferenceId", Json.str(b, "referenceId"), "SourceBankName", Json.str(b, "name"),
                    "CreationDate", Json.str(c, "created"), "Status", VALID, "statusDesc", "Valid", "ExpiryDate", Json.str(c, "expires"),
                    "LogoPath", Json.str(b, "logoPath")));
        }
        return BankServer.ok(Json.obj("lstConsentDetail", list));
    }

    Reply deleteConsent(Call call) {
        int deleted = 0;
        for (JsonElement id : Json.array(call.body, "ListOfConsents")) {
            JsonObject c = customerConsent(call, id.getAsString());
            if (c != null && consents.remove(c)) deleted++;
        }
        if (deleted == 0) return BankServer.businessError("404", "There is no such consent.");
        return BankServer.ok(Json.of(true));
    }

    /** The account of a stored consent of the customer, or null. */
    JsonObject account(Call call) {
        JsonObject c = customerConsent(call, call.text("ConsentId"));
        if (c == null || !Json.bool(c, "stored")) return null;
        for (JsonObject a : Store.objects(Json.array(bank(Json.integer(c, "bankId", 0)), "accounts"))) {
            if (Json.str(a, "resourceId").equals(call.text("Account"))) return a;
        }
        return null;
    }

    JsonObject transaction(JsonObject account, JsonObject t) {
        String date = Json.str(t, "date") + "T00:00:00.000";
        return Json.obj("transactionId", Json.str(t, "id"), "debtorName", Json.str(t, "debtor"), "creditorName", Json.str(t, "creditor"),
                "debtorAccount", Json.obj("iban", Store.money(Json.str(t, "amount")).signum() < 0 ? Json.str(account, "iban") : null),
                "creditorAccount", Json.obj("iban", Store.money(Json.str(t, "amount")).signum() < 0 ? null : Json.str(account, "iban")),
                "transactionAmount", Json.obj("currency", Json.str(account, "currency"), "amount", Json.str(t, "amount")),
                "bookingDate", date, "valueDate", date,
                "remittanceInformationUnstructured", Json.str(t, Store.money(Json.str(t, "amount")).signum() < 0 ? "creditor" : "debtor"));
    }

    /** The account's movements between the asked dates, newest first. */
    Reply transactions(Call call) {
        JsonObject account = account(call);
        if (account == null) return BankServer.businessError("404", "There is no account " + call.text("Account") + " in this consent.");
        JsonObject parameters = Json.object(call.body, "TransactionParameters");
        String from = AccountRoutes.day(Json.str(parameters, "DateFrom")), to = AccountRoutes.day(Json.str(parameters, "DateTo"));
        List<JsonObject> all = Store.objects(Json.array(account, "transactions"));
        all.sort((x, y) -> Json.str(y, "date").compareTo(Json.str(x, "date")));
        JsonArray booked = new JsonArray();
        for (JsonObject t : all) {
            String day = Json.str(t, "date");
            if ((from == null || day.compareTo(from) >= 0) && (to == null || day.compareTo(to) <= 0)) booked.add(transaction(account, t));
        }
        JsonArray balances = new JsonArray();
        balances.add(Json.obj("balanceAmount", Json.obj("currency", Json.str(account, "currency"), "amount", Json.str(account, "balance")),
                "balanceType", "closingBooked"));
        return BankServer.ok(Json.obj("account", Json.obj("iban", Json.str(account, "iban")),
                "transactions", Json.obj("booked", booked, "pending", new JsonArray()), "balances", balances));
    }

    Reply transactionDetail(Call call) {
        JsonObject account = account(call);
        if (account != null) {
            for (JsonObject t : Store.objects(Json.array(account, "transactions"))) {
                if (Json.str(t, "id").equals(call.text("TransactionId"))) return BankServer.ok(transaction(account, t));
            }
        }
        return BankServer.businessError("404", "There is no movement " + call.text("TransactionId") + ".");
    }
}

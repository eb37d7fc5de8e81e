/*
 * Stand-in for the bank's server: KYC (know your customer). The customer's "kyc" says whether the
 * bank asks for the data to be confirmed at login ("active"), whether it is up to date ("valid")
 * and whether the customer may leave it for later ("canRemind"); the login's choice of a profile
 * hands it on (LoginRoutes). The data (address, phone, e-mail) is the customer's "kycData"; an
 * update is checked, kept, and makes the KYC valid. The international dialling codes are those of
 * the product subscription's countries.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import stubs.server.BankServer.Call;
import stubs.server.BankServer.Reply;

class KycRoutes {

    static final String[] FIELDS = {"Country", "FullCountryName", "City", "PostCode", "FirstAddress", "SecondAddress",
            "Phone", "InternationalCode", "InternationalCodeId", "Email"};
    static final String[] REQUIRED = {"Country", "City", "PostCode", "FirstAddress", "Phone", "Email"};

    private final BankServer server;
    private final Store store;

    KycRoutes(BankServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.route("GET", "private/kyc/data", this::data);
        server.route("POST", "private/kyc/data", this::update);
        server.route("GET", "public/PrideNix", this::internationalCodes);
    }

    /** The KYC block of the login's answer, or null when the bank asks nothing of this customer. */
    static JsonObject kyc(JsonObject customer) {
        if (!customer.has("kyc")) return null;
        JsonObject kyc = Json.object(customer, "kyc");
        return Json.obj("ActiveKyc", Json.bool(kyc, "active"), "ValidKyc", Json.bool(kyc, "valid"), "CanRemind", Json.bool(kyc, "canRemind"));
    }

    Reply data(Call call) {
        JsonObject kept = Json.object(store.customerById(call.session.customerId), "kycData");
        JsonObject result = new JsonObject();
        for (String field : FIELDS) {
            if (kept.has(field)) result.add(field, kept.get(field));
        }
        return BankServer.ok(result);
    }

    Reply update(Call call) {
        JsonObject customer = store.customerById(call.session.customerId);
        for (String field : REQUIRED) {
            String value = call.text(field);
            if (value == null || value.trim().isEmpty()) return BankServer.businessError("400", "The field " + field + " is required.");
        }
        JsonObject kept = new JsonObject();
        for (String field : FIELDS) {
            if (call.text(field) != null) kept.addProperty(field, call.text(field).trim());
        }
        customer.add("kycData", kept);
        if (customer.has("kyc")) customer.getAsJsonObject("kyc").addProperty("valid", true);
        return SettingsRoutes.done(store, Json.of(true), "KYC", "Your personal data was updated.");
    }

    Reply internationalCodes(Call call) {
        JsonArray codes = new JsonArray();
        for (JsonObject c : Store.objects(Json.array(store.section("productSubscription"), "countries"))) {
            codes.add(Json.obj("InternationalCodeId", Json.str(c, "abbreviation"), "InternationalCodeValue", "+" + Json.str(c, "code"),
                    "Country", Json.str(c, "name")));
        }
        return BankServer.ok(Json.obj("lstOfInternationalCode", codes));
    }
}

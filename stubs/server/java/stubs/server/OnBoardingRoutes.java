/*
 * Stand-in for the bank's server: the onboarding of a new customer. The onboarding is a product of
 * the data's "productSubscription" (its "newCustomer" flag) whose flow ProductRoutes runs; this
 * class adds what is its own: the session without a customer that SetCookies starts (its id is the
 * interaction id with which the app encrypts the access code and the SMS code), the steps' own
 * checks (a document of a customer of the bank is refused with PRD:0001, the app's error page; the
 * bank's consents that must be accepted; a free username; the SMS code), the bodies the server
 * gives the consents and SMS code steps, the new username's check and the SMS code sent again, and
 * at the last step the new customer, who can then sign in with the username and access code given.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;

import stubs.server.BankServer.Call;
import stubs.server.BankServer.Reply;

class OnBoardingRoutes {

    static final String CONSENTS = "OB_PersonalDataConsent", DOCUMENT = "OB_NewClient", LOGIN_DETAILS = "OB_LoginDetails",
            OTP = "OB_OTPValidation", CONTACT = "OB_ClientInformation", NAME = "OB_NewClientName";
    private static final SecureRandom RANDOM = new SecureRandom();

    private final BankServer server;
    private final Store store;

    OnBoardingRoutes(BankServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.route("GET", "public/onboarding/SetCookies", this::setCookies);
        server.route("POST", "public/onboarding/register/checkAliasAvailable", this::aliasAvailable);
        server.route("POST", "public/onboarding/register/resendOTP", this::resendOtp);
    }

    /** A session of no customer yet, whose cookie the onboarding's calls then carry. */
    Reply setCookies(Call call) {
        if (call.session != null) server.sessions.end(call.session);
        Sessions.Session session = server.sessions.start(null);
        return BankServer.ok(Json.obj("CookiesSuccess", true)).header("Set-Cookie", Sessions.cookie(session));
    }

    Reply aliasAvailable(Call call) {
        String alias = call.text("Alias");
        if (alias == null || alias.trim().isEmpty()) return BankServer.businessError("400", "The username is missing.");
        return BankServer.ok(Json.obj("OperationResult", store.customerByAlias(alias.trim()) == null));
    }

    /** A new SMS code for the onboarding of this session that waits for one. */
    Reply resendOtp(Call call) {
        if (call.session == null || call.session.customerId != null || call.session.otp == null) {
            return BankServer.businessError("404", "There is no onboarding waiting for an SMS code for " + call.text("Username") + ".");
        }
        sendOtp(store, call.session);
        return BankServer.ok(Json.obj("OperationResult", true));
    }

    /** The onboarding product's SMS code when the data gives one, else one at random, kept as the session's. */
    static void sendOtp(Store store, Sessions.Session session) {
        String otp = null;
        for (JsonObject p : Store.objects(Json.array(store.section("productSubscription"), "products"))) {
            if (Json.bool(p, "newCustomer")) otp = Json.str(p, "otp");
        }
        session.otp = otp != null ? otp : String.format("%06d", RANDOM.nextInt(1_000_000));
    }

    /** The body the app reads for the step: the consents to answer, the username whose SMS code is asked, else what was kept. */
    static String body(Store store, JsonObject process, String clientId, String kept) {
        if (CONSENTS.equals(clientId)) {
            JsonObject body = ProductRoutes.parse(kept);
            JsonArray available = new JsonArray();
            for (JsonObject c : store.list("consents")) {
                if (!PersonalDataRoutes.area(c).equals("DefaultArea")) continue;
                available.add(Json.obj("ConsentId", Json.integer(c, "id", 0), "VersionId", Json.integer(c, "version", 0),
                        "Description", Json.str(c, "description"), "IsMandatory", Json.bool(c, "mandatory"), "Accepted", false,
                        "TotalUserConsent", 0, "Sequence", Json.integer(c, "sequence", 0), "ConsentTypeId", Json.integer(c, "type", 0),
                        "Content", Json.obj("Language", "en-GB", "Content", "<p>" + Json.str(c, "content") + "</p>",
                                "AcceptContent", Json.str(c, "accept"), "DeclineContent", Json.str(c, "decline"))));
            }
            body.add("AvailableConsents", available);
            return BankServer.GSON.toJson(body);
        }
        if (OTP.equals(clientId)) {
            return BankServer.GSON.toJson(Json.obj("Username", Json.str(process, "alias")));
        }
        return kept;
    }

    /** The step's own check of what was sent to continue; null when it passes. Moving on to the SMS code step sends the code. */
    static Reply check(Store store, Call call, JsonObject process, String clientId, String body) {
        JsonObject fields = ProductRoutes.parse(body);
        switch (clientId) {
            case DOCUMENT:
                String id = Json.str(fields, "IdNumber"), passport = Json.str(fields, "PassportNumber");
                if ((id == null || id.isEmpty()) && (passport == null || passport.isEmpty())) {
                    return BankServer.businessError("400", "The ID card or passport number is required.");
                }
                for (JsonObject c : store.customers()) {
                    if (id != null && !id.isEmpty() && id.equalsIgnoreCase(Json.str(c, "idNumber"))
                            || passport != null && !passport.isEmpty() && passport.equalsIgnoreCase(Json.str(c, "passportNumber"))) {
                        return BankServer.businessError("PRD:0001", "You are already a customer of the bank.");
                    }
                }
                return null;
            case CONSENTS:
                for (JsonObject c : store.list("consents")) {
                    if (!PersonalDataRoutes.area(c).equals("DefaultArea") || !Json.bool(c, "mandatory")) continue;
                    boolean accepted = false;
                    for (JsonObject a : Store.objects(Json.array(fields, "Consents"))) {
                        accepted |= Json.integer(a, "ConsentId", -1) == Json.integer(c, "id", 0) && Json.bool(a, "Accepted");
                    }
                    if (!accepted) return BankServer.businessError("400", "The consent \"" + Json.str(c, "description") + "\" is needed to be a customer.");
                }
                return null;
            case LOGIN_DETAILS:
                String alias = Json.str(fields, "UserName");
                String password = call.session == null ? null : Secrets.decrypt(String.valueOf(Json.str(fields, "Password")).trim(), call.session.id);
                if (alias == null || alias.trim().isEmpty() || password == null || password.isEmpty()) {
                    return BankServer.businessError("400", "The username and the access code are required.");
                }
                if (store.customerByAlias(alias.trim()) != null) return BankServer.businessError("400", "The username " + alias + " is taken.");
                process.addProperty("alias", alias.trim());
                process.addProperty("password", password);
                sendOtp(store, call.session);
                return null;
            case OTP:
                if (call.session == null || !Secrets.transactionPasswordMatches(Json.str(fields, "SMSToken"), call.session.id, call.session.otp)) {
                    return BankServer.businessError("25", "The SMS code is wrong.");
                }
                call.session.otp = null;
                return null;
            default:
                return null;
        }
    }

    /** The new customer, from what the steps kept: name, contact, document, consents, username and access code. */
    static void newCustomer(Store store, JsonObject process) {
        JsonObject bodies = ProductRoutes.child(process, "bodies");
        JsonObject contact = ProductRoutes.parse(Json.str(bodies, CONTACT));
        JsonObject document = ProductRoutes.parse(Json.str(bodies, DOCUMENT));
        String name = Json.str(ProductRoutes.parse(Json.str(bodies, NAME)), "ClientName").trim();
        int id = 0;
        for (JsonObject c : store.customers()) id = Math.max(id, Json.integer(c, "customerId", 0));
        JsonArray answers = new JsonArray();
        for (JsonObject a : Store.objects(Json.array(ProductRoutes.parse(Json.str(bodies, CONSENTS)), "Consents"))) {
            answers.add(Json.obj("id", Json.integer(a, "ConsentId", 0), "version", Json.integer(a, "VersionId", 0),
                    "accepted", Json.bool(a, "Accepted"), "date", Store.now()));
        }
        String extension = Json.str(contact, "MobileNumberExtension");
        JsonObject customer = Json.obj("customerId", String.valueOf(id + 1), "alias", Json.str(process, "alias"),
                "password", Json.str(process, "password"), "name", name, "shortName", name.split("\\s+")[0],
                "email", Json.str(contact, "EmailAddress"),
                "phone", "+" + (extension == null || extension.isEmpty() ? "000" : extension) + Json.str(contact, "MobileNumber"),
                "idNumber", empty(Json.str(document, "IdNumber")), "passportNumber", empty(Json.str(document, "PassportNumber")),
                "contractNumber", id + 1 + 4000, "blocked", false, "consentAnswers", answers,
                "accounts", new JsonArray(), "cards", new JsonArray(), "messages", new JsonArray());
        Json.array(store.data(), "customers").add(customer);
        process.remove("password");
    }

    static String empty(String text) {
        return text == null || text.isEmpty() ? null : text;
    }
}

/*
 * Stand-in for the bank's server: login and session. The login checks the alias and password of
 * a customer of the data (or the bearer token that the identity pages gave out), starts a
 * session and sets its cookie; the profile choice and the logout work on that session. A
 * customer's "otherProfiles" are further contracts to choose from. The device that a login names
 * is kept among the customer's devices, with its push token.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import stubs.server.BankServer.Call;
import stubs.server.BankServer.Reply;

class LoginRoutes {

    static final int PASSWORD = 1;
    static final int PIN = 35;

    private final BankServer server;
    private final Store store;

    LoginRoutes(BankServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.route("POST", "public/GetAliasAvailableCredentials", this::aliasCredentials);
        server.route("POST", "public/login", this::login);
        server.route("POST", "public/selectProfile", this::selectProfile);
        server.route("POST", "private/customer/logout", this::logout);
        server.route("POST", "private/allTransactionConfiguration", this::transactionConfiguration);
    }

    /** The credentials a known alias can log in with: its password. */
    Reply aliasCredentials(Call call) {
        JsonObject customer = store.customerByAlias(call.text("AliasValue"));
        if (customer == null) return BankServer.businessError("28", "The alias is not known.");
        JsonArray credentials = new JsonArray();
        credentials.add(Json.obj(
                "UserAccessCodeId", uuid("password-" + Json.str(customer, "customerId")),
                "AccessCodeTypeId", PASSWORD,
                "AccessCodeTypeDescription", "Password",
                "AccessCodeStatusId", 1,
                "CredentialTypeId", PASSWORD,
                "CredentialTypeDescription", "Password",
                "IsPrimary", 1,
                "Level", 1,
                "IsValid", !Json.bool(customer, "blocked"),
                "RequiresChallenge", false));
        JsonArray groups = new JsonArray();
        groups.add(Json.obj("ListCredentials", credentials));
        return BankServer.ok(Json.obj("groupCredentials", groups));
    }

    /**
     * Checks the credentials: a bearer token from the identity pages, or the alias with its
     * password (as the app encrypts it). On success a session starts and its cookie is set.
     */
    Reply login(Call call) {
        JsonObject customer;
        String authorization = call.header("Authorization");
        if (authorization != null && !authorization.trim().isEmpty()) {
            String customerId = Identity.customerOfToken(authorization.replaceFirst("(?i)^bearer\\s+", "").trim());
            customer = customerId == null ? null : store.customerById(customerId);
            if (customer == null) return BankServer.error(401, "28", "The access token is not valid.", true);
        } else {
            customer = store.customerByAlias(call.text("Alias"));
            if (customer == null || !Secrets.loginPasswordMatches(password(call.body), Json.str(customer, "alias"), Json.str(customer, "password"))) {
                return BankServer.businessError("28", "The alias or the password is wrong.");
            }
        }
        if (Json.bool(customer, "blocked")) {
            return BankServer.businessError("31", "This user is blocked. Please contact the bank.");
        }
        if (call.session != null) server.sessions.end(call.session);
        Sessions.Session session = server.sessions.start(Json.str(customer, "customerId"));
        Reply reply = BankServer.ok(Json.obj(
                "SessionId", session.id,
                "CustomerId", Json.str(customer, "customerId"),
                "Name", Json.str(customer, "name"),
                "LastSignInData", Json.str(customer, "lastSignIn"),
                "Token", session.id,
                "NeedApproval", false,
                "NeedsActivation", false,
                "WasMigrated", false,
                "HasSecurityQuestions", true,
                "UserType", userType(),
                "UserProfiles", profiles(customer),
                "AccessCodeTypes", accessCodeTypes(),
                "Menus", DashboardRoutes.menus(store),
                "PendingTasks", Json.obj("RequiresActivation", Json.bool(customer, "requiresActivation"), "RequiresApproval", false,
                        "RequiresSecurityQuestionsDefinition", Json.bool(customer, "requiresSecurityQuestions"),
                        "RequiresCredentialUpdate", Json.bool(customer, "requiresCredentialUpdate"),
                        "RequiresConsentsApproval", PersonalDataRoutes.hasPending(store, customer))));
        customer.addProperty("lastSignIn", Store.now());
        keepDevice(customer, Json.object(call.body, "DeviceInfo"));
        return reply.header("Set-Cookie", Sessions.cookie(session));
    }

    /**
     * Keeps the device that the login's DeviceInfo names among the customer's devices (those that
     * My profile lists), with the push token that the phone sends in it.
     */
    static void keepDevice(JsonObject customer, JsonObject info) {
        String id = Json.str(info, "DeviceId");
        if (id == null) return;
        JsonObject device = PersonalDataRoutes.keptDevice(customer, id, Json.str(info, "DeviceModel"));
        if (Json.str(info, "PushToken") != null) device.addProperty("pushToken", Json.str(info, "PushToken"));
    }

    /** The password of the first password or PIN credential of a login body. */
    static String password(JsonObject body) {
        JsonElement credentials = body.get("Credentials");
        if (credentials == null || !credentials.isJsonArray()) return null;
        for (JsonElement e : credentials.getAsJsonArray()) {
            int type = Json.integer(e.getAsJsonObject(), "AccessCodeTypeId", PASSWORD);
            if (type == PASSWORD || type == PIN) return Json.str(e.getAsJsonObject(), "Password");
        }
        return null;
    }

    static JsonObject userType() {
        return Json.obj("IsPrivate", true, "IsCorporate", false, "IsPremium", false, "Code", 1, "AliasType", 1);
    }

    /** The customer's contract, then each of its "otherProfiles". */
    static JsonArray profiles(JsonObject customer) {
        JsonArray profiles = new JsonArray();
        profiles.add(Json.obj(
                "ContractNumber", Json.integer(customer, "contractNumber", 0),
                "CustomerId", Json.str(customer, "customerId"),
                "CustomerDataId", Json.str(customer, "customerId"),
                "Name", Json.str(customer, "name"),
                "ProfileTypeId", 1,
                "ProfileValue", "Private",
                "UserRelationTypeId", Json.integer(customer, "relationTypeId", 5),
                "ContractStatusId", 1,
                "LastAccessDate", Json.str(customer, "lastSignIn")));
        for (JsonObject other : Store.objects(Json.array(customer, "otherProfiles"))) {
            profiles.add(Json.obj("ContractNumber", Json.integer(other, "contractNumber", 0),
                    "CustomerId", Json.str(customer, "customerId"), "CustomerDataId", Json.str(customer, "customerId"),
                    "Name", Json.str(other, "name"), "ProfileTypeId", 2, "ProfileValue", "Business",
                    "ContractStatusId", 1, "LastAccessDate", Json.str(customer, "lastSignIn")));
        }
        return profiles;
    }


    static JsonArray accessCodeTypes() {
        JsonArray types = new JsonArray();
        types.add(Json.obj("AccessCodeTypeId", PASSWORD, "Description", "Password", "AvailableForLogin", true,
                "Level", 1, "AccessCodeStatusId", 1, "RequiresChallenge", false));
        return types;
    }

    /** Takes the profile (contract) the user chose and answers with its accounts. */
    Reply selectProfile(Call call) {
        if (call.session == null) return BankServer.error(401, "401", "There is no session to choose a profile for.", false);
        JsonObject customer = store.customerById(call.session.customerId);
        int contract = Json.integer(call.body, "ContractNumber", -1);
        JsonObject profile = null;
        for (JsonObject p : Store.objects(profiles(customer))) {
            if (Json.integer(p, "ContractNumber", 0) == contract) profile = p;
        }
        if (profile == null) {
            return BankServer.businessError("26", "The profile " + contract + " is not one of this user's.");
        }
        call.session.profileSelected = true;
        JsonArray accounts = new JsonArray();
        String defaultAccount = null, defaultCurrency = null;
        for (JsonObject a : store.accounts(customer)) {
            boolean main = Json.bool(a, "default");
            if (main || defaultAccount == null) {
                defaultAccount = Json.str(a, "number");
                defaultCurrency = Json.str(a, "currency");
            }
            accounts.add(Json.obj("AccountNumber", Json.str(a, "number"), "IsIncluded", true, "IsMain", main));
        }
        int unread = 0;
        for (JsonObject m : store.messages(customer)) {
            if (!Json.bool(m, "read") && !Json.bool(m, "deleted") && !Json.bool(m, "sent")) unread++;
        }
        JsonArray enabled = new JsonArray();
        for (JsonObject t : Store.objects(Json.array(store.settings(), "transactions"))) {
            if (Json.bool(t, "enabled")) enabled.add(Json.integer(t, "id", 0));
        }
        return BankServer.ok(Json.obj(
                "AccessCodeTypes", accessCodeTypes(),
                "Accounts", Json.obj("Accounts", accounts, "AllowNewAccounts", false),
                "ConfigIds", enabled,
                "CustomerId", Json.str(customer, "customerId"),
                "DefaultAccount", defaultAccount,
                "DefaultAccountCurrency", defaultCurrency,
                "InteractionId", call.session.id,
                "Name", Json.str(profile, "Name"),
                "ShortName", Json.str(customer, "shortName"),
                "Token", call.session.id,
                "TotalMessages", store.messages(customer).size(),
                "UnreadMessages", unread,
                "UserType", userType(),
                "ProductSubscriptions", SettingsRoutes.subscriptions(customer),
                "Kyc", KycRoutes.kyc(customer)));
    }

    Reply logout(Call call) {
        server.sessions.end(call.session);
        return BankServer.ok(Json.obj("logOutSecurityCenter", false))
                .header("Set-Cookie", Sessions.expiredCookie());
    }

    /** The bank's transactions and whether each is open to this channel. */
    Reply transactionConfiguration(Call call) {
        // the cart only for customers that use it ("usesCart"): with it, the app's toolbar shows the cart
        JsonObject customer = call.session == null ? null : store.customerById(call.session.customerId);
        JsonArray items = new JsonArray();
        for (JsonObject t : Store.objects(Json.array(store.settings(), "transactions"))) {
            int id = Json.integer(t, "id", 0);
            boolean enabled = Json.bool(t, "enabled");
            items.add(Json.obj("TransactionID", id, "ContactTransactionID", id, "iIDTransaction", id,
                    "TransactionCode", Json.str(t, "code"), "TransactionName", Json.str(t, "name"), "Description", Json.str(t, "name"),
                    "IsEnable", enabled, "IsEnableMobile", enabled, "IsEnableInternet", enabled, "WithAccount", true,
                    "AllowToCart", Json.bool(t, "allowToCart") && Json.bool(customer, "usesCart"), "AllowSchedule", Json.bool(t, "allowSchedule"),
                    "AllowToStoreAndForward", Json.bool(t, "allowToStoreAndForward"), "AllowToWorkflow", false,
                    "SaveContactHistory", false));
        }
        return BankServer.ok(Json.obj("Items", items));
    }

    static String uuid(String seed) {
        return UUID.nameUUIDFromBytes(seed.getBytes(StandardCharsets.UTF_8)).toString();
    }
}

/*
 * Stand-in for the bank's server: the recovery of a forgotten access code. The kinds of data that
 * identify a user are the settings' security "recoveryIdentityKeys" (each names the customer's
 * field it is checked against); a user found by the username and that data gets a session for the
 * recovery, in which the SMS code is sent (MoveMoneyRoutes' sendOtp, the customer's "otp" when the
 * data gives one). A security question of the customer's "securityQuestions" is asked and its
 * answer checked, and the new access code, sent with the SMS code (both encrypted as at login), is
 * kept as the customer's password, which the next login then takes.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import stubs.server.BankServer.Call;
import stubs.server.BankServer.Reply;

class PasswordRecoveryRoutes {

    private final BankServer server;
    private final Store store;

    PasswordRecoveryRoutes(BankServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.route("POST", "public/security/identityKeys", this::identityKeys);
        server.route("POST", "public/security/ValidateRecoverUser", this::validateUser);
        server.route("POST", "public/GetUserLoginQuestions", this::question);
        server.route("POST", "public/security/validateRecoverQuestions", this::validateQuestions);
        server.route("POST", "public/security/validateRecoverToken", this::newAccessCode);
    }

    JsonArray keys() {
        return Json.array(Json.object(store.settings(), "security"), "recoveryIdentityKeys");
    }

    Reply identityKeys(Call call) {
        JsonArray list = new JsonArray();
        for (JsonObject k : Store.objects(keys())) list.add(Json.obj("Key", Json.str(k, "key"), "Value", Json.str(k, "value")));
        return BankServer.ok(Json.obj("IdentityKeys", list));
    }

    /** The user of the username when each item of the data sent is the customer's; a session for the recovery starts. */
    Reply validateUser(Call call) {
        JsonObject data = Json.object(call.body, "RecoverData");
        JsonObject customer = store.customerByAlias(Json.str(data, "Alias"));
        boolean matches = customer != null && !Json.bool(customer, "blocked") && !Json.array(data, "Items").isEmpty();
        for (JsonObject item : Store.objects(Json.array(data, "Items"))) {
            String field = null;
            for (JsonObject k : Store.objects(keys())) {
                if (Json.str(k, "key").equals(Json.str(item, "IdentityKey"))) field = Json.str(k, "field");
            }
            String value = Json.str(item, "IdentityValue");
            matches &= field != null && value != null && !value.trim().isEmpty() && value.trim().equalsIgnoreCase(Json.str(customer, field));
        }
        if (!matches) return BankServer.businessError("32", "The username or the identification data are not right.");
        if (call.session != null) server.sessions.end(call.session);
        Sessions.Session session = server.sessions.start(Json.str(customer, "customerId"));
        return BankServer.ok(Json.of(true)).header("Set-Cookie", Sessions.cookie(session));
    }

    /** The first of the customer's security questions, with its text from the question groups. */
    Reply question(Call call) {
        JsonObject customer = store.customerByAlias(call.text("UserAlias"));
        for (JsonObject answer : customer == null ? new java.util.ArrayList<JsonObject>() : Store.objects(Json.array(customer, "securityQuestions"))) {
            for (JsonObject g : store.list("securityQuestionGroups")) {
                for (JsonObject q : Store.objects(Json.array(g, "questions"))) {
                    if (Json.str(q, "value").equals(Json.str(answer, "value"))) {
                        return BankServer.ok(Json.obj("Value", Json.str(q, "value"), "Description", Json.str(q, "description")));
                    }
                }
            }
        }
        return BankServer.businessError("27", "There is no security question for this user.");
    }

    /** Each answer must be the customer's own to that question (in any case). */
    Reply validateQuestions(Call call) {
        JsonObject customer = store.customerByAlias(call.header("ITSAPP-USER"));
        boolean right = customer != null && !Json.array(call.body, "SecurityAnswers").isEmpty();
        for (JsonObject sent : Store.objects(Json.array(call.body, "SecurityAnswers"))) {
            boolean found = false;
            for (JsonObject own : Store.objects(Json.array(customer, "securityQuestions"))) {
                found |= Json.str(own, "value").equals(Json.str(sent, "QuestionKey"))
                        && Json.str(own, "answer").equalsIgnoreCase(String.valueOf(Json.str(sent, "Answer")).trim());
            }
            right &= found;
        }
        if (!right) return BankServer.businessError("27", "The answer to the security question is not right.");
        return BankServer.ok(Json.of(true));
    }

    /** Keeps the new access code when the SMS code sent in the recovery's session is right. */
    Reply newAccessCode(Call call) {
        JsonObject customer = call.session == null ? null : store.customerById(call.session.customerId);
        String alias = call.text("Alias");
        if (customer == null || alias == null || !alias.equalsIgnoreCase(Json.str(customer, "alias"))) {
            return BankServer.businessError("32", "Identify yourself again to recover the access code.");
        }
        String otp = null, code = null;
        for (JsonObject c : Store.objects(Json.array(call.body, "Credentials"))) {
            String clear = Secrets.loginPassword(Json.str(c, "Password"), alias);
            if (Json.integer(c, "AccessCodeTypeId", 0) == MoveMoneyRoutes.OTP) otp = clear;
            else code = clear;
        }
        if (call.session.otp == null || !call.session.otp.equals(otp)) return BankServer.businessError("25", "The SMS code is wrong.");
        if (code == null || code.isEmpty() || code.equals(Json.str(customer, "password"))) {
            return BankServer.businessError("30", "The new access code must differ from the current one.");
        }
        customer.addProperty("password", code);
        call.session.otp = null;
        return BankServer.ok(Json.obj("OperationResult", true));
    }
}

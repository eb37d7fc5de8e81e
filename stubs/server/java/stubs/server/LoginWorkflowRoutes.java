/*
 * Stand-in for the bank's server: the steps of the login workflow that follow the sign-in. The
 * registration of a new access code (activation or credential update) with the one-time code sent
 * to the customer's phone (the code of the data, sent by MoveMoneyRoutes' sendOtp), and the
 * security questions that a customer defines at first access (from the groups that the settings'
 * routes serve). Each step clears the customer's pending task in the data, so the next login goes
 * straight on.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stubs.server.BankServer.Call;
import stubs.server.BankServer.Reply;

class LoginWorkflowRoutes {

    private final BankServer server;
    private final Store store;

    LoginWorkflowRoutes(BankServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.route("POST", "private/customer/register", this::registration);
        server.route("POST", "private/security/defineSecurityQuestionsNoCredentials", this::defineQuestions);
    }

    /** Replaces the access code: the sent code and, when given, the old access code must match. */
    Reply registration(Call call) {
        JsonObject customer = store.customerById(call.session.customerId);
        if (call.session.otp == null || !call.session.otp.equals(call.text("smsToken"))) {
            return BankServer.businessError("25", "The SMS code is wrong.");
        }
        String old = call.text("oldAcessCode");
        String password = Json.str(customer, "password");
        if (old != null && !old.isEmpty() && !Secrets.transactionPasswordMatches(old, call.session.id, password)) {
            return BankServer.businessError("28", "The current access code is wrong.");
        }
        String sent = call.text("NewAcessCode");
        String code = sent == null ? null : Secrets.decrypt(sent.trim(), call.session.id);
        if (code == null) code = sent;
        if (code == null || code.isEmpty() || code.equals(password)) {
            return BankServer.businessError("30", "The new access code must differ from the current one.");
        }
        customer.addProperty("password", code);
        customer.addProperty("requiresActivation", false);
        customer.addProperty("requiresCredentialUpdate", false);
        call.session.otp = null;
        return BankServer.ok(Json.of(true));
    }

    /** Keeps one answer to a question of each group ("Value" the question, "Description" the answer). */
    Reply defineQuestions(Call call) {
        JsonArray answers = new JsonArray();
        JsonElement sent = call.body.get("Questions");
        for (JsonObject g : store.list("securityQuestionGroups")) {
            JsonObject answer = null;
            for (JsonElement e : sent != null && sent.isJsonArray() ? sent.getAsJsonArray() : new JsonArray()) {
                for (JsonObject q : Store.objects(Json.array(g, "questions"))) {
                    String text = Json.str(e.getAsJsonObject(), "Description");
                    if (Json.str(q, "value").equals(Json.str(e.getAsJsonObject(), "Value")) && text != null && !text.trim().isEmpty()) {
                        answer = Json.obj("value", Json.str(q, "value"), "answer", text.trim());
                    }
                }
            }
            if (answer == null) {
                return BankServer.businessError("27", "Answer one question of each group.");
            }
            answers.add(answer);
        }
        JsonObject customer = store.customerById(call.session.customerId);
        customer.add("securityQuestions", answers);
        customer.addProperty("requiresSecurityQuestions", false);
        return BankServer.ok(Json.of(true));
    }
}

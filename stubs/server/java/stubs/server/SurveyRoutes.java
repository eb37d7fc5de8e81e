/*
 * Stand-in for the bank's server: the surveys of the user engagement hub. The data's "surveys"
 * hold each survey (where it is asked: "D" the dashboard, "T" after a transaction; and the
 * customers it is asked to) and the answers given; a survey is offered to a customer until the
 * customer answers or declines it.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import stubs.server.BankServer.Call;
import stubs.server.BankServer.Reply;

class SurveyRoutes {

    private final BankServer server;
    private final Store store;

    SurveyRoutes(BankServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.route("POST", "private/userengagementhub/getAvailableSurvey", this::available);
        server.route("POST", "private/userengagementhub/setSurveyResponse", this::answer);
    }

    JsonObject surveys() {
        return Json.object(store.data(), "surveys");
    }

    /** The surveys of that place that the customer is asked and has not answered yet. */
    List<JsonObject> open(String customerId, String basedOn) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject s : Store.objects(Json.array(surveys(), "list"))) {
            if ((basedOn == null || basedOn.equals(Json.str(s, "basedOn")))
                    && Json.array(s, "customers").contains(Json.of(customerId)) && !answered(s, customerId)) {
                found.add(s);
            }
        }
        return found;
    }

    boolean answered(JsonObject survey, String customerId) {
        for (JsonObject a : Store.objects(Json.array(surveys(), "answers"))) {
            if (customerId.equals(Json.str(a, "customerId")) && Json.integer(a, "surveyId", -1) == Json.integer(survey, "id", -2)) {
                return true;
            }
        }
        return false;
    }

    /** The first open survey, or all of them when asked, and how many are open. */
    Reply available(Call call) {
        List<JsonObject> open = open(call.session.customerId, call.text("BasedOn"));
        JsonArray list = new JsonArray();
        for (JsonObject s : open) {
            if (list.size() > 0 && !Json.bool(call.body, "AllAvailableSurveys")) break;
            list.add(Json.obj("SurveyId", Json.integer(s, "id", 0), "Name", Json.str(s, "name"), "SurveyType", Json.integer(s, "type", 0),
                    "AllowUserComment", Json.bool(s, "allowComment"), "Question", Json.str(s, "question"), "CallOut", Json.str(s, "callOut")));
        }
        return BankServer.ok(Json.obj("SurveyList", list, "TotalAvailable", open.size()));
    }

    /** Keeps the customer's answer to an open survey, or that the customer declined it. */
    Reply answer(Call call) {
        JsonObject survey = null;
        for (JsonObject s : open(call.session.customerId, null)) {
            if (Json.integer(s, "id", -1) == Json.integer(call.body, "SurveyId", -2)) survey = s;
        }
        if (survey == null) return BankServer.businessError("404", "There is no open survey " + call.text("SurveyId") + ".");
        boolean declined = Json.bool(call.body, "NoResponse");
        String response = call.text("UserResponse");
        if (!declined && (response == null || response.trim().isEmpty())) {
            return BankServer.businessError("400", "The survey needs an answer.");
        }
        Json.array(surveys(), "answers").add(Json.obj("customerId", call.session.customerId, "surveyId", Json.integer(survey, "id", 0),
                "response", declined ? null : response, "comment", call.text("UserComment"), "declined", declined,
                "trx", call.text("Trx"), "date", Store.now()));
        return BankServer.ok(Json.of(true));
    }
}

/*
 * Stand-in for the bank's server: the public calls the app makes while it starts and on its
 * pre-login screen (culture and currency settings, security configuration, release notes,
 * campaigns, pre-login widgets, push token, logs). Each answer is built from the settings in the
 * data and from the request.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import stubs.server.BankServer.Call;
import stubs.server.BankServer.Reply;

class StartRoutes {

    private final BankServer server;
    private final Store store;

    StartRoutes(BankServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.route("POST", "public/cultureSettings", this::cultureSettings);
        server.route("POST", "public/currenciesSettings", this::currencySettings);
        server.route("POST", "public/getSecurityConfigurations", this::securityConfigurations);
        server.route("GET", "public/latestUpdateNotes", this::latestUpdateNotes);
        server.route("POST", "private/notifications/GetCultures", this::cultures);
        server.route("GET", "public/CampaignPositions", this::campaignPositions);
        server.route("POST", "public/CampaignContent", this::campaignContent);
        server.route("POST", "public/CampaignResponse", this::campaignResponse);
        server.route("POST", "public/widgets/getWidgets", this::preLoginWidgets);
        server.route("POST", "public/notifications/updatepushtoken", this::updatePushToken);
        server.route("POST", "public/LogMultipleRequests", this::log);
        server.route("POST", "public/LogRequest", this::log);
    }

    /** The cultures of the data in the app's CultureSettings form. */
    Reply cultureSettings(Call call) {
        JsonArray list = new JsonArray();
        for (JsonObject c : Store.objects(Json.array(store.settings(), "cultures"))) {
            String iso = Json.str(c, "isoCode");
            list.add(Json.obj(
                    "ApplicationClient", "Mobile",
                    "ISOCode", iso,
                    "ISOCodeTwoWord", iso.split("-")[0],
                    "Active", true,
                    "Default", Json.bool(c, "default"),
                    "RightToLeft", Json.bool(c, "rightToLeft"),
                    "NumericDecimalSeparator", Json.str(c, "decimalSeparator"),
                    "NumericGroupSeparator", Json.str(c, "groupSeparator"),
                    "CurrencySymbol", true,
                    "CurrencySymbolText", Json.str(c, "currencySymbolText"),
                    "CurrencyDecimalSeparator", Json.str(c, "decimalSeparator"),
                    "CurrencyGroupSeparator", Json.str(c, "groupSeparator"),
                    "CurrencyDecimalDigits", 2,
                    "CurrencyToTheRight", true,
                    "DateFormat", Json.str(c, "dateFormat"),
                    "DateTimeSeparator", " ",
                    "TimeFormat", Json.str(c, "timeFormat")));
        }
        return BankServer.ok(Json.obj("Cultures", list));
    }

    /** The currencies of the data, keyed by their code. */
    Reply currencySettings(Call call) {
        JsonObject settings = new JsonObject();
        for (JsonObject c : Store.objects(Json.array(store.settings(), "currencies"))) {
            settings.add(Json.str(c, "code"), Json.obj(
                    "Code", Json.str(c, "code"),
                    "Name", Json.str(c, "name"),
                    "Exponent", Json.integer(c, "exponent", 2),
                    "Symbol", Json.str(c, "symbol")));
        }
        return BankServer.ok(Json.obj("Settings", settings));
    }

    Reply securityConfigurations(Call call) {
        JsonObject s = Json.object(store.settings(), "security");
        return BankServer.ok(Json.obj(
                "UserEngagementHub", Json.obj("Enabled", Json.bool(s, "surveysEnabled"), "MultipleSurveys", Json.bool(s, "multipleSurveys"),
                        "NoResponse", Json.bool(s, "surveysNoResponse")),
                "MultiStepEnable", Json.bool(s, "multiStepEnabled"),
                "questionsEnable", Json.bool(s, "questionsEnabled"),
                "questionsNumberGroups", Json.integer(s, "questionsGroups", 0),
                "questionsNumber", Json.integer(s, "questionsNumber", 0),
                "QuestionsPasswordRecoveryEnable", Json.bool(s, "questionsRecoveryEnabled"),
                "imagesEnable", Json.bool(s, "imagesEnabled"),
                "imagesCaptionEnable", false,
                "ImagesMinRequired", 0));
    }

    /** The newest release of the data (highest version number) and its notes. */
    Reply latestUpdateNotes(Call call) {
        JsonObject latest = null;
        JsonArray releases = Json.array(store.settings(), "releases");
        for (JsonObject r : Store.objects(releases)) {
            if (latest == null || compareVersions(Json.str(r, "number"), Json.str(latest, "number")) > 0) latest = r;
        }
        if (latest == null) return BankServer.ok(Json.obj("Count", 0));
        JsonArray notes = new JsonArray();
        for (JsonObject n : Store.objects(Json.array(latest, "notes"))) {
            notes.add(Json.obj("Title", Json.str(n, "title"), "Description", Json.str(n, "description"),
                    "IsPreview", String.valueOf(Json.bool(n, "preview")),
                    "ImagePhone", Json.str(n, "image"), "ImageTablet", Json.str(n, "image")));
        }
        return BankServer.ok(Json.obj(
                "Title", Json.str(latest, "title"),
                "Date", Json.str(latest, "date"),
                "Number", Json.str(latest, "number"),
                "IsMandatory", Json.bool(latest, "mandatory"),
                "ReleaseNotes", notes,
                "AndroidDownloadLink", Json.str(latest, "downloadLink"),
                "Count", releases.size()));
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0;
            int q = i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    /** The cultures in the older list form that the notification settings read. */
    Reply cultures(Call call) {
        JsonArray list = new JsonArray();
        int id = 1;
        for (JsonObject c : Store.objects(Json.array(store.settings(), "cultures"))) {
            list.add(Json.obj("IdCulture", id++, "Description", Json.str(c, "isoCode"),
                    "RTLEnabled", Json.bool(c, "rightToLeft"), "Enabled", true, "Text", Json.str(c, "isoCode")));
        }
        return BankServer.ok(Json.obj("culture", list));
    }

    static String positionId(int key) {
        return UUID.nameUUIDFromBytes(("position-" + key).getBytes(StandardCharsets.UTF_8)).toString();
    }

    Reply campaignPositions(Call call) {
        JsonArray list = new JsonArray();
        for (JsonObject p : Store.objects(Json.array(store.settings(), "campaignPositions"))) {
            int key = Json.integer(p, "key", 0);
            list.add(Json.obj("PositionId", positionId(key), "Description", Json.str(p, "description"),
                    "ChannelId", 8, "ChannelName", "Mobile", "PositionKey", key));
        }
        return BankServer.ok(Json.obj("ObledorPositions", list));
    }

    /** The campaigns placed at the positions the request asks for (one with "customers" only for those signed in). */
    Reply campaignContent(Call call) {
        Set<Integer> wanted = new HashSet<>();
        JsonElement positions = call.body.get("Positions");
        if (positions != null && positions.isJsonArray()) {
            for (JsonElement p : positions.getAsJsonArray()) wanted.add(p.getAsInt());
        }
        JsonArray list = new JsonArray();
        for (JsonObject c : Store.objects(Json.array(store.settings(), "campaigns"))) {
            int position = Json.integer(c, "positionKey", 0);
            if (!wanted.contains(position)) continue;
            if (c.has("customers") && (call.session == null || !Json.array(c, "customers").contains(Json.of(call.session.customerId)))) continue;
            int contentKey = Json.integer(c, "contentKey", 0);
            JsonArray content = new JsonArray();
            // a carousel holds one entry per item; any other campaign is one entry of its own
            for (JsonObject item : c.has("items") ? Store.objects(Json.array(c, "items")) : java.util.Collections.singletonList(c)) {
                content.add(Json.obj("Title", Json.str(item, "title"), "ContentDescription", Json.str(item, "text"),
                        "CtaLabel", Json.str(item, "ctaLabel"), "ClickUrl", Json.str(item, "clickUrl"), "ClickToReadMore", Json.str(item, "readMore")));
            }
            list.add(Json.obj(
                    "CampaignDescription", Json.str(c, "description"),
                    "ContentId", UUID.nameUUIDFromBytes(("content-" + contentKey).getBytes(StandardCharsets.UTF_8)).toString(),
                    "ContentKey", contentKey,
                    "CampaignId", UUID.nameUUIDFromBytes(("campaign-" + contentKey).getBytes(StandardCharsets.UTF_8)).toString(),
                    "PositionId", positionId(position),
                    "PositionKey", position,
                    "MediaTypeCode", Json.str(c, "mediaType"),
                    "IsDefault", false,
                    "Content", content,
                    "Video", new JsonArray()));
        }
        return BankServer.ok(Json.obj("CampaignsContent", list));
    }

    /** Records the user's answer to a campaign on the campaign itself. */
    Reply campaignResponse(Call call) {
        int contentKey = Json.integer(call.body, "ContentKey", -1);
        for (JsonObject c : Store.objects(Json.array(store.settings(), "campaigns"))) {
            if (Json.integer(c, "contentKey", 0) == contentKey) {
                Json.array(c, "responses").add(Json.obj("type", Json.str(call.body, "ResponseTypeKey"),
                        "user", Json.str(call.body, "UserId"), "date", Store.now()));
                return BankServer.ok(Json.obj("Success", true));
            }
        }
        return BankServer.businessError("404", "There is no campaign content " + contentKey + ".");
    }

    /** The widgets that were saved for the calling device. */
    Reply preLoginWidgets(Call call) {
        JsonObject device = device(call);
        JsonArray widgets = Json.array(device, "widgets");
        return BankServer.ok(Json.obj("Widgets", widgets, "Count", widgets.size()));
    }

    Reply updatePushToken(Call call) {
        String token = call.text("PushToken");
        if (token == null || token.isEmpty()) return BankServer.businessError("5", "The push token is missing.");
        device(call).addProperty("pushToken", token);
        return BankServer.ok(Json.of(true));
    }

    /** Counts the log entries the app uploads; nothing else is done with them. */
    Reply log(Call call) {
        JsonObject settings = store.settings();
        settings.addProperty("logEntries", Json.integer(settings, "logEntries", 0) + 1);
        return BankServer.ok(Json.obj("OperationResult", true));
    }

    /** The record of the device named by the ITSAPP-DEVICEID header, made on first use. */
    JsonObject device(Call call) {
        String id = call.header("ITSAPP-DEVICEID");
        if (id == null) id = "unknown";
        JsonObject devices = store.settings().getAsJsonObject("devices");
        if (devices == null) {
            devices = new JsonObject();
            store.settings().add("devices", devices);
        }
        if (!devices.has(id)) devices.add(id, new JsonObject());
        return devices.getAsJsonObject(id);
    }
}

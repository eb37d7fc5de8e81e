/*
 * Stand-in for the bank's server: the smaller calls around the dashboard. The customer's picture
 * (read and replaced), the number of operations waiting in the customer's cart, and the bank's
 * contents (texts by key or by group, and the contacts shown before login) are read from the data.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Base64;

import stubs.server.BankServer.Call;
import stubs.server.BankServer.Reply;

class CustomerRoutes {

    private final BankServer server;
    private final Store store;

    CustomerRoutes(BankServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.route("POST", "private/favorits/customerImage", this::image);
        server.route("POST", "private/favorits/insertCustomerImage", this::updateImage);
        server.route("POST", "private/cart/counter", this::cartCounter);
        server.route("POST", "public/content", this::content);
        server.route("POST", "public/contentByGroup", this::contentGroup);
        server.route("POST", "public/contacts", this::contacts);
    }

    Reply image(Call call) {
        JsonObject customer = store.customerById(call.session.customerId);
        String image = Json.str(customer, "image");
        if (image == null) return BankServer.businessError("404", "There is no picture of this customer.");
        return BankServer.ok(Json.of(image));
    }

    Reply updateImage(Call call) {
        String image = call.text("imageBase64");
        try {
            Base64.getMimeDecoder().decode(image);
        } catch (RuntimeException e) {
            return BankServer.businessError("400", "The picture is not Base64 data.");
        }
        store.customerById(call.session.customerId).addProperty("image", image);
        return BankServer.ok(Json.of(true));
    }

    Reply cartCounter(Call call) {
        JsonObject customer = store.customerById(call.session.customerId);
        return BankServer.ok(Json.obj("Count", Json.array(customer, "cart").size()));
    }

    static JsonObject content(JsonObject c) {
        return Json.obj("ContentId", Json.str(c, "key"), "Title", Json.str(c, "title"), "Description", Json.str(c, "text"),
                "ValueAsText", Json.str(c, "text"), "ValueAsHtml", "<p>" + Json.str(c, "text") + "</p>", "Link", Json.str(c, "link"),
                "ContentImage", Json.str(c, "image") == null ? null : Json.obj("Url", Json.obj("Large", Json.str(c, "image"),
                        "Landscape", Json.str(c, "image"), "Portrait", Json.str(c, "image"))));
    }

    /** The content with the asked key (in the asked module, when one is named). */
    Reply content(Call call) {
        for (JsonObject c : Store.objects(Json.array(store.settings(), "contents"))) {
            String module = call.text("ContentModule");
            if (Json.str(c, "key").equals(call.text("ContentKey")) && (module == null || module.equals(Json.str(c, "module")))) {
                return BankServer.ok(content(c));
            }
        }
        return BankServer.businessError("404", "There is no content " + call.text("ContentKey") + ".");
    }

    /** Every content of the asked module (group). */
    Reply contentGroup(Call call) {
        JsonArray list = new JsonArray();
        for (JsonObject c : Store.objects(Json.array(store.settings(), "contents"))) {
            if (Json.str(c, "module").equals(call.text("ContentModule"))) list.add(content(c));
        }
        return BankServer.ok(Json.obj("Content", list));
    }

    /** The bank's contacts (the "Contacts" contents), each described by its kind: phone, website, email, ... */
    Reply contacts(Call call) {
        JsonArray list = new JsonArray();
        for (JsonObject c : Store.objects(Json.array(store.settings(), "contents"))) {
            if (!"Contacts".equals(Json.str(c, "module"))) continue;
            JsonObject entry = content(c);
            entry.addProperty("Description", Json.str(c, "key"));
            list.add(entry);
        }
        return BankServer.ok(Json.obj("Content", list));
    }
}

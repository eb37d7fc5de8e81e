/*
 * Stand-in for the bank's server: the identity server under /identity/ that the app's OAuth
 * login (AppAuth) talks to. It publishes the OpenID discovery document, shows a login page at
 * the authorization endpoint that checks the alias and password of the data and sends the
 * browser back to the app with a code, trades codes (with their PKCE verifier) and refresh
 * tokens for access tokens (a refresh token sent for a biometric login, with its X-BiometricCode,
 * only once a device of the customer registered that access code), answers the user info of a
 * token, and ends sessions. The app then sends the access token to public/login, which starts the
 * bank session for its customer.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import stubs.server.BankServer.Call;
import stubs.server.BankServer.Reply;

class Identity {

    /** An authorization code waiting to be traded: its customer, redirect and PKCE challenge. */
    private static class Grant {
        String customerId, redirectUri, challenge, method;
    }

    private static final Map<String, Grant> codes = new HashMap<>();
    private static final Map<String, String> accessTokens = new HashMap<>();
    private static final Map<String, String> refreshTokens = new HashMap<>();

    private final BankServer server;
    private final Store store;

    Identity(BankServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.route("GET", "identity/.well-known/openid-configuration", this::discovery);
        // The key set is always empty, although discovery names RS256 for ID tokens; a real OpenID
        // provider publishes its signing keys here, and this stub signs nothing.
        server.route("GET", "identity/.well-known/jwks", call -> BankServer.json(200, Json.obj("keys", new JsonArray())));
        server.route("GET", "identity/connect/authorize", call -> page(call.query, null));
        server.route("POST", "identity/connect/authorize", this::authorize);
        server.route("POST", "identity/connect/token", this::token);
        server.route("GET", "identity/connect/userinfo", this::userInfo);
        server.route("GET", "identity/connect/endsession", this::endSession);
    }

    static synchronized String customerOfToken(String accessToken) {
        return accessTokens.get(accessToken);
    }

    static String base(Call call) {
        return "http://" + call.header("Host") + "/identity";
    }

    Reply discovery(Call call) {
        String base = base(call);
        JsonArray code = new JsonArray();
        code.add("code");
        JsonArray pub = new JsonArray();
        pub.add("public");
        JsonArray alg = new JsonArray();
        alg.add("RS256");
        JsonArray grants = new JsonArray();
        grants.add("authorization_code");
        grants.add("refresh_token");
        return BankServer.json(200, Json.obj("issuer", base,
                "authorization_endpoint", base + "/connect/authorize",
                "token_endpoint", base + "/connect/token",
                "userinfo_endpoint", base + "/connect/userinfo",
                "end_session_endpoint", base + "/connect/endsession",
                "jwks_uri", base + "/.well-known/jwks",
                "response_types_supported", code, "subject_types_supported", pub,
                "id_token_signing_alg_values_supported", alg, "grant_types_supported", grants));
    }

    /** The login page; it posts back the OAuth parameters with the alias and password. */
    static Reply page(Map<String, String> params, String problem) {
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><body><h1>Log in</h1>");
        if (problem != null) html.append("<p id=\"error\">").append(escape(problem)).append("</p>");
        html.append("<form method=\"post\" action=\"authorize\">");
        for (String name : new String[]{"client_id", "redirect_uri", "state", "scope", "response_type", "code_challenge", "code_challenge_method", "nonce"}) {
            if (params.get(name) != null) {
                html.append("<input type=\"hidden\" name=\"").append(name).append("\" value=\"").append(escape(params.get(name))).append("\">");
            }
        }
        String hint = params.getOrDefault("login_hint", params.getOrDefault("username", ""));
        html.append("<input name=\"username\" value=\"").append(escape(hint)).append("\">")
                .append("<input name=\"password\" type=\"password\"><button type=\"submit\">Log in</button></form></body></html>");
        Reply reply = new Reply();
        reply.contentType = "text/html; charset=utf-8";
        reply.body = html.toString();
        return reply;
    }

    static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
    }

    /** Checks the alias and password; on success sends the browser back with a code. */
    Reply authorize(Call call) {
        Map<String, String> form = call.form();
        JsonObject customer = store.customerByAlias(form.get("username"));
        if (customer == null || !Secrets.loginPasswordMatches(form.get("password"), Json.str(customer, "alias"), Json.str(customer, "password"))) {
            return page(form, "The alias or the password is wrong.");
        }
        if (Json.bool(customer, "blocked")) return page(form, "This user is blocked (lock).");
        // The redirect_uri and client_id are taken as sent and never matched against a registered
        // client, which OAuth 2.0 requires of a real authorization server.
        String redirect = form.get("redirect_uri");
        if (redirect == null) return page(form, "The request has no redirect_uri.");
        Grant grant = new Grant();
        grant.customerId = Json.str(customer, "customerId");
        grant.redirectUri = redirect;
        grant.challenge = form.get("code_challenge");
        grant.method = form.get("code_challenge_method");
        String code = UUID.randomUUID().toString();
        synchronized (Identity.class) {
            codes.put(code, grant);
        }
        StringBuilder location = new StringBuilder(redirect).append(redirect.contains("?") ? "&" : "?").append("code=").append(code);
        if (form.get("state") != null) location.append("&state=").append(encode(form.get("state")));
        Reply reply = new Reply();
        reply.status = 302;
        return reply.header("Location", location.toString());
    }

    /** Trades a code (checking its redirect and PKCE verifier) or a refresh token for tokens. */
    Reply token(Call call) {
        Map<String, String> form = call.form();
        String customerId;
        synchronized (Identity.class) {
            if ("authorization_code".equals(form.get("grant_type"))) {
                Grant grant = codes.remove(form.get("code"));
                if (grant == null) return tokenError("invalid_grant", "The code is not valid.");
                // A missing redirect_uri passes here, whereas OAuth 2.0 requires it at the token
                // endpoint whenever the authorization request carried one.
                if (form.get("redirect_uri") != null && !form.get("redirect_uri").equals(grant.redirectUri)) {
                    return tokenError("invalid_grant", "The redirect_uri differs from the authorization request's.");
                }
                if (grant.challenge != null && !grant.challenge.equals(challengeOf(form.get("code_verifier"), grant.method))) {
                    return tokenError("invalid_grant", "The code_verifier does not match.");
                }
                customerId = grant.customerId;
            } else if ("refresh_token".equals(form.get("grant_type"))) {
                customerId = refreshTokens.get(form.get("refresh_token"));
                if (customerId == null) return tokenError("invalid_grant", "The refresh token is not valid.");
                if (form.get("X-BiometricCode") != null && !registered(customerId, form.get("X-BiometricCode"))) {
                    return tokenError("invalid_grant", "This access code is not registered on a device of the customer.");
                }
                refreshTokens.remove(form.get("refresh_token"));
            } else {
                return tokenError("unsupported_grant_type", "Grant type " + form.get("grant_type") + " is not supported.");
            }
            String access = UUID.randomUUID().toString().replace("-", "");
            String refresh = UUID.randomUUID().toString().replace("-", "");
            accessTokens.put(access, customerId);
            refreshTokens.put(refresh, customerId);
            // Unlike an OpenID Connect provider, this answer has no id_token; and although
            // expires_in says 3600 seconds, nothing here expires a token, so access and refresh
            // tokens last until endSession or a refresh removes them.
            return BankServer.json(200, Json.obj("access_token", access, "token_type", "Bearer", "expires_in", 3600,
                    "refresh_token", refresh, "scope", form.getOrDefault("scope", "openid")));
        }
    }

    /** Whether a device of the customer registered an access code of this type (a fingerprint) in the settings. */
    boolean registered(String customerId, String type) {
        for (JsonObject code : Store.objects(Json.array(store.customerById(customerId), "deviceAccessCodes"))) {
            if (String.valueOf(Json.integer(code, "type", 0)).equals(type)) return true;
        }
        return false;
    }

    static Reply tokenError(String error, String description) {
        return BankServer.json(400, Json.obj("error", error, "error_description", description));
    }

    static String challengeOf(String verifier, String method) {
        if (verifier == null) return null;
        if (!"S256".equals(method)) return verifier;
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(digest);
        } catch (Exception e) {
            return null;
        }
    }

    Reply userInfo(Call call) {
        String authorization = call.header("Authorization");
        String customerId = authorization == null ? null : customerOfToken(authorization.replaceFirst("(?i)^bearer\\s+", "").trim());
        if (customerId == null) return BankServer.json(401, Json.obj("error", "invalid_token"));
        JsonObject customer = store.customerById(customerId);
        return BankServer.json(200, Json.obj("sub", customerId, "name", Json.str(customer, "name"),
                "alias", Json.str(customer, "alias"), "email", Json.str(customer, "email"), "idp", "local"));
    }

    /** Ends the identity session: the customer's tokens stop working; back to the app if asked. */
    Reply endSession(Call call) {
        // The post_logout_redirect_uri is followed without being matched to a registered URI,
        // which OpenID Connect logout requires.
        String redirect = call.query.get("post_logout_redirect_uri");
        String hint = call.query.get("id_token_hint");
        synchronized (Identity.class) {
            if (hint != null) {
                // The id_token_hint is looked up as an access token, because this stub issues no
                // ID tokens; OpenID Connect logout expects an ID token here.
                String customerId = accessTokens.get(hint);
                accessTokens.values().removeIf(id -> id.equals(customerId));
                refreshTokens.values().removeIf(id -> id.equals(customerId));
            }
        }
        Reply reply = new Reply();
        if (redirect == null) {
            reply.contentType = "text/html; charset=utf-8";
            reply.body = "<!DOCTYPE html><html><body><p>You have left.</p></body></html>";
            return reply;
        }
        reply.status = 302;
        String state = call.query.get("state");
        return reply.header("Location", redirect + (state == null ? "" : (redirect.contains("?") ? "&" : "?") + "state=" + encode(state)));
    }

    static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (Exception e) {
            return text;
        }
    }
}

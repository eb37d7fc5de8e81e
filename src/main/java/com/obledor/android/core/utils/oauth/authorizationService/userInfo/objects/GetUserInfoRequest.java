/*
 * Holds the userinfo endpoint URL and the Authorization header value; the token is sent exactly as
 * stored, so it must already carry any scheme prefix.
 */
package com.obledor.android.core.utils.oauth.authorizationService.userInfo.objects;

public class GetUserInfoRequest {
    public String userInfoEndpoint;
    public String bearerToken;

    public GetUserInfoRequest(String userInfoEndpoint, String bearerToken) {
        this.userInfoEndpoint = userInfoEndpoint;
        this.bearerToken = bearerToken;
    }

    public String getBearerToken() {
        return bearerToken;
    }

    public String getUserInfoEndpoint() {
        return userInfoEndpoint;
    }
}

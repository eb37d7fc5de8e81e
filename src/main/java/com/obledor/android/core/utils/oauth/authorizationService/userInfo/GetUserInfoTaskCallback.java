/*
 * Callback that receives a fetched UserInfo, or null when the request failed.
 */
package com.obledor.android.core.utils.oauth.authorizationService.userInfo;

import com.obledor.android.core.utils.oauth.authorizationService.userInfo.objects.UserInfo;

public interface GetUserInfoTaskCallback {
    void onTaskCompleted(UserInfo userInfo);
}

/*
 * Wraps AppAuth's AuthorizationService so that it is created with the application context from
 * CoreApplicationClass, and adds a user-info call that runs a GetUserInfoAsyncTask.
 */
package com.obledor.android.core.utils.oauth.authorizationService;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.utils.oauth.authorizationService.userInfo.GetUserInfoAsyncTask;
import com.obledor.android.core.utils.oauth.authorizationService.userInfo.GetUserInfoTaskCallback;
import com.obledor.android.core.utils.oauth.authorizationService.userInfo.objects.GetUserInfoRequest;

import net.openid.appauth.AppAuthConfiguration;
import net.openid.appauth.AuthorizationService;

public class EbkAuthorizationService extends AuthorizationService {
    public EbkAuthorizationService(AppAuthConfiguration configuration) {
        super(CoreApplicationClass.getInstance().getContext(), configuration);
    }

    /**
     * Returns at once; the outcome reaches the callback through the task rather than as a return
     * value.
     */
    public void getUserInfo(GetUserInfoRequest userInfoRequest, GetUserInfoTaskCallback callback) {
        new GetUserInfoAsyncTask(userInfoRequest, callback).execute();
    }
}

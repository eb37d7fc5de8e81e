/*
 * Fetches the userinfo document on a background thread and hands the parsed result to a callback
 * on the UI thread. doInBackground opens a connection to the request's endpoint with its token as
 * the Authorization header, reads the whole body as UTF-8 and wraps it in UserInfo; onPostExecute
 * then passes that result, possibly null, to the callback once.
 */
package com.obledor.android.core.utils.oauth.authorizationService.userInfo;

import android.net.Uri;
import android.os.AsyncTask;

import com.obledor.android.core.utils.oauth.authorizationService.ServiceUtils;
import com.obledor.android.core.utils.oauth.authorizationService.userInfo.objects.GetUserInfoRequest;
import com.obledor.android.core.utils.oauth.authorizationService.userInfo.objects.UserInfo;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;

import okio.Okio;

public class GetUserInfoAsyncTask extends AsyncTask<Void, Void, UserInfo> {

    public GetUserInfoTaskCallback callback;
    public GetUserInfoRequest request;

    public GetUserInfoAsyncTask(GetUserInfoRequest request, GetUserInfoTaskCallback callback) {
        this.callback = callback;
        this.request = request;
    }

    @Override
    public UserInfo doInBackground(Void... voids) {
        UserInfo userInfo = null;
        try{
            HttpURLConnection urlConnection = ServiceUtils.getOpenConnection(Uri.parse(request.getUserInfoEndpoint()));
            urlConnection.setRequestProperty("Authorization", request.getBearerToken());
            // Redirects are not followed, so the Authorization header is not carried to a redirect
            // target.
            urlConnection.setInstanceFollowRedirects(false);

            InputStream in = urlConnection.getInputStream();
            // The whole body is read into one string; a connection or read failure throws
            // IOException and ends in a null result.
            String jsonString = Okio.buffer(Okio.source(in)).readString(StandardCharsets.UTF_8);

            userInfo = new UserInfo(jsonString);
        }
        catch (IOException e) {
            // userInfo stays null; onPostExecute calls the callback once with null on the UI thread.
            userInfo = null;
        }
        return userInfo;
    }

    @Override
    public void onPostExecute(UserInfo userInfo) {
        super.onPostExecute(userInfo);

        callback.onTaskCompleted(userInfo);
    }
}

/*
 * Builds two sample push payloads as string maps, one with "Subject"/"Text" keys and one with
 * "title"/"body"/"internalURL" keys, and parses each with PushNotificationData. One button writes
 * the parsed title, body and, for the second payload, the Android internal URL into two TextViews,
 * so the two key sets can be compared. The other button starts SplashScreenActivity with the
 * second payload's internal link as an extra.
 */
package com.obledor.android.ebankitdemo.samples;

import android.content.Intent;
import android.obledor.com.uicomponents.button.EbkButton;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obledor.android.ebankitdemo.Public.SplashScreenActivity;
import com.obledor.android.ebankitdemo.Public.pushNotifications.PushNotificationData;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;

import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class CampaignsPushLogicTestSample extends BaseFragment {


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_campaigns_push_sample, container, false);

        TextView data1TV = v.findViewById(R.id.dataJsonOldTv);
        TextView data2TV = v.findViewById(R.id.dataJsonNewTv);
        EbkButton convertMapToJsonBtn = v.findViewById(R.id.mapJsonAndInternalConvertBt);
        EbkButton goToAppBt = v.findViewById(R.id.goToAppBt);

        Map<String, String> remoteMessage = new LinkedHashMap<>();
        remoteMessage.put("Subject", "Subject");
        remoteMessage.put("Text", "Text Text");

        Map<String, String> remoteMessageNew = new LinkedHashMap<>();
        remoteMessageNew.put("title", "title");
        remoteMessageNew.put("body", "body body");
        // The query of this link carries AndroidMenuId and AndroidMenuUrl parameters.
        remoteMessageNew.put("internalURL", "obledorApp://OpenPage?AndroidMenuId=33548&AndroidMenuUrl=productsListPage");

        convertMapToJsonBtn.setOnClickListener(view -> {
            // Both payloads are parsed again on every click. String concatenation prints "null"
            // for any getter that returns null, which shows which keys PushNotificationData did
            // not pick up.
            PushNotificationData notificationData = new PushNotificationData(remoteMessage);
            data1TV.setText(notificationData.getTitle() + " " + notificationData.getBody());

            PushNotificationData notificationData1 = new PushNotificationData(remoteMessageNew);
            data2TV.setText(notificationData1.getTitle() + " " + notificationData1.getBody() + " " + notificationData1.getInternalURLAndroid());
        });

        goToAppBt.setOnClickListener(view -> {
            // The payload is parsed here as well, so this button works without pressing the
            // convert button first.
            PushNotificationData notificationData1 = new PushNotificationData(remoteMessageNew);
            // isBlank is true for null, empty or whitespace-only text, so nothing starts when no
            // internal URL was found.
            if (!StringUtils.isBlank(notificationData1.getInternalURLAndroid())) {
                Intent intent = new Intent(getActivity(), SplashScreenActivity.class);
                // If a SplashScreenActivity already exists in the task, the activities above it
                // are cleared instead of another copy being stacked on top.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("pushNotificationInternalLink", notificationData1.getInternalURLAndroid());
                startActivity(intent);
            }
        });

        return v;
    }
}

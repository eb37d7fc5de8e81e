/*
 * Provides the shared base for campaign view builders: subclasses implement createCampaignView to
 * fill a container with campaign content, and use the protected helpers to reset the container,
 * fill or hide text and buttons, and attach click handlers. A click handler first reports the
 * click to the stored campaignEventListener, then either opens a web address in an external viewer
 * or, for in-app redirect links, moves to a named application page. Because the handlers read
 * campaignEventListener only when a click happens, a subclass must assign it before any handled
 * click fires.
 */
package com.obledor.android.ebankitdemo.components.campaigns;

import android.content.Context;
import android.content.Intent;
import android.obledor.com.uicomponents.button.EbkButton;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.obledor.android.ebankitdemo.MobileApplicationClass;
import com.obledor.android.ebankitdemo.Public.login.LoginActivity;
import com.obledor.android.ebankitdemo.baseComponents.BaseActivity;
import com.obledor.android.ebankitdemo.navigation.constants.ApplicationPageTag;
import com.obledor.android.ebankitdemo.navigation.helpers.ApplicationPageManager;
import com.obledor.android.ebankitdemo.objects.CampaignObject;

import java.util.List;

public abstract class CampaignViewAdapter {

    /**
     * Read at click time rather than when the handler is attached, so the value stored at that
     * moment receives the Banner, KnowMore or Cta callback.
     */
    protected CampaignEventListener campaignEventListener;

    /**
     * Remove all previous views from {@param viewGroup} and inflate {@param layout}
     * This is needed if a view needs to be recreated so the views created previously will be
     * removed.
     */
    protected View inflateLayout(ViewGroup viewGroup, LayoutInflater inflater, int layout) {
        View view;
        viewGroup.removeAllViews();
        // attachToRoot is false, so the inflated root is returned and then added once by hand,
        // while passing the parent still lets the layout's own layout params be resolved against
        // it.
        view = inflater.inflate(layout, viewGroup, false);
        viewGroup.addView(view);
        return view;
    }

    /**
     * Attaches a handler only when url is non-empty; an empty or null url leaves the view's
     * existing click behaviour untouched. clickType only decides which listener callback is
     * reported before the url is acted on.
     */
    protected void setOpenUrlClickListener(Context context, View view, String url, ClickType clickType) {
        if (!TextUtils.isEmpty(url)) {
            view.setOnClickListener(view1 -> {
                // The event is reported before any navigation, so a click is recorded even when
                // the url later turns out to be neither a web address nor a redirect link.
                switch (clickType) {
                    case Banner:
                        campaignEventListener.onBannerClick();
                        break;
                    case KnowMore:
                        campaignEventListener.onKnowMoreClick();
                        break;
                    case Cta:
                        campaignEventListener.onCtaClick();
                        break;
                }
                // Web addresses take priority: a url matching Android's WEB_URL pattern is opened
                // externally even if it also contains the redirect marker.
                if (Patterns.WEB_URL.matcher(url).matches()) {
                    //regex url matches
                    Uri uri = Uri.parse(url);
                    if (!url.startsWith("http://") && !url.startsWith("https://")) {
                        uri = Uri.parse("http://" + url);
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    context.startActivity(intent);
                } else if (url != null && url.contains("obledorApp")) {
                    //campaign redirect url
                    String[] urlParts = url.split("AndroidMenuUrl");
                    // split drops trailing empty strings, so a url that ends with the marker
                    // yields one part and nothing happens; if the marker appears twice, only the
                    // text between the first two occurrences is used.
                    if (urlParts.length > 1) {
                        // For "obledorApp?AndroidMenuUrl=Transfers&x=1", the text after the marker
                        // is "=Transfers&x=1", which becomes "Transfers".
                        String urlPage = urlParts[1].split("&")[0].replace("=", "");
                        // Names that ApplicationPageTag does not recognise end the handler
                        // silently, before any activity is looked up.
                        if (ApplicationPageTag.isUnknown(urlPage)) {
                            return;
                        }
                        // When the login screen is on top, the page is stored as a pending
                        // internal link and the screen is switched to its LOGIN state instead of
                        // navigating at once; the existence check here goes through
                        // ApplicationPageManager statically rather than through an activity's
                        // manager.
                        if (MobileApplicationClass.getInstance().getTopActivity() instanceof LoginActivity) {
                            LoginActivity loginActivity = (LoginActivity) MobileApplicationClass.getInstance().getTopActivity();
                            ApplicationPageTag pageTag = ApplicationPageTag.fromString(urlPage);
                            if (ApplicationPageManager.existApplicationPage(pageTag)) {
                                loginActivity.setInternalLinkPage(pageTag);
                                loginActivity.setCurrentLoginScreenType(LoginActivity.LoginScreenType.LOGIN);
                                loginActivity.updateUIByScreenType();
                            }
                        } else {
                            // Any other top activity is cast to BaseActivity and navigates
                            // directly if its own page manager knows the page.
                            BaseActivity baseActivity = (BaseActivity) MobileApplicationClass.getInstance().getTopActivity();
                            ApplicationPageTag pageTag = ApplicationPageTag.fromString(urlPage);
                            if (baseActivity.getApplicationPageManager().existApplicationPage(pageTag)) {
                                baseActivity.goToFragment(pageTag);
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Empty or null text hides the button with GONE, so it takes no layout space; this method
     * never sets VISIBLE, so a button hidden earlier stays hidden even if later given text.
     */
    protected void setButtonText(EbkButton button, String text) {
        if (!TextUtils.isEmpty(text)) {
            button.setText(text);
        } else {
            button.setVisibility(View.GONE);
        }
    }

    /**
     * Same rule as setButtonText, applied to plain text views.
     */
    protected void setStringInView(TextView textView, String text) {
        if (!TextUtils.isEmpty(text)) {
            textView.setText(text);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * Each subclass builds the views for one media type inside containerLayout and must store the
     * passed listener in campaignEventListener for the click helpers to report to it.
     */
    public abstract void createCampaignView(CampaignMediaType campaignMediaType, Fragment fragment, ViewGroup containerLayout,
                                            List<CampaignObject> campaignObjectList, CampaignEventListener campaignEventListener);

    /**
     * Selects which CampaignEventListener callback a click handler reports.
     */
    public enum ClickType {
        Banner, KnowMore, Cta
    }

}

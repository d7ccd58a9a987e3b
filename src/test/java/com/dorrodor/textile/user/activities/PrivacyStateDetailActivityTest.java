/*
 * Checks that the two linked titles in the login screen's agreement text each open a detail screen
 * that shows the title and loads the matching Config address into its WebView. The test reads the
 * clickable spans from the text view. For each one, follow taps it, opens the next started
 * activity as a PrivacyStateDetailActivity and searches that screen's view tree with page for the
 * WebView whose last loaded url is compared.
 */
package com.dorrodor.textile.user.activities;

import static com.pririvel.omsapp.AppTestSupport.nextStarted;
import static com.pririvel.omsapp.AppTestSupport.open;
import static com.pririvel.omsapp.AppTestSupport.root;
import static com.pririvel.omsapp.AppTestSupport.route;
import static com.pririvel.omsapp.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.dorrodor.textile.user.R;
import com.jalrator.textile.common.config.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The agreement and privacy policy pages the links of the login screen open.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacyStateDetailActivityTest {

    /**
     * Searches the view tree depth first, checking a view before its children and children in
     * index order, and returns the first WebView found. It returns null when the subtree holds
     * none, so a detail screen without a page leaves follow with null.
     */
    private static WebView page(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = page(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Taps the link and checks that the page it opens has the link's title and Config's page.
     */
    private static void follow(TextView text, ClickableSpan link, String title, String url) {
        Spanned spanned = (Spanned) text.getText();
        // The span must cover exactly the title inside the 《》 brackets, so a span that is off by
        // even one character fails here before any tap.
        assertEquals("《" + title + "》", spanned.subSequence(spanned.getSpanStart(link), spanned.getSpanEnd(link)).toString());
        link.onClick(text);
        PrivacyStateDetailActivity detail = open(nextStarted());
        text(root(detail), title);
        assertEquals(url, shadowOf(page(root(detail))).getLastLoadedUrl());
    }

    @Test
    public void agreementLinksOpenTheAgreementAndThePrivacyPolicy() {
        LoginActivity login = route("LoginActivity");
        TextView agreement = login.findViewById(R.id.tv_arrangement);
        // The test relies on the first span being the user agreement and the second the privacy
        // policy.
        ClickableSpan[] links = ((Spanned) agreement.getText()).getSpans(0, agreement.length(), ClickableSpan.class);

        follow(agreement, links[0], "用户协议", Config.agreementUrlCn);
        follow(agreement, links[1], "隐私权政策", Config.privacyPolicyUrlCn);
    }
}

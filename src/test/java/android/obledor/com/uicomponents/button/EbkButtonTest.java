/*
 * Builds an EbkButton from a Robolectric attribute set, as layout inflation would, and checks that
 * standard View attributes end up on the inner view found by R.id.ebkButton rather than on the
 * outer widget. setUp gives each test a themed, fully set-up activity. The click test builds the
 * button on a wrapping context that declares the handler method named by the attribute.
 */
package android.obledor.com.uicomponents.button;

import android.content.Context;
import android.content.ContextWrapper;
import android.obledor.com.uicomponents.R;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

/** The button inflated from a layout's attributes: those of View go to the inner Button. */
@RunWith(RobolectricTestRunner.class)
public class EbkButtonTest {

    private AppCompatActivity activity;

    @Before
    public void setUp() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme goes on the activity before setup() drives it through onCreate, so creation
        // already runs with it.
        controller.get().setTheme(R.style.AppTheme);
        activity = controller.setup().get();
    }

    @Test
    public void contentDescriptionOfTheLayoutGoesToTheButton() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.contentDescription, "Pay now").build();
        EbkButton ebkButton = new EbkButton(activity, attrs);
        // The description is read from the inner button, not from the EbkButton itself.
        assertEquals("Pay now", ebkButton.findViewById(R.id.ebkButton).getContentDescription());
    }

    @Test
    public void clickHandlerOfTheLayoutIsCalledOnAClick() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.onClick, "onPay").build();
        // android:onClick names a method that is looked up on the view's context, so the button is
        // built on Screen, whose onPay takes the single View parameter such a handler needs.
        Screen screen = new Screen(activity);
        EbkButton ebkButton = new EbkButton(screen, attrs);
        ebkButton.findViewById(R.id.ebkButton).performClick();
        // Expects the outer EbkButton as the handler's argument, not the inner button that
        // received the click.
        assertSame(ebkButton, screen.clicked);
    }

    /** The context that declares the layout's click handler. */
    public static class Screen extends ContextWrapper {
        /**
         * Stays null until onPay runs, so a handler that is never called fails the assertSame.
         */
        View clicked;

        public Screen(Context base) {
            super(base);
        }

        public void onPay(View view) {
            clicked = view;
        }
    }
}

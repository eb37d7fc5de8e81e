/*
 * A WebView that asks its parents not to intercept touch events, so gestures and over-scrolls
 * inside the page stay with the web view instead of being taken by an enclosing scrolling
 * container.
 */
package android.obledor.com.uicomponents.webView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public class EbkTouchWebView extends WebView {

    public EbkTouchWebView(Context context) { super(context); }

    public EbkTouchWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EbkTouchWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Events without pointer id 0 go straight to WebView handling without changing the
        // parent's interception.
        if (ev.findPointerIndex(0) == -1) {
            return super.onTouchEvent(ev);
        }
        requestDisallowInterceptTouchEvent(ev.getPointerCount() >= 1);
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        requestDisallowInterceptTouchEvent(true);
    }
}

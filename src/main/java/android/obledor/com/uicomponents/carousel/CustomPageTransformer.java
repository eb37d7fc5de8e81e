/*
 * Scales each carousel page in both axes by its distance from the centre position, so the centred
 * page shows at full size and its neighbours appear smaller.
 */
package android.obledor.com.uicomponents.carousel;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class CustomPageTransformer implements ViewPager.PageTransformer {
    private ViewPager vp;

    @Override
    public void transformPage(View page, float position) {
        if (vp == null) {
            // The parent pager is looked up once, on the first page transformed, and kept for
            // later calls.
            vp = (ViewPager) page.getParent();
        }

        // Scale is 1 - |offset| from the centre. An offset of 0.25 gives 0.75.
        page.setScaleY(1.0F - Math.abs(position));
        page.setScaleX(1.0F - Math.abs(position));
    }

}

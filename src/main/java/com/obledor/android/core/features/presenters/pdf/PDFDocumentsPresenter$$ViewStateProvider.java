/*
 * Returns a new PDFDocumentsView$$State each time Moxy asks for a view state, so each presenter
 * gets its own state object between it and its views.
 */
package com.obledor.android.core.features.presenters.pdf;

import com.obledor.android.core.features.views.pdf.PDFDocumentsView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class PDFDocumentsPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new PDFDocumentsView$$State();
    }
}

/*
 * Supplies the presenter wiring for PdfEmailUtils: getPresenterFields returns one PresenterField
 * per injected presenter, and each field both creates its presenter and assigns it back into the
 * fragment. The fragment's own two fields come first, followed by every field its BaseFragment
 * binder reports, so presenters declared in the parent class are wired as well.
 */
package com.obledor.android.ebankitdemo.components.bottomMenu;

import com.obledor.android.core.features.presenters.email.EmailDocumentsPresenter;
import com.obledor.android.core.features.presenters.pdf.PDFDocumentsPresenter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class PdfEmailUtils$$PresentersBinder extends PresenterBinder<PdfEmailUtils> {

    @Override
    public List<PresenterField<? super PdfEmailUtils>> getPresenterFields() {

        // Capacity 2 only sizes the list for the two local fields; addAll below grows it for the
        // inherited ones.
        List<PresenterField<? super PdfEmailUtils>> result = new ArrayList<>(2);

        result.add(new EmailDocumentsPresenterBinder());
        result.add(new PdfDocumentsPresenterBinder());
        result.addAll(new BaseFragment$$PresentersBinder().getPresenterFields());
        return result;
    }


    public class EmailDocumentsPresenterBinder extends PresenterField<PdfEmailUtils> {

        public EmailDocumentsPresenterBinder() {
            super("emailDocumentsPresenter", null, EmailDocumentsPresenter.class);
        }

        @Override
        public void bind(PdfEmailUtils target, MvpPresenter presenter) {
            // bind receives a raw MvpPresenter, so this cast must match the class passed to the
            // constructor; it writes the package-private field directly.
            target.emailDocumentsPresenter = (EmailDocumentsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(PdfEmailUtils target) {
            return new EmailDocumentsPresenter();
        }
    }

    public class PdfDocumentsPresenterBinder extends PresenterField<PdfEmailUtils> {

        public PdfDocumentsPresenterBinder() {
            super("pdfDocumentsPresenter", null, PDFDocumentsPresenter.class);
        }

        @Override
        public void bind(PdfEmailUtils target, MvpPresenter presenter) {
            target.pdfDocumentsPresenter = (PDFDocumentsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(PdfEmailUtils target) {
            return new PDFDocumentsPresenter();
        }
    }
}

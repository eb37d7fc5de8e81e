/*
 * Serializable arguments for the conclusion documents page: the document list to show and an
 * Integer identifying a manager instance.
 */
package com.obledor.android.ebankitdemo.Private.accountOpening.pageArgs;

import com.obledor.android.ebankitdemo.Private.accountOpening.documents.AccountOpeningDocument;

import java.io.Serializable;
import java.util.ArrayList;

public class AccountOpeningConclusionDocumentsPageArgs implements Serializable {
    private ArrayList<AccountOpeningDocument> documentsList;
    /**
     * Nullable Integer, exposed through getManagerInstanceId but labelled managerFragment in the
     * constructor and in toString.
     */
    private Integer managerInstanceId;

    /**
     * Keeps the given list reference, so later changes to that list show through getDocumentsList.
     */
    public AccountOpeningConclusionDocumentsPageArgs(ArrayList<AccountOpeningDocument> documentsList, Integer managerFragment) {
        this.documentsList = documentsList;
        this.managerInstanceId = managerFragment;
    }

    public ArrayList<AccountOpeningDocument> getDocumentsList() {
        return documentsList;
    }

    public Integer getManagerInstanceId() {
        return managerInstanceId;
    }

    /**
     * Documents print with Object's default toString, since AccountOpeningDocument does not
     * override it.
     */
    @Override
    public String toString() {
        return "AccountOpeningConclusionDocumentsPageArgs{" +
                "documentsList=" + documentsList +
                ", managerFragment=" + managerInstanceId +
                '}';
    }
}

/*
 * Holds one document of the account opening flow: its server id, type, upload state, file names
 * and the resource ids used to display it. DocumentMapper builds instances from server data, and
 * the class is Serializable so lists of them can travel inside page arguments. Equality depends on
 * the document type alone.
 */
package com.obledor.android.ebankitdemo.Private.accountOpening.documents;

import java.io.Serializable;

public class AccountOpeningDocument implements Serializable {
    /**
     * Copied from the server document's id.
     */
    private int numericalId;
    private AccountOpeningDocumentType type;
    private boolean alreadyUploaded;
    private String fileName;
    /**
     * fileName2 and fileName3 are not constructor parameters; they start as null and change only
     * through their setters.
     */
    private String fileName2;
    private String fileName3;
    /**
     * Drawable resource id chosen by DocumentMapper from the type.
     */
    private int iconId;
    /**
     * String resource id for the title, or -1 when DocumentMapper has no title for the type, as
     * for UNKNOWN.
     */
    private int title;
    /**
     * String resource id, or -1 for every type except ID_CARD and PROOF_OF_ADDRESS.
     */
    private int description;

    public AccountOpeningDocument(int numericalId,
                                  AccountOpeningDocumentType type,
                                  boolean alreadyUploaded,
                                  String fileName,
                                  int iconId,
                                  int title,
                                  int description) {
        this.numericalId = numericalId;
        this.type = type;
        this.alreadyUploaded = alreadyUploaded;
        this.fileName = fileName;
        this.fileName2 = fileName2;
        this.fileName3 = fileName3;
        this.iconId = iconId;
        this.title = title;
        this.description = description;
    }

    public int getNumericalId() {
        return numericalId;
    }

    public AccountOpeningDocumentType getType() {
        return type;
    }

    public boolean wasAlreadyUploaded() {
        return alreadyUploaded;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileName2() {
        return fileName2;
    }

    public String getFileName3() {
        return fileName3;
    }

    public void setFileName2(String fileName2) {
        this.fileName2 = fileName2;
    }

    public void setFileName3(String fileName3) {
        this.fileName3 = fileName3;
    }

    public int getIconId() {
        return iconId;
    }

    public int getTitle() {
        return title;
    }

    public int getDescription() {
        return description;
    }

    /**
     * Two documents are equal when their types carry the same value string, whatever their ids or
     * file names; for example, any two UNKNOWN documents are equal. Both types must be non-null,
     * which DocumentMapper ensures because findByValue falls back to UNKNOWN.
     */
    @Override
    public boolean equals(Object o) {

        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AccountOpeningDocument document2 = (AccountOpeningDocument) o;
        return this.getType().getValue().equals(document2.getType().getValue());
    }
}

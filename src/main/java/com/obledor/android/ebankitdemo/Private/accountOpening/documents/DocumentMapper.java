/*
 * Converts server MetaDocument objects into AccountOpeningDocument objects for the UI. mapDocument
 * resolves the type from the external reference id, then derives the icon, title and description
 * resource ids from that type through three private switches. mapDocuments applies mapDocument to
 * each element of a list.
 */
package com.obledor.android.ebankitdemo.Private.accountOpening.documents;

import com.obledor.android.core.model.network.objects.productSubscription.MetaDocument;
import com.obledor.android.ebankitdemo.R;

import java.util.ArrayList;
import java.util.List;

public class DocumentMapper {

    /**
     * An unrecognized external reference id yields UNKNOWN, which then selects the fallback icon
     * and -1 for both title and description.
     */
    public AccountOpeningDocument mapDocument(MetaDocument metaDocument) {
        AccountOpeningDocumentType type = AccountOpeningDocumentType.findByValue(metaDocument.getExternalReferenceId());
        return new AccountOpeningDocument(
                metaDocument.getId(),
                type,
                metaDocument.getAlreadyUploaded(),
                metaDocument.getFilename(),
                mapIcon(type),
                mapTitle(type),
                mapDescription(type));
    }

    /**
     * Four of the six known types share the PDF icon; only ID_CARD and PROOF_OF_ADDRESS get their
     * own icon, and UNKNOWN falls to the default.
     */
    private static int mapIcon(AccountOpeningDocumentType type) {

        switch (type) {
            case TERMS_AND_CONDITIONS:
                return R.drawable.ic_share_pdf;
            case PRICE_LIST:
                return R.drawable.ic_share_pdf;
            case CONTRACT:
                return R.drawable.ic_share_pdf;
            case ID_CARD:
                return R.drawable.ic_doc_id;
            case PROOF_OF_ADDRESS:
                return R.drawable.ic_doc_address;
            case ACCOUNT_OPENING_PROOF:
                return R.drawable.ic_share_pdf;
            default:
                return R.drawable.ic_tr_other;
        }
    }

    /**
     * -1 marks "no title" and is not a valid resource id, so it must not be passed to resource
     * lookups.
     */
    private static int mapTitle(AccountOpeningDocumentType type) {

        switch (type) {
            case TERMS_AND_CONDITIONS:
                return R.string.accOpening_termsAndConditionsTermsLabel;
            case PRICE_LIST:
                return R.string.accOpening_termsAndConditionsPriceListLabel;
            case CONTRACT:
                return R.string.accOpening_documentsItemDownloadContractTitle;
            case ID_CARD:
                return R.string.accOpening_documentsItemUploadIdDocumentTitle;
            case PROOF_OF_ADDRESS:
                return R.string.accOpening_documentsItemUploadAddressProofTitle;
            case ACCOUNT_OPENING_PROOF:
                return R.string.accOpening_documentsItemTransactionProof;
            default:
                return -1;
        }
    }

    /**
     * Only the two upload types get a description, and it reuses the same strings as their titles;
     * every other type gets -1.
     */
    private static int mapDescription(AccountOpeningDocumentType type) {

        switch (type) {
            case ID_CARD:
                return R.string.accOpening_documentsItemUploadIdDocumentTitle;
            case PROOF_OF_ADDRESS:
                return R.string.accOpening_documentsItemUploadAddressProofTitle;
            default:
                return -1;
        }
    }

    /**
     * Keeps the input order and produces one document per element, keeping duplicates; an empty
     * list gives an empty list.
     */
    public List<AccountOpeningDocument> mapDocuments(List<MetaDocument> documents) {
        List<AccountOpeningDocument> accountOpeningDocuments = new ArrayList<>();
        for(MetaDocument metaDocument : documents) {
            accountOpeningDocuments.add(mapDocument(metaDocument));
        }
        return accountOpeningDocuments;
    }
}

/*
 * Contract for a loyalty-card management screen that takes a new card photo and the chosen
 * category name, with two helpers: an enum of the four photo states and a holder for the result of
 * saving a photo.
 */
package com.obledor.android.ebankitdemo.Private.loyaltyCards;

import android.graphics.Bitmap;

import com.obledor.android.core.model.network.objects.loyaltyCards.LoyaltyCardCategory;

public interface BaseCardsManageFragment {

    void refreshCardPhoto(Bitmap photo);

    void setCategoryName(LoyaltyCardCategory category);

    enum CardPhotoState {
        CARD_EMPTY_FRONT,
        CARD_EMPTY_BACK,
        CARD_FRONT,
        CARD_BACK;

        /**
         * Maps each state to its card side, so the empty and filled states of one side share a
         * name: CARD_EMPTY_BACK and CARD_BACK both give "back".
         */
        public String getStateName() {
            String name;
            switch (this) {
                case CARD_BACK:
                case CARD_EMPTY_BACK:
                    name = "back";
                    break;

                case CARD_EMPTY_FRONT:
                case CARD_FRONT:
                    name = "front";
                    break;

                default:
                    name = "";
                    break;
            }
            return name;
        }
    }

    /**
     * Plain mutable holder: wasSaved starts false and fileName starts null until they are set.
     */
    class SavePhotoStatus {
        String fileName;
        boolean wasSaved;

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public boolean wasSaved() {
            return wasSaved;
        }

        public void setWasSaved(boolean wasSaved) {
            this.wasSaved = wasSaved;
        }
    }
}

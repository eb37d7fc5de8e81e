/*
 * Models the reply that carries security settings. The outer class adds one Result to the common
 * ResponseObject values, and the inner result holds flags and counts for multi-step sign-in,
 * security questions, password recovery by questions and security images, plus a UEHConfiguration
 * read from the UserEngagementHub key. Gson fills each field from the key named in its
 * @SerializedName, matched exactly, case included. The hand-written constructor covers every value
 * except the UEHConfiguration, which stays null unless its setter or deserialization fills it.
 */
package com.obledor.android.core.model.network.response.login;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.objects.userEngagementHub.UEHConfiguration;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseSecurityConfigurations extends ResponseObject {

    private static final long serialVersionUID = 5929520722786741075L;

    @SerializedName("Result")
    private ResponseSecurityConfigurationsResult result;

    public class ResponseSecurityConfigurationsResult extends ResponseResultObject {

        /**
         * Each of the two classes has its own fixed serialVersionUID, since Java serialization
         * checks each class's UID separately.
         */
        private static final long serialVersionUID = 8315376809731639900L;

        /**
         * This field is declared first but printed last by toString, and the constructor does not
         * set it, so a hand-built result has it null until setUehConfiguration is called.
         */
        @SerializedName("UserEngagementHub")
        private UEHConfiguration uehConfiguration;


        @SerializedName("MultiStepEnable")
        private Boolean multiStepEnable;

        /**
         * The JSON keys mix capitalisations, for example MultiStepEnable beside questionsEnable.
         * Gson matches them exactly, so a reply sending QuestionsEnable would leave questionEnable
         * null. The field names may differ from the keys because only the annotation decides the
         * mapping.
         */
        @SerializedName("questionsEnable")
        private Boolean questionEnable;

        /**
         * The key is the plural questionsNumberGroups, while the field and accessors use
         * questionsNumberGroup. Renaming the field keeps the mapping, but changing the annotation
         * string changes which key is read.
         */
        @SerializedName("questionsNumberGroups")
        private Integer questionsNumberGroup;

        @SerializedName("questionsNumber")
        private Integer questionNumber;

        @SerializedName("QuestionsPasswordRecoveryEnable")
        private Boolean questionsPasswordRecoveryEnable;

        @SerializedName("imagesEnable")
        private Boolean imagesEnable;

        @SerializedName("imagesCaptionEnable")
        private Boolean imagesCaptionEnable;

        /**
         * The counts are boxed Integers, so an absent key yields null rather than 0. In that case
         * an expression such as getImagesMinRequired() > 0 throws NullPointerException.
         */
        @SerializedName("ImagesMinRequired")
        private Integer imagesMinRequired;


        /**
         * The parameters follow the declaration order of the fields after uehConfiguration. The
         * extended properties go to the ResponseResultObject constructor, and the rest are stored
         * as given without checks.
         */
        public ResponseSecurityConfigurationsResult(List<ExtendedPropertie> extendedProperties, Boolean multiStepEnable, Boolean questionEnable,
                                                    Integer questionsNumberGroup, Integer questionNumber, Boolean questionsPasswordRecoveryEnable,
                                                    Boolean imagesEnable, Boolean imagesCaptionEnable, Integer imagesMinRequired) {
            super(extendedProperties);
            this.multiStepEnable = multiStepEnable;
            this.questionEnable = questionEnable;
            this.questionsNumberGroup = questionsNumberGroup;
            this.questionNumber = questionNumber;
            this.questionsPasswordRecoveryEnable = questionsPasswordRecoveryEnable;
            this.imagesEnable = imagesEnable;
            this.imagesCaptionEnable = imagesCaptionEnable;
            this.imagesMinRequired = imagesMinRequired;
        }

        public Boolean getImagesCaptionEnable() {
            return imagesCaptionEnable;
        }

        public Boolean getImagesEnable() {
            return imagesEnable;
        }

        public Integer getImagesMinRequired() {
            return imagesMinRequired;
        }

        public Boolean getMultiStepEnable() {
            return multiStepEnable;
        }

        public Boolean getQuestionEnable() {
            return questionEnable;
        }

        public Integer getQuestionNumber() {
            return questionNumber;
        }

        public Integer getQuestionsNumberGroup() {
            return questionsNumberGroup;
        }

        public Boolean getQuestionsPasswordRecoveryEnable() {
            return questionsPasswordRecoveryEnable;
        }

        public UEHConfiguration getUehConfiguration() {
            return uehConfiguration;
        }

        public void setImagesCaptionEnable(Boolean imagesCaptionEnable) {
            this.imagesCaptionEnable = imagesCaptionEnable;
        }

        public void setImagesEnable(Boolean imagesEnable) {
            this.imagesEnable = imagesEnable;
        }

        public void setImagesMinRequired(Integer imagesMinRequired) {
            this.imagesMinRequired = imagesMinRequired;
        }

        public void setMultiStepEnable(Boolean multiStepEnable) {
            this.multiStepEnable = multiStepEnable;
        }

        public void setQuestionEnable(Boolean questionEnable) {
            this.questionEnable = questionEnable;
        }

        public void setQuestionNumber(Integer questionNumber) {
            this.questionNumber = questionNumber;
        }

        public void setQuestionsNumberGroup(Integer questionsNumberGroup) {
            this.questionsNumberGroup = questionsNumberGroup;
        }

        public void setQuestionsPasswordRecoveryEnable(Boolean questionsPasswordRecoveryEnable) {
            this.questionsPasswordRecoveryEnable = questionsPasswordRecoveryEnable;
        }

        public void setUehConfiguration(UEHConfiguration uehConfiguration) {
            this.uehConfiguration = uehConfiguration;
        }

        @Override
        public String toString() {
            // The settings are printed in constructor order with the UEH configuration after them.
            // Like the outer toString, it shows no values from the superclass.
            return "ResponseSecurityConfigurationsResult{" +
                    "multiStepEnable=" + multiStepEnable +
                    ", questionEnable=" + questionEnable +
                    ", questionsNumberGroup=" + questionsNumberGroup +
                    ", questionNumber=" + questionNumber +
                    ", questionsPasswordRecoveryEnable=" + questionsPasswordRecoveryEnable +
                    ", imagesEnable=" + imagesEnable +
                    ", imagesCaptionEnable=" + imagesCaptionEnable +
                    ", imagesMinRequired=" + imagesMinRequired +
                    ", uehConfiguration=" + uehConfiguration +
                    '}';
        }
    }

    /**
     * This uses the wider ResponseObject constructor, which takes message, progress and token.
     * The login responses use the five-argument one. The argument order must match the super call:
     * success comes after progress here, not third.
     */
    public ResponseSecurityConfigurations(ErrorObj error, List<ApiMessages> messages, MetaInfoObj metaInfo, String message, String status, ProgressObj progress, Boolean success, String token, ResponseSecurityConfigurationsResult result) {
        super(error, messages, metaInfo, message, status, progress, success, token);
        // The result is kept only here, and the super call receives the other eight arguments.
        this.result = result;
    }

    public ResponseSecurityConfigurationsResult getResult() {
        return result;
    }

    public void setResult(ResponseSecurityConfigurationsResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // Only result is shown, so status, messages and the other values passed to super do not
        // appear in this text.
        return "ResponseSecurityConfigurations{" +
                "result=" + result +
                '}';
    }
}

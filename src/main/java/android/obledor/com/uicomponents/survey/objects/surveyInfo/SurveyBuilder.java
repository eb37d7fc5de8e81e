/*
 * Fluent base for survey builders: each setter stores one field and returns this so calls can be
 * chained, and subclasses read the protected fields in build() to create a SurveyType. Fields that
 * are never set stay null, except showComment, which starts as false.
 */
package android.obledor.com.uicomponents.survey.objects.surveyInfo;

import android.obledor.com.uicomponents.survey.objects.interfaces.SurveyType;

public abstract class SurveyBuilder {

    protected String title;
    protected String description;
    protected String submitButtonLabel;
    protected String dismissButtonLabel;
    protected String commentLabel;
    /**
     * Null unless set; SurveyInfo's full constructor replaces null with its default limit.
     */
    protected Integer commentCharsLimit;
    protected boolean showComment = false;

    protected SurveyBuilder() {
    }

    public SurveyBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public SurveyBuilder setDescription(String description) {
        this.description = description;
        return this;
    }

    public SurveyBuilder setSubmitButtonLabel(String submitButtonLabel) {
        this.submitButtonLabel = submitButtonLabel;
        return this;
    }

    public SurveyBuilder setDismissButtonLabel(String dismissButtonLabel) {
        this.dismissButtonLabel = dismissButtonLabel;
        return this;
    }

    public SurveyBuilder setCommentLabel(String commentLabel) {
        this.commentLabel = commentLabel;
        return this;
    }

    public SurveyBuilder setCommentCharsLimit(int userCommentCharsLimit) {
        this.commentCharsLimit = userCommentCharsLimit;
        return this;
    }

    /**
     * Subclasses may narrow the return type, as SampleSurveyType.Builder does.
     */
    public abstract SurveyType build();

    public SurveyBuilder setShowComment(boolean showComment) {
        this.showComment = showComment;
        return this;
    }

    /**
     * Writes the same field as setCommentCharsLimit, but takes a boxed value, so passing null
     * restores the default limit when the survey is built.
     */
    public SurveyBuilder setUserCommentCharsLimit(Integer commentCharsLimit) {
        this.commentCharsLimit = commentCharsLimit;
        return this;
    }
}

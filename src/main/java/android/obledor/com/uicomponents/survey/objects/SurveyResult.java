/*
 * Mutable pair of strings holding a survey's answer and the user's comment, passed to submit
 * listeners.
 */
package android.obledor.com.uicomponents.survey.objects;

public class SurveyResult {

    private String surveyContent;
    private String commentContent;

    public SurveyResult(String surveyContent, String commentContent) {
        this.surveyContent = surveyContent;
        this.commentContent = commentContent;
    }

    public String getSurveyContent() {
        return surveyContent;
    }

    public void setSurveyContent(String surveyContent) {
        this.surveyContent = surveyContent;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    @Override
    public String toString() {
        // The printed text uses the labels EngagementResult and textAreaContent, so log output
        // shows those names rather than the class and field names.
        return "EngagementResult{" +
                "surveyContent='" + surveyContent + '\'' +
                ", textAreaContent='" + commentContent + '\'' +
                '}';
    }
}

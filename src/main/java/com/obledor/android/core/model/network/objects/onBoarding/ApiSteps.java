/*
 * Holds one step of an onboarding flow as a data object that Gson fills from JSON, with each field
 * bound to a PascalCase key by @SerializedName and the extended-property list handed to the
 * ResponseResultObject superclass. The class has no logic of its own: callers read and write
 * fields through plain getters and setters, and toString renders them for logging. Every field is
 * a boxed type, so a key missing from the JSON leaves that value null rather than false or zero,
 * and callers must null-check before unboxing.
 */
package com.obledor.android.core.model.network.objects.onBoarding;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ApiSteps extends ResponseResultObject {

	/**
	 * Pins the Java serialization identity so stored instances still match after fields change; it
	 * only has effect if ResponseResultObject is Serializable.
	 */
	private static final long serialVersionUID = 3475076997645351353L;

	/**
	 * Boolean, while the other three Allow flags below are Strings, so those arrive as whatever
	 * text the server sends and must be compared as strings rather than tested as booleans.
	 */
	@SerializedName("AllowBack")
	private Boolean allowBack;

	@SerializedName("AllowCancel")
	private String allowCancel;

	@SerializedName("AllowContinue")
	private String allowContinue;

	@SerializedName("AllowSaveForLater")
	private String allowSaveForLater;

	@SerializedName("ApplicationId")
	private Integer applicationId;

	@SerializedName("BackExecutionCode")
	private String backExecutionCode;

	@SerializedName("ExecutionCode")
	private String executionCode;

	@SerializedName("Form")
	private String form;

	@SerializedName("GroupBy")
	private Integer groupBy;

	@SerializedName("GroupByIcon")
	private String groupByIcon;

	@SerializedName("GroupByTitle")
	private String groupByTitle;

	/**
	 * Boxed, so a missing Order key stays null; sorting steps by it through unboxing or compareTo
	 * throws NullPointerException on such a step.
	 */
	@SerializedName("Order")
	private Integer order;

	@SerializedName("Step")
	private String step;


	/**
	 * Stores every argument as given, with no checks or copies, and accepts null for each. Gson
	 * does not call this constructor when parsing, so it only serves code that builds a step by
	 * hand.
	 */
	public ApiSteps(List<ExtendedPropertie> extendedProperties, Boolean allowBack, String allowCancel, String allowContinue,
					String allowSaveForLater, Integer applicationId, String backExecutionCode, String executionCode,
					String form, Integer groupBy, String groupByIcon, String groupByTitle, Integer order, String step) {
		super(extendedProperties);
		this.allowBack = allowBack;
		this.allowCancel = allowCancel;
		this.allowContinue = allowContinue;
		this.allowSaveForLater = allowSaveForLater;
		this.applicationId = applicationId;
		this.backExecutionCode = backExecutionCode;
		this.executionCode = executionCode;
		this.form = form;
		this.groupBy = groupBy;
		this.groupByIcon = groupByIcon;
		this.groupByTitle = groupByTitle;
		this.order = order;
		this.step = step;
	}

	public Boolean getAllowBack() {
		return allowBack;
	}

	public String getAllowCancel() {
		return allowCancel;
	}

	public String getAllowContinue() {
		return allowContinue;
	}

	public String getAllowSaveForLater() {
		return allowSaveForLater;
	}

	public Integer getApplicationId() {
		return applicationId;
	}

	public String getBackExecutionCode() {
		return backExecutionCode;
	}

	public String getExecutionCode() {
		return executionCode;
	}

	public String getForm() {
		return form;
	}

	public Integer getGroupBy() {
		return groupBy;
	}

	public String getGroupByIcon() {
		return groupByIcon;
	}

	public String getGroupByTitle() {
		return groupByTitle;
	}

	public Integer getOrder() {
		return order;
	}

	public String getStep() {
		return step;
	}

	public void setAllowBack(Boolean allowBack) {
		this.allowBack = allowBack;
	}

	public void setAllowCancel(String allowCancel) {
		this.allowCancel = allowCancel;
	}

	public void setAllowContinue(String allowContinue) {
		this.allowContinue = allowContinue;
	}

	public void setAllowSaveForLater(String allowSaveForLater) {
		this.allowSaveForLater = allowSaveForLater;
	}

	public void setApplicationId(Integer applicationId) {
		this.applicationId = applicationId;
	}

	public void setBackExecutionCode(String backExecutionCode) {
		this.backExecutionCode = backExecutionCode;
	}

	public void setExecutionCode(String executionCode) {
		this.executionCode = executionCode;
	}

	public void setForm(String form) {
		this.form = form;
	}

	public void setGroupBy(Integer groupBy) {
		this.groupBy = groupBy;
	}

	public void setGroupByIcon(String groupByIcon) {
		this.groupByIcon = groupByIcon;
	}

	public void setGroupByTitle(String groupByTitle) {
		this.groupByTitle = groupByTitle;
	}

	public void setOrder(Integer order) {
		this.order = order;
	}

	public void setStep(String step) {
		this.step = step;
	}

	/**
	 * String concatenation prints null fields as the text null, and the superclass's extended
	 * properties are left out.
	 */
	@Override
	public String toString() {
		return "ApiSteps{" +
				"allowBack='" + allowBack + '\'' +
				", allowCancel='" + allowCancel + '\'' +
				", allowContinue='" + allowContinue + '\'' +
				", allowSaveForLater='" + allowSaveForLater + '\'' +
				", applicationId='" + applicationId + '\'' +
				", backExecutionCode='" + backExecutionCode + '\'' +
				", executionCode='" + executionCode + '\'' +
				", form='" + form + '\'' +
				", groupBy='" + groupBy + '\'' +
				", groupByIcon=" + groupByIcon + '\'' +
				", groupByTitle=" + groupByTitle + '\'' +
				", order=" + order + '\'' +
				", step=" + step +
				'}';
	}

}

/*
 * Models a response whose Result is a list of countries, each with a default name, international
 * code, abbreviation and a list of per-language translations. Gson fills ResponseObject's shared
 * parts and this class's Result list. It builds a CoreCountry for each element and a
 * CountryTranslation for each entry of that country's TranslationList. The two nested classes are
 * holders with public fields plus matching getters and setters. They store the lists they receive
 * without copying them, so callers share the same list instances.
 */
package com.obledor.android.core.model.network.response.accountOpening;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseCountriesList extends ResponseObject {

	/**
	 * Null when the JSON has no Result key, and an empty list when Result is []; callers must tell
	 * these apart before iterating.
	 */
	@SerializedName("Result")
	private List<CoreCountry> result;

	public ResponseCountriesList(ErrorObj errors, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String status, List<CoreCountry> result) {
		super(errors, messages, success, metaInfo, status);
		this.result = result;
	}

	public List<CoreCountry> getResult() {
		return result;
	}

	public void setResult(List<CoreCountry> result) {
		this.result = result;
	}

	@Override
	public String toString() {
		return "ResponseCountriesList{" +
				"result=" + result +
				'}';
	}

	/**
	 * This class has no no-argument constructor, so by default Gson creates it from JSON without
	 * calling this constructor, and any logic added to the constructor would not run for parsed
	 * data.
	 */
	public static class CoreCountry extends ResponseResultObject {
		@SerializedName("DefaultName")
		public String defaultName;
		@SerializedName("InternationalCode")
		public String internationalCode;
		@SerializedName("Abbreviation")
		public String abbreviation;
		/**
		 * Each element is a CountryTranslation; the list is null when TranslationList is absent
		 * from the JSON.
		 */
		@SerializedName("TranslationList")
		public List<CountryTranslation> translationList;

		public CoreCountry(List<ExtendedPropertie> extendedProperties, String defaultName, String internationalCode, String abbreviation, List<CountryTranslation> translationList) {
			super(extendedProperties);
			this.defaultName = defaultName;
			this.internationalCode = internationalCode;
			this.abbreviation = abbreviation;
			this.translationList = translationList;
		}

		public String getAbbreviation() {
			return abbreviation;
		}

		public String getDefaultName() {
			return defaultName;
		}

		public String getInternationalCode() {
			return internationalCode;
		}

		public List<CountryTranslation> getTranslationList() {
			return translationList;
		}

		public void setAbbreviation(String abbreviation) {
			this.abbreviation = abbreviation;
		}

		public void setDefaultName(String defaultName) {
			this.defaultName = defaultName;
		}

		public void setInternationalCode(String internationalCode) {
			this.internationalCode = internationalCode;
		}

		public void setTranslationList(List<CountryTranslation> translationList) {
			this.translationList = translationList;
		}

		/**
		 * Nests the translations' own toString output, so a country with two translations prints
		 * both CountryTranslation blocks inside translationList=[...].
		 */
		@Override
		public String toString() {
			return "CoreCountry{" +
					"defaultName='" + defaultName + '\'' +
					", internationalCode='" + internationalCode + '\'' +
					", abbreviation='" + abbreviation + '\'' +
					", translationList=" + translationList +
					'}';
		}
	}

	/**
	 * Uses the same Abbreviation key name as CoreCountry but holds its own value; nothing here
	 * keeps the two in step.
	 */
	public static class CountryTranslation extends ResponseResultObject {
		@SerializedName("Id")
		public Integer id;
		@SerializedName("Abbreviation")
		public String abbreviation;
		@SerializedName("TranslatedName")
		public String translatedName;
		/**
		 * Kept as a raw string; this class does not validate or normalise it.
		 */
		@SerializedName("LanguageTarget")
		public String languageTarget;

		public CountryTranslation(List<ExtendedPropertie> extendedProperties, Integer id, String abbreviation, String translatedName, String languageTarget) {
			super(extendedProperties);
			this.id = id;
			this.abbreviation = abbreviation;
			this.translatedName = translatedName;
			this.languageTarget = languageTarget;
		}

		public String getAbbreviation() {
			return abbreviation;
		}

		public Integer getId() {
			return id;
		}

		public String getLanguageTarget() {
			return languageTarget;
		}

		public String getTranslatedName() {
			return translatedName;
		}

		public void setAbbreviation(String abbreviation) {
			this.abbreviation = abbreviation;
		}

		public void setId(Integer id) {
			this.id = id;
		}

		public void setLanguageTarget(String languageTarget) {
			this.languageTarget = languageTarget;
		}

		public void setTranslatedName(String translatedName) {
			this.translatedName = translatedName;
		}

		@Override
		public String toString() {
			return "CountryTranslation{" +
					"id=" + id +
					", abbreviation='" + abbreviation + '\'' +
					", translatedName='" + translatedName + '\'' +
					", languageTarget='" + languageTarget + '\'' +
					'}';
		}
	}
}

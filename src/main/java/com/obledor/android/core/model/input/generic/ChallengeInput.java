/*
 * Describes a challenge request by an integer credential type and a ChallengeStateType that says
 * whether the challenge enrolls or authenticates. The nested enum maps each state to a short
 * string code and back. fromId turns text into a state, and getValue turns a state back into its
 * text.
 */
package com.obledor.android.core.model.input.generic;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class ChallengeInput extends BaseInput {

    private int credentialType;
    private ChallengeStateType challengeStateType;

    public ChallengeInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, int credentialType, ChallengeStateType challengeStateType) {
        super(componentTag, extendedProperties);
        this.credentialType = credentialType;
        this.challengeStateType = challengeStateType;
    }

    public ChallengeInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> headerInformation, int credentialType, ChallengeStateType challengeStateType) {
        super(componentTag, extendedProperties, headerInformation);
        this.credentialType = credentialType;
        this.challengeStateType = challengeStateType;
    }


    public ChallengeStateType getChallengeStateType() {
        return challengeStateType;
    }

    public int getCredentialType() {
        return credentialType;
    }

    public void setChallengeStateType(ChallengeStateType challengeStateType) {
        this.challengeStateType = challengeStateType;
    }

    public void setCredentialType(int credentialType) {
        this.credentialType = credentialType;
    }

    @Override
    public String toString() {
        // The enum does not override toString, so this prints the constant name such as
        // AUTHENTICATE, not its code auth.
        return "ChallengeInput{" +
                "credentialType=" + credentialType +
                ", challengeStateType=" + challengeStateType +
                '}';
    }

    public enum ChallengeStateType {
        ENROLL("enroll"),
        AUTHENTICATE("auth");

        private String mValue;

        ChallengeStateType(String value) {
            mValue = value;
        }

        /**
         * Matches id against each constant's code with case-sensitive equals; any miss, including
         * null, falls back to ENROLL. For example, "auth" gives AUTHENTICATE, while "AUTH" or
         * "login" gives ENROLL.
         */
        public static ChallengeStateType fromId(String id) {
            for (ChallengeStateType f : values()) {
                if (f.mValue.equals(id)) return f;
            }
            return ENROLL;
        }

        public String getValue() {
            return mValue;
        }
    }
}

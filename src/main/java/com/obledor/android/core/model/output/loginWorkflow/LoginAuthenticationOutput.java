package com.obledor.android.core.model.output.loginWorkflow;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.obledor.android.core.model.network.response.securityTokens.OtpReceiverTypeEnum;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OptionalDataException;
import java.io.Serializable;
import java.util.List;

/**
 * Serializable, yet the userPicture field holds an android.graphics.Bitmap, which does not
 * implement java.io.Serializable. The picture is therefore written as PNG bytes by writeObject
 * and restored by readObject.
 */
public class LoginAuthenticationOutput implements Serializable{

    private List<LoginWorkflowCredentialType> loginCredentialTypeList = null;
    private BiometricType biometricType = null;
    private String customUserFullName = null;
    private android.graphics.Bitmap userPicture = null;
    private boolean isFirstLogin = false;
    private String username = null;
    private String token = null;
    @Deprecated
    private String maskedOtpReceiver = null;
    /**
     * This defaults to UNKNOWN rather than null, so a no-arg instance never yields a null type.
     * The full constructor overwrites it with whatever is passed, which may be null.
     */
    private OtpReceiverTypeEnum otpType = OtpReceiverTypeEnum.UNKNOWN;
    private String otpReceiver = null;

    public LoginAuthenticationOutput(){

    }

    /**
     * maskedOtpReceiver is not a parameter here, so it stays null unless its setter is called.
     */
    public LoginAuthenticationOutput(List<LoginWorkflowCredentialType> loginCredentialTypeList,
                                     BiometricType biometricType, String customUserFullName, android.graphics.Bitmap userPicture, boolean isFirstLogin,
                                     String username, String token, OtpReceiverTypeEnum otpType, String otpReceiver)
    {
        this.loginCredentialTypeList = loginCredentialTypeList;
        this.biometricType = biometricType;
        this.customUserFullName = customUserFullName;
        this.userPicture = userPicture;
        this.isFirstLogin = isFirstLogin;
        this.username = username;
        this.token = token;
        this.otpType = otpType;
        this.otpReceiver = otpReceiver;
    }

    /**
     * BiometricType
     */
    public enum BiometricType
    {
        /**
         * Each constant carries a numeric id, and getCredentialType matches against these values.
         * Keep the ids unique, or lookups return only the first constant declared with a given id.
         */
        Fingerprint(30),
        Facial(50),
        Voice(51);

        private int id;

        /**
         * method to set id
         * @param id
         */
        BiometricType(int id){
            this.id = id;
        }

        /**
         * method to get credential type
         * @param typeId
         * @return
         */
        public static BiometricType getCredentialType(int typeId) {
            // This is a linear scan over the three constants. An id with no match, for example 40,
            // returns null rather than throwing, so callers must null-check the result.
            BiometricType[] values = values();
            for (BiometricType type : values)
                if (type.getTypeId() == typeId)
                    return type;
            return null;
        }
        /**
         * Getter to obtain the credential id
         *
         * @return the credential id
         */
        public int getTypeId() {
            return id;
        }
    }

    /**
     * Getter method for biometric type
     * @return
     */
    public BiometricType getBiometricType() {
        return biometricType;
    }

    /**
     * Getter method for customUser first and last name
     * @return
     */
    public String getCustomUserFullName() {
        return customUserFullName;
    }

    /**
     * Getter method for login credential list
     * @return
     */
    public List<LoginWorkflowCredentialType> getLoginCredentialTypeList() {
        return loginCredentialTypeList;
    }

    /**
     * Getter method for the masked OTP receiver
     * @return
     */
    @Deprecated
    public String getMaskedOtpReceiver() {
        return maskedOtpReceiver;
    }

    /**
     * Getter method for OTP receiver
     * @return
     */
    public String getOtpReceiver() {
        return otpReceiver;
    }

    /**
     * Getter method for OTP type
     * @return
     */
    public OtpReceiverTypeEnum getOtpType() {
        return otpType;
    }

    /**
     * Getter method for token
     * @return
     */
    public String getToken() {
        return token;
    }

    /**
     * Getter method for userPicture
     * @return
     */
    public android.graphics.Bitmap getUserPicture() {
        return userPicture;
    }

    /**
     * Getter method for username
     * @return
     */
    public String getUsername() {
        return username;
    }

    /**
     * Getter method for first login
     * @return
     */
    public boolean isFirstLogin() {
        return isFirstLogin;
    }

    /**
     * Setter method for biometric types
     * @param biometricType
     */
    public void setBiometricType(BiometricType biometricType) {
        this.biometricType = biometricType;
    }

    /**
     * Setter method for customUser first and last name
     * @param customUserFullName
     */
    public void setCustomUserFullName(String customUserFullName) {
        this.customUserFullName = customUserFullName;
    }

    /**
     * Setter method for isFirstLogin
     * @param firstLogin
     */
    public void setFirstLogin(boolean firstLogin) {
        isFirstLogin = firstLogin;
    }

    /**
     * Setter method for login credential type
     * @param loginCredentialTypeList
     */
    public void setLoginCredentialTypeList(List<LoginWorkflowCredentialType> loginCredentialTypeList) {
        this.loginCredentialTypeList = loginCredentialTypeList;
    }

    /**
     * Setter method for the masked OTP receiver
     * @param maskedOtpReceiver
     */
    @Deprecated
    public void setMaskedOtpReceiver(String maskedOtpReceiver) {
        this.maskedOtpReceiver = maskedOtpReceiver;
    }

    /**
     * Setter method for OTP receiver
     * @param otpReceiver
     */
    public void setOtpReceiver(String otpReceiver) {
        this.otpReceiver = otpReceiver;
    }

    /**
     * Setter method for OTP type
     * @param otpType
     */
    public void setOtpType(OtpReceiverTypeEnum otpType) {
        this.otpType = otpType;
    }

    /**
     * Setter method for token
     * @param token
     */
    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Setter method for userPicture
     * @param userPicture
     */
    public void setUserPicture(Bitmap userPicture) {
        this.userPicture = userPicture;
    }

    /**
     * Setter method for username
     * @param username
     */
    public void setUsername(String username) {
        this.username = username;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        Bitmap picture = userPicture;
        userPicture = null;
        try {
            out.defaultWriteObject();
        } finally {
            userPicture = picture;
        }
        byte[] pictureBytes = null;
        if (picture != null) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            picture.compress(Bitmap.CompressFormat.PNG, 100, bytes);
            pictureBytes = bytes.toByteArray();
        }
        out.writeObject(pictureBytes);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        byte[] pictureBytes;
        try {
            pictureBytes = (byte[]) in.readObject();
        } catch (OptionalDataException e) {
            return;
        }
        if (pictureBytes != null) {
            userPicture = BitmapFactory.decodeByteArray(pictureBytes, 0, pictureBytes.length);
        }
    }

    /**
     * The output includes the token and username in plain text, so logging this object exposes
     * them.
     */
    @Override
    public String toString() {
        return "LoginAuthenticationOutput{" +
                "loginCredentialTypeList=" + loginCredentialTypeList +
                ", biometricType=" + biometricType +
                ", customUserFullName='" + customUserFullName + '\'' +
                ", userPicture=" + userPicture +
                ", isFirstLogin=" + isFirstLogin +
                ", username='" + username + '\'' +
                ", token='" + token + '\'' +
                ", maskedOtpReceiver='" + maskedOtpReceiver + '\'' +
                ", otpType=" + otpType +
                ", otpReceiver='" + otpReceiver + '\'' +
                '}';
    }
}

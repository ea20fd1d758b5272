// Stand-in for the Xiaomi ad mediation SDK's load error (not rebuilt here).
package com.xiaomi.ad.mediation;

public class MMAdError {

    public static final int ERROR_NETWORK = -100;

    public final int errorCode;
    public final String errorMessage;

    public MMAdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    @Override
    public String toString() {
        return "MMAdError{errorCode=" + errorCode + ", errorMessage=" + errorMessage + "}";
    }
}

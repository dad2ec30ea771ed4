package fingerprint;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

/**
 * The device's fingerprint sensor: whether it can be used, and one authentication at a time whose
 * outcome goes to an AuthCallback.
 */
public class FingerPrintHelper {

    public interface AuthCallback {
        void onAuthSucceeded();

        /**
         * The attempt ended without a result: the user cancelled (closedByUser) or the sensor gave
         * up.
         */
        void onAuthClosed(boolean closedByUser);

        /** Too many wrong fingers: the sensor is locked for now. */
        void onAuthFailed();

        /** A wrong finger; retryCount attempts are left. */
        void onAuthError(int retryCount);
    }

    private final Context context;
    private FingerprintManager manager;
    private CancellationSignal signal;
    private boolean verifyEnabled;

    public FingerPrintHelper(Context context) {
        this.context = context;
    }

    public void setVerifyEnabled(boolean verifyEnabled) {
        this.verifyEnabled = verifyEnabled;
    }

    public void start() {
        manager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
    }

    public boolean isHardwareDetected() {
        return manager != null && manager.isHardwareDetected();
    }

    public boolean hasEnrolledFingerprints() {
        return manager != null && manager.hasEnrolledFingerprints();
    }

    public boolean isHardwareAvailable() {
        return isHardwareDetected() && hasEnrolledFingerprints();
    }

    /**
     * Listens for a finger; after maxAttempts wrong ones the attempt ends as failed.
     */
    public void authenticate(int maxAttempts, AuthCallback callback) {
        if (!verifyEnabled || !isHardwareAvailable()) {
            callback.onAuthClosed(false);
            return;
        }
        cancel();
        CancellationSignal current = new CancellationSignal();
        signal = current;
        manager.authenticate(null, current, 0, new FingerprintManager.AuthenticationCallback() {
            private int failures;

            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                callback.onAuthSucceeded();
            }

            @Override
            public void onAuthenticationFailed() {
                failures++;
                if (failures >= maxAttempts) {
                    current.cancel();
                    callback.onAuthFailed();
                } else {
                    callback.onAuthError(maxAttempts - failures);
                }
            }

            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                if (current.isCanceled()) {
                    return;
                }
                if (errorCode == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT) {
                    callback.onAuthFailed();
                } else {
                    callback.onAuthClosed(errorCode == FingerprintManager.FINGERPRINT_ERROR_USER_CANCELED);
                }
            }
        }, null);
    }

    public void cancel() {
        if (signal != null && !signal.isCanceled()) {
            signal.cancel();
        }
    }
}

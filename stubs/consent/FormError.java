// Stand-in for the consent SDK: what went wrong with a consent request or form.
package consent;

public class FormError {
    /**
     * This stub keeps only the message; the UMP SDK's FormError also carries an error code, read
     * with getErrorCode.
     */
    public final String message;

    public FormError(String message) {
        this.message = message;
    }
}

/*
 * Receives either a successful value or the failure's throwable.
 */
package async;

public interface ResultCallback {
    void onFailure(Throwable th);

    void onSuccess(Object obj);
}

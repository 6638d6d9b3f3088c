package model;

/**
 * A request waiting for the user's confirmation: the screen that sends it and what it sends.
 */
public final class SignInRequest {
    /**
     * Both fields are plain Object, so whoever reads them must cast to the expected screen and
     * payload.
     */
    public final Object host;
    public final Object value;

    public SignInRequest(Object host, Object value) {
        this.host = host;
        this.value = value;
    }
}

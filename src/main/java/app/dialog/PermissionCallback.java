package app.dialog;

/**
 * What the rationale dialog tells its target fragment about the user's choice.
 */
public interface PermissionCallback {
    /** The user asks for the permissions again. */
    void onRequestAgain();

    /** The user quits the app. */
    void onQuit();
}

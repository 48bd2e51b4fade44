package app.profile2;

/**
 * Actions that can be taken on a user profile.
 */
public enum ProfileAction {
    UNLINK_MVPD, SIGN_OUT, DELETE_PROFILE,
    /** The profile screen was opened; it asks for no dialog. */
    OPEN
}

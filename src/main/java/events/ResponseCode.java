package events;

/** Outcome of a link fetch or an Instagram login, as posted on the EventBus. */
public enum ResponseCode {
    RESULT_LOGIN_REQUIRED,
    RESULT_CHECKPOINT_REQUIRED,
    RESULT_EXCEPTION,
    RESULT_LOGIN_SUCCESS
}

package events;

/** How a media fetch ended when it brought no media: posted to the screen that started it. */
public enum ResponseCode {
    RESULT_LOGIN_REQUIRED, RESULT_CHECKPOINT_REQUIRED, RESULT_EXCEPTION, RESULT_LOGIN_SUCCESS
}

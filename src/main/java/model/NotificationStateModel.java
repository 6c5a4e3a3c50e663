package model;

/**
 * Reply of shareVideo.
 */
public class NotificationStateModel {
    public String status, message;
}

/*
 * Gson target for the share call's reply: a status string and a message.
 */
package model;

public class NotificationStateModel {
    public String status, message;
}

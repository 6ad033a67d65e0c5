package notificationsettings

/**
 * Dispatched when the notification permission was asked for but the system will not show the
 * prompt any more (permanently denied): only the system settings can turn it on.
 */
object NotificationsPermaDenied

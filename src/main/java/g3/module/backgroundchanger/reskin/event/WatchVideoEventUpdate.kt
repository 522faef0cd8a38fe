package g3.module.backgroundchanger.reskin.event

/** Posted when the user watched a video or bought VIP, so the lists redraw their locks. */
class WatchVideoEventUpdate

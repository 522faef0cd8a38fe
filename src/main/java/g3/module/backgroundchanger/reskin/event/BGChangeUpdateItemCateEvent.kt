package g3.module.backgroundchanger.reskin.event

/** Posted when the items' lock state may have changed (an unlock, a reset of watched ads). */
class BGChangeUpdateItemCateEvent

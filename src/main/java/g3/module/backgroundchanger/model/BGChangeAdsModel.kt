/*
 * Declares an empty class that has no fields or behavior of its own.
 */
package g3.module.backgroundchanger.model

class BGChangeAdsModel {

}

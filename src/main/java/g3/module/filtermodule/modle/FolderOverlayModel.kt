/*
 * Plain holder of a title and two name strings, nameEn and nameVi.
 */
package g3.module.filtermodule.modle

class FolderOverlayModel(val title: String, val nameEn: String, val nameVi: String)

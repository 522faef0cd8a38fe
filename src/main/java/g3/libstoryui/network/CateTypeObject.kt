package g3.libstoryui.network

/**
 * One entry of the JSON "cateType" array (TemplateStoryResponse.listCateType); nothing reads its
 * fields.
 */
class CateTypeObject

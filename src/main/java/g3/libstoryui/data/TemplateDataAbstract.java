/*
 * Empty class with no fields or methods, holding no data.
 */
package g3.libstoryui.data;

public class TemplateDataAbstract {
}

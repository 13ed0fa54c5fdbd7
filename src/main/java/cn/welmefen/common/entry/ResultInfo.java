/*
 * The type queryCharge returns; it carries no fields.
 */
package cn.welmefen.common.entry;

public class ResultInfo {
}

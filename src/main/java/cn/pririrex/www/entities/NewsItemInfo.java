/*
 * Declares an empty type with no fields or methods of its own.
 */
package cn.pririrex.www.entities;

public class NewsItemInfo {
}
